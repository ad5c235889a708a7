/*
 * Defines the voucher model and how it is written to and rebuilt from an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the parcel constructor must read them back
 * in exactly that order. Enums travel as their names. The nullable Bonus is written inline after a
 * presence flag and reuses its own Parcelable code.
 */
package com.alsavex.myportal.modules.vouchers.domain.entities

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Voucher(
    val voucherCode: String,
    val expirationDate: Date? = null,
    val initialAmount: Double,
    val amountPending: Double,
    val amountSymbol: String,
    val amountCode: String,
    val voucherType: Type,
    val companyOrigin: CompanyOrigin,
    val email: String? = null,
    val birthDate: Date? = null,
    val bonus: Bonus? = null,
    val hasUsages: Boolean
) : Parcelable {

    enum class Type {
        COVID19,
        SUNWEB,
        ABTA,
        UNKNOWN
    }

    enum class CompanyOrigin {
        SUNWEB,
        NECKERMANN,
        UNKNOWN
    }

    data class Bonus(
        val amount: Double,
        val percentage: Double?
    ): Parcelable {
        // The percentage is preceded by a presence flag: 0 = null, 1 = value follows
        constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble()) {
        }

        /**
         * Writes the amount, then the flag, then the percentage only if it is present. For
         * example, Bonus(10.0, null) writes 10.0 and then 0, with nothing after.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(amount)
            if (percentage == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(percentage)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so the platform finds it as the static field used to
         * rebuild instances.
         */
        companion object CREATOR : Parcelable.Creator<Bonus> {
            override fun createFromParcel(parcel: Parcel): Bonus {
                return Bonus(parcel)
            }

            override fun newArray(size: Int): Array<Bonus?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The `!!` casts make a missing code, symbol, currency code, type or origin throw. valueOf
     * also throws for an enum name that does not match any constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as Date?,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        Type.valueOf(parcel.readString()!!),
        CompanyOrigin.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else Bonus.createFromParcel(parcel),
        parcel.readInt() != 0
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(voucherCode)
        parcel.writeSerializable(expirationDate)
        parcel.writeDouble(initialAmount)
        parcel.writeDouble(amountPending)
        parcel.writeString(amountSymbol)
        parcel.writeString(amountCode)
        // Enums are stored by name, so renaming a constant breaks reading any parcel written
        // before the rename.
        parcel.writeString(voucherType.name)
        parcel.writeString(companyOrigin.name)
        parcel.writeString(email)
        parcel.writeSerializable(birthDate)
        // The Bonus fields follow the flag directly, so Bonus.createFromParcel continues reading
        // at the same position.
        if (bonus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bonus.writeToParcel(parcel, flags)
        }
        // Stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (hasUsages) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel): Voucher {
            return Voucher(parcel)
        }

        override fun newArray(size: Int): Array<Voucher?> {
            return arrayOfNulls(size)
        }
    }
}
