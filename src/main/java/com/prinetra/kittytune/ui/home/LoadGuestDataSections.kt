/*
 * Builds the guest home feed by starting five section loaders at once in the given scope, then
 * appending their results to allSections in a fixed order.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun HomeViewModel.loadGuestDataSections(
    scope: CoroutineScope,
    allSections: MutableList<HomeSection>,
    viewModel: HomeViewModel,
    localLikes: List<Track>
): Boolean {
    // All five loaders start before the first await, so they run at the same time rather than one
    // after another.
    val genericDef = scope.async { HomeViewModelLoadGuestGenericSectionsDef(viewModel)() }
    val personalDef = scope.async { HomeViewModelLoadGuestPersonalSectionsDef(localLikes, viewModel)() }
    val historyDef = scope.async { HomeViewModelLoadGuestHistoryDef(viewModel)() }
    val discoveryDef = scope.async { HomeViewModelLoadGuestDiscoveryDef(viewModel, localLikes)() }
    val recommendationsDef = scope.async { HomeViewModelLoadGuestRecommendationsDef(viewModel, localLikes)() }

    val genericSections = genericDef.await()
    val personalSections = personalDef.await()
    val historySection = historyDef.await()
    val discoverySection = discoveryDef.await()
    val recommendations = recommendationsDef.await()

    // This order sets the display order: discovery, recommendations, history, personal, generic; a
    // missing single section is skipped.
    if (discoverySection != null) allSections.add(discoverySection)
    if (recommendations != null) allSections.add(recommendations)
    if (historySection != null) allSections.add(historySection)
    allSections.addAll(personalSections)
    // The return value is whether addAll changed the list, so it is false when genericSections is
    // empty.
    return allSections.addAll(genericSections)
}
