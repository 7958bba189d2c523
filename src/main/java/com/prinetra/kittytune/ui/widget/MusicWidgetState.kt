/*
 * Declares the Preferences keys of the widgets' Glance state and writes the four fields both
 * widgets show into a MutablePreferences; NowPlayingRow reads those same four keys. The speed and
 * effect keys are declared here but written elsewhere.
 */
package com.prinetra.kittytune.ui.widget

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.prinetra.kittytune.R
import com.prinetra.kittytune.domain.Track

// The widgets' Glance state: what both show, then the large widget's effect flags.
val KEY_TRACK_TITLE = stringPreferencesKey("track_title")
val KEY_ARTIST_NAME = stringPreferencesKey("artist_name")
val KEY_IS_PLAYING = booleanPreferencesKey("is_playing")
val KEY_IS_LIKED = booleanPreferencesKey("is_liked")
val KEY_CURRENT_SPEED = stringPreferencesKey("current_speed")
val KEY_BASS_ACTIVE = booleanPreferencesKey("bass_active")
val KEY_8D_ACTIVE = booleanPreferencesKey("8d_active")
val KEY_MUFFLED_ACTIVE = booleanPreferencesKey("muffled_active")
val KEY_REVERB_ACTIVE = booleanPreferencesKey("reverb_active")
val KEY_PITCH_ACTIVE = booleanPreferencesKey("pitch_active")

/** Stores the track, artist, play state and like shown by both widgets. */
fun updateCommonState(context: Context, prefs: MutablePreferences, track: Track?, isPlaying: Boolean, isLiked: Boolean) {
    // A null track or title stores a localized placeholder, so after a call both text keys hold a
    // value.
    prefs[KEY_TRACK_TITLE] = track?.title ?: context.getString(R.string.untitled_track)
    prefs[KEY_ARTIST_NAME] = track?.user?.username ?: context.getString(R.string.unknown_artist)
    // Play and like flags are stored exactly as passed.
    prefs[KEY_IS_PLAYING] = isPlaying
    prefs[KEY_IS_LIKED] = isLiked
}
