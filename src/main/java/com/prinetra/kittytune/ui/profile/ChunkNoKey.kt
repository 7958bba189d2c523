/*
 * Maps any argument, including null, to null without reading it.
 */
package com.prinetra.kittytune.ui.profile

private object ChunkNoKey : (Any?) -> Nothing? { override fun invoke(item: Any?): Nothing? = null }
