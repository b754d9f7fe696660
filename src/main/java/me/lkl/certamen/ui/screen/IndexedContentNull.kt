package me.lkl.certamen.ui.screen

// Items carry no content type, so every index maps to null.
public class IndexedContentNull(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // This access is kept so an out-of-range index still throws.
        items[index]
        return null
    }
}
