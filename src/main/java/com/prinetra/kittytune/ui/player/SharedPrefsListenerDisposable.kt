/*
 * Effect result that unregisters the given preference change listener when a disposable effect
 * leaves composition.
 */
package com.prinetra.kittytune.ui.player

import android.content.SharedPreferences

import androidx.compose.runtime.DisposableEffectResult

// Helper class for SharedPreferences listener cleanup
class SharedPrefsListenerDisposable(
    private val sharedPrefs: SharedPreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener
) : DisposableEffectResult {
    override fun dispose() {
        // Removal matches by instance, so pass the registered listener itself.
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
