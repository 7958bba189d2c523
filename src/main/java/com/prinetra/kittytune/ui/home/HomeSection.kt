package com.prinetra.kittytune.ui.home

/** A row of the home feed: [items] are tracks, users (ARTISTS_ROW) or playlists (STATIONS_ROW). */
data class HomeSection(val title: String, val subtitle: String?, val items: List<Any>, val type: SectionType)

/** The feed as saved by the last load, shown first on the next start. */
data class HomeCacheData(val sections: List<HomeSection>)
