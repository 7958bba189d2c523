/*
 * Holds fixed Compose content for the charts screen: a sheet drag handle, title, back and options
 * icons, two section headings, and a loading row of shimmer cards. Each piece is stored once as a
 * value and reused, rather than rebuilt as a new lambda on each use.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinetra.kittytune.R
import com.prinetra.kittytune.ui.common.SquareCardShimmer

// Shared composable lambdas without captured state, used by the charts screen.
object ComposableSingletonsChartsScreen {

    /**
     * Uses the default bottom-sheet drag handle with no arguments changed.
     */
    internal val lambda_414249936: @Composable (() -> Unit) = {
        BottomSheetDefaults.DragHandle()
    }

    /**
     * The negative letter spacing of -0.5sp pulls the extra-bold title characters closer together.
     */
    internal val lambda_1572600473: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.home_charts), 
            fontWeight = FontWeight.ExtraBold, 
            letterSpacing = (-0.5).sp
        )
    }

    /**
     * The back-button string becomes the icon's content description for accessibility services.
     */
    internal val lambda_1312433671: @Composable (() -> Unit) = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack, 
            stringResource(R.string.btn_back)
        )
    }

    /**
     * The Int is the item index passed by items, which this lambda ignores, so every slot shows
     * the same shimmer.
     */
    internal val lambda_1630728011: @Composable (LazyItemScope.(Int) -> Unit) = {
        SquareCardShimmer()
    }

    // Placeholder row of four shimmering cards
    internal val lambda_1791664649: @Composable (LazyItemScope.() -> Unit) = {
        LazyRow(
            contentPadding = PaddingValues(16.dp), 
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) { 
            // Always shows four placeholders; items calls lambda_1630728011 for indices 0 to 3.
            items(4, itemContent = lambda_1630728011) 
        }
    }

    internal val lambda_266788379: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            stringResource(R.string.explorer_charts), 
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp), 
            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
        )
    }

    /**
     * Uses 24dp vertical padding, more than the 16dp on the explorer heading, for wider spacing
     * around this section.
     */
    internal val lambda_647179662: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            stringResource(R.string.charts_top_artists), 
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp), 
            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
        )
    }

    /**
     * The onSurfaceVariant tint replaces the icon's default content colour.
     */
    internal val lambda_95191331: @Composable (() -> Unit) = {
        Icon(
            Icons.Default.MoreVert, 
            stringResource(R.string.btn_options), 
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
