/*
 * Wraps an (index, item) key function as an index-only lookup.
 */
package me.lkl.certamen.ui.page

fun <T, K : Any> indexedItemKey(key: (index: Int, item: T) -> K, items: List<T>): (index: Int) -> Any {
    return { index -> key(index, items[index]) }
}
