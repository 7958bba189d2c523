/*
 * Gets a chunk's key from its position by applying key to items[index].
 */
package com.prinetra.kittytune.ui.profile

private class ChunkItemKey(
    private val key: (TimelineChunk) -> Any,
    private val items: List<TimelineChunk>,
) : (Int) -> Any { override fun invoke(index: Int): Any = key(items[index]) }
