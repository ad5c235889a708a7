/*
 * Forwards a URL and optional id to the activity's detail navigation; a null id becomes an empty
 * string.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

private class ExcursionDetailNavigation(private val activity: ExcursionsActivity) :
    (String, String?) -> Unit {
    override fun invoke(url: String, id: String?) {
        activity.navigateToExcursionDetail(url, id.orEmpty())
    }
}
