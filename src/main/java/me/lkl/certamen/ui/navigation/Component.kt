package me.lkl.certamen.ui.navigation

import androidx.compose.runtime.Composable

/**
 * A screen, or the host of the screens, that draws itself.
 */
interface Component {
    @Composable
    fun render()
}
