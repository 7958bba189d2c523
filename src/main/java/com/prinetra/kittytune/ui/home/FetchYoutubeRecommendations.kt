/*
 * Searches YouTube videos using a seed track's title and artist, then turns the hits into at most
 * five Track objects. SongItem hits fill every field. Other item types are read through reflection
 * and skipped if that fails. Any error returns an empty list.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.domain.User
import com.zionhuang.innertube.YouTube
import com.zionhuang.innertube.models.SongItem
import com.zionhuang.innertube.models.YTItem

suspend fun fetchYoutubeRecommendations(seedTrack: Track): List<Track> {
    return try {
        // Bracketed and parenthesised parts are dropped, so "Song (Live) [HD]" becomes "Song"; a
        // null title gives "".
        val cleanTitle = seedTrack.title?.replace(Regex("(?i)(\\[.*?\\]|\\(.*?\\))"), "")?.trim() ?: ""
        val searchQuery = "$cleanTitle ${seedTrack.user?.username ?: ""} audio"

        // A failed search becomes null, and the safe calls below then give an empty list.
        val results = YouTube.search(searchQuery, YouTube.SearchFilter.FILTER_VIDEO).getOrNull()
        val ytTracks = mutableListOf<Track>()

        results?.items?.forEach { item: YTItem ->
            val mappedTrack = if (item is SongItem) {
                Track(
                    id = item.id.hashCode().toLong(),
                    title = item.title,
                    artworkUrl = item.thumbnail,
                    duration = (item.duration ?: 0) * 1000L,
                    user = User(id = 0, username = item.artists.firstOrNull()?.name ?: "YouTube"),
                    streamUrl = "https://youtube.com/watch?v=${item.id}",
                    source = "youtube"
                )
            } else {
                // Fallback lenient extraction using reflection
                try {
                    // A missing method throws and is caught below, and a non-String value becomes
                    // null, so either way the item is skipped.
                    val idStr = item.javaClass.getMethod("getId").invoke(item) as? String
                    val title = item.javaClass.getMethod("getTitle").invoke(item) as? String
                    
                    if (idStr != null && title != null) {
                        Track(
                            id = idStr.hashCode().toLong(),
                            title = title,
                            artworkUrl = null,
                            duration = 0L,
                            user = User(id = 0, username = "YouTube"),
                            streamUrl = "https://youtube.com/watch?v=$idStr",
                            source = "youtube"
                        )
                    } else null
                } catch (e: Exception) {
                    null
                }
            }
            
            if (mappedTrack != null) {
                ytTracks.add(mappedTrack)
            }
        }
        // Only the first five mapped hits are kept, in search order.
        ytTracks.take(5)
    } catch (e: Exception) {
        // The stack trace is printed and an empty list is returned instead of throwing.
        e.printStackTrace()
        emptyList()
    }
}
