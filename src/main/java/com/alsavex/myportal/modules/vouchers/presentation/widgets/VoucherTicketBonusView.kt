/*
 * A FrameLayout that sets its own success-colour background and padding in code, so each instance
 * of the badge looks the same.
 */
package com.alsavex.myportal.modules.vouchers.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.alsavex.myportal.R

/**
 * The badge on a voucher ticket that holds its bonus percentage.
 */
internal class VoucherTicketBonusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.color.f_color__success)
        // 4 dp is converted to pixels by screen density, e.g. 8 px at density 2.0. The horizontal
        // padding is twice that.
        val padding = (4 * resources.displayMetrics.density).toInt()
        setPadding(2 * padding, padding, 2 * padding, padding)
    }
}
