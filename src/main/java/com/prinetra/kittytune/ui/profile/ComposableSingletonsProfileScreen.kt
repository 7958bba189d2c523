/*
 * Supplies fixed pieces of Compose UI for the profile and artist screens: a skeleton header,
 * shimmer rows, icons, button contents, dialog texts and field labels, each stored as a lambda
 * value on one object. Callers pass these values into slot parameters of lazy lists, buttons, top
 * bars and dialogs. Each lambda reads the theme's colors and typography and the string resources
 * only when it is composed, so text follows the current locale and colors follow the current
 * theme. The lambdas share no state, and they can be used in any order.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.prinetra.kittytune.R
import com.prinetra.kittytune.ui.common.ShimmerLine
import com.prinetra.kittytune.ui.common.TrackListItemShimmer

/**
 * Composable lambdas of the profile screens that capture nothing, held once here
 * so the same instances are reused across recompositions.
 */
internal object ComposableSingletonsProfileScreenKt {

    /**
     * Draws the loading state of the artist header as a 480 dp box holding three layers: a flat
     * fill, a gradient and a bottom-centered column. A Box paints later children over earlier
     * ones, so this order keeps the column on top.
     */
    val lambda_artistHeaderSkeleton: @Composable LazyItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Box(
            Modifier.fillMaxWidth().height(480.dp)
        ) {
            // Base layer covering the whole header, painted first so the gradient and the column
            // sit above it.
            androidx.compose.foundation.layout.Box(
                Modifier.fillMaxSize().background(
                    MaterialTheme.colorScheme.surfaceVariant
                )
            )
            // The four colors are spaced evenly at 0, 1/3, 2/3 and 1 of the height. The top is
            // transparent, the layer is half-opaque background a third of the way down, and it is
            // solid background from two thirds down, where the column sits.
            androidx.compose.foundation.layout.Box(
                Modifier.fillMaxSize().background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            MaterialTheme.colorScheme.background.copy(alpha = 0.5f),
                            MaterialTheme.colorScheme.background,
                            MaterialTheme.colorScheme.background
                        )
                    )
                )
            )
            // Bottom-center alignment plus 24 dp bottom padding keeps the column 24 dp above the
            // header's lower edge. The 24 dp side padding limits how wide it can grow.
            androidx.compose.foundation.layout.Column(
                Modifier.align(Alignment.BottomCenter)
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The clip applies to whatever ArtistAvatar draws, so the 140 dp slot is always
                // circular; null is passed as its second argument.
                ArtistAvatar(
                    Modifier.size(140.dp).clip(CircleShape),
                    null
                )
                Spacer(Modifier.height(20.dp))
                // A title-sized shimmer of 200 by 30 dp. The 150 dp line below sets only a width
                // and leaves its height to ShimmerLine.
                ShimmerLine(
                    Modifier.width(200.dp).height(30.dp)
                )
                Spacer(Modifier.height(12.dp))
                ShimmerLine(Modifier.width(150.dp))
            }
        }
    }

    /**
     * Matches the shape of an indexed items lambda, but the Int index is ignored, so every
     * placeholder row is the same TrackListItemShimmer.
     */
    val lambda_trackListShimmer: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        TrackListItemShimmer()
    }

    /**
     * Uses the literal "..." instead of a string resource, so it is the same in every locale.
     */
    val lambda_ellipsisTitle: @Composable LazyItemScope.() -> Unit = {
        SectionTitle("...")
    }

    /**
     * Composes nothing, for a slot that must be filled but should show no content.
     */
    val lambda_emptyPlaceholder: @Composable () -> Unit = {}

    /**
     * AutoMirrored arrows flip in right-to-left layouts. The localized back label becomes the
     * content description that screen readers announce.
     */
    val lambda_backIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            stringResource(R.string.btn_back)
        )
    }

    /**
     * Same icon and description as lambda_backIcon, held as its own value.
     */
    val lambda_skeletonBackIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            stringResource(R.string.btn_back)
        )
    }

    /**
     * Padding of 8 dp around a 20 dp icon makes it take 36 dp. The onPrimary tint keeps it
     * readable only on a primary-colored background.
     */
    val lambda_editIcon: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Edit,
            stringResource(R.string.profile_edit),
            Modifier.padding(8.dp).size(20.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }

    val lambda_editButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.profile_edit), fontWeight = FontWeight.SemiBold)
    }

    /**
     * The icon has a null description because the text beside it already names the action. One
     * line with an ellipsis keeps the button one line tall when a translation is long.
     */
    val lambda_shuffleButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Default.Shuffle,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.btn_shuffle),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )
    }

    /**
     * Same layout as the shuffle content, with the radio icon and label.
     */
    val lambda_radioButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Default.Radio,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.radio),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )
    }

    /**
     * Title and message below form the text pair of the delete-avatar dialog.
     */
    val lambda_deleteAvatarTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.dialog_delete_avatar_title))
    }

    val lambda_deleteAvatarMessage: @Composable () -> Unit = {
        Text(stringResource(R.string.dialog_delete_avatar_msg))
    }

    /**
     * Title and message below form the text pair of the delete-header dialog. The two RowScope
     * lambdas after them fit button content slots.
     */
    val lambda_deleteHeaderTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.dialog_delete_header_title))
    }

    val lambda_deleteHeaderMessage: @Composable () -> Unit = {
        Text(stringResource(R.string.dialog_delete_header_msg))
    }

    val lambda_deleteHeaderConfirm: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_delete))
    }

    val lambda_deleteHeaderDismiss: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_cancel))
    }

    val lambda_closeIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Close,
            stringResource(R.string.btn_close)
        )
    }

    /**
     * Centers an 18 dp delete icon tinted onErrorContainer. Unlike the button icons, it carries
     * the delete label as its description because no text is shown next to it.
     */
    val lambda_deleteHeaderIcon: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                Icons.Outlined.Delete,
                contentDescription = stringResource(R.string.btn_delete),
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onErrorContainer
            )
        }
    }

    /**
     * Same as lambda_deleteHeaderIcon, held as its own value.
     */
    val lambda_deleteTrackIcon: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                Icons.Outlined.Delete,
                contentDescription = stringResource(R.string.btn_delete),
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onErrorContainer
            )
        }
    }

    /**
     * Name, city and bio labels are plain Text slots for input fields.
     */
    val lambda_nameLabel: @Composable () -> Unit = {
        Text(
            stringResource(R.string.profile_name)
        )
    }

    val lambda_cityLabel: @Composable () -> Unit = {
        Text(
            stringResource(R.string.profile_city)
        )
    }

    val lambda_bioLabel: @Composable () -> Unit = {
        Text(
            stringResource(R.string.profile_bio)
        )
    }

    val lambda_saveChangesButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.btn_save_changes))
    }

    val lambda_artistTopBarBack: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            stringResource(R.string.btn_back)
        )
    }

    val lambda_artistTopBarShare: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Share,
            stringResource(R.string.btn_share)
        )
    }

    /**
     * Icon, then an 8 dp gap, then the label. The icon is decorative, so the label alone names the
     * action.
     */
    val lambda_artistPlayButton: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Default.PlayArrow,
            contentDescription = null
        )
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.btn_play))
    }

    /**
     * Like lambda_shuffleButtonContent, but with no fixed icon size and no line limit on the
     * label.
     */
    val lambda_artistShuffleButton: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Default.Shuffle,
            contentDescription = null
        )
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.btn_shuffle))
    }

    /**
     * The label comes first, so the 16 dp arrow trails it. The arrow mirrors in right-to-left
     * layouts.
     */
    val lambda_seeAllButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_see_all))
        Icon(
            Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    /**
     * A lone 24 dp vertical gap, used as its own lazy list item.
     */
    val lambda_spacer24: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    val lambda_commentsTitle: @Composable () -> Unit = {
        Text(
            stringResource(R.string.profile_tab_comments),
            fontWeight = FontWeight.Bold
        )
    }

    val lambda_commentsBackIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            stringResource(R.string.btn_back)
        )
    }

    /**
     * Loading row for list pagination: 16 dp padding around a 24 dp spinner gives a 56 dp tall
     * row. fillMaxWidth with Center alignment keeps the spinner centered horizontally.
     */
    val lambda_load_more: @Composable LazyItemScope.() -> Unit = {
        Box(
            Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 2.dp
            )
        }
    }

    /**
     * Section headings built from resources, unlike the literal "..." heading above.
     */
    val `lambda_sectionTitle_Albums`: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(
            stringResource(R.string.profile_tab_albums)
        )
    }

    val `lambda_sectionTitle_SimilarArtists`: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(
            stringResource(R.string.profile_similar_artists)
        )
    }

    /**
     * Shows the same delete label as lambda_deleteHeaderConfirm, held as its own value.
     */
    val `lambda_removePhotoButton`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_delete))
    }

    val `lambda_getAvatarDialogDismiss`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.btn_cancel))
    }
}
