/*
 * Empties the personalized category collection held by the given HomeViewModel.
 */
package com.prinetra.kittytune.ui.home

fun clearPersonalizedCategories(model: HomeViewModel) { model.personalizedCategories.clear() }
