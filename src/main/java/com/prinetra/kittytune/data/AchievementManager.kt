package com.prinetra.kittytune.data

import android.content.Context

/** Achievement progress: a count per key, kept in preferences. */
object AchievementManager {
    private val prefs get() = DownloadManager.context.getSharedPreferences("achievements", Context.MODE_PRIVATE)

    fun increment(key: String) {
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }

    /** The secret achievement: playing a track whose title names the app's cat. */
    fun checkTrackNameSecret(title: String) {
        if (title.contains("kitty", ignoreCase = true)) increment("secret_kitty")
    }
}
