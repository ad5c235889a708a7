/*
 * Another no-op pick-up handler that ignores name, latitude and longitude alike.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

private object TransferFromAgenciesCardWithCancelledPreviewPickUp : (String, Double, Double) -> Unit {
    override fun invoke(locationName: String, latitude: Double, longitude: Double) = Unit
}
