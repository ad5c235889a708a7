/*
 * Readers for styled attributes that return null instead of throwing. Each one wraps the androidx
 * OrThrow getter, which throws IllegalArgumentException when the attribute at that index is not
 * defined, so callers can supply defaults with ?:.
 */
package com.welriria.core.extensions

import android.content.Context
import android.content.res.TypedArray
import androidx.core.content.res.getBooleanOrThrow
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.content.res.getIntegerOrThrow
import androidx.core.content.res.getResourceIdOrThrow

/**
 * A literal string value wins. Otherwise the attribute is read as a string resource id and
 * resolved through context, and the result is null if neither is present.
 */
fun TypedArray.getStringByResourceId(context: Context, index: Int) =
    getNonResourceString(index) ?: getResourceIdOrNull(index)?.let { id -> context.getString(id) }

fun TypedArray.getResourceIdOrNull(index: Int) = try {
    getResourceIdOrThrow(index)
} catch (ex: IllegalArgumentException) {
    null
}

fun TypedArray.getColorOrNull(index: Int) = try {
    getColorOrThrow(index)
} catch (ex: IllegalArgumentException) {
    null
}

fun TypedArray.getIntegerOrNull(index: Int) = try {
    getIntegerOrThrow(index)
} catch (ex: IllegalArgumentException) {
    null
}

fun TypedArray.getBooleanOrNull(index: Int) = try {
    getBooleanOrThrow(index)
} catch (ex: IllegalArgumentException) {
    null
}

fun TypedArray.getDimensionPixelSizeOrNull(index: Int) = try {
    getDimensionPixelSizeOrThrow(index)
} catch (ex: IllegalArgumentException) {
    null
}
