/*
 * Holds the guide's contact channels for one booking and implements Parcelable by hand, so the
 * value can travel in an Intent or Bundle. writeToParcel and createFromParcel must keep the same
 * field order: number, then phone, WhatsApp and email. A nullable string written as null reads
 * back as null.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * How to reach the travel guide of a booking; any channel may be missing.
 */
data class BookingGuideContact(
    val bookingNumber: Long,
    val phone: String? = null,
    val whatsAppNumber: String? = null,
    val email: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bookingNumber)
        parcel.writeString(phone)
        parcel.writeString(whatsAppNumber)
        parcel.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<BookingGuideContact> {
        override fun createFromParcel(parcel: Parcel): BookingGuideContact = BookingGuideContact(
            bookingNumber = parcel.readLong(),
            phone = parcel.readString(),
            whatsAppNumber = parcel.readString(),
            email = parcel.readString()
        )

        override fun newArray(size: Int): Array<BookingGuideContact?> = arrayOfNulls(size)
    }
}
