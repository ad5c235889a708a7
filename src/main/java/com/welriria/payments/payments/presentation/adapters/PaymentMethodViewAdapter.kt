/*
 * Shows each PaymentMethod as a card with its text and, when imageUrl is present, an image loaded
 * asynchronously through Coil's shared image loader into the card's image view. A tap passes that
 * card's PaymentMethod to clickListener, and this adapter keeps no selection state.
 */
package com.welriria.payments.payments.presentation.adapters

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import coil.Coil
import coil.request.ImageRequest
import com.welriria.core.extensions.inflate
import com.welriria.payments.R
import com.welriria.payments.payments.domain.entities.PaymentMethod
import com.welriria.uicommon.internal.CustomFontTextView
import com.welriria.uicommon.internal.SimpleViewAdapter

internal class PaymentMethodViewAdapter : SimpleViewAdapter<PaymentMethod>() {

    var clickListener: ((paymentMethod: PaymentMethod) -> Unit)? = null

    override fun onCreateView(position: Int, parent: ViewGroup, value: PaymentMethod) =
        (parent.inflate(R.layout.item_card_payment_method) as CardView).apply {
            val paymentImage = findViewById<AppCompatImageView>(R.id.paymentImage)
            findViewById<CustomFontTextView>(R.id.paymentTitle).text = value.text
            // With a null imageUrl no request is queued, and the image view keeps whatever the
            // layout gives it.
            value.imageUrl?.let { imageUrl ->
                Coil.imageLoader(paymentImage.context)
                    .enqueue(
                        ImageRequest.Builder(paymentImage.context)
                            .data(imageUrl)
                            .target(paymentImage)
                            .build()
                    )
            }
            // When clickListener is null, a tap does nothing.
            setOnClickListener { clickListener?.invoke(value) }
        }
}
