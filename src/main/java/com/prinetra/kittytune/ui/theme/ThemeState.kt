package com.prinetra.kittytune.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * previewKeyColor is Compose state, so composables that read it recompose when it is set.
 */
object ThemeState {
    // Couleur clé d'aperçu du thème (null par défaut)
    var previewKeyColor by mutableStateOf<Int?>(null)
}
