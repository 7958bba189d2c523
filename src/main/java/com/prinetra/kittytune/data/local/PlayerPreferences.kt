package com.prinetra.kittytune.data.local

import android.content.Context
import com.google.gson.Gson
import com.prinetra.kittytune.data.EffectsState
import com.prinetra.kittytune.domain.Track
import com.prinetra.kittytune.ui.player.PlaybackContext
import com.prinetra.kittytune.ui.player.RepeatMode

/** The player's settings, kept in shared preferences. */
class PlayerPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("player_prefs", Context.MODE_PRIVATE)
    private val gson = Gson()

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

    /** LrcLib's base URL; runs and tests point it at the stand-in server. */
    var lrcLibBaseUrl: String
        get() = prefs.getString("lrclib_base_url", null) ?: "https://lrclib.net/"
        set(value) = prefs.edit().putString("lrclib_base_url", value).apply()

    // The last session, restored when the player starts.
    var lastQueue: List<Track>
        get() = prefs.getString("last_queue", null)?.let { gson.fromJson(it, Array<Track>::class.java).toList() } ?: emptyList()
        set(value) = prefs.edit().putString("last_queue", gson.toJson(value)).apply()

    var lastTrack: Track?
        get() = prefs.getString("last_track", null)?.let { gson.fromJson(it, Track::class.java) }
        set(value) = prefs.edit().putString("last_track", value?.let(gson::toJson)).apply()

    var lastContext: PlaybackContext?
        get() = prefs.getString("last_context", null)?.let { gson.fromJson(it, PlaybackContext::class.java) }
        set(value) = prefs.edit().putString("last_context", value?.let(gson::toJson)).apply()

    var lastPosition: Long
        get() = prefs.getLong("last_position", 0L)
        set(value) = prefs.edit().putLong("last_position", value).apply()

    var lastShuffle: Boolean
        get() = prefs.getBoolean("last_shuffle", false)
        set(value) = prefs.edit().putBoolean("last_shuffle", value).apply()

    var lastRepeat: RepeatMode
        get() = RepeatMode.valueOf(prefs.getString("last_repeat", null) ?: RepeatMode.NONE.name)
        set(value) = prefs.edit().putString("last_repeat", value.name).apply()

    /** The effects last applied to the player, for the widgets. */
    fun getLastEffects(): EffectsState =
        prefs.getString("last_effects", null)?.let { gson.fromJson(it, EffectsState::class.java) } ?: EffectsState()

    fun saveLastEffects(effects: EffectsState) = prefs.edit().putString("last_effects", gson.toJson(effects)).apply()

    // Lyrics settings.
    var lyricsFontSize: Float
        get() = prefs.getFloat("lyrics_font_size", 26f)
        set(value) = prefs.edit().putFloat("lyrics_font_size", value).apply()

    var lyricsAlignment: LyricsAlignment
        get() = LyricsAlignment.valueOf(prefs.getString("lyrics_alignment", null) ?: LyricsAlignment.CENTER.name)
        set(value) = prefs.edit().putString("lyrics_alignment", value.name).apply()

    var lyricsPreferLocal: Boolean
        get() = prefs.getBoolean("lyrics_prefer_local", false)
        set(value) = prefs.edit().putBoolean("lyrics_prefer_local", value).apply()

    var showLyricsButtonEnabled: Boolean
        get() = prefs.getBoolean("show_lyrics_button", true)
        set(value) = prefs.edit().putBoolean("show_lyrics_button", value).apply()

    var inlineLyricsEnabled: Boolean
        get() = prefs.getBoolean("inline_lyrics", false)
        set(value) = prefs.edit().putBoolean("inline_lyrics", value).apply()

    /** The Discord account token for the rich presence, or null when not connected. */
    var discordToken: String?
        get() = prefs.getString("discord_token", null)
        set(value) = prefs.edit().putString("discord_token", value).apply()

    /** Whether the playing track is shown as Discord rich presence. */
    var discordRpcEnabled: Boolean
        get() = prefs.getBoolean("discord_rpc_enabled", false)
        set(value) = prefs.edit().putBoolean("discord_rpc_enabled", value).apply()
}
