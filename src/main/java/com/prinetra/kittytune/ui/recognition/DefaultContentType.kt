/*
 * Content type function that returns null for every item given.
 */
package com.prinetra.kittytune.ui.recognition

internal object DefaultContentType : (Any?) -> Nothing? {
  override fun invoke(item: Any?) = null
}
