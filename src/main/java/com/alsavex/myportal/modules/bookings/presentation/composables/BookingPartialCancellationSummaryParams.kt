/*
 * Groups the user catalog with the callbacks for a partial cancellation summary: going back,
 * acknowledging a successful cancellation, and handling a clicked HTML link.
 */
package com.alsavex.myportal.modules.bookings.presentation.composables

import com.welriria.bento.components.internal.LinkClicked
import com.welriria.core.configurations.domain.usercatalog.UserCatalog

data class BookingPartialCancellationSummaryParams(
    val userCatalog: UserCatalog,
    val onNavigationBackClick: (() -> Unit)?,
    val onCancellationSucceedUnderstoodClick: () -> Unit,
    val onHtmlLinkClicked: (LinkClicked) -> Unit,
)
