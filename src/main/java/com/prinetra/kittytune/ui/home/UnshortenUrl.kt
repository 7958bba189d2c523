/*
 * Resolves a short link with a HEAD request that follows redirects, returning the final request's
 * URL, or the input on any error.
 */
package com.prinetra.kittytune.ui.home

import okhttp3.OkHttpClient
import okhttp3.Request

internal suspend fun unshortenUrl(shortUrl: String): String {
    return try {
        val client = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
        client.newCall(Request.Builder().url(shortUrl).head().build()).execute().use { it.request.url.toString() }
    } catch (e: Exception) { shortUrl }
}
