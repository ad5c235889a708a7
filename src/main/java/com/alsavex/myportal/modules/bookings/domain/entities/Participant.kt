/*
 * Holds one booking participant's identity, contact, price and address details and makes it
 * Parcelable for passing between Android components. writeToParcel flattens the fields in a fixed
 * sequence and createFromParcel reads them back in that same sequence, so any field change must be
 * made on both sides together. Phones are written as a count, followed by each ParticipantPhone
 * writing itself into the same parcel.
 */
package com.alsavex.myportal.modules.bookings.domain.entities

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Participant(
    val bookingNumber: Long? = null,
    val participantId: Long? = null,
    val participantType: String? = null,
    val title: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val ageCategory: ParticipantAgeCategory,
    val position: Int? = null,
    val birthDate: Date? = null,
    val email: String? = null,
    val phoneNumbers: List<ParticipantPhone> = emptyList(),
    val bookingPriceAmount: Double? = null,
    val bookingPriceSymbol: String? = null,
    val bookingPriceCode: String? = null,
    val cityName: String? = null,
    val countryCode: String? = null,
    val street: String? = null,
    val houseNumber: String? = null,
    val postalCode: String? = null,
    val customerId: Long? = null
) : Parcelable {
    /**
     * Matches the type case-insensitively, so "mainbooker" also counts; a null type yields false.
     */
    fun isMainBooker(): Boolean {
        return participantType?.equals("MainBooker", true) ?: false
    }

    override fun describeContents(): Int = 0

    // Nullable primitives are preceded by a presence flag (1 = value follows, 0 = null)
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if(bookingNumber != null){
                writeInt(1)
                writeLong(bookingNumber)
            } else{
                writeInt(0)
            }
            if(participantId != null){
                writeInt(1)
                writeLong(participantId)
            } else {
                writeInt(0)
            }
            writeString(participantType)
            writeString(title)
            writeString(firstName)
            writeString(lastName)
            // The enum is stored by constant name and restored with valueOf, so the name read back
            // must match a current constant or creation throws.
            writeString(ageCategory.name)
            if(position != null){
                writeInt(1)
                writeInt(position)
            } else {
                writeInt(0)
            }
            // The Date goes through Java serialization, which also carries a null value.
            writeSerializable(birthDate)
            writeString(email)
            // The count comes first so the reader knows how many phone entries follow; an empty
            // list writes 0 and no entries.
            writeInt(phoneNumbers.size)
            for(phone in phoneNumbers){
                phone.writeToParcel(this, flags)
            }
            if(bookingPriceAmount != null){
                writeInt(1)
                writeDouble(bookingPriceAmount)
            } else {
                writeInt(0)
            }
            writeString(bookingPriceSymbol)
            writeString(bookingPriceCode)
            writeString(cityName)
            writeString(countryCode)
            writeString(street)
            writeString(houseNumber)
            writeString(postalCode)
            if(customerId != null){
                writeInt(1)
                writeLong(customerId)
            } else {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Participant> {
        override fun createFromParcel(parcel: Parcel): Participant = parcel.run {
            // Arguments are positional and consume the parcel in write order; each nullable number
            // first reads its presence flag, so a flag of 0 yields null without reading a value.
            Participant(
                if(readInt() == 0) null else readLong(),
                if(readInt() == 0) null else readLong(),
                readString(),
                readString(),
                readString(),
                readString(),
                ParticipantAgeCategory.valueOf(readString()!!),
                if(readInt() == 0) null else readInt(),
                readSerializable() as Date?,
                readString(),
                (1..readInt()).map{
                    // Runs once per value in 1..count: a count of 2 reads two phones, while 0
                    // gives the empty range 1..0 and an empty list.
                    ParticipantPhone.createFromParcel(this)
                },
                if(readInt() == 0) null else readDouble(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                if(readInt() != 0) readLong() else null
            )
        }

        override fun newArray(size: Int): Array<Participant?> = arrayOfNulls(size)
    }
}
