/*
 * Pairs a phone type with its number and parcels both as strings; Participant writes and reads
 * these directly inside its own parcel rather than as separate objects.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class ParticipantPhone(
    val type: String?,
    val number: String?
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel: type first, then number.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(type)
            writeString(number)
        }
    }

    companion object CREATOR : Parcelable.Creator<ParticipantPhone> {
        override fun createFromParcel(parcel: Parcel): ParticipantPhone = parcel.run{
            ParticipantPhone(
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<ParticipantPhone?> = arrayOfNulls(size)
    }
}
