package com.prinetra.kittytune.data.local

import android.content.Context

/** The player's settings, kept in shared preferences. */
class PlayerPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("player_prefs", Context.MODE_PRIVATE)

    /** A storage-access tree URI chosen for downloads, or null for the app's own files. */
    var downloadLocation: String?
        get() = prefs.getString("download_location", null)
        set(value) = prefs.edit().putString("download_location", value).apply()

    /** The SoundCloud API's base URL; runs and tests point it at the stand-in server. */
    var apiBaseUrl: String
        get() = prefs.getString("api_base_url", null) ?: "https://api.soundcloud.com/"
        set(value) = prefs.edit().putString("api_base_url", value).apply()

    /** The signed-in user's OAuth token, or null for a guest. */
    var authToken: String?
        get() = prefs.getString("auth_token", null)
        set(value) = prefs.edit().putString("auth_token", value).apply()

    /** The Discord account token for the rich presence, or null when not connected. */
    var discordToken: String?
        get() = prefs.getString("discord_token", null)
        set(value) = prefs.edit().putString("discord_token", value).apply()

    /** Whether the playing track is shown as Discord rich presence. */
    var discordRpcEnabled: Boolean
        get() = prefs.getBoolean("discord_rpc_enabled", false)
        set(value) = prefs.edit().putBoolean("discord_rpc_enabled", value).apply()
}
