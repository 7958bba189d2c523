/*
 * Merges two user searches of five each, removes repeated ids while keeping the first occurrence,
 * and shuffles the list.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.domain.User

class HomeViewModelArtistsDef(private val model: HomeViewModel) {
    suspend operator fun invoke(): List<User> {
        return try {
            val billboard = model.api.searchUsers("Billboard", 5).collection
            val official = model.api.searchUsers("Official Music", 5).collection
            val combined = (billboard + official).distinctBy { it.id }
            combined.shuffled()
        } catch (e: Exception) {
            // If either search throws, the results from both are dropped.
            emptyList()
        }
    }
}
