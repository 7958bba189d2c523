/*
 * Builds the API client: an OkHttp interceptor adds an OAuth Authorization header whenever a token
 * is stored, and Retrofit decodes replies with Gson under the base URL, which is read only once,
 * when create runs.
 */
package com.prinetra.kittytune.data.network

import android.content.Context
import com.prinetra.kittytune.data.local.PlayerPreferences
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /** The API at the base-URL setting, sending the signed-in token when there is one. */
    fun create(context: Context): SoundCloudApi {
        val prefs = PlayerPreferences(context)
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = prefs.authToken
                val request = chain.request()
                chain.proceed(
                    if (token == null) request
                    else request.newBuilder().header("Authorization", "OAuth $token").build()
                )
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(prefs.apiBaseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SoundCloudApi::class.java)
    }
}
