/*
 * Orders pairs by their Int second value, largest first.
 */
package com.prinetra.kittytune.ui.home

import kotlin.comparisons.compareValues

internal class DescendingPairComparator<T> : Comparator<Pair<T, Int>> {
    /**
     * The arguments are swapped, so (a, 3) sorts before (b, 1), and equal counts compare as 0.
     */
    override fun compare(o1: Pair<T, Int>, o2: Pair<T, Int>): Int = compareValues(o2.second, o1.second)
}
