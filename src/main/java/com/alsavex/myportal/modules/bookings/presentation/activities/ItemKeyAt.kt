package com.alsavex.myportal.modules.bookings.presentation.activities

// Maps a list index to the key of the item at that position
private class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    /**
     * Reads items at the index, so the list must not change between sizing and key lookup.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
