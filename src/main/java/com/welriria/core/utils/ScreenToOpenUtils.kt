/*
 * Stores a ScreenToOpen as a Parcelable extra under one fixed key and reads it back with the
 * type-checked IntentCompat lookup.
 */
package com.welriria.core.utils

import android.content.Intent
import androidx.core.content.IntentCompat
import com.welriria.core.presentation.classes.ScreenToOpen

/**
 * Carries a [ScreenToOpen] in an Intent.
 */
object ScreenToOpenUtils {

    private const val EXTRA_SCREEN_TO_OPEN = "com.welriria.core.EXTRA_SCREEN_TO_OPEN"

    fun putScreenToOpen(intent: Intent, screenToOpen: ScreenToOpen): Intent =
        intent.putExtra(EXTRA_SCREEN_TO_OPEN, screenToOpen)

    /**
     * A null intent or a missing extra gives null.
     */
    fun retrieveScreenToOpen(intent: Intent?): ScreenToOpen? =
        intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_SCREEN_TO_OPEN, ScreenToOpen::class.java) }
}
