/*
 * Builds display-ready text and image URLs from an Accommodation: its name, HTML description,
 * destination and address strings, facility lists grouped by type, and media-server image URLs.
 * Every value is a getter or method, so it is worked out from the wrapped accommodation each time
 * it is read. All facility lists go through getFacilitiesText, and both image methods go through
 * the private getUrlImages overload. The caps maxGeneralFacilities and maxImages are open, so a
 * subclass can change how many items these paths return.
 */
package com.alsavex.myportal.modules.bookings.presentation.decorators

import android.content.Context
import android.text.TextUtils
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import com.alsavex.myportal.modules.bookings.domain.entities.Accommodation
import com.alsavex.myportal.modules.bookings.domain.entities.AccommodationFacility
import com.alsavex.myportal.modules.bookings.domain.entities.Address
import com.alsavex.myportal.modules.bookings.domain.entities.City
import com.alsavex.myportal.modules.bookings.domain.entities.Country
import com.welriria.core.extensions.asHTML
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.utils.ImageLoaderUtils
import com.welriria.core.utils.ImageSizeMediaServer

/**
 * Open so subclasses can override the two caps, which the shared helpers read through the open
 * properties rather than the constants.
 */
open class AccommodationFullDecorator(
    private val accommodation: Accommodation,
) {
    val id: Long get() = accommodation.accommodationId

    val name: String get() = accommodation.name.getOrDefault("", true)

    /**
     * Int.MAX_VALUE puts no real limit on the count. It caps generalFacilityTexts and is the
     * threshold in hasMoreGeneralFacilitiesThanMax.
     */
    open val maxGeneralFacilities: Int get() = MAX_GENERAL_FACILITIES

    open val maxImages: Int get() = MAX_IMAGES

    fun getDescription(fontSize: TextUnit, linkColor: Color): AnnotatedString {
        return accommodation.description.getOrDefault().asHTML(fontSize, linkColor)
    }

    fun getUrlImages(context: Context): List<String> {
        // Capped by maxImages. The cap counts raw entries, so empty URLs inside the first
        // maxImages entries are skipped and the result can be shorter.
        return getUrlImages(context, maxImages)
    }

    fun getAllUrlImages(context: Context): List<String> {
        // Passing the list's own size lifts the cap. A null list gives 0, and the helper then
        // returns an empty list.
        return getUrlImages(context, accommodation.imageUrls?.size ?: 0)
    }

    fun getCityName(): String = accommodation.city?.name ?: ""

    fun getCountryName(): String = accommodation.country?.name ?: ""

    val fullDestination: String
        get() {
            val sb = StringBuilder()
            sb.append(getCityName())

            // The comma goes in only when both parts exist: "Rome" and "Italy" give "Rome, Italy",
            // city only gives "Rome", and country only gives "Italy".
            if (sb.isNotEmpty() && getCountryName().isNotEmpty()) {
                sb.append(", ")
            }

            sb.append(getCountryName())

            return sb.toString()
        }

    val destinationName: String
        get() = getCityName()

    val address: String
        get() {
            val accommodationAddress: Address? = accommodation.address

            val cityAddress: City? = accommodation.city

            val countryAddress: Country? = accommodation.country

            val sb = StringBuilder("")

            if (accommodationAddress?.streetName?.isNotEmpty() == true) {
                sb.append(accommodationAddress.streetName)
            }

            val zipCode =
                if (accommodationAddress != null && !TextUtils.isEmpty(accommodationAddress.zipCode)) {
                    accommodationAddress.zipCode
                } else {
                    null
                }

            val cityName = if (cityAddress != null && !TextUtils.isEmpty(cityAddress.name)) {
                cityAddress.name
            } else {
                null
            }

            if (zipCode != null) {
                if (sb.isNotEmpty()) {
                    sb.append(", ")
                }
                sb.append(zipCode)
            }

            if (cityName != null) {
                // The city follows the zip code with a plain space
                val separator = if (zipCode.isNullOrEmpty()) ", " else " "
                if (sb.isNotEmpty()) {
                    sb.append(separator)
                }
                sb.append(cityName)
            }

            // Each part after the first is added with a leading ", " only if something was already
            // written, so the string never starts with a separator.
            if (countryAddress?.name?.isNotEmpty() == true) {
                if (sb.isNotEmpty()) {
                    sb.append(", ")
                }
                sb.append(countryAddress.name)
            }

            return sb.toString()
        }

    val generalFacilityTexts: List<String>
        get() = getFacilitiesText(
            accommodation.getAccommodationFacilityByType("GeneralFacility"),
            maxGeneralFacilities,
        )

    val mandatoryFacilityTexts: List<String>
        get() = getFacilitiesText(
            accommodation.getAccommodationFacilityByType("Mandatory"),
            Int.MAX_VALUE,
        )

    val optionalFacilityTexts: List<String>
        get() = getFacilitiesText(
            accommodation.getAccommodationFacilityByType("Optional"),
            Int.MAX_VALUE,
        )

    val depositFacilityTexts: List<String>
        get() = getFacilitiesText(
            accommodation.getAccommodationFacilityByType("Deposit"),
            Int.MAX_VALUE,
        )

    val kidsFacilityTexts: List<String>
        get() = getFacilitiesText(
            accommodation.getAccommodationFacilityByType("Kids"),
            Int.MAX_VALUE,
        )

    val poolsFacilityTexts: List<String>
        get() = getFacilitiesText(
            accommodation.getAccommodationFacilityByType("Pools"),
            Int.MAX_VALUE,
        )

    val wellnessFacilityTexts: List<String>
        get() = getFacilitiesText(
            accommodation.getAccommodationFacilityByType("Wellness"),
            Int.MAX_VALUE,
        )

    val restaurantFacilityTexts: List<String>
        get() = getFacilitiesText(
            accommodation.getAccommodationFacilityByType("Restaurant"),
            Int.MAX_VALUE,
        )

    val sportsFacilityTexts: List<String>
        get() = getFacilitiesText(
            accommodation.getAccommodationFacilityByType("Sports"),
            Int.MAX_VALUE,
        )

    val exceptionalFacilityTexts: List<String>
        get() = getFacilitiesText(
            accommodation.getAccommodationFacilityByType("Exceptional"),
            Int.MAX_VALUE,
        )

    fun isGeneralFacilitiesEmpty(): Boolean {
        // True when there is no GeneralFacility group, or when the group has no entries.
        return accommodation.getAccommodationFacilityByType("GeneralFacility")?.getFacilities().isNullOrEmpty()
    }

    fun hasOtherFacilities(): Boolean {
        // Counts how many of the GeneralFacility, Optional and Mandatory groups are present and
        // non-empty, then checks whether facilities holds more groups than that. For example, 5
        // groups in which General and Optional are non-empty give 5 > 2, so the result is true.
        if (accommodation.facilities == null) return false

        val generalFacilities =
            accommodation.getAccommodationFacilityByType("GeneralFacility")
        val optionalFacilities =
            accommodation.getAccommodationFacilityByType("Optional")
        val mandatoryFacilities =
            accommodation.getAccommodationFacilityByType("Mandatory")

        var facilitiesCount = 0
        if (generalFacilities != null && !generalFacilities.isFacilitiesEmpty()) facilitiesCount++
        if (optionalFacilities != null && !optionalFacilities.isFacilitiesEmpty()) facilitiesCount++
        if (mandatoryFacilities != null && !mandatoryFacilities.isFacilitiesEmpty()) facilitiesCount++

        return accommodation.facilities.size > facilitiesCount
    }

    fun hasMoreGeneralFacilitiesThanMax(): Boolean {
        // Counts raw entries, including empty strings, so it can be true even when the filtered
        // text list is short. Here the cap is Int.MAX_VALUE, so it is never true, because a list
        // size cannot exceed it.
        val generalFacilities =
            accommodation.getAccommodationFacilityByType("GeneralFacility")

        return generalFacilities != null && generalFacilities.getFacilities().size > maxGeneralFacilities
    }

    private fun getFacilitiesText(facility: AccommodationFacility?, maxSize: Int): List<String> {
        val items: MutableList<String> = mutableListOf()
        // The null-or-empty check lets the !! below be reached only with a non-null group.
        if (facility?.getFacilities().isNullOrEmpty()) return items

        // The cap is applied before empty entries are dropped. With maxSize 13 and 20 entries, one
        // of them empty among the first 13, the result has 12 items.
        val max: Int = minOf(facility!!.getFacilities().size, maxSize)
        for (j in 0 until max) {
            val text = facility.getFacilities()[j]
            if (text.isNotEmpty()) {
                items.add(text)
            }
        }

        return items
    }

    private fun getUrlImages(context: Context, size: Int): List<String> {
        // Context is needed to build each media-server URL at BIG size. As with facilities, the
        // size cap counts raw entries before empty URLs are skipped.
        val images: MutableList<String> = mutableListOf()
        val imageUrls: List<String>? = accommodation.imageUrls
        if (imageUrls.isNullOrEmpty()) return images

        val max: Int = minOf(imageUrls.size, size)
        for (i in 0 until max) {
            val text = imageUrls[i]
            if (text.isNotEmpty()) {
                images.add(
                    ImageLoaderUtils.getImageUrlMediaServer(
                        context = context,
                        url = text,
                        imageSize = ImageSizeMediaServer.BIG,
                        false,
                    ),
                )
            }
        }

        return images
    }

    companion object {
        private const val MAX_GENERAL_FACILITIES = Int.MAX_VALUE
        private const val MAX_IMAGES = Int.MAX_VALUE
    }
}
