/*
 * Builds the no-argument action that leaves the timeline screen toward self service. It asks the
 * activity for an open self service result key and either reports back through
 * onOpenSelfServiceResult or navigates to the main screen with the self service menu item
 * selected.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import com.alsavex.myportal.modules.menu.presentation.activities.MenuActivity

private class BookingTimelineOpenSelfServiceAction(
    private val activity: BookingTimelineActivity,
) : () -> Unit {
    /**
     * With an open self service result key the result is passed back; otherwise the main screen
     * opens on self service.
     */
    override fun invoke() {
        if (activity.retrieveExtraOpenSelfServiceResultKey() != null) {
            activity.onOpenSelfServiceResult()
        } else {
            activity.navigator.navigateToMainActivity(activity, selectedMenuItemType = MenuActivity.MenuItemType.SELF_SERVICE)
        }
        // Finishes in both branches so this screen never stays on the back stack after the action.
        activity.finish()
    }
}
