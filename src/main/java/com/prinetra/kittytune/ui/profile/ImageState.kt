/*
 * Holds an image's zoom scale and pan offsets, defaulting to scale 1 with no offset.
 */
package com.prinetra.kittytune.ui.profile

data class ImageState(val scale: Float = 1f, val offsetX: Float = 0f, val offsetY: Float = 0f)
