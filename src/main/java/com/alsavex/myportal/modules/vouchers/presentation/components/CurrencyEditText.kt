package com.alsavex.myportal.modules.vouchers.presentation.components

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import com.welriria.core.extensions.getInRange
import com.welriria.core.extensions.isNotInRange
import com.welriria.uicommon.mds.components.MDSEditText
import java.text.DecimalFormat
import kotlin.ranges.ClosedRange

class CurrencyEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : MDSEditText(context, attrs, defStyle) {

    private var currencyTextWatcher: CurrencyTextWatcher? = null

    lateinit var currencyFormatter: DecimalFormat
        private set

    var amount: Double = 0.0
        private set

    lateinit var amountRange: ClosedRange<Double>
        private set

    var onAmountChanged: ((amount: Double) -> Unit)? = null

    init {
        // Number input with decimals. The key listener set in setCurrencyValues then narrows the
        // allowed characters further.
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        val currencyFormatter = DecimalFormat.getCurrencyInstance() as DecimalFormat
        setCurrencyValues(currencyFormatter, DEFAULT_AMOUNT_RANGE)
    }

    fun setCurrencyValues(currencyFormatter: DecimalFormat, amountRange: ClosedRange<Double> = DEFAULT_AMOUNT_RANGE) {
        this.currencyFormatter = currencyFormatter
        this.amountRange = amountRange
        val decimalSeparator = currencyFormatter.decimalFormatSymbols.decimalSeparator
        // Lets only digits and the formatter's own decimal separator be typed. The currency symbol
        // and grouping are added by the watcher, not typed.
        editText.keyListener = DigitsKeyListener.getInstance("0123456789$decimalSeparator")

        // The old watcher is removed first, so two watchers never format the same edit with
        // different formatters.
        currencyTextWatcher?.let {
            editText.removeTextChangedListener(it)
        }
        val amountTextWatcher = CurrencyTextWatcher(
            editText = this,
            currencyFormatter = currencyFormatter,
            amountRange = amountRange,
            onAmountChanged = {
                amount = it
                onAmountChanged?.invoke(it)
            })
        editText.addTextChangedListener(amountTextWatcher)
        currencyTextWatcher = amountTextWatcher

        // Feeds the current text through the new watcher so it is reformatted with the new
        // formatter and range straight away.
        editText.setText(editText.text) // this call will format the text with new specs
    }

