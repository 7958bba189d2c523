/*
 * Runs the banner upload request synchronously and throws an exception with the status code and
 * body text when the response is not successful.
 */
package com.prinetra.kittytune.ui.profile

import okhttp3.OkHttpClient
import okhttp3.Request

fun OkHttpClient.uploadBannerToS3(request: Request) {
    val resp = newCall(request).execute()
    if (!resp.isSuccessful) {
        val err = resp.body?.string()
        throw Exception("S3 Upload failed: ${resp.code} - $err")
    }
    resp.close()
}
