/*
 * Defines the contact entries as a Parcelable sealed hierarchy. The two singletons parcel a marker
 * int and return the same instance on reading. The guide entry hands its parcel to
 * BookingGuideContact's own writer and creator. These methods write no subtype tag, so each parcel
 * must be read with its matching CREATOR.
 */
package com.alsavex.myportal.modules.help.presentation.entities

import android.os.Parcel
import android.os.Parcelable
import com.alsavex.myportal.modules.bookings.domain.entities.BookingGuideContact

sealed class ContactInfoItem : Parcelable {

    object CustomerSupportItem : ContactInfoItem() {
        override fun describeContents(): Int {
            return 0
        }

        // Stateless singleton: only a marker value goes into the parcel
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CustomerSupportItem> = object : Parcelable.Creator<CustomerSupportItem> {
            override fun createFromParcel(parcel: Parcel): CustomerSupportItem {
                // The marker is read and discarded so the parcel position matches what
                // writeToParcel wrote. Returning the singleton keeps identity checks valid after
                // unparceling.
                parcel.readInt()
                return CustomerSupportItem
            }

            override fun newArray(size: Int): Array<CustomerSupportItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class TravelGuideItem(
        val travelGuide: BookingGuideContact
    ) : ContactInfoItem() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the guide's fields are written, with nothing wrapped around them, so
            // createFromParcel must pass the parcel straight to BookingGuideContact.CREATOR.
            travelGuide.writeToParcel(parcel, flags)
        }

        /**
         * Naming the companion CREATOR exposes it as the required static field.
         */
        companion object CREATOR : Parcelable.Creator<TravelGuideItem> {
            override fun createFromParcel(parcel: Parcel): TravelGuideItem {
                return TravelGuideItem(
                    travelGuide = BookingGuideContact.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<TravelGuideItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ContactCenterItem : ContactInfoItem() {
        override fun describeContents(): Int {
            return 0
        }

        // Stateless singleton: only a marker value goes into the parcel
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ContactCenterItem> = object : Parcelable.Creator<ContactCenterItem> {
            override fun createFromParcel(parcel: Parcel): ContactCenterItem {
                // Consumes the marker, as the support item's reader does.
                parcel.readInt()
                return ContactCenterItem
            }

            override fun newArray(size: Int): Array<ContactCenterItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
