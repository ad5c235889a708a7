package com.welriria.core.utils

import android.os.Parcel

import java.util.Date
import java.util.HashMap

/**
 * Parcelable utilities
 *
 */
object ParcelableUtils {

    /**
     * Read date
     *
     * @param parcel Parcel
     * @return Date or null
     */
    fun readDate(parcel: Parcel?): Date? {
        var date: Date? = null
        parcel?.let {
            var timestamp = parcel.readLong()
            // -1 is the sentinel that writeDate uses for null, so a real Date at epoch minus 1 ms
            // reads back as null.
            if (timestamp != -1L) {
                date = Date(timestamp)
            }
        }
        return date
    }

    /**
     * Write date
     *
     * @param date Date
     * @param out  Destination parcelable
     */
    fun writeDate(date: Date?, out: Parcel) {
        var timestamp = -1L
        if (date != null) {
            timestamp = date.time
        }
        out.writeLong(timestamp)
    }

    /**
     * Parse a parcel with all the strings in it
     *
     * @param parcel Parcel to read
     * @return Map with all the parsed strings
     */
    fun readStringMap(parcel: Parcel?): Map<String, String> {
        val map = HashMap<String, String>()
        parcel?.let {
            // Keys must be read before values, in the same order writeStringMap wrote them.
            val keys = parcel.createStringArray()
            val values = parcel.createStringArray()

            // Add values
            if (keys != null && values != null) {
                // Values are indexed by key position; a shorter values array would throw
                // ArrayIndexOutOfBoundsException.
                for (i in keys.indices) {
                    map[keys[i]] = values[i]
                }
            }
        }

        return map
    }

    /**
     * Write string map to a parcel
     *
     * @param map Map with strings to write in a parcel
     * @param out Destination parcel to write this object to
     */
    fun writeStringMap(map: Map<String, String>?, out: Parcel) {
        // Two empty arrays are still written, so the reader always finds both arrays and stays
        // aligned with later fields.
        if (map.isNullOrEmpty()) {
            // Empty parcelable
            out.writeStringArray(arrayOf())
            out.writeStringArray(arrayOf())
        } else {
            val keys = map.keys.toTypedArray()
            // keys and values come from the same map with no change in between, so position i in
            // each array belongs to the same entry.
            val values = map.values.toTypedArray()

            // Write keys and values
            out.writeStringArray(keys)
            out.writeStringArray(values)
        }
    }
}
