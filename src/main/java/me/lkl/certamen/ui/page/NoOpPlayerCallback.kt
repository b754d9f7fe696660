/*
 * Supplies a Player callback that discards its argument and does nothing.
 */
package me.lkl.certamen.ui.page

import me.lkl.certamen.entity.Player

internal val noOpPlayerCallback: (Player) -> Unit = { _ -> }
