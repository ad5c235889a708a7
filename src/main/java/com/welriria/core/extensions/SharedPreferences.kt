/*
 * Stores dates in SharedPreferences as epoch milliseconds. A null date means the key is absent,
 * and edits can be committed synchronously.
 */
package com.welriria.core.extensions

import android.content.SharedPreferences
import java.util.Date

fun SharedPreferences.getDate(key: String, defValue: Date? = null): Date? {
    // The -1 default marks an absent key. Any negative stored value, such as a date before 1970,
    // also returns defValue.
    val dateInMillis = getLong(key, -1)
    return if (dateInMillis < 0) {
        defValue
    } else {
        Date(dateInMillis)
    }
}

fun SharedPreferences.Editor.putDate(key: String, value: Date?): SharedPreferences.Editor =
    if (value == null) {
        // Removing the key makes getDate fall back to its default.
        remove(key)
    } else {
        putLong(key, value.time)
    }

inline fun SharedPreferences.editWithCommit(action: SharedPreferences.Editor.() -> Unit) {
    edit().run {
        action()
        // commit writes synchronously on the calling thread before returning.
        commit()
    }
}
