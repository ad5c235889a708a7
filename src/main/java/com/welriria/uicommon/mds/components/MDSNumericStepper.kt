/*
 * A stepper with minus and plus buttons that moves an integer value by step within
 * minimum..maximum. Every change goes through setValue, which clamps the value, optionally calls
 * onStepperChanged with the old and new values, and refreshes the text and the buttons' enabled
 * states. Changing either bound also re-clamps the current value through setValue, so it can fire
 * the listener. The number text's width is fixed to the measured width of a hidden text made of
 * maxDigits zeros, applied at once if already laid out and after the next layout otherwise.
 */
package com.welriria.uicommon.mds.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.welriria.core.extensions.inflate
import com.welriria.uicommon.R
import com.welriria.uicommon.internal.CustomFontTextView

/**
 * MDSNumericStepper: view component with plus and minus sign to increase or decrease numbers.
 */
internal class MDSNumericStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onStepperChanged: ((oldValue: Int, newValue: Int) -> Unit)? = null

    var minimum = DEFAULT_MINIMUM
        set(value) {
            // A minimum is accepted only between 0 and the current maximum, and other values are
            // ignored, but the current value is still re-clamped either way.
            if (value in 0..maximum) {
                field = value
            }
            setValue(this.value)
            setupNumberWidth()
        }

    var maximum = DEFAULT_MAXIMUM
        set(value) {
            // A maximum below the current minimum is ignored. setMinimumAndMaximum sets the
            // maximum first when the new range lies above the old maximum (for example 0..10 to
            // 12..15), so neither bound is rejected.
            if (value >= minimum) {
                field = value
            }
            setValue(this.value)
            setupNumberWidth()
        }

    var maxDigits: Int = 2
        set(value) {
            field = value
            setupNumberWidth()
        }

    var step: Int = DEFAULT_STEP
        set(value) {
            // Steps below 1 are ignored and the previous step is kept.
            if (value >= 1) {
                field = value
            }
        }

    var value: Int = DEFAULT_VALUE
        private set

    /**
     * When lowering the range, for example from 12..15 to 0..5, the first line is skipped because
     * 0 is not above 15. Minimum 0 and maximum 5 are then both accepted, and a value of 12 is
     * clamped to 5, which fires the listener with (12, 5).
     */
    fun setMinimumAndMaximum(minimum: Int, maximum: Int) {
        if (minimum > this.maximum) this.maximum = maximum
        this.minimum = minimum
        this.maximum = maximum
    }

    private val numberText: CustomFontTextView
    private val invisibleNumberText: CustomFontTextView
    private val minusButton: RelativeLayout
    private val plusButton: RelativeLayout

    init {
        this.inflate(R.layout.view_mds_numeric_stepper, true)

        numberText = findViewById(R.id.numberText)
        invisibleNumberText = findViewById(R.id.invisibleNumberText)
        minusButton = findViewById(R.id.minusButton)
        plusButton = findViewById(R.id.plusButton)

        numberText.text = DEFAULT_VALUE.toString()

        minusButton.setOnClickListener { decrement() }
        plusButton.setOnClickListener { increment() }

        setupView()
        setupNumberWidth()
    }

    fun increment() {
        setValue(value + step)
    }

    fun decrement() {
        setValue(value - step)
    }

    /**
     * The maximum check comes first, so when both bounds are equal the value becomes that bound.
     * Example: with range 0..10, value 9 and step 3, increment asks for 12, which is clamped to
     * 10, and the listener receives (9, 10). Pass triggerChangeListener as false to set a value
     * without notifying.
     */
    fun setValue(newValue: Int, triggerChangeListener: Boolean = true) {
        val oldValue = this.value
        this.value = when {
            newValue >= maximum -> maximum
            newValue <= minimum -> minimum
            else -> newValue
        }

        if (oldValue != this.value && triggerChangeListener) {
            onStepperChanged?.invoke(oldValue, this.value)
        }

        setupView()
    }

    private fun setupNumberWidth() {
        // For example, maxDigits 2 gives "00", and sizing to that keeps the number text from
        // changing width as the digit count changes.
        invisibleNumberText.text = ("0").repeat(maxDigits)

        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            numberText.width = invisibleNumberText.width
        } else {
            // Width of the hidden text is only known after the next layout pass
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself, so the width is copied only once per call,
                    // after the layout that measured the hidden text.
                    view.removeOnLayoutChangeListener(this)
                    numberText.width = invisibleNumberText.width
                }
            })
        }
    }

    private fun setupView() {
        numberText.text = value.toString()
        // Each button is disabled at its bound, so the direction the value cannot move in is shown
        // as unavailable.
        minusButton.isEnabled = value > minimum
        plusButton.isEnabled = value < maximum
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_MINIMUM = 0
        const val DEFAULT_MAXIMUM = 10
        const val DEFAULT_STEP = 1
    }
}
