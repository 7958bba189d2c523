/*
 * The three repeat modes the player can be set to.
 */
package com.prinetra.kittytune.ui.player

enum class RepeatMode { NONE, ALL, ONE }
