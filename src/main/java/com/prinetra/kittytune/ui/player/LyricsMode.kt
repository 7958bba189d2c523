package com.prinetra.kittytune.ui.player

/** What the lyrics view shows: timed lines, plain text, or that none were found. */
enum class LyricsMode { SYNCED, PLAIN, NOT_FOUND }
