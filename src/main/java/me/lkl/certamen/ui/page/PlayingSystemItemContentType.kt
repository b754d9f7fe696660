package me.lkl.certamen.ui.page

/**
 * Functor class to get the content type of a playing system item.
 * @property items list of items to map content types for
 */
internal class PlayingSystemItemContentType(private val items: List<Any?>): (Int)->Any? {
    override fun invoke(index: Int): Any? {
        // This is read only for its bounds check, so an out-of-range index still throws.
        items[index]
        // All items share the same content type
        return null
    }
}
