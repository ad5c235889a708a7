/*
 * Applies a cap of 13 general facilities and 15 images to every inherited path that reads
 * maxGeneralFacilities or maxImages, such as getUrlImages and hasMoreGeneralFacilitiesThanMax.
 */
package com.alsavex.myportal.modules.bookings.presentation.decorators

import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation

class AccommodationPreviewDecorator(accommodation: Accommodation) : AccommodationFullDecorator(accommodation) {

    override val maxGeneralFacilities: Int get() = MAX_GENERAL_FACILITIES

    override val maxImages: Int get() = MAX_IMAGES

    companion object {
        private const val MAX_GENERAL_FACILITIES = 13
        private const val MAX_IMAGES = 15
    }
}
