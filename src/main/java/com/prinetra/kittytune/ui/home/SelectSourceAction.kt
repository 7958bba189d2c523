/*
 * On click, stores index as the selected source, calls loadOfficialPlaylists, then closes the
 * selector by setting showCountrySelector false. The index is set before the load, which takes no
 * argument.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.runtime.MutableState

class SelectSourceAction(private val viewModel: GenreDetailViewModel, private val index: Int, private val showCountrySelector: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        viewModel.setSelectedSourceIndex(index)
        viewModel.loadOfficialPlaylists()
        showCountrySelector.value = false
    }
}
