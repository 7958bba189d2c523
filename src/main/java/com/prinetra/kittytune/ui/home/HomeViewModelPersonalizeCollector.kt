/*
 * Collects track lists and, on each emission, asks the model to rebuild personalized categories;
 * the emitted list itself is ignored.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track

import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelPersonalizeCollector(private val model: HomeViewModel) : FlowCollector<List<Track>> {
    override suspend fun emit(value: List<Track>) {
        model.generatePersonalizedCategories()
    }
}
