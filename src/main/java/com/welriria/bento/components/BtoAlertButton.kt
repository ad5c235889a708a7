/*
 * Models an alert's buttons as a closed set of data classes, each holding a label string resource,
 * an optional leading icon and a click callback. Each kind gives a default label, so callers
 * usually pass only onClick.
 */
package com.welriria.bento.components

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import com.welriria.bento.R

/**
 * Data-class equality also compares onClick, so buttons with distinct lambda instances are never
 * equal.
 */
sealed class BtoAlertButton(
    @StringRes open val textResId: Int,
    open val leadingIcon: ImageVector?,
    open val onClick: () -> Unit
) {

    data class Understood(
        @StringRes override val textResId: Int = R.string.generic_got_it,
        override val leadingIcon: ImageVector? = null,
        override val onClick: () -> Unit
    ) : BtoAlertButton(textResId, leadingIcon, onClick)

    data class Cancel(
        @StringRes override val textResId: Int = R.string.generic_cancel,
        override val leadingIcon: ImageVector? = null,
        override val onClick: () -> Unit
    ) : BtoAlertButton(textResId, leadingIcon, onClick)

    data class Proceed(
        @StringRes override val textResId: Int = R.string.generic_got_it,
        override val leadingIcon: ImageVector? = null,
        override val onClick: () -> Unit
    ) : BtoAlertButton(textResId, leadingIcon, onClick)
}
