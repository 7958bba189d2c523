// Stand-in for the innertube library's search result types: only the members the app calls.
package com.zionhuang.innertube.models

sealed class YTItem

data class Artist(val name: String)

/** A song found on YouTube; [duration] is in seconds. */
data class SongItem(
    val id: String,
    val title: String,
    val artists: List<Artist>,
    val duration: Int?,
    val thumbnail: String,
) : YTItem()
