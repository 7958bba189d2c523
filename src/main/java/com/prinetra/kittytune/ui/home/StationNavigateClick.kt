/*
 * When invoked, navigates to the fixed id it was built with.
 */
package com.prinetra.kittytune.ui.home

internal class StationNavigateClick(
    private val onNavigate: Function1<String, Unit>,
    private val navId: String
) : Function0<Unit> {
    override fun invoke() = onNavigate.invoke(navId)
}
