package com.prinetra.kittytune.ui.home

/**
 * Names the two search sources, SoundCloud and YouTube.
 */
enum class SearchSource { SOUNDCLOUD, YOUTUBE }
