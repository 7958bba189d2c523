/*
 * Shows one contributor as a clickable Material list row: it picks the entry at the given
 * position, keeps one click action per handler and contributor pair, and fills the row's headline,
 * supporting and leading slots from helper functions.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler

@Composable
private fun ContributorItem(
    items: List<Contributor>,
    uriHandler: UriHandler,
    scope: LazyItemScope,
    index: Int
) {
    // The index must lie within items, or this lookup throws.
    val contributor = items[index]

    // The click action is kept across recompositions until the handler or contributor changes
    val onClick = remember(uriHandler, contributor) { contributorLinkAction(uriHandler, contributor) }

    ListItem(
        headlineContent = contributorHeadline(contributor),
        modifier = Modifier.clickable(onClick = onClick),
        supportingContent = contributorSupporting(contributor),
        leadingContent = contributorLeading(contributor)
    )
}
