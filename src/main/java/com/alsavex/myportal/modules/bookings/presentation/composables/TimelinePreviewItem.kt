/*
 * Describes a timeline preview entry: an optional icon, plus optional action text and click
 * handler.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import androidx.compose.ui.graphics.vector.ImageVector

data class TimelinePreviewItem(
    val icon: ImageVector?,
    val actionText: String? = null,
    val onClick: (() -> Unit)? = null,
)
