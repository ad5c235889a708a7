/*
 * Configures a DataStrategy for vouchers by passing its base constructor an expiration time of
 * five minutes and a fatal expiration time of thirty.
 */
package com.alsavex.myportal.modules.vouchers.data.strategy

import android.content.Context
import com.welriria.core.data.strategy.DataStrategy

class VouchersDataStrategy(context: Context) : DataStrategy(context, EXPIRATION_TIME_IN_MINUTES, FATAL_EXPIRATION_TIME_IN_MINUTES) {

    companion object {
        private const val EXPIRATION_TIME_IN_MINUTES = 5
        private const val FATAL_EXPIRATION_TIME_IN_MINUTES = 30
    }
}
