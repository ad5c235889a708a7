/*
 * Registers named Kodein constants that configure notifications; other code looks them up by these
 * string tags.
 */
package com.alsavex.gogo

import com.alsavex.myportal.modules.notifications.domain.DefaultMessagingService
import com.alsavex.myportal.modules.notifications.domain.MessagingService
import org.kodein.di.with

internal object NotificationsModule : DIModule({
    constant("DI_NOTIFICATIONS_MODULE_REGISTER_TOKEN_ENABLED") with true

    /**
     * The list holds a single DefaultMessagingService.
     */
    constant("DI_NOTIFICATIONS_MODULE_MESSAGING_SERVICES") with listOf<MessagingService>(DefaultMessagingService(1))
})
