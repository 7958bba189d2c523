/*
 * Holds one lyric line's text with its start and end times.
 */
package com.prinetra.kittytune.ui.player.lyrics

data class LyricLine(
    val text: String,
    val startTime: Long,
    val endTime: Long
)
