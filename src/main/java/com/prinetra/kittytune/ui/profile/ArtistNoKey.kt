/*
 * Maps any argument, including null, to null without reading it.
 */
package com.prinetra.kittytune.ui.profile

private object ArtistNoKey : (Any?) -> Nothing? { override fun invoke(item: Any?): Nothing? = null }
