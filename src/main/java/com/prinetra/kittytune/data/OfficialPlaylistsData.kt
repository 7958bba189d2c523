package com.prinetra.kittytune.data

/** The countries whose official playlists can be chosen, each found by searching its playlists. */
object OfficialPlaylistsData {
    data class PlaylistSource(val countryName: String, val flagEmoji: String, val query: String)

    val sources = listOf(
        PlaylistSource("Global", "🌍", "Official Global Hits"),
        PlaylistSource("United States", "🇺🇸", "Official USA Hits"),
        PlaylistSource("United Kingdom", "🇬🇧", "Official UK Hits"),
        PlaylistSource("Germany", "🇩🇪", "Official Germany Hits"),
        PlaylistSource("France", "🇫🇷", "Official France Hits"),
        PlaylistSource("Spain", "🇪🇸", "Official Spain Hits"),
    )
}
