/*
 * Header view for a pull-to-refresh layout that shows a message, an error icon or a progress
 * spinner depending on the layout's refresh state. The constructor inflates one child layout and
 * keeps references to its three views. onStateChange maps the state's integer refresh state to one
 * of four show methods. Each show method sets the visibility of all three views, so the last one
 * called fully decides what is shown.
 */
package com.welriria.uicommon.mds.components.pulldowntorefresh

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.welriria.uicommon.R

class PullDownToRefreshHeaderView(context: Context) : LinearLayout(context),
    MDSPullDownToRefreshLayout.CustomSwipeRefreshHeaderLayout {

    private val messageText: TextView
    private val iconImage: AppCompatImageView
    private val loadingProgress: ProgressBar

    init {
        // A ViewGroup skips its own onDraw by default; clearing the flag lets this view draw
        // itself.
        setWillNotDraw(false)
        // Inflated without attaching so it can be added below with explicit MATCH_PARENT params
        // instead of the layout file's own root params.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_mds_pull_down_to_refresh, this, false)
        messageText = view.findViewById(R.id.messageText)
        iconImage = view.findViewById(R.id.iconImage)
        loadingProgress = view.findViewById(R.id.loadingProgress)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT))
        gravity = Gravity.CENTER
    }

    override fun onStateChange(currentState: MDSPullDownToRefreshLayout.State,
        lastState: MDSPullDownToRefreshLayout.State) {
        val refreshState = currentState.getRefreshState()
        // Only a change of refresh state number updates the views, so repeated callbacks in the
        // same state do not reset the text or icon.
        if (refreshState == lastState.getRefreshState()) {
            return
        }
        when (refreshState) {
            0 -> showPullDownToRefresh()
            1 -> showReleaseToRefresh()
            2 -> showLoading()
            // The success case changes nothing and leaves whatever the previous state showed. Only
            // an explicit false tag shows the error: a tag of false calls showError, while a null
            // tag or a String tag (which throws ClassCastException) counts as success.
            3 -> {
                // A missing or non-boolean tag counts as a successful refresh
                val isRefreshSuccessful = currentState.getTag() == null ||
                        try {
                            val bool = currentState.getTag()
                            bool as Boolean
                        } catch (e: ClassCastException) {
                            e.printStackTrace()
                            true
                        }
                if (isRefreshSuccessful.not()) {
                    showError()
                }
            }
            else -> {}
        }
    }

    private fun showLoading() {
        messageText.visibility = GONE
        iconImage.visibility = GONE
        loadingProgress.visibility = VISIBLE
    }

    private fun showPullDownToRefresh() {
        messageText.text = context.getString(R.string.pull_down_to_refresh_pull_down_message)
        loadingProgress.visibility = GONE
        iconImage.visibility = GONE
        messageText.visibility = VISIBLE
    }

    private fun showReleaseToRefresh() {
        messageText.text = context.getString(R.string.pull_down_to_refresh_release_message)
        // Clears any error drawable left from an earlier showError call, although the icon is
        // hidden here anyway.
        iconImage.setImageDrawable(null)
        loadingProgress.visibility = GONE
        iconImage.visibility = GONE
        messageText.visibility = VISIBLE
    }

    private fun showError() {
        messageText.text = context.getString(R.string.pull_down_to_refresh_error_message)
        iconImage.setImageResource(R.drawable.c_icon__mds_pull_down_to_refresh__error)
        loadingProgress.visibility = GONE
        iconImage.visibility = VISIBLE
        messageText.visibility = VISIBLE
    }
}
