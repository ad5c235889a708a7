package com.welriria.core.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window

import androidx.core.view.ViewCompat

/**
 * Status bar utilities
 *
 */
object StatusBarUtils {

    /**
     * Get status bar height from insets
     *
     * @param mainRootLayout Main root layout
     * @param callback Callback with the status bar height
     */
    fun statusBarHeightFromInsets(mainRootLayout: View, callback: (Int) -> Unit) {
        // Only one inset listener is kept per view, so this replaces any listener already set on
        // the layout.
        ViewCompat.setOnApplyWindowInsetsListener(mainRootLayout) { _, windowInsets ->
            // Notify info
            callback(windowInsets.systemWindowInsetTop)
            // Consume the insets if don't want descendant views to receive them as well.
            // Apply them manually as padding to your views instead
            windowInsets.consumeStableInsets()
        }
    }

    /**
     * Get status bar height from the display frame
     *
     * @param window Window
     * @param callback Callback with the status bar height
     */
    fun statusBarHeightFromDisplayFrame(window: Window, callback: (Int) -> Unit) {
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed on the first layout so the callback fires only once.
                    window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Get display window frame
                    val rectDisplay = Rect()
                    window.decorView.getWindowVisibleDisplayFrame(rectDisplay)
                    // The visible frame's top edge is the space taken by the status bar, or 0 in
                    // full screen.
                    callback(rectDisplay.top)
                }
            }
        )
    }
}
