/*
 * Builds the guest home sections by starting six row fetches concurrently in the given scope, then
 * awaiting each in turn and appending every non-empty result to the shared section list with its
 * title string and row type.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.prinetra.kittytune.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun fetchGenericGuestSections(scope: CoroutineScope, model: HomeViewModel, sections: SnapshotStateList<HomeSection>) {
    // All six requests are launched before the first await, so they run at the same time instead
    // of one after another.
    val trendingDef = scope.async { HomeViewModelTrendingDef(model)() }
    val albumsDef = scope.async { HomeViewModelAlbumsDef(model)() }
    val hiphopDef = scope.async { HomeViewModelHipHopDef(model)() }
    val popDef = scope.async { HomeViewModelPopDef(model)() }
    val electroDef = scope.async { HomeViewModelElectroDef(model)() }
    val artistsDef = scope.async { HomeViewModelArtistsDef(model)() }

    // Empty results add nothing, so a row appears only when its fetch returns items; list order
    // follows this await order, not launch order, so pop ends up last.
    trendingDef.await().let { if(it.isNotEmpty()) sections.add(HomeSection(model.getString(R.string.home_trending), null, it, SectionType.TRACKS_ROW)) }
    albumsDef.await().let { if(it.isNotEmpty()) sections.add(HomeSection(model.getString(R.string.home_albums_for_you), null, it, SectionType.STATIONS_ROW)) }
    hiphopDef.await().let { if(it.isNotEmpty()) sections.add(HomeSection(model.getString(R.string.home_hiphop), null, it, SectionType.TRACKS_ROW)) }
    electroDef.await().let { if(it.isNotEmpty()) sections.add(HomeSection(model.getString(R.string.home_electro), null, it, SectionType.STATIONS_ROW)) }
    artistsDef.await().let { if(it.isNotEmpty()) sections.add(HomeSection(model.getString(R.string.lib_artists), null, it, SectionType.ARTISTS_ROW)) }
    popDef.await().let { if(it.isNotEmpty()) sections.add(HomeSection(model.getString(R.string.home_pop), null, it, SectionType.TRACKS_ROW)) }
}
