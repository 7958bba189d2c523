/*
 * Holds a name, a string resource id for the role, and a URL.
 */
package com.prinetra.kittytune.ui.profile

data class Contributor(val name: String, val roleResId: Int, val url: String)
