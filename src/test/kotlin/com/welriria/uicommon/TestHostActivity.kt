/*
 * Hosts components that need an AppCompat activity in Robolectric tests, themed before creation.
 */
package com.welriria.uicommon

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Shadows.shadowOf

/**
 * Plain AppCompat host with the app theme, for components that need an activity.
 */
open class TestHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

/**
 * Runs the main-looper tasks already due, without advancing Robolectric's clock.
 */
fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()
