/*
 * Acts as a click action that asks the view model to load the charts for the country at the
 * captured index. It then hides the country selector by setting its state to false.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.runtime.MutableState

class LoadCountryChartAction(
    private val viewModel: ChartsViewModel,
    private val index: Int,
    private val showCountrySelector: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadCountryCharts(index)
        showCountrySelector.value = false
    }
}
