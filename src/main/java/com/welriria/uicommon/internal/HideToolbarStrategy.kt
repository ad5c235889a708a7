/*
 * Switches a toolbar between shown and hidden while keeping the window's status bar colour and
 * light-status-bar flag in step with it. The base class reads windowLightStatusBar from the
 * AppTheme style before either subclass's init runs, so show and hide can rely on it.
 * TranslucentStatusBar lays content under the status bar and shifts the toolbar down by
 * statusBarHeight, while FixedStatusBar leaves the layout alone. The companion chooses between
 * them by height.
 */
package com.welriria.uicommon.internal

import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.welriria.core.extensions.getBooleanOrNull
import com.welriria.uicommon.R

internal abstract class HideToolbarStrategy(val toolbar: Toolbar, val statusBarHeight: Int) {

    protected val windowLightStatusBar: Boolean?

    abstract fun showToolbar()

    abstract fun hideToolbar()

    abstract fun isToolbarVisible(): Boolean

    init {
        val attrs = intArrayOf(android.R.attr.windowLightStatusBar)
        windowLightStatusBar =
            toolbar.context.obtainStyledAttributes(R.style.AppTheme, attrs).run {
                // This is null when the style doesn't define the attribute, and callers compare
                // with true, so null counts as a dark status bar.
                val booleanOrNull = getBooleanOrNull(0)
                recycle()
                booleanOrNull
            }
    }

    fun toogleToolbarVisibility() = if (isToolbarVisible()) {
        hideToolbar()
    } else {
        showToolbar()
    }

    private class FixedStatusBar(toolbar: Toolbar, statusBarHeight: Int, private val window: Window) :
        HideToolbarStrategy(toolbar, statusBarHeight) {

        override fun showToolbar() {
            window.statusBarColor = ContextCompat.getColor(window.context, R.color.m_color__status_bar__primary)
            toolbar.visibility = View.VISIBLE
            setSystemUiVisibilityFlags(windowLightStatusBar == true)
        }

        /**
         * Hiding always clears the light flag, while showing restores it only when the theme asks
         * for it.
         */
        override fun hideToolbar() {
            window.statusBarColor = ContextCompat.getColor(window.context, R.color.m_color__status_bar__translucent)
            toolbar.visibility = View.GONE
            setSystemUiVisibilityFlags(false)
        }

        override fun isToolbarVisible() = toolbar.visibility == View.VISIBLE

        private fun setSystemUiVisibilityFlags(addUiFlagLightStatusBar: Boolean) {
            if (addUiFlagLightStatusBar) {
                // Only the light-status-bar bit is added or removed; any other system UI flags on
                // the decor view are kept.
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }

        init {
            // Brings the status bar in line with whatever visibility the toolbar already has when
            // the strategy is created.
            if (toolbar.visibility == View.VISIBLE) {
                showToolbar()
            } else {
                hideToolbar()
            }
        }
    }

    private class TranslucentStatusBar(toolbar: Toolbar, statusBarHeight: Int, private val window: Window) :
        HideToolbarStrategy(toolbar, statusBarHeight) {

        override fun showToolbar() {
            window.statusBarColor = ContextCompat.getColor(window.context, R.color.m_color__status_bar__primary)
            toolbar.visibility = View.VISIBLE
            setSystemUiVisibilityFlags(windowLightStatusBar == true)
        }

        override fun hideToolbar() {
            window.statusBarColor = ContextCompat.getColor(window.context, R.color.m_color__status_bar__translucent)
            toolbar.visibility = View.GONE
            setSystemUiVisibilityFlags(false)
        }

        override fun isToolbarVisible() = toolbar.visibility == View.VISIBLE

        private fun setSystemUiVisibilityFlags(addUiFlagLightStatusBar: Boolean) {
            if (addUiFlagLightStatusBar) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Infix calls run left to right, so this keeps the layout-stable and fullscreen
                // bits set and then masks out only the light-status-bar bit.
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN and
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }

        init {
            (toolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin += statusBarHeight
                toolbar.layoutParams = this
            }

            toolbar.elevation = 0f

            if (toolbar.visibility == View.VISIBLE) {
                showToolbar()
            } else {
                hideToolbar()
            }
        }
    }

    companion object {

        fun createDefaultStrategy(window: Window, toolbar: Toolbar): HideToolbarStrategy =
            FixedStatusBar(toolbar, 0, window)

        fun createFromStatusBarSizeAndStrategy(
            hideToolbarStrategy: HideToolbarStrategy?,
            statusBarHeight: Int,
            window: Window,
            toolbar: Toolbar
        ): HideToolbarStrategy = hideToolbarStrategy?.takeIf { statusBarHeight == it.statusBarHeight }
            ?: createFromStatusBarSize(statusBarHeight, window, toolbar)

        private fun createFromStatusBarSize(statusBarHeight: Int, window: Window, toolbar: Toolbar): HideToolbarStrategy =
            if (statusBarHeight > 0) {
                TranslucentStatusBar(toolbar, statusBarHeight, window)
            } else {
                FixedStatusBar(toolbar, statusBarHeight, window)
            }
    }
}
