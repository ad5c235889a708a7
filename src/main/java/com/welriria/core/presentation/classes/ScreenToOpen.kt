/*
 * Parcelable holder for a screen name and its string extras, which stay mutable after construction
 * so extras can be added before sending.
 */
package com.welriria.core.presentation.classes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A screen to open once the app has started (from a notification or a link), named by [screen],
 * with string extras for it.
 */
@Parcelize
class ScreenToOpen @JvmOverloads constructor(
    val screen: String?,
    private val extras: HashMap<String, String?> = HashMap()
) : Parcelable {

    fun putExtra(key: String, value: String?) {
        extras[key] = value
    }

    fun getExtra(key: String): String? = extras[key]
}
