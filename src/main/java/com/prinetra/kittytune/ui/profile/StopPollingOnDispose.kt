/*
 * A disposal result that stops the chat view model's polling when the effect is disposed.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.runtime.DisposableEffectResult

private class StopPollingOnDispose(
    private val viewModel: ChatViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.stopPolling()
    }
}
