/*
 * Advances both download achievements together, one increment call each per invocation.
 */
package com.prinetra.kittytune.data

internal suspend fun DownloadManager.countDownloadAchievements() {
    AchievementManager.increment("download_100")
    AchievementManager.increment("download_1000")
}
