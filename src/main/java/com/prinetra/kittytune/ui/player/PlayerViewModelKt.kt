/*
 * Records one play toward every play-count achievement.
 */
package com.prinetra.kittytune.ui.player

import com.prinetra.kittytune.data.AchievementManager

internal fun incrementPlayCount() {
    val playTargets = listOf(
        "plays_1", "plays_100", "plays_1000", "plays_5000",
        "plays_10000", "plays_20000", "plays_50000", "plays_100000"
    )
    // All eight keys advance by one on each call.
    for (key in playTargets) {
        AchievementManager.increment(key)
    }
}
