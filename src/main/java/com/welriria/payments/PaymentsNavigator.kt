/*
 * Gives callers a default way to open payment methods, or to explain that payments are off.
 * Availability is looked up per publication code through a freshly built PaymentsConfigurations.
 * If payments are enabled, PaymentMethodsActivity is launched through the caller's result
 * launcher; otherwise an alert with a single acknowledgement button is shown.
 */
package com.welriria.payments

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

import com.welriria.payments.configurations.PaymentsConfigurations
import com.welriria.payments.payments.presentation.activities.PaymentMethodsActivity
import com.welriria.uicommon.mds.components.MDSAlert

interface PaymentsNavigator {
    fun navigateToPaymentMethodsForResult(
        activityOrigin: AppCompatActivity,
        resultLauncher: ActivityResultLauncher<Intent>,
        publicationCode: String,
        bookingNumber: Long,
        extraPaymentSuccessfulResult: String?,
    ) {
        // An AppCompatActivity is a Context, and the same activity also supplies the fragment
        // manager and strings for the alert.
        val context: Context = activityOrigin
        if (PaymentsConfigurations(context).getPaymentsAvailable(publicationCode)) {
            // The result comes back through the callback registered with resultLauncher.
            resultLauncher.launch(
                PaymentMethodsActivity.getCallingIntent(
                    context,
                    publicationCode,
                    bookingNumber,
                    extraPaymentSuccessfulResult,
                ),
            )

            // overridePendingTransition is deprecated from API 34, so the slide-up animation is
            // only applied below that level. The call must follow the launch to affect that
            // transition.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activityOrigin.overridePendingTransition(R.anim.activity_appear_from_bottom, R.anim.no_animation)
            }
        } else {
            MDSAlert.show(
                "PaymentsDisabledTag",
                activityOrigin.supportFragmentManager,
                MDSAlert.AlertConfig(
                    title = activityOrigin.getString(R.string.payments_not_available_alert_title),
                    message = activityOrigin.getString(R.string.payments_not_available_alert_message),
                    buttonConfigs = listOf(
                        MDSAlert.AlertButtonConfig.Understood(
                            id = 1,
                            text = activityOrigin.getString(com.alsavex.myportal.R.string.generic_got_it),
                        ),
                    ),
                ),
            )
        }
    }
}
