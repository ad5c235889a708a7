/*
 * Holds the settings of one notification channel through chained setters and converts them into
 * the platform android.app.NotificationChannel. NotificationBuilder reads channelId for its compat
 * builder and calls buildSystemNotificationChannel before each post. A missing name or description
 * is only logged, and the channel is still built. Importance is stored as an enum whose entries
 * carry the platform constants.
 */
package com.welriria.uicommon.internal.notifications

import android.app.NotificationManager
import android.os.Build

import androidx.annotation.RequiresApi

import com.welriria.core.log.SundioLog

class NotificationChannel(
    val channelId: String
){
    /**
     * May stay null; the platform channel is then created with a null name after an error is
     * logged.
     */
    private var name: String? = null
    private var description: String? = null
    /**
     * DEFAULT maps to NotificationManager.IMPORTANCE_DEFAULT.
     */
    private var channelImportance: ChannelImportance = ChannelImportance.DEFAULT
    /**
     * Lights and vibration are both on unless a caller disables them.
     */
    private var enableLights = true
    private var enableVibration = true

    /**
     * The platform channel class exists only from API 26, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun buildSystemNotificationChannel(): android.app.NotificationChannel {
        // Missing values are logged but do not stop the build.
        if (!hasMinimumRequiredValues()) {
            SundioLog.e(TAG, "The minimum required values are name and description", true)
        }
        return android.app.NotificationChannel(
            channelId, name, channelImportance.id
        ).apply {
            // The qualified this is needed because inside apply an unqualified description would
            // refer to the platform channel's own property.
            description = this@NotificationChannel.description
            enableLights(this@NotificationChannel.enableLights)
            enableVibration(this@NotificationChannel.enableVibration)
        }
    }


    /**
     * Only null is rejected, so empty strings count as present.
     */
    private fun hasMinimumRequiredValues() = name != null && description != null

    //region builder's methods
    fun setName(name: String?): NotificationChannel {
        this.name = name
        return this
    }

    fun setDescription(description: String?): NotificationChannel {
        this.description = description
        return this
    }

    fun setImportance(channelImportance: ChannelImportance): NotificationChannel {
        this.channelImportance = channelImportance
        return this
    }

    fun enableLights(enableLights: Boolean): NotificationChannel {
        this.enableLights = enableLights
        return this
    }

    fun enableVibration(enableVibration: Boolean): NotificationChannel {
        this.enableVibration = enableVibration
        return this
    }
    //endregion


    enum class ChannelImportance(val id: Int) {
        /**
         * Each entry's id is the platform importance constant passed straight into the channel
         * constructor.
         */
        NONE(NotificationManager.IMPORTANCE_NONE),
        MIN(NotificationManager.IMPORTANCE_MIN),
        LOW(NotificationManager.IMPORTANCE_LOW),
        DEFAULT(NotificationManager.IMPORTANCE_DEFAULT),
        HIGH(NotificationManager.IMPORTANCE_HIGH),
        MAX(NotificationManager.IMPORTANCE_MAX)
    }

    companion object {
        private const val TAG = "NotificationChannel"
    }
}
