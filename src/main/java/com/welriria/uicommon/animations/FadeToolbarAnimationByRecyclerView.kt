/*
 * Fades an AppBarLayout in as a RecyclerView scrolls, keeping its own running scroll offset from
 * the dy deltas that onScrolled reports. Once the status bar padding has been applied, alpha
 * follows a steep accelerate curve from 0 to 1 over pxToVisible minus the app bar height. On the
 * first scroll event it checks whether the last item is already visible. If it is, the whole list
 * fits and the bar stays transparent from then on. enableFade hides the bar, or restores the last
 * computed alpha.
 */
package com.welriria.uicommon.animations

import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.welriria.core.utils.StatusBarUtils
import java.util.concurrent.atomic.AtomicBoolean

class FadeToolbarAnimationByRecyclerView(
    activity: FragmentActivity?,
    mainRootLayout: View,
    val pxToVisible: Int,
    private val appBarLayout: AppBarLayout,
    private val recyclerView: RecyclerView
) {
    /**
     * This is the sum of every dy delivered to onScrolled, and it serves as the current vertical
     * offset.
     */
    private var scrollY = 0
    private val statusBarReady = AtomicBoolean(false)
    private val allItemsVisibleInitialized = AtomicBoolean(false)
    private var allItemsVisible = false

    private var enabled = true
    private val accelerateInterpolator = AccelerateInterpolator(2f)
    private var alpha = 0f

    init {
        appBarLayout.alpha = 0f
        StatusBarUtils.statusBarHeightFromInsets(mainRootLayout) { statusBarSize(it) }
        activity?.window?.let { window ->
            StatusBarUtils.statusBarHeightFromDisplayFrame(window) { statusBarSize(it) }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollY += dy
                onScrollChanged(scrollY)
            }
        })
    }

    private fun onScrollChanged(scrollY: Int): Float {
        // This check runs only once, on the first scroll event. With 10 items and last visible
        // position 9, 10 == 9 + 1 marks every item as visible. Without a LinearLayoutManager the
        // position is -1, so only an adapter with zero items can match.
        if(allItemsVisibleInitialized.compareAndSet(false, true)) {
            val lastVisibleItem = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
            allItemsVisible = (recyclerView.adapter?.itemCount ?: -1) == lastVisibleItem + 1
        }
        if (statusBarReady.get() && enabled && !allItemsVisible) {
            calcAlpha(scrollY).also {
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

    private fun calcAlpha(scrollY: Int): Float {
        // Example: pxToVisible 500 and an app bar height of 100 give a range of 400, so any
        // scrollY of 400 or more clamps the ratio to 1 and the bar is fully opaque.
        val alphaRange = (pxToVisible - appBarLayout.height).let { if (it <= 0) 0 else it }
        return accelerateInterpolator.getInterpolation(
            (scrollY / alphaRange.toFloat()).let { f ->
                if (f > 1) {
                    1f
                } else {
                    f
                }
            }
        )

    }

    private fun statusBarSize(statusBarHeight: Int) {
        // Only the first status bar callback pads the bar, so the height is never added twice.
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
