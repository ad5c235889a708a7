package com.alsavex.myportal.modules.bookings.presentation.activities

// Maps a list index to the content type of the item at that position
private class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    /**
     * Same indexing rule as the key lookup: the index must be within items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
