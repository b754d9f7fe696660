package me.lkl.certamen.ui.page

/**
 * Functor class to get the key of a playing system item.
 * @property key key function
 * @property items list of items to map keys for
 */
internal class PlayingSystemItemKey(private val key: (Int, Any?) -> Any, private val items: List<Any?>): (Int)->Any {
    override fun invoke(index: Int): Any {
        // The key comes from the element itself. An out-of-range index throws.
        return key(index, items[index])
    }
}
