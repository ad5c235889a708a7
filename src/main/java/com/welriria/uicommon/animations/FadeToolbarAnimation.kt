/*
 * Fades an AppBarLayout in as a ScrollView scrolls, starting fully transparent. The caller passes
 * each scroll position to onScrollChanged. Fading starts only after two things have happened: the
 * app bar has been padded down by the status bar height, and alphaTransitionView has reported a
 * non-zero height. That height sets the scroll distance over which alpha reaches 1. enableFade
 * hides the bar, or restores the last computed alpha.
 */
package com.welriria.uicommon.animations

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ScrollView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.appbar.AppBarLayout
import com.welriria.core.utils.StatusBarUtils
import java.util.concurrent.atomic.AtomicBoolean

class FadeToolbarAnimation(
    activity: FragmentActivity?,
    mainRootLayout: View,
    alphaTransitionView: View,
    private val appBarLayout: AppBarLayout,
    private val scrollAlphaOffset: Float
) {


    private var countDownHeight = 0

    private var countdownBarReady = false

    private val statusBarReady = AtomicBoolean(false)
    /**
     * Both flags are set by callbacks registered in init, so onScrollChanged keeps the bar
     * transparent until each of them has fired.
     */
    private val allReady get() = (statusBarReady.get()) && countdownBarReady

    private var enabled = true
    private val accelerateInterpolator = AccelerateInterpolator(2f)
    private var alpha = 0f

    init {
        appBarLayout.alpha = 0f
        StatusBarUtils.statusBarHeightFromInsets(mainRootLayout) { statusBarSize(it) }
        activity?.window?.let { window ->
            StatusBarUtils.statusBarHeightFromDisplayFrame(window) { statusBarSize(it) }
        }
        // This runs on every layout pass, so countDownHeight follows later height changes, while
        // zero heights are ignored.
        alphaTransitionView.viewTreeObserver.addOnGlobalLayoutListener {
            if (alphaTransitionView.height > 0) {
                countDownHeight = alphaTransitionView.height
                countdownBarReady = true
            }
        }
    }

    fun onScrollChanged(scrollView: ScrollView, scrollY: Int): Float {
        if (allReady && enabled) {
            calcAlpha(scrollView, scrollY).also {
                alpha = it
                appBarLayout.alpha = it
            }
        } else {
            appBarLayout.alpha = 0f
        }

        return appBarLayout.alpha
    }

    fun enableFade(enabled: Boolean) {
        this.enabled = enabled
        appBarLayout.alpha = if (enabled) alpha else 0f
    }

    private fun calcAlpha(scrollView: ScrollView, scrollY: Int): Float {
        val contentHeight = scrollView.getChildAt(0)?.height ?: 0
        var alphaRange = countDownHeight - appBarLayout.height
        if (alphaRange <= 0) alphaRange = 0
        // The fade applies only when the scrollable distance exceeds alphaRange plus
        // scrollAlphaOffset. For example, a 600 px transition view and a 200 px app bar give a
        // range of 400. At scrollY 200 the ratio of 0.5 becomes 0.5^4 = 0.0625 through the
        // factor-2 accelerate curve.
        return if (contentHeight - scrollView.height > alphaRange + scrollAlphaOffset) {
            accelerateInterpolator.getInterpolation(
                (scrollY / alphaRange.toFloat()).let { f ->
                    if (f > 1) {
                        1f
                    } else {
                        f
                    }
                }
            )
        } else 0f
    }

    private fun statusBarSize(statusBarHeight: Int) {
        // Both status bar callbacks may fire, but getAndSet lets only the first one add the
        // padding.
        if (!statusBarReady.getAndSet(true)) {
            val paddingTop = appBarLayout.paddingTop + statusBarHeight
            appBarLayout.setPadding(
                appBarLayout.paddingLeft,
                paddingTop,
                appBarLayout.paddingRight,
                appBarLayout.paddingBottom
            )

        }
    }
}
