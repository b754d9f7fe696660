/*
 * No-argument callback that applies toggle to its fixed entity and ignores the Boolean that toggle
 * returns.
 */
package me.lkl.certamen.ui.screen

import me.lkl.certamen.entity.FightingEntity

private class ToggleEntityAction(
    private val toggle: (FightingEntity) -> Boolean,
    private val value: FightingEntity,
) : () -> Unit {
    override fun invoke() {
        toggle(value)
    }
}
