package com.prinetra.kittytune.ui.home

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.prinetra.kittytune.R
import com.prinetra.kittytune.domain.Playlist
import com.prinetra.kittytune.domain.Track

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Add all the "based on your taste" sections. The lookups run in parallel
 * and the sections are added in a fixed order as each result is awaited.
 */
internal suspend fun HomeViewModel.addPersonalizedSections(
    scope: CoroutineScope,
    sourceTracks: List<Track>,
    sections: SnapshotStateList<HomeSection>,
) {
    // All lookups start before the first await so they overlap; sections still appear in the await
    // order below, not in completion order.
    val albumsDef = scope.async { recommendedAlbumsDef(sourceTracks) }
    val dynamicStationsDef = scope.async { artistStations(sourceTracks, this@addPersonalizedSections) }

    // Stations liées à un titre précis : on prend un échantillon de 10
    // tracks mélangées et on construit une `Playlist` marquée
    // "track_station_marker" par track.
    val trackStations = sourceTracks.shuffled().take(10).map { t ->
        Playlist(
            id = t.id,
            title = getString(R.string.home_station_track_title, t.title ?: ""),
            artworkUrl = t.fullResArtwork,
            trackCount = 0,
            user = t.user,
            description = "track_station_marker",
        )
    }

    val likedByDef = scope.async { likedBy(sourceTracks, this@addPersonalizedSections) }
    // Requires a non-empty sourceTracks: on an empty list randomOrNull() returns null and first()
    // throws NoSuchElementException. Otherwise the seed is one of the first 10 tracks.
    val seedTrack = sourceTracks.take(10).randomOrNull() ?: sourceTracks.first()
    // The same seed track feeds this lookup and the "similar" section title, so the title names
    // the track the results came from.
    val similDef = scope.async { relatedSCDef(seedTrack, this@addPersonalizedSections) }
    // Lancée en parallèle, mais son résultat n'est pas attendu ici.
    val youtubeSimilDef = scope.async { fetchYoutubeRecommendations(seedTrack) }
    val newCrewDef = scope.async { newCrew(sourceTracks, this@addPersonalizedSections) }

    // Section "Albums pour vous" en premier : l'ordre suit les await
    // séquentiels qui suivent. Si elle est vide on la saute.
    albumsDef.await().takeIf { it.isNotEmpty() }?.let {
        // An empty result adds no section, so this function adds anywhere from zero to six
        // sections.
        sections.add(HomeSection(getString(R.string.home_albums_for_you), null, it, SectionType.STATIONS_ROW))
    }

    // Stations d'artiste.
    val dynamicStations = dynamicStationsDef.await()
    if (dynamicStations.isNotEmpty()) {
        sections.add(HomeSection(
            getString(R.string.home_discover_stations),
            getString(R.string.home_section_new_crew_sub),
            dynamicStations,
            SectionType.STATIONS_ROW,
        ))
    }

    // Stations par track.
    if (trackStations.isNotEmpty()) {
        sections.add(HomeSection(
            getString(R.string.home_section_more_of_what_you_like),
            getString(R.string.home_section_more_of_what_you_like_sub),
            trackStations,
            SectionType.STATIONS_ROW,
        ))
    }

    likedByDef.await().takeIf { it.isNotEmpty() }?.let {
        sections.add(HomeSection(
            getString(R.string.home_liked_by_section_title),
            getString(R.string.home_liked_by_section_subtitle),
            it, SectionType.STATIONS_ROW,
        ))
    }

    val similarTracks = similDef.await()
    if (similarTracks.isNotEmpty()) {
        // Section "Similaire à X" : on affiche le titre du seed pour que la
        // raison soit lisible.
        sections.add(HomeSection(
            getString(R.string.home_section_similar, seedTrack.title ?: ""),
            getString(R.string.home_section_similar_sub),
            similarTracks, SectionType.TRACKS_ROW,
        ))
    }

    // This is the only ARTISTS_ROW section here.
    newCrewDef.await().takeIf { it.isNotEmpty() }?.let {
        sections.add(HomeSection(
            getString(R.string.home_section_new_crew),
            getString(R.string.home_section_new_crew_sub),
            it, SectionType.ARTISTS_ROW,
        ))
    }
}
