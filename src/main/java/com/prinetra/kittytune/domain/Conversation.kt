/*
 * Holds a conversation entry from the API by its string id alone.
 */
package com.prinetra.kittytune.domain

data class Conversation(
    val id: String = "",
)
