package com.prinetra.kittytune.data

/** The countries whose charts can be chosen, each found by searching its chart playlists. */
object ChartsData {
    data class ChartDefinition(val countryName: String, val flagEmoji: String, val query: String)

    val charts = listOf(
        ChartDefinition("Global", "🌍", "Top 50 Global"),
        ChartDefinition("United States", "🇺🇸", "Top 50 USA"),
        ChartDefinition("United Kingdom", "🇬🇧", "Top 50 UK"),
        ChartDefinition("Germany", "🇩🇪", "Top 50 Germany"),
        ChartDefinition("France", "🇫🇷", "Top 50 France"),
        ChartDefinition("Spain", "🇪🇸", "Top 50 Spain"),
    )
}
