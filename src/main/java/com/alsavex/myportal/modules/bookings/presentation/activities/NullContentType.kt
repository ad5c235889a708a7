package com.alsavex.myportal.modules.bookings.presentation.activities

// Content type provider that yields null for every item
private object NullContentType : (Any?) -> Nothing? {

    /**
     * Every row shares the null content type, so rows are not told apart by type for reuse.
     */
    override fun invoke(item: Any?): Nothing? = null
}
