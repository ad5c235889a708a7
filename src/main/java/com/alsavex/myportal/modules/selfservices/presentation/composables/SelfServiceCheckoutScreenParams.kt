/*
 * Bundles the inputs for a self-service checkout screen: booking and publication identifiers, two
 * configuration objects, and callbacks for back navigation, alerts, draft actions and reload.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

import com.alsavex.myportal.modules.selfservices.configurations.SelfServiceConfigurations
import com.welriria.core.configurations.CatalogConfigurations

/**
 * As a data class, equals and copy cover every property, including the lambdas, which compare by
 * reference; only onNavigationBackClick is nullable.
 */
data class SelfServiceCheckoutScreenParams(
    val bookingNumber: Long,
    val publicationCode: String,
    val selfServiceConfigurations: SelfServiceConfigurations,
    val catalogConfigurations: CatalogConfigurations,
    val onNavigationBackClick: (() -> Unit)?,
    val onBookingUpdatedAlertClick: () -> Unit,
    val onDraftCanceledAlertClick: () -> Unit,
    val onDraftCancelErrorAlertClick: () -> Unit,
    val onDraftConfirmErrorAlertClick: () -> Unit,
    val onDraftExpiredAlertClick: () -> Unit,
    val onCancelBookingDraftClick: () -> Unit,
    val onAddMoreAncillariesClick: () -> Unit,
    val onConfirmBookingDraftClick: () -> Unit,
    val onScreenReload: () -> Unit
)
