/*
 * Loads the signed-in user's conversations. It fetches the current user first and keeps its id,
 * then requests that user's conversations and replaces the observable list. On any exception the
 * trace is printed and the old list stays, and the loading flag is cleared in every case.
 */
package com.prinetra.kittytune.ui.profile

import android.app.Application

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.prinetra.kittytune.data.network.RetrofitClient
import com.prinetra.kittytune.domain.Conversation

import kotlinx.coroutines.launch

class ConversationsViewModel(application: Application) : AndroidViewModel(application) {
    private val api = RetrofitClient.create(application)
    val conversations = mutableStateListOf<Conversation>()
    /**
     * Starts true, so the screen shows loading before the first load finishes.
     */
    var isLoading by mutableStateOf(true)
    var currentUserId = 0L

    fun loadConversations() {
        viewModelScope.launch {
            isLoading = true
            try {
                val me = api.getMe()
                currentUserId = me.id
                val res = api.getConversations(me.id)
                // Clearing only after both calls succeed keeps old data on failure.
                conversations.clear()
                conversations.addAll(res.collection)
            } catch (e: Exception) { e.printStackTrace() }
            finally { isLoading = false }
        }
    }
}
