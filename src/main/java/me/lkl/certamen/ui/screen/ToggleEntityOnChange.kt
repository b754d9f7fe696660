/*
 * Change callback that toggles its fixed entity, ignoring both the incoming selected value and
 * toggle's result.
 */
package me.lkl.certamen.ui.screen

import me.lkl.certamen.entity.FightingEntity

private class ToggleEntityOnChange(
    private val toggle: (FightingEntity) -> Boolean,
    private val value: FightingEntity,
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        toggle(value)
    }
}
