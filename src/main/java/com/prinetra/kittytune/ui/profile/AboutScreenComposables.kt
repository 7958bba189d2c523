/*
 * Holds three fixed pieces of an About screen as composable lambdas: a centered pets icon, a
 * translation card row and a muted "made with" footer. Each lambda's receiver type limits where it
 * can be called: the card needs a ColumnScope and the footer a LazyItemScope. They share no state
 * and take colors and typography from MaterialTheme and text from string resources, so they follow
 * the active theme and locale.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Pets
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prinetra.kittytune.R
import kotlin.text.substringAfter

/**
 * The icon has a null content description, so accessibility services treat it as decoration; the
 * Box centers it in whatever space the caller gives.
 */
val aboutPetsIconLambda: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        Icon(Icons.Rounded.Pets, contentDescription = null, modifier = Modifier.size(44.dp), tint = MaterialTheme.colorScheme.onTertiaryContainer)
    }
}

/**
 * Must run inside a ColumnScope, such as a card's content slot; the row fills the width with 20dp
 * padding and centers its children both ways.
 */
val aboutTranslateCardLambda: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The emoticon's end padding keeps it 16dp from the text column.
        Text(
            text = "( ◕▿◕ )",
            modifier = Modifier.padding(end = 16.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            style = MaterialTheme.typography.headlineMedium
        )
        // substringAfter splits at the first newline only, so "A\nB\nC" shows "B\nC"; with no
        // newline the whole description shows.
        Column(horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(id = R.string.about_translate_title),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            // Only the part of the description after its first line is shown
            Text(
                text = stringResource(id = R.string.about_translate_desc).substringAfter("\n"),
                color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Meant as a lazy list item's content; the 32dp spacers above and below set the footer apart, and
 * half alpha mutes its text.
 */
val aboutMadeWithItemLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(32.dp))
    Text(
        text = stringResource(id = R.string.about_made_with),
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall
    )
    Spacer(modifier = Modifier.height(32.dp))
}
