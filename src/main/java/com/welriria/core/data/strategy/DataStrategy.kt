/*
 * Decides whether cached data for a call, keyed by its hash, can still be used, based on the time
 * it was last saved and on connectivity. saveDataUpdateTime stores that time and checkDataValidity
 * reads it back, so a save must happen before a check can report anything but UNAVAILABLE.
 */
package com.welriria.core.data.strategy

import android.content.Context
import com.welriria.core.extensions.isInternetConnectionAvailable
import com.welriria.core.utils.DateUtils

open class DataStrategy @JvmOverloads constructor(val context: Context, val expirationTimeInMinutes: Int = DEFAULT_EXPIRATION_TIME_IN_MINUTES, val fatalExpirationTimeInMinutes: Int = DEFAULT_FATAL_EXPIRATION_TIME_IN_MINUTES) {
    companion object {
        private const val DEFAULT_EXPIRATION_TIME_IN_MINUTES = 240 // 4 Hours
        private const val DEFAULT_FATAL_EXPIRATION_TIME_IN_MINUTES = 1440 // 24 Hours
    }

    enum class Validity {
        VALID,
        EXPIRED,
        UNAVAILABLE
    }

    /**
     * With the defaults, 100 minutes since the last save gives VALID, 500 gives EXPIRED, and 1440
     * or more gives UNAVAILABLE.
     */
    open fun checkDataValidity(
        currentTimestamp: Long,
        callHashCode: String
    ): Validity {
        var dataValidity = Validity.UNAVAILABLE
        // An empty hash, or no saved time above zero, leaves the result at UNAVAILABLE.
        if (callHashCode.isNotEmpty()) {
            val lastDataUpdateTimeStamp = DataStrategyHelper.readCachedTime(context, callHashCode)
            if (lastDataUpdateTimeStamp > 0) {
                if (context.isInternetConnectionAvailable()) {
                    val timeFromLastUpdate: Long = DateUtils.minutesBetween(lastDataUpdateTimeStamp, currentTimestamp)
                    if (timeFromLastUpdate < expirationTimeInMinutes) {
                        dataValidity = Validity.VALID
                    } else if (timeFromLastUpdate >= fatalExpirationTimeInMinutes || timeFromLastUpdate < expirationTimeInMinutes) {
                        dataValidity = Validity.UNAVAILABLE
                    } else if (timeFromLastUpdate <= fatalExpirationTimeInMinutes) {
                        dataValidity = Validity.EXPIRED
                    }
                } else {
                    dataValidity = Validity.VALID
                }
            }
        }
        return dataValidity
    }

    fun saveDataUpdateTime(currentTimestamp: Long, callHashCode: String) {
        DataStrategyHelper.saveCachedTime(context, callHashCode, currentTimestamp)
    }
}
