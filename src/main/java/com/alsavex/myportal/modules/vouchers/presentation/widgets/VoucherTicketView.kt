/*
 * Shows a voucher as a ticket. setVoucher clears the children and adds a top partial built from
 * VoucherData, plus a bottom partial with the code only in FULL style. Each build step stores its
 * view in a field so the listener setters can reach it later. The three listener properties rewire
 * their view on every assignment, so they can be set before or after setVoucher. In the top
 * partial, the bonus elements are shown only for bonus vouchers with no usages, and that choice
 * also shifts the horizontal bias of the text column.
 */
package com.alsavex.myportal.modules.vouchers.presentation.widgets

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.alsavex.myportal.R
import com.welriria.core.extensions.inflate
import com.welriria.uicommon.extensions.setColor
import com.welriria.uicommon.internal.ColorStateListSpecs
import com.welriria.uicommon.internal.CustomFontTextView
import kotlin.properties.Delegates

/**
 * The `partial_voucher_ticket_top.xml` partial file must have following Android 'id' attributes:
 * `voucherTitle`, `voucherBonusPercentage`, `voucherInitialAmount`, `voucherBonusPercentageContainer`,
 * `voucherAmount`, `voucherExpirationDate`, `voucherContentLayout`, `voucherTicketTopRightTextsContainer`.
 * The `partial_voucher_ticket_bottom.xml` partial file must have
 * following Android 'id' attributes: `voucherCode`.
 */
internal class VoucherTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TicketView(context, attrs, defStyleAttr) {

    /**
     * Set by buildTopView so setTopViewListeners can reattach the click listener; while null, the
     * setters do nothing.
     */
    private var topView: View? = null

    /**
     * Assigned only in FULL style, by buildBottomView, for setBottomViewListeners.
     */
    private var bottomView: View? = null

    /**
     * Every assignment, including null, reruns setTopViewListeners, so the order relative to
     * setVoucher does not matter.
     */
    var onVoucherClickListener: ((View) -> Unit)? by Delegates.observable(null) { _, _, _ ->
        setTopViewListeners()
    }

    /**
     * Changing either code listener rewires both the click and the long click on the bottom view
     * together.
     */
    var onVoucherCodeClickListener: ((View) -> Unit)? by Delegates.observable(null) { _, _, _ ->
        setBottomViewListeners()
    }

    var onVoucherCodeLongClickListener: ((View) -> Boolean)? by Delegates.observable(null) { _, _, _ ->
        setBottomViewListeners()
    }

    /**
     * SMALL adds only the top partial; FULL also appends the code partial.
     */
    enum class Style {
        SMALL,
        FULL
    }

    data class VoucherData(
        val title: String,
        val initialAmount: String,
        val remainingAmount: String,
        val expiration: String,
        val code: String,
        val hasUsages: Boolean,
        val hasBonus: Boolean,
        val bonusPercentage: String
    )

    /**
     * removeAllViews first, so calling this again replaces the previous partials instead of
     * stacking new ones.
     */
    fun setVoucher(style: Style, voucherData: VoucherData) {
        removeAllViews()
        addView(buildTopView(voucherData))
        if (style == Style.FULL) {
            addView(buildBottomView(voucherData))
        }
    }

