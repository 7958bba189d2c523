package com.prinetra.kittytune.data.local

/** Where lyrics lines sit across the screen. */
enum class LyricsAlignment { LEFT, CENTER, RIGHT }
