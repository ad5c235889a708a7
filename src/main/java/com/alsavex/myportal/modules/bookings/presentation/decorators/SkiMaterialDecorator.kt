/*
 * Turns a BookingSkiMaterial into display strings and barcode bitmaps. The text getters read the
 * material's fields, and the dates are formatted with the given locale. The barcode getter draws
 * the barcode value as a Code128 image of 250 by 135 dp. shareableBarcode draws that image again
 * and stacks the value's text beneath it on a white canvas. Nothing is cached, so each read of
 * either bitmap getter draws new bitmaps.
 */
package com.alsavex.myportal.modules.bookings.presentation.decorators

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.alsavex.myportal.modules.bookings.domain.entities.BookingSkiMaterial
import com.welriria.core.barcodes.code128.Code128
import com.welriria.core.extensions.drawMultilineText
import com.welriria.core.extensions.getOrDefault
import com.welriria.core.presentation.formatters.DateFormatter
import com.welriria.core.utils.Utils
import java.util.Locale
import kotlin.math.max

class SkiMaterialDecorator(
    private val locale: Locale,
    private val skiMaterial: BookingSkiMaterial
) {

    /**
     * A space is added only when both parts are non-empty, so "Ana" with a blank last name gives
     * "Ana", and an empty first name with "Li" gives "Li" with no leading space.
     */
    val fullName: String
        get() {
            val name = skiMaterial.firstName.getOrDefault()
            val lastName = skiMaterial.lastName
            return buildString {
                append(name)
                if (lastName.getOrDefault().isNotEmpty()) {
                    if (isNotEmpty()) append(' ')
                    append(lastName.getOrDefault())
                }
            }
        }

    val code: String
        get() = skiMaterial.barcode.getOrDefault()

    val description: String
        get() = skiMaterial.description.getOrDefault()

    /**
     * A missing date yields an empty string rather than formatted text.
     */
    val startDate: String
        get() = skiMaterial.startDate?.let { DateFormatter.toShortText(it, locale, true) }.orEmpty()

    val endDate: String
        get() = skiMaterial.endDate?.let { DateFormatter.toShortText(it, locale, true) }.orEmpty()

    val barcode: Bitmap?
        get() {
            val barcodeText = skiMaterial.barcode
            // A null or blank value yields null, so callers must handle a missing image.
            return if (barcodeText.isNullOrBlank()) {
                null
            } else {
                Code128.from(barcodeText)
                    .withSize(Utils.dpToPx(250), Utils.dpToPx(135))
                    .bitmap()
            }
        }

    val shareableBarcode: Bitmap?
        get() {
            val barcodeText = skiMaterial.barcode
            // Reading barcode here draws a new Code128 bitmap, separate from any the caller
            // already holds.
            val barcodeBitmap = barcode
            return if (barcodeText.isNullOrBlank() || barcodeBitmap == null) {
                null
            } else {
                val TEXT_MARGIN = 0F
                val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                    textSize = 40F
                    color = Color.BLACK
                    textAlign = Paint.Align.LEFT
                }

                // This layout only measures the centered text wrapped to 250 dp, and the measured
                // size is used to size the combined bitmap.
                val textLayout = StaticLayout(
                    barcodeText,
                    textPaint,
                    Utils.dpToPx(250),
                    Layout.Alignment.ALIGN_CENTER,
                    1.0F,
                    0.0F,
                    false
                )

                // The canvas takes the wider of the two and their summed height, e.g. a 400 px
                // tall barcode with 100 px of wrapped text gives 500 px.
                val combinationWidth = max(barcodeBitmap.width, textLayout.width)
                val combinationHeight = barcodeBitmap.height + textLayout.height
                val combinationBitmap =
                    Bitmap.createBitmap(combinationWidth, combinationHeight, Bitmap.Config.ARGB_8888)

                val canvas = Canvas(combinationBitmap)

                // The fill comes first so the ARGB_8888 bitmap's transparent pixels become white
                // behind the barcode and text.
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(barcodeBitmap, 0.0F, 0.0F, null)
                // The barcode's width and height are passed so the text lands in the strip
                // reserved below the barcode.
                canvas.drawMultilineText(
                    barcodeText,
                    barcodeBitmap.width,
                    TEXT_MARGIN,
                    barcodeBitmap.height,
                    textPaint,
                    Layout.Alignment.ALIGN_CENTER
                )

                combinationBitmap
            }
        }
}
