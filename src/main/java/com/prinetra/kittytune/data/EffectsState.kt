package com.prinetra.kittytune.data

/** The audio effects in force: the two processors, the speed and whether the pitch follows it. */
data class EffectsState(
    val speed: Float = 1f,
    val isPitchEnabled: Boolean = false,
    val is8DEnabled: Boolean = false,
    val isEarrapeEnabled: Boolean = false,
)
