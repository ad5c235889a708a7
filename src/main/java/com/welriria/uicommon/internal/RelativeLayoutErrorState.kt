/*
 * Adds a custom error entry to a RelativeLayout's drawable state whenever its isError flag is set.
 */
package com.welriria.uicommon.internal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.welriria.uicommon.R

/**
 * RelativeLayout with an error flag that adds the `state_error` drawable state, so backgrounds
 * and colour lists can show the error.
 */
open class RelativeLayoutErrorState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    open var isError: Boolean = false
        set(value) {
            field = value
            // Makes the view rebuild its drawable state, so onCreateDrawableState runs again with
            // the new flag.
            refreshDrawableState()
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the error state, which mergeDrawableStates needs room
        // for.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (isError) {
            View.mergeDrawableStates(state, ERROR_STATE)
        }
        return state
    }

    private companion object {
        val ERROR_STATE = intArrayOf(R.attr.state_error)
    }
}
