/*
 * Holds fixed composable lambdas as values of one object, so each lambda is built once, when the
 * object is first used, and the same instance is passed to dialog, button and icon slots of the
 * player screen. There is no shared mutable state and no required call order. Lambdas with a
 * RowScope receiver fit Material 3 button content slots. Lambdas with no receiver fit title, text,
 * label and icon slots. Text is read with stringResource during composition, so it follows the
 * current locale and configuration rather than being fixed when the object is created.
 */
package com.prinetra.kittytune.ui.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Hub
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.WaterDrop
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.prinetra.kittytune.R

/** Shared composable lambdas used by the player screen. */
internal object `ComposableSingletons$PlayerScreenKt` {
    // Blurred, dimmed artwork used as the player background
    internal val blurredArtwork: @Composable (String) -> Unit = { artworkUrl: String ->
        AsyncImage(
            model = artworkUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
                .blur(80.dp).alpha(0.6f),
            contentScale = ContentScale.Crop)
    }

    internal val repostTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.dialog_repost_title))
    }

    internal val repostCaptionHint: @Composable () -> Unit = {
        Text(stringResource(R.string.dialog_repost_caption_hint))
    }

    /**
     * The RowScope receiver lets this be passed as the content of a Material 3 button, whose
     * children are laid out in a row.
     */
    internal val repostConfirmLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.dialog_repost_confirm))
    }

    /**
     * This and repostDeleteCancelLabel, cancelLabel and deleteCommentCancelLabel all render the
     * same btn_cancel text.
     */
    internal val repostCancelLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_cancel))
    }

    /**
     * The error colour is taken from the theme at composition time, so it follows a light or dark
     * colour scheme.
     */
    internal val repostDeleteLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_delete), color = MaterialTheme.colorScheme.error)
    }

    internal val repostDeleteCancelLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_cancel))
    }

    internal val repostDeleteTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.dialog_repost_delete_title))
    }

    internal val repostDeleteMessage: @Composable () -> Unit = {
        Text(stringResource(R.string.dialog_repost_delete_msg))
    }

    internal val deleteLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_delete))
    }

    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_cancel))
    }

    internal val newPlaylistNameHint: @Composable () -> Unit = {
        Text(stringResource(R.string.lib_create_playlist_hint))
    }

    internal val newPlaylistConfirmLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_ok))
    }

    /**
     * Takes no receiver, so it brings its own Row. It fills the space its slot gives it and
     * centres the group on both axes.
     */
    internal val newPlaylistButtonContent: @Composable () -> Unit = {
        Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Add, null, tint = MaterialTheme.colorScheme.onPrimaryContainer)
            // An 8dp gap between the add icon and the label. Both use onPrimaryContainer, so they
            // contrast with a primary-container background.
            Spacer(Modifier.width(8.dp))
            Text(
                stringResource(R.string.add_to_playlist_new),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium)
        }
    }

    /**
     * The AnimatedVisibilityScope receiver fits the content slot of AnimatedVisibility. The row
     * wraps its content, so it is 16dp of icon plus 8dp of spacer, 24dp wide, and whatever sits
     * next to it moves by that much as it enters or exits.
     */
    internal val checkMarkContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Icon(Icons.Default.Check, null, Modifier.size(16.dp))
            Spacer(Modifier.width(8.dp))
        }
    }

    internal val rainEffectLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.effect_rain))
    }

    /**
     * A null content description marks the drop icon as decorative, so accessibility services skip
     * it. The rainEffectLabel text carries the meaning.
     */
    internal val rainEffectIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.WaterDrop, null)
    }

    internal val okLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_ok))
    }

    internal val deleteCommentMessage: @Composable () -> Unit = {
        Text(stringResource(R.string.dialog_delete_comment_msg))
    }

    internal val deleteCommentTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.dialog_delete_comment_title))
    }

    internal val deleteCommentLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_delete))
    }

    internal val deleteCommentCancelLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_cancel))
    }

    /**
     * Unlike most icons here, this one gets a localized description from btn_close, so screen
     * readers announce it.
     */
    internal val closeArrowIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.KeyboardArrowDown, stringResource(R.string.btn_close))
    }

    /**
     * Copies titleLarge and changes only the weight, so the size and line height still come from
     * the theme.
     */
    internal val commentsTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.menu_comments), style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold))
    }

    internal val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Close, null, tint = MaterialTheme.colorScheme.onSecondaryContainer)
    }

    /**
     * The description is a fixed literal rather than a string resource, so it does not change with
     * the locale. The 16dp size keeps it small next to the comment it belongs to.
     */
    internal val deleteIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.Delete, contentDescription = "Delete", modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.error)
    }

    /**
     * Lays out a 20dp icon and a 12dp spacer, so the text starts 32dp after the start of the
     * button content.
     */
    internal val seeSimilarButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.Hub, null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(12.dp))
        Text(stringResource(R.string.detail_see_similar), fontWeight = FontWeight.SemiBold)
    }

    /**
     * The lyrics_copy_text string is used as the description, which names the copy action for
     * accessibility.
     */
    internal val copyLyricsIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.ContentCopy, stringResource(R.string.lyrics_copy_text), Modifier.size(20.dp))
    }

}
