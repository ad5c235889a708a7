/*
 * Null-safe Bundle readers that return null when the bundle is null or lacks the key, instead of a
 * type default.
 */
package com.welriria.core.extensions

import android.os.Bundle
import android.os.Parcelable
import java.util.Date

fun Bundle?.getAnyOrNull(key: String): Any? =
    if (this?.containsKey(key) == true) this.get(key) else null

fun Bundle?.getStringOrNull(key: String): String? =
    if (this?.containsKey(key) == true) this.getString(key) else null

/**
 * The -1 fallback is used only when the key exists but holds another type, so a stored -1 and a
 * type mismatch look the same; the Int, Double and Float readers below behave alike.
 */
fun Bundle?.getLongOrNull(key: String): Long? =
    if (this?.containsKey(key) == true) this.getLong(key, -1) else null

fun Bundle?.getIntOrNull(key: String): Int? =
    if (this?.containsKey(key) == true) this.getInt(key, -1) else null

fun Bundle?.getDoubleOrNull(key: String): Double? =
    if (this?.containsKey(key) == true) this.getDouble(key, -1.0) else null

fun Bundle?.getFloatOrNull(key: String): Float? =
    if (this?.containsKey(key) == true) this.getFloat(key, -1f) else null

fun <T : Parcelable> Bundle?.getParcelableOrNull(key: String): T? =
    if (this?.containsKey(key) == true) this.getParcelable(key) else null

/**
 * A present key with a non-Boolean value yields false, not null.
 */
fun Bundle?.getBooleanOrNull(key: String): Boolean? =
    if (this?.containsKey(key) == true) this.getBoolean(key, false) else null

fun Bundle?.getStringArrayListOrNull(key: String): ArrayList<String>? =
    if (this?.containsKey(key) == true) this.getStringArrayList(key) else null

fun Bundle?.getLongArrayOrNull(key: String): LongArray? =
    if (this?.containsKey(key) == true) this.getLongArray(key) else null

@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle?.getParcelableArrayListOrNull(key: String): ArrayList<T>? {
    return if (this?.containsKey(key) == true) this.getParcelableArrayList(key) else null
}

/**
 * The cast to T is unchecked and erased, so a wrong T fails with a ClassCastException only where
 * the caller uses the value.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Bundle?.getSerializableOrNull(key: String): T? {
    return if (this?.containsKey(key) == true) this.getSerializable(key) as T? else null
}

/**
 * Unlike getSerializableOrNull, a present value of any other type gives null rather than a later
 * cast failure.
 */
fun Bundle?.getSerializableDateOrNull(key: String): Date? {
    return if (this?.containsKey(key) == true) {
        val value = this.getSerializable(key)
        if (value is Date) value else null
    } else null
}
