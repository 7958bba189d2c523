/*
 * Renders one row of a lazy chat list. It looks up the message by index, checks whether the
 * current user sent it, and passes it to MessageBubble with a shared click handler and a bouncy
 * placement animation.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.prinetra.kittytune.domain.Message
import com.prinetra.kittytune.ui.player.PlayerViewModel

private class ChatMessageItemContent(
    private val items: List<Message>,
    private val viewModel: ChatViewModel,
    private val playerViewModel: PlayerViewModel,
    private val onNavigate: (String) -> Unit,
    private val onProfileClick: (String) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val msg = items[index]
        // If both the sender and myUser are null, both ids are null and the message counts as
        // mine.
        val isMe = msg.sender?.id == viewModel.myUser?.id
        // Keyed on the three callbacks, so the handler is rebuilt only when one of them changes.
        val itemHandler = remember(playerViewModel, onNavigate, onProfileClick) {
            ChatItemClickHandler(playerViewModel, onNavigate, onProfileClick)
        }
        with(scope) {
            MessageBubble(
                msg = msg,
                isMe = isMe,
                viewModel = viewModel,
                onItemClick = itemHandler,
                modifier = Modifier.animateItem(
                    placementSpec = spring(
                        dampingRatio = Spring.DampingRatioMediumBouncy,
                        stiffness = Spring.StiffnessLow
                    )
                )
            )
        }
    }
}