    private class CurrencyTextWatcher(
        private val editText: MDSEditText,
        private val currencyFormatter: DecimalFormat,
        private val amountRange: ClosedRange<Double>,
        private val onAmountChanged: ((amount: Double) -> Unit)? = null
    ) : TextWatcher {

        private val currency = currencyFormatter.currency
        private val currencySymbol = currencyFormatter.decimalFormatSymbols.currencySymbol
        private val currencyDecimalSeparator = currencyFormatter.decimalFormatSymbols.decimalSeparator
        private val currencyMaxDecimalDigits = currency.defaultFractionDigits
        private var discardIteration = false
        /**
         * Seeded with the formatted range start so the first restore or backspace comparison has a
         * baseline before any edit has happened.
         */
        private var previousAmountFormatted = currencyFormatter.format(amountRange.start)

        override fun beforeTextChanged(inputText: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Setting editText.text below fires onTextChanged again; this flag makes that nested
            // call a no-op and then clears itself, so each user edit is formatted exactly once.
            if (!discardIteration) {
                discardIteration = true
                val inputText = s?.toString() ?: ""

                val formattedResult = formatInputText(inputText)
                val cursorSelection = getCursorSelection(inputText, start, before, count, formattedResult)
                // A last guard: any position outside the amount span goes to its end.
                val finalCursorSelection = if (cursorSelection in formattedResult.amountIndexOf) {
                    cursorSelection
                } else {
                    formattedResult.amountIndexOf.endInclusive
                }

                editText.text = formattedResult.formattedAmount
                editText.setTextSelection(finalCursorSelection)

                // Stored after the text is set so the next edit's restore and backspace checks
                // compare against what is now shown.
                previousAmountFormatted = formattedResult.formattedAmount
                onAmountChanged?.invoke(formattedResult.amount)
            } else {
                discardIteration = false
            }
        }

        private fun getCursorSelection(inputText: String, start: Int, before: Int, count: Int, formattedResult: FormattedResult): Int {
            // A before length equal to the whole previous text means the full text was replaced,
            // which is treated here as the backspace case.
            val cursorSelection = if (previousAmountFormatted.length == before) {
                // hit case when pressing backspace - move cursor after the comma or decimal separator
                formattedResult.amountIndexOf.endInclusive
            } else {
                when (formattedResult) {
                    is FormattedResult.Restored -> {
                        // the previous text was restored, so the cursor stays where it is
                        start
                    }
                    is FormattedResult.OutOfBounds -> {
                        // out of amount range, so re-format text according to the rules and set cursor at the final position, after the decimal separator
                        formattedResult.amountIndexOf.endInclusive
                    }
                    is FormattedResult.Formatted -> {
                        // Re-formats the raw input the way it was typed, to locate the amount span
                        // in the text the user actually edited, so start can be compared against
                        // it.
                        val previousCursorPositionHelper = FormattedAmountTextHelper(inputText, currencyDecimalSeparator)
                        val indexWithCurrencyAndWithoutCurrencyIndexes = formatAmount(previousCursorPositionHelper.amount, previousCursorPositionHelper.numberOfDecimals)
                        val amountIndexOf = indexWithCurrencyAndWithoutCurrencyIndexes.amountIndexOf

                        // The length difference between the new and input text shifts the cursor
                        // by the characters formatting added or removed, such as grouping
                        // separators.
                        val cursorPosition = if (start < amountIndexOf.start) {
                            // hit case when user wants to type text before the currency symbol
                            if (before == 0) {
                                // typed new text is not replacing the currency symbol so we can move cursor after the new added char
                                formattedResult.amountIndexOf.start + count + (formattedResult.formattedAmount.length - inputText.length)
                            } else {
                                // replacing currency symbol so we can move cursor before the currency symbol
                                formattedResult.amountIndexOf.start // TODO: think about adding the count value to start index
                            }
                        } else if (start > amountIndexOf.endInclusive) {
                            // hit case when user wants to type text after the decimal separator
                            // we need to move the cursor after the decimal separator
                            formattedResult.amountIndexOf.endInclusive
                        } else {
                            // inside the currency amount
                            // user is typing a number so we need to keep current index
                            // but updated with new values added to the formatted amount
                            start + count + (formattedResult.formattedAmount.length - inputText.length)
                        }
                        // Clamped into the new amount span so the cursor never lands inside the
                        // currency symbol.
                        formattedResult.amountIndexOf.getInRange(cursorPosition)
                    }
                }
            }
            return cursorSelection
        }

        private fun formatInputText(inputText: String): FormattedResult {
            val inputTextHelper = FormattedAmountTextHelper(inputText, currencyDecimalSeparator)
            val previousAmountTextHelper = FormattedAmountTextHelper(previousAmountFormatted, currencyDecimalSeparator)

            return when {
                // Checked before the separator and decimal limits, so an out-of-range amount is
                // always clamped and shown with the currency's full number of fraction digits,
                // even if the typed text was otherwise invalid.
                amountRange.isNotInRange(inputTextHelper.amount) -> { // we first check if the final result of the text is in range, if it's not we need to make it in range ASAP, to be validated easily
                    val finalAmount = amountRange.getInRange(inputTextHelper.amount)
                    val indexWithCurrencyAndWithoutCurrencyIndexes = formatAmount(finalAmount, currencyMaxDecimalDigits)
                    val formattedAmount = indexWithCurrencyAndWithoutCurrencyIndexes.formattedAmount
                    val amountIndexOf = indexWithCurrencyAndWithoutCurrencyIndexes.amountIndexOf
                    FormattedResult.OutOfBounds(formattedAmount, finalAmount, amountIndexOf)
                }
                // Only text with at most one separator and no more decimals than the currency
                // allows is accepted. Anything else falls through to restoring the previous
                // formatted text unchanged.
                inputTextHelper.numberOfDecimalSeparators <= 1 && inputTextHelper.numberOfDecimals <= currencyMaxDecimalDigits -> {
                    val newAmount = inputTextHelper.amount
                    val lastCharIsDecimalSeparator = inputTextHelper.hasDecimalSeparatorAtEnd
                    val numberOfDecimals = inputTextHelper.numberOfDecimals
                    val previousAmountHadDecimal = previousAmountTextHelper.hasDecimalSeparatorAtEnd

                    // Formats with exactly as many fraction digits as the user typed, so partial
                    // input such as "12,5" is not padded to "12,50" while typing.
                    val indexWithCurrencyAndWithoutCurrencyIndexes = formatAmount(newAmount, numberOfDecimals)
                    var amountFormatted = indexWithCurrencyAndWithoutCurrencyIndexes.formattedAmount
                    val amountIndexOf = indexWithCurrencyAndWithoutCurrencyIndexes.amountIndexOf

                    var amountIndexOfStart = amountIndexOf.start
                    var amountIndexOfEnd = amountIndexOf.endInclusive

                    // The formatter drops a trailing separator when there are zero decimals, so it
                    // is put back by hand. The amount range end moves by one so the cursor can sit
                    // after it.
                    if (!previousAmountHadDecimal && lastCharIsDecimalSeparator && numberOfDecimals == 0) {
                        /**
                         * If the amount written by the user does not contain any decimals but its text contains a decimal separator
                         * it means they pressed the decimal separator so we allow it. We do this when "0 decimals" because this might need to be treated different btw.
                         */
                        amountFormatted = StringBuilder(amountFormatted).insert(amountIndexOfEnd, currencyDecimalSeparator).toString()
                        amountIndexOfEnd++
                    } else if (!previousAmountHadDecimal || inputTextHelper.hasDecimalSeparatorAtEnd) {
                        if (previousAmountHadDecimal && inputTextHelper.hasDecimalSeparatorAtEnd) {
                            /**
                             * If the previous amount had a decimal and the new amount is trying to push the cursor to the next decimal, then allow it.
                             * This is a hack while we don't 100% know what the new amount will be, so we want the cursor to be at its final position.
                             */
                            amountFormatted = StringBuilder(amountFormatted).insert(amountIndexOfEnd, currencyDecimalSeparator).toString()
                            amountIndexOfEnd++
                        }
                    }
                    FormattedResult.Formatted(amountFormatted, newAmount, amountIndexOfStart..amountIndexOfEnd)
                }
                else -> { // we need to re-format the previous text as it was (restoring text), that is why we do a lot of checks on the helper classes
                    val indexWithCurrencyAndWithoutCurrencyIndexes = formatAmount(previousAmountTextHelper.amount, previousAmountTextHelper.numberOfDecimals)
                    val amountIndexOf = indexWithCurrencyAndWithoutCurrencyIndexes.amountIndexOf
                    FormattedResult.Restored(previousAmountFormatted, previousAmountTextHelper.amount, amountIndexOf)
                }
            }
        }

        /**
         * Formats twice, once with the symbol and once with an empty symbol, to find where the
         * bare number sits inside the full text. The result range runs from the number's first
         * index to one past its last char, so endInclusive is a valid cursor position just after
         * the amount. This changes the shared formatter's fraction digits and symbols on every
         * call.
         */
        private fun formatAmount(amount: Double, numberOfDecimals: Int): FormattedAmountWithIndexes {
            val decimalFormatSymbols = currencyFormatter.decimalFormatSymbols
            decimalFormatSymbols.currencySymbol = currencySymbol
            currencyFormatter.decimalFormatSymbols = decimalFormatSymbols
            currencyFormatter.minimumFractionDigits = numberOfDecimals
            currencyFormatter.maximumFractionDigits = numberOfDecimals
            val amountWithCurrency = currencyFormatter.format(amount)

            decimalFormatSymbols.currencySymbol = ""
            currencyFormatter.decimalFormatSymbols = decimalFormatSymbols
            currencyFormatter.minimumFractionDigits = numberOfDecimals
            currencyFormatter.maximumFractionDigits = numberOfDecimals
            val amountWithoutCurrency = currencyFormatter.format(amount).trim()

            // indexOf relies on the symbol-free text being a substring of the full text. The trim
            // removes the spacing the empty symbol leaves behind.
            val amountWithoutCurrencyStartIndex = amountWithCurrency.indexOf(amountWithoutCurrency)
            val amountWithoutCurrencyEndIndex = amountWithoutCurrencyStartIndex + amountWithoutCurrency.length
            val amountIndexOf = amountWithoutCurrencyStartIndex..amountWithoutCurrencyEndIndex
            return FormattedAmountWithIndexes(amountWithCurrency, amountIndexOf)
        }

        override fun afterTextChanged(text: Editable?) {
        }
    }

