/*
 * Binds a fixed more-excursions link to a click callback, giving a no-argument click handler.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

private class MoreExcursionsClick(
    private val onMoreExcursionClick: (String) -> Unit,
    private val moreExcursionsLink: String
) :
    () -> Unit {
    override fun invoke() {
        onMoreExcursionClick(moreExcursionsLink)
    }
}
