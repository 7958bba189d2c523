/*
 * Holds fixed composable lambdas in one object so the same instances are reused: a square-card
 * shimmer for grid cells, a centered loading spinner item, and a back-arrow icon with a localized
 * description.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinetra.kittytune.R
import com.prinetra.kittytune.ui.common.SquareCardShimmer

internal object `ComposableSingletons$GenrePlaylistsScreenKt` {
    /**
     * The Int grid item index is ignored, so all placeholder cells look the same.
     */
    internal val `lambda$_1736486380`: @Composable LazyGridItemScope.(Int) -> Unit = {
        SquareCardShimmer()
    }

    /**
     * Fills the available width and adds 32 dp of padding, so the spinner sits centered in a wide,
     * padded box.
     */
    internal val `lambda$_362236001`: @Composable LazyGridItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    internal val `lambda$1907431813`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.btn_back))
    }
}
