/*
 * Shared empty callback for places that need an action but should not react.
 */
package com.alsavex.myportal.modules.bookings.presentation.activities

internal val NoOpAction: () -> Unit = {}
