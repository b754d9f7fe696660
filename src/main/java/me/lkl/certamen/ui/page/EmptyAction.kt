package me.lkl.certamen.ui.page

/**
 * One shared do-nothing action, so every use passes the same instance.
 */
internal val emptyAction: () -> Unit = {}
