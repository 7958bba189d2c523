/*
 * Searches YouTube for videos matching the query, turns each result into a Track, and hands the
 * list to the view model on the main thread. Song results keep their artist, thumbnail and
 * duration. Other result kinds are read through reflection for id and title only. Any failure
 * other than cancellation is printed, and the current results are left untouched.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.domain.User
import com.zionhuang.innertube.YouTube
import com.zionhuang.innertube.models.SongItem
import com.zionhuang.innertube.models.YTItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.performYoutubeSearch(query: String) {
    try {
        val result = YouTube.search(query, YouTube.SearchFilter.FILTER_VIDEO).getOrNull()
        // A failed search becomes null here, so an empty list still replaces the current results.
        val items = result?.items ?: emptyList<YTItem>()
        // Ids are the string id's hashCode widened to Long. Seconds become milliseconds, so 215
        // gives 215000, and a missing duration gives 0.
        val mappedItems = items.mapNotNull { item ->
            when (item) {
                is SongItem -> Track(
                    id = item.id.hashCode().toLong(),
                    title = item.title,
                    artworkUrl = item.thumbnail,
                    duration = (item.duration ?: 0) * 1000L,
                    user = User(0L, item.artists.firstOrNull()?.name ?: "YouTube", null),
                    streamUrl = "https://youtube.com/watch?v=${item.id}",
                    source = "youtube"
                )
                else -> {
                    // Other item types: read id/title reflectively, skip the item if either is missing
                    try {
                        val idStr = item.javaClass.getMethod("getId").invoke(item) as? String
                        // The title is looked up only once an id was found.
                        val titleStr = if (idStr != null) {
                            item.javaClass.getMethod("getTitle").invoke(item) as? String
                        } else null

                        if (idStr != null && titleStr != null) {
                            Track(
                                id = idStr.hashCode().toLong(),
                                title = titleStr,
                                artworkUrl = null,
                                duration = 0L,
                                user = User(0L, "YouTube", null),
                                streamUrl = "https://youtube.com/watch?v=$idStr",
                                source = "youtube"
                            )
                        } else null
                    } catch (e: Exception) {
                        // A missing getter or failed call drops just this item, not the whole
                        // search.
                        null
                    }
                }
            }
        }

        withContext(Dispatchers.Main) {
            replaceYoutubeResults(mappedItems)
        }

    } catch (e: CancellationException) {
        // Rethrowing lets cancellation stop the coroutine instead of the generic handler
        // swallowing it.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
