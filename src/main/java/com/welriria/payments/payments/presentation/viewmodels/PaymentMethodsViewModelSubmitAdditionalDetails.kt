/*
 * Wraps the additional details in a request tied to the view model's publicationCode, runs the
 * submit use case and turns its Result into a state machine action.
 */
package com.welriria.payments.payments.presentation.viewmodels

import com.welriria.core.classes.Result
import com.welriria.payments.payments.domain.entities.PaymentSubmitAdditionalDetailsRequest
import com.welriria.payments.payments.domain.usecases.PaymentSubmitAdditionalDetailsUseCase
import com.welriria.payments.payments.presentation.viewmodels.PaymentMethodsViewModel.Action

// Submits the additional details and feeds the outcome back into the state machine
internal suspend fun PaymentMethodsViewModel.runSubmitAdditionalDetails(additionalDetails: String) {
    val params = PaymentSubmitAdditionalDetailsUseCase.Params(
        publicationCode,
        PaymentSubmitAdditionalDetailsRequest(
            adyenAdditionalDetails = additionalDetails
        )
    )
    // Success passes the returned result code into FinishPayment, and Error forwards the
    // exception.
    when (val result = paymentSubmitAdditionalDetailsUseCase.execute(params)) {
        is Result.Success -> stateMachine.transition(Action.FinishPayment(result.data.resultCode))
        is Result.Error -> stateMachine.transition(Action.Error(result.exception))
    }
}
