package com.prinetra.kittytune.ui.home

import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelCacheCollector(private val model: HomeViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false emission does nothing; true loads cache before reloading data.
        if (value) {
            // 1. Carga los datos de caché
            model.loadFromCache()
            // 2. Luego recarga los datos
            model.loadData()
        }
    }
}
