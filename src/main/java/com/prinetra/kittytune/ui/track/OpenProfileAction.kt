/*
 * Returns a callback that navigates to "profile:" followed by the user's id.
 */
package com.prinetra.kittytune.ui.track

import com.prinetra.kittytune.domain.User

fun OpenProfileAction(
    onNavigate: (String) -> Unit,
    user: User,
): () -> Unit = { onNavigate("profile:${user.id}") }
