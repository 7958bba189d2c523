/*
 * On a player error, pauses and shows loading, then replays the current queue entry from
 * currentPosition if the scope is active, or else clears loading.
 */
package com.prinetra.kittytune.ui.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun PlayerViewModel.recoverFromPlayerError(scope: CoroutineScope) {
    player.playWhenReady = false
    loading = true
    if (scope.isActive) {
        playRobustly(currentQueueIndex, currentPosition, true, _queue[currentQueueIndex], null)
    } else {
        loading = false
    }
}
