package com.prinetra.kittytune.data.network

import com.prinetra.kittytune.data.DownloadManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** A lyrics record of LrcLib; [syncedLyrics] is LRC text, "[mm:ss.xx] line" per line. */
data class LrcLibResponse(
    val id: Long = 0,
    val trackName: String? = null,
    val artistName: String? = null,
    val plainLyrics: String? = null,
    val syncedLyrics: String? = null,
)

interface LrcLibApi {
    @GET("api/search")
    suspend fun searchLyrics(@Query("q") query: String): List<LrcLibResponse>
}

object LrcLibClient {
    /** LrcLib at the lyrics base-URL setting, read on each use. */
    val api: LrcLibApi
        get() = Retrofit.Builder()
            .baseUrl(DownloadManager.prefs.lrcLibBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LrcLibApi::class.java)
}
