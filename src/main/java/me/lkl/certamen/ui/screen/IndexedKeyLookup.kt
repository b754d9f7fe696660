/*
 * Builds a list item's key by passing its index and the item at that index to key.
 */
package me.lkl.certamen.ui.screen

public class IndexedKeyLookup(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
