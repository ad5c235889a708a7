/*
 * Holds composable lambdas for a booking documents screen: a full-width padded title and stamp
 * labels for new and paid documents. Each lambda is created once and kept in a field, so the same
 * instance can be passed on every recomposition. Label text is read from string resources when
 * composed, except one literal.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.welriria.bento.components.BtoStampLabel
import com.welriria.bento.components.BtoStampLabelSuccess
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

object ComposableSingletonsBookingDocumentsActivityKt {
    /**
     * The LazyItemScope receiver means this lambda can only serve as item content inside a lazy
     * list.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = { ->
        BtoText(text = stringResource(R.string.bookings_booking_documents_title_overview), style = BentoTheme.materialFontStyle.title,
                modifier = Modifier.fillMaxWidth().padding(BentoTheme.foundationSpacing.m))
    }

    internal val lambda_2: @Composable () -> Unit = @Composable { ->
        BtoStampLabel(text = stringResource(R.string.bookings_booking_documents_new_document))
    }

    /**
     * This has the same content as lambda_2 but is a separate instance.
     */
    internal val lambda_3: @Composable () -> Unit = @Composable { ->
        BtoStampLabel(text = stringResource(R.string.bookings_booking_documents_new_document))
    }

    internal val lambda_4: @Composable () -> Unit = @Composable { ->
        BtoStampLabelSuccess(text = stringResource(R.string.bookings_booking_documents_invoice_paid))
    }

    /**
     * This is the plain stamp style with fixed text, unlike lambda_4's success stamp.
     */
    internal val lambda_5: @Composable () -> Unit = @Composable { ->
        BtoStampLabel(text = "Paid")
    }
}
