/*
 * Holds ready-made composable lambdas for the achievements screen: labels, icons, titles and
 * messages for a normal and a final reset-achievements dialog, a back-arrow icon, contents for the
 * replay-legend and reset-progress buttons, and a centred locked secret-achievement card. Some
 * lambdas take a RowScope or ColumnScope receiver, so they can be passed directly to slots that
 * expect that receiver. None of them holds state. Each one reads its text through stringResource
 * and its colours through MaterialTheme when it composes, so the result follows the current locale
 * and theme. Only the back-arrow icon has a content description; every other icon passes null.
 */
package com.prinetra.kittytune.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.DeleteForever
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.prinetra.kittytune.R

/**
 * Because this is a Kotlin object, every lambda field is created once, when the object is first
 * used. Every call site then gets the same instance on each recomposition.
 */
internal object `ComposableSingletons$AchievementsScreenKt` {

    // Botão de confirmação do reset normal
    internal val resetConfirmButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.dialog_reset_achievements_confirm)
        )
    }

    // Botão de cancelar no reset normal
    internal val resetCancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_cancel)
        )
    }

    // Ícone de aviso no reset normal
    internal val resetWarningIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Warning,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }

    // Título do reset normal
    internal val resetTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_reset_achievements_title)
        )
    }

    // Mensagem do reset normal
    internal val resetMessage: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_reset_achievements_msg)
        )
    }

    // Botão de confirmação do reset final
    internal val finalResetConfirmButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.dialog_reset_achievements_final_confirm)
        )
    }

    // Botão de cancelar no reset final
    internal val finalResetCancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.btn_cancel)
        )
    }

    // Ícone do reset final
    internal val finalResetIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.DeleteForever,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }

    // Título do reset final
    internal val finalResetTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_reset_achievements_final_title),
            fontWeight = FontWeight.Bold
        )
    }

    // Mensagem do reset final
    internal val finalResetMessage: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dialog_reset_achievements_final_msg)
        )
    }

    // Ícone do botão de fechar
    internal val closeButtonIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.ArrowBack,
            contentDescription = stringResource(R.string.btn_close)
        )
    }

    // Conteúdo do botão de replay da legenda
    internal val replayLegendButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Rounded.PlayArrow,
            contentDescription = null
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.achievements_replay_legend),
            fontWeight = FontWeight.Bold
        )
    }

    // Conteúdo do botão de resetar progresso
    internal val resetProgressButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Rounded.DeleteForever,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.achievements_reset_progress)
        )
    }

    // Conteúdo do card de conquista secreta bloqueada
    internal val lockedSecretCardContent: @Composable ColumnScope.() -> Unit = {
        val padding = 16.dp
        Column(
            modifier = Modifier.fillMaxSize().padding(padding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The enclosing Column fills the card's bounds and centres its children on both axes.
            // This Box draws a 56dp circular badge in surfaceContainerHigh, and the lock icon sits
            // centred inside it.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The icon uses onSurfaceVariant, the same colour as the title and description
                // below it. Its content description is null, so the badge adds no accessibility
                // text and the title and description carry the meaning.
                Icon(
                    imageVector = Icons.Rounded.Lock,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // This spacer reuses the 16dp padding value. The gap between the badge and the title
            // therefore always equals the card's inner padding, and changing that one value
            // changes both.
            Spacer(Modifier.height(padding))
            // The title is bold titleMedium in onSurfaceVariant. It is the most prominent line in
            // the locked card.
            Text(
                text = stringResource(R.string.achievements_secret_title),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            // This 4dp gap is much smaller than the 16dp gap above the title. The title and
            // description read as one group, set apart from the badge.
            Spacer(Modifier.height(4.dp))
            // The description uses the title's colour with alpha set to 0.6, so it appears about
            // 40% fainter than the title while keeping the same hue.
            Text(
                text = stringResource(R.string.ach_secret_desc),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
