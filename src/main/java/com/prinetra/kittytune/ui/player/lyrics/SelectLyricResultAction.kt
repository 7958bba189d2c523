/*
 * Callback that, when invoked, passes its stored LrcLibResponse to the view model's
 * selectLyricResult.
 */
package com.prinetra.kittytune.ui.player.lyrics

import com.prinetra.kittytune.data.network.LrcLibResponse
import com.prinetra.kittytune.ui.player.PlayerViewModel

internal class SelectLyricResultAction(private val viewModel: PlayerViewModel, private val result: LrcLibResponse) : Function0<Unit> {
    override fun invoke() {
        viewModel.selectLyricResult(result)
    }
}
