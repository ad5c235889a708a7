package com.alsavex.myportal.modules.login.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras from [extrasProducer], falling back to the activity's defaults.
 */
class ActivityCreationExtrasProvider(
	private val extrasProducer: (() -> CreationExtras)?,
	private val activity: ComponentActivity,
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		// A null producer uses the activity defaults; if the producer exists, its result is used
		// as is and the defaults are not merged in.
		return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
	}
}
