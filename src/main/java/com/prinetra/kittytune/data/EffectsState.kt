package com.prinetra.kittytune.data

/**
 * The audio effects in force: the two processors, the speed and whether the pitch follows it, and
 * the flags the large widget also shows.
 */
data class EffectsState(
    val speed: Float = 1f,
    val isPitchEnabled: Boolean = false,
    val is8DEnabled: Boolean = false,
    val isEarrapeEnabled: Boolean = false,
    val isBassBoostEnabled: Boolean = false,
    val isMuffledEnabled: Boolean = false,
    val isReverbEnabled: Boolean = false,
)
