/*
 * Kodein type token that keeps the full PaymentsDataProvider type available at runtime for binding
 * lookups.
 */
package com.welriria.payments.payments.presentation.fragments

import com.welriria.payments.payments.data.PaymentsDataProvider
import org.kodein.type.TypeReference

class PaymentsDataProviderTypeReference : TypeReference<PaymentsDataProvider>()
