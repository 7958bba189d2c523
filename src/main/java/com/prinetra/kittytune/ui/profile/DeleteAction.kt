/*
 * Pairs a message text with the action it goes with.
 */
package com.prinetra.kittytune.ui.profile

data class DeleteAction(val message: String, val action: () -> Unit)
