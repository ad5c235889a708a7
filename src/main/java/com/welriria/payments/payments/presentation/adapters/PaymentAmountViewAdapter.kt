/*
 * Shows each PaymentAmount as a card with a radio button and keeps track of one selected position.
 * Assigning selectedPosition goes through the parent's children and checks only the child whose
 * index equals that position. Views created later read the same value, so they match the current
 * choice. A tap only reports the position and amount to clickListener, and the caller must assign
 * selectedPosition to move the check.
 */
package com.welriria.payments.payments.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.welriria.core.extensions.inflate
import com.welriria.payments.R
import com.welriria.payments.payments.domain.entities.PaymentAmount
import com.welriria.payments.payments.presentation.decorators.PaymentAmountDecorator
import com.welriria.uicommon.internal.CustomFontTextView
import com.welriria.uicommon.internal.SimpleViewAdapter
import kotlin.properties.Delegates

internal class PaymentAmountViewAdapter : SimpleViewAdapter<PaymentAmount>() {

    var clickListener: ((position: Int, paymentAmount: PaymentAmount) -> Unit)? = null
    /**
     * This is observable, so every assignment reruns onUpdateSelected, even one with the same
     * value; null unchecks every card.
     */
    var selectedPosition: Int? by Delegates.observable(null) { _, oldPosition, newPosition ->
        onUpdateSelected(newPosition)
    }

    private fun onUpdateSelected(selectedPosition: Int?) {
        // Nothing happens when getParentViewGroup returns null. Children are matched by child
        // index, so each child's index must equal its item position.
        this.getParentViewGroup()?.apply {
            for (index in 0 until childCount) {
                setSelected(selectedPosition, index, getChildAt(index))
            }
        }
    }

    /**
     * For example, a selectedPosition of 2 checks only view 2, and the radio button and the view's
     * selected state follow the same test.
     */
    private fun setSelected(selectedPosition: Int?, viewPosition: Int, view: View) {
        view.findViewById<AppCompatRadioButton>(R.id.radioButton).isChecked =
            selectedPosition != null && viewPosition == selectedPosition
        view.isSelected = selectedPosition != null && viewPosition == selectedPosition
    }

    override fun onCreateView(position: Int, parent: ViewGroup, value: PaymentAmount) =
        (parent.inflate(R.layout.item_card_payment_amount) as ViewGroup).apply {
            // The current selection is applied at creation, so a card built after the selection
            // was set still shows it.
            setSelected(selectedPosition, position, this)

            val amountTitle = findViewById<CustomFontTextView>(R.id.amountTitleText)
            val amountText = findViewById<CustomFontTextView>(R.id.amountText)

            val paymentAmountDecorator = PaymentAmountDecorator(parent.context, value)

            amountTitle.text = paymentAmountDecorator.title()
            amountText.text = paymentAmountDecorator.amount()

            // The position and value are captured when the view is built.
            setOnClickListener { clickListener?.invoke(position, value) }
        }
}