    private fun buildTopView(voucherData: VoucherData) : View {
        val topView = inflate(R.layout.partial_voucher_ticket_top)
        this.topView = topView

        val titleTextView: CustomFontTextView = topView.findViewById(R.id.voucherTitle)
        val amountTextView: CustomFontTextView = topView.findViewById(R.id.voucherAmount)
        val expirationTextView: CustomFontTextView = topView.findViewById(R.id.voucherExpirationDate)
        val bonusPercentageTextView: CustomFontTextView = topView.findViewById(R.id.voucherBonusPercentage)
        val initialAmountTextView: CustomFontTextView = topView.findViewById(R.id.voucherInitialAmount)
        val bonusPercentageContainer: VoucherTicketBonusView = topView.findViewById(R.id.voucherBonusPercentageContainer)
        val textsContainer: ConstraintLayout = topView.findViewById(R.id.voucherTicketTopRightTextsContainer)

        setForegroundColor(topView)

        titleTextView.text = voucherData.title
        amountTextView.text = voucherData.remainingAmount
        expirationTextView.text = voucherData.expiration
        bonusPercentageTextView.text = voucherData.bonusPercentage
        initialAmountTextView.apply {
            text = voucherData.initialAmount

            // The bitwise OR adds the strike-through and keeps any paint flags that were already
            // set.
            paintFlags = paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
        }

        // Example: hasBonus=true and hasUsages=false shows the initial amount; any usage hides it,
        // even on a bonus voucher.
        val initialAmountVisibility = voucherData.hasBonus && !voucherData.hasUsages

        initialAmountTextView.isVisible = initialAmountVisibility

        // The badge also needs a non-blank percentage, so a blank bonusPercentage hides the badge
        // while the initial amount still shows.
        bonusPercentageContainer.isVisible = initialAmountVisibility && voucherData.bonusPercentage.isNotBlank()

        // Because the badge is only visible when the initial amount is, this amounts to
        // initialAmountVisibility. A bias of 1f pushes the texts to the end of their constraints,
        // while 0.5f centres them.
        val centerRatio = when {
            initialAmountTextView.isVisible || bonusPercentageContainer.isVisible -> 1f
            else -> .5f
        }

        // clone copies the container's current constraints so that only the four biases change
        // before applyTo writes them back.
        val constraintLayout = ConstraintSet()
        constraintLayout.clone(textsContainer)
        constraintLayout.setHorizontalBias(R.id.voucherTitle, centerRatio)
        constraintLayout.setHorizontalBias(R.id.voucherInitialAmount, centerRatio)
        constraintLayout.setHorizontalBias(R.id.voucherAmount, centerRatio)
        constraintLayout.setHorizontalBias(R.id.voucherExpirationDate, centerRatio)
        constraintLayout.applyTo(textsContainer)

        setTopViewListeners()

        return topView
    }

    /**
     * Reuses the layout's foreground if it is a GradientDrawable, otherwise creates one, then sets
     * its colour state from the clear colour, null and the reduced-alpha highlight colour.
     */
    private fun setForegroundColor(view: View) {
        val foregroundLayout: FrameLayout = view.findViewById(R.id.voucherContentLayout)

        // setAlphaComponent keeps the RGB of the highlight colour and replaces its alpha with the
        // f_alpha__40 integer.
        val foreground512_600Color = ContextCompat.getColor(context, R.color.m_color__content__background__highlighted)
            .let { assetBackgroundColor ->
                ColorUtils.setAlphaComponent(assetBackgroundColor, context.resources.getInteger(R.integer.f_alpha__40))
            }

        val foreground512_600 =
            (foregroundLayout.foreground as? GradientDrawable ?: GradientDrawable())
                .apply {
                    val foregroundBackgroundColor = ContextCompat.getColor(context, com.welriria.uicommon.R.color.f_color__clear)

                    val foregroundColor = ColorStateListSpecs(foregroundBackgroundColor, null, foreground512_600Color)

                    setColor(foregroundColor)
                }

        foregroundLayout.foreground = foreground512_600
    }

    private fun buildBottomView(voucherData: VoucherData) : View {
        val bottomView = inflate(R.layout.partial_voucher_ticket_bottom)
        this.bottomView = bottomView

        val codeTextView: CustomFontTextView = bottomView.findViewById(R.id.voucherCode)

        codeTextView.text = voucherData.code

        setBottomViewListeners()

        return bottomView
    }

    /**
     * A null listener clears the click handler, and isClickable is then set explicitly so the top
     * view is clickable only while a listener exists.
     */
    @VisibleForTesting
    internal fun setTopViewListeners() {
        topView?.setOnClickListener(onVoucherClickListener?.let { View.OnClickListener(it) })
        topView?.isClickable = onVoucherClickListener != null
    }

    /**
     * The bottom view stays clickable while either the click or the long-click listener is
     * present.
     */
    @VisibleForTesting
    internal fun setBottomViewListeners() {
        bottomView?.setOnClickListener(onVoucherCodeClickListener?.let { View.OnClickListener(it) })
        bottomView?.setOnLongClickListener(onVoucherCodeLongClickListener?.let { View.OnLongClickListener(it) })
        bottomView?.isClickable = onVoucherCodeClickListener != null || onVoucherCodeLongClickListener != null
    }
}
