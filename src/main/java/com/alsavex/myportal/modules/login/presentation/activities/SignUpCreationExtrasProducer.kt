/*
 * When invoked, returns the result of the caller's extras producer if one was passed, otherwise
 * the activity's defaultViewModelCreationExtras, evaluated again on every call.
 */
package com.alsavex.myportal.modules.login.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SignUpCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,private val activity: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
