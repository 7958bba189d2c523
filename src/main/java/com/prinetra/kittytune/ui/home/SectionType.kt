package com.prinetra.kittytune.ui.home

/**
 * Lists the four section kinds, each named as a row.
 */
enum class SectionType { TRACKS_ROW, ARTISTS_ROW, STATIONS_ROW, DISCOVERY_ROW }
