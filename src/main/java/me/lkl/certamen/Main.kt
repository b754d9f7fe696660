/*
 * Starts the desktop app: one window shows the navigation host inside MaterialTheme, and closing
 * that window ends the application.
 */
package me.lkl.certamen

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import me.lkl.certamen.ui.navigation.NavHostComponent

fun main() = application {
    // Created on the UI thread, once, as Decompose expects.
    val navHostComponent = remember { NavHostComponent(DefaultComponentContext(LifecycleRegistry())) }
    Window(onCloseRequest = ::exitApplication, title = "Certamen") {
        // The theme wraps the host, so every screen it draws takes its colours and typography from
        // MaterialTheme.
        MaterialTheme {
            navHostComponent.render()
        }
    }
}
