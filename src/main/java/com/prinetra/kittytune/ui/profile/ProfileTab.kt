/*
 * Lists six profile tabs; declaration order fixes ordinals, POPULAR 0 through REPOSTS 5.
 */
package com.prinetra.kittytune.ui.profile

enum class ProfileTab { POPULAR, TRACKS, ALBUMS, PLAYLISTS, LIKES, REPOSTS }
