/*
 * Holds fixed composable lambdas that each emit a label, icon, section header, empty slot or
 * loading placeholder, built only from string resources, Material icons and the current theme.
 * They are stored as vals in an object, so each lambda is created once and every reference gets
 * the same instance. The receiver type decides where a lambda fits: RowScope ones fit row-based
 * slots such as button content, LazyItemScope ones fit lazy list item calls, and plain ones fit
 * any composable slot. None of them capture or hold state, and no call order is needed. Strings
 * resolve when the lambda composes, so they follow the active locale and configuration.
 */
package com.prinetra.kittytune.ui.library

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.prinetra.kittytune.R
import com.prinetra.kittytune.ui.common.TrackListItemShimmer

/**
 * Every member is a function-typed val rather than a fun, so a caller passes the value itself as
 * slot content instead of calling it.
 */
internal object ComposableSingletons {
    /**
     * The confirm label takes the theme's error color, which sets it apart from the plain cancel
     * labels such as lambda-2.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_confirm),
            color = MaterialTheme.colorScheme.error
        )
    }

    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.btn_cancel))
    }

    val `lambda-3`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.dialog_delete_playlist_msg))
    }

    /**
     * lambda-4 and lambda-28 emit identical content, as do lambda-5 and lambda-29, so editing one
     * of them leaves the other unchanged.
     */
    val `lambda-4`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.dialog_remove_download_title))
    }

    val `lambda-5`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.dialog_remove_download_msg))
    }

    /**
     * lambda-6 and lambda-30 are identical error-colored delete labels. The cancel text is
     * repeated in lambda-2, lambda-7, lambda-11 and lambda-31.
     */
    val `lambda-6`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_delete),
            color = MaterialTheme.colorScheme.error
        )
    }

    val `lambda-7`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.btn_cancel))
    }

    val `lambda-8`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.dialog_rename_playlist_title))
    }

    val `lambda-9`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.dialog_rename_playlist_hint))
    }

    val `lambda-10`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.btn_save))
    }

    val `lambda-11`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.btn_cancel))
    }

    /**
     * The icon gets an extra 8dp of padding on every side. Its content description comes from the
     * storage_change_btn string, not from an image-specific one.
     */
    val `lambda-12`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Image,
            contentDescription = stringResource(R.string.storage_change_btn),
            modifier = Modifier.padding(8.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    val `lambda-13`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Edit,
            contentDescription = stringResource(R.string.profile_edit),
            tint = MaterialTheme.colorScheme.onBackground
        )
    }

    val `lambda-14`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = stringResource(R.string.btn_delete),
            tint = MaterialTheme.colorScheme.error
        )
    }

    val `lambda-15`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.btn_see_all))
    }

    /**
     * The header uses padding of 24dp horizontally and 16dp vertically, bold weight and the
     * primary color. It is meant as a single lazy list item.
     */
    val `lambda-16`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.profile_tracks),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * The signature matches the item content of LazyListScope.items(count). The index is ignored,
     * so every placeholder row draws the same shimmer whatever the count.
     */
    val `lambda-17`: @Composable LazyItemScope.(Int) -> Unit = { it: Int ->
        TrackListItemShimmer()
    }

    /**
     * The fixed 200dp height reserves space even though the indicator is small. lambda-22 instead
     * sizes to the indicator plus 16dp of padding.
     */
    val `lambda-18`: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }

    /**
     * The icon has a null content description because the Text beside it already labels the row
     * for accessibility. lambda-20 follows the same layout.
     */
    val `lambda-19`: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.PlayArrow, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.btn_play),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }

    val `lambda-20`: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.Shuffle, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.btn_shuffle),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * The Box fills all the space its slot gives it. CenterEnd alignment with 24dp of horizontal
     * padding keeps the delete icon 24dp in from the right edge on an errorContainer background.
     */
    val `lambda-21`: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.errorContainer)
                .padding(horizontal = 24.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onErrorContainer
            )
        }
    }

    val `lambda-22`: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }

    /**
     * This lambda emits nothing, so passing it fills a required slot while drawing no content.
     */
    val `lambda-23`: @Composable () -> Unit = { }

    /**
     * The tint is fixed white rather than taken from the theme, so it stays the same in light and
     * dark color schemes. lambda-25 does the same.
     */
    val `lambda-24`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.btn_close),
            tint = Color.White
        )
    }

    val `lambda-25`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = stringResource(R.string.btn_options),
            tint = Color.White
        )
    }

    val `lambda-26`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.lib_playlists),
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * With no tint given, Material3 Icon falls back to the surrounding content color.
     */
    val `lambda-27`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.btn_back)
        )
    }

    val `lambda-28`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.dialog_remove_download_title))
    }

    val `lambda-29`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.dialog_remove_download_msg))
    }

    val `lambda-30`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_delete),
            color = MaterialTheme.colorScheme.error
        )
    }

    val `lambda-31`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.btn_cancel))
    }

    /**
     * This is the same options icon as lambda-25 but tinted onSurfaceVariant, so it follows the
     * theme instead of staying white.
     */
    val `lambda-32`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = stringResource(R.string.btn_options),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
