package me.lkl.certamen.ui.page

/**
 * Empty action that does nothing when invoked.
 */
object EmptyAction: ()->Unit {
    /**
     * Stands in wherever a callback is required but nothing should happen.
     */
    override fun invoke() {}
}
