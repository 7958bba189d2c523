/*
 * Keeps constant composable lambdas as fields of one object, so a single instance is reused
 * wherever it is passed instead of being rebuilt. None of them reads outside state. They draw back
 * and options icons with localized descriptions, a shimmer row, localized section headings and the
 * default bottom-sheet drag handle.
 */
package com.prinetra.kittytune.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.prinetra.kittytune.R
import com.prinetra.kittytune.ui.common.TrackListItemShimmer
import com.prinetra.kittytune.ui.profile.SectionTitle

internal object `ComposableSingletons$GenreDetailScreenKt` {
    internal val `lambda$1996003689`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.btn_back))
    }

    /**
     * The Int parameter is the lazy-list item index and is ignored, so every placeholder row
     * renders the same.
     */
    internal val `lambda$386248112`: @Composable LazyItemScope.(Int) -> Unit = {
        TrackListItemShimmer()
    }

    /**
     * This lambda has no index parameter, so it fits a single item slot such as a section heading.
     */
    internal val `lambda$45925835`: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(stringResource(R.string.profile_tab_popular))
    }

    internal val `lambda$_1870839548`: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(stringResource(R.string.profile_tab_albums))
    }

    internal val `lambda$292235001`: @Composable () -> Unit = {
        Icon(Icons.Default.MoreVert, stringResource(R.string.btn_options))
    }

    internal val `lambda$2095663264`: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }
}
