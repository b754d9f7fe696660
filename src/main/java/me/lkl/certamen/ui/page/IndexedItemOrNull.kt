package me.lkl.certamen.ui.page

// Reads the item (failing on a bad index) but supplies no content type.
fun indexedItemOrNull(items: List<Any?>): (index: Int) -> Any? {
    return { index ->
        items[index]
        // Every valid index yields null; index 2 of a three-item list returns null.
        null
    }
}
