/*
 * Routes a more-excursions link to the activity's navigateToMoreExcursions when invoked.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

private class MoreExcursionsNavigation(private val activity: ExcursionsActivity) : (String) -> Unit {
    override fun invoke(link: String) {
        activity.navigateToMoreExcursions(link)
    }
}
