// Stand-in for the innertube library's YouTube client (not on any registry): only the members the
// app calls. It searches the stand-in server's catalogue over HTTP at [YouTube.standInUrl].
package com.zionhuang.innertube

import com.google.gson.Gson
import com.zionhuang.innertube.models.SongItem
import com.zionhuang.innertube.models.YTItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

object YouTube {
    /** Base URL of the stand-in server, ending in a slash; set by tests and runs, never by the app. */
    @Volatile var standInUrl: String? = null

    private val client = OkHttpClient()

    @JvmInline
    value class SearchFilter(val value: String) {
        companion object {
            val FILTER_VIDEO = SearchFilter("video")
        }
    }

    class SearchResult(val items: List<YTItem>)

    private class Page(val items: List<SongItem>)

    suspend fun search(query: String, filter: SearchFilter): Result<SearchResult> = runCatching {
        val url = "${standInUrl!!}youtube/search".toHttpUrl().newBuilder()
            .addQueryParameter("q", query).addQueryParameter("filter", filter.value).build()
        withContext(Dispatchers.IO) {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                check(response.isSuccessful) { "HTTP ${response.code}" }
                SearchResult(Gson().fromJson(response.body!!.string(), Page::class.java).items)
            }
        }
    }
}
