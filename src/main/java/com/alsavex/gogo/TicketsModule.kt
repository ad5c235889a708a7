package com.alsavex.gogo

import android.net.Uri
import com.welriria.core.validators.Validator
import org.kodein.di.bind
import org.kodein.di.singleton
import org.kodein.di.with

/**
 * Dependency injection module specific to the tickets feature within gogo.
 */
internal object TicketsModule : DIModule({
    // Register the tickets link validator as a singleton
    bind<Validator<Uri>>("DI_TICKETS_MODULE_TICKETS_LINK_VALIDATOR") with singleton { GogoTicketsLinkValidatorFactory.invoke(this) }

    // Register the tickets payment redirect url
    constant("DI_TICKETS_MODULE_PAYMENT_REDIRECT_URL") with "https://www.tickets-portal.example/tickets"
})
