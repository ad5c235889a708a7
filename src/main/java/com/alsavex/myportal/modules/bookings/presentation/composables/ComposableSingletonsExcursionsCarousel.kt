/*
 * Holds a lambda showing BtoLoading whose BoxScope receiver restricts it to BoxScope contexts.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.welriria.bento.components.internal.BtoLoading

internal val excursionsCarouselLambda1: @Composable BoxScope.() -> Unit = {
    BtoLoading()
}
