package com.prinetra.kittytune.ui.widget

/**
 * A playback speed preset.
 *
 * @property label The text displayed on the button.
 * @property value The speed multiplier to apply to the player.
 */
data class CustomSpeedButton(
    val label: String,
    val value: Float
)
