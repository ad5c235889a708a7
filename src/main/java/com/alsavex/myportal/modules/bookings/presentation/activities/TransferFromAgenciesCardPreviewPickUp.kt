/*
 * No-op pick-up handler that ignores the location name and coordinates.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

private object TransferFromAgenciesCardPreviewPickUp : (String, Double, Double) -> Unit {
    override fun invoke(locationName: String, latitude: Double, longitude: Double) = Unit
}
