package me.lkl.certamen.ui.page

/**
 * One shared do-nothing action, so every use passes the same instance.
 */
internal val emptyAction: () -> Unit = {}

/**
 * Empty action that does nothing when invoked.
 */
object EmptyAction: ()->Unit {
    /**
     * Stands in wherever a callback is required but nothing should happen.
     */
    override fun invoke() {}
}
