/*
 * Maps a list index to the content type of that item.
 */
package com.prinetra.kittytune.ui.recognition

internal class ContentTypeAt(
  private val contentType: (Any?) -> Any?,
  private val items: List<*>
) : (Int) -> Any? {
  override fun invoke(i: Int): Any? = contentType(items[i])
}
