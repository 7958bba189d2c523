/*
 * Swaps the model's personalized categories for a new list, clearing first so old entries do not
 * remain.
 */
package com.prinetra.kittytune.ui.home

import com.prinetra.kittytune.data.SearchCategory

fun replacePersonalizedCategories(model: HomeViewModel, newCategories: List<SearchCategory>) {
    model.personalizedCategories.clear()
    model.personalizedCategories.addAll(newCategories)
}