    data class FormattedAmountWithIndexes(
        val formattedAmount: String,
        val amountIndexOf: ClosedRange<Int>
    )

    private sealed class FormattedResult(
        open val formattedAmount: String,
        open val amount: Double,
        open val amountIndexOf: ClosedRange<Int>
    ) {

        data class Formatted(override val formattedAmount: String, override val amount: Double, override val amountIndexOf: ClosedRange<Int>) : FormattedResult(formattedAmount, amount, amountIndexOf)
        data class OutOfBounds(override val formattedAmount: String, override val amount: Double, override val amountIndexOf: ClosedRange<Int>) : FormattedResult(formattedAmount, amount, amountIndexOf)
        data class Restored(override val formattedAmount: String, override val amount: Double, override val amountIndexOf: ClosedRange<Int>) : FormattedResult(formattedAmount, amount, amountIndexOf)
    }

    private class FormattedAmountTextHelper(val amountText: String, val currencyDecimalSeparator: Char) {

        private val DOUBLE_DECIMAL_SEPARATOR = '.'

        val amount: Double
        val numberOfDecimals: Int
        val hasDecimalSeparatorAtEnd: Boolean
        val numberOfDecimalSeparators: Int

        init {
            // digits only, with the currency decimal separator replaced by the one Double parsing expects
            val amountTextWithDoubleSeparator = amountText
                .replace("[^0-9$currencyDecimalSeparator]".toRegex(), "")
                .replace(currencyDecimalSeparator, DOUBLE_DECIMAL_SEPARATOR)

            amount = amountTextWithDoubleSeparator
                .toDoubleOrNull() ?: 0.0

            hasDecimalSeparatorAtEnd = amountTextWithDoubleSeparator
                .toCharArray()
                .lastOrNull()
                .let { it == DOUBLE_DECIMAL_SEPARATOR }

            numberOfDecimalSeparators = amountTextWithDoubleSeparator
                .count { it == DOUBLE_DECIMAL_SEPARATOR }

            numberOfDecimals = amountTextWithDoubleSeparator
                .split(DOUBLE_DECIMAL_SEPARATOR)
                .let { decimalsNumberStr ->
                    if (decimalsNumberStr.size == 2) {
                        decimalsNumberStr.last().length
                    } else {
                        0
                    }
                }
        }
    }

    companion object {
        /**
         * By default negative amounts are clamped to 0.0 and there is no practical upper limit.
         */
        val DEFAULT_AMOUNT_RANGE = 0.0..Double.MAX_VALUE
    }
}
