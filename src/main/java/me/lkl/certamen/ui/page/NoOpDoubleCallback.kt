/*
 * Supplies a DoubleEntity callback that discards its argument and does nothing.
 */
package me.lkl.certamen.ui.page

import me.lkl.certamen.entity.DoubleEntity

internal val noOpDoubleCallback: (DoubleEntity) -> Unit = { _ -> }
