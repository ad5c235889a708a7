package com.alsavex.gogo

import com.alsavex.gogo.modules.ticketing.domain.validators.GogoTicketsLinkValidator
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Factory for retrieving the Gogo tickets link validator.
 */
object GogoTicketsLinkValidatorFactory : (NoArgBindingDI<*>) -> GogoTicketsLinkValidator {
    /**
     * Invocation operator for retrieving the Gogo tickets link validator.
     *
     * @return The Gogo tickets link validator.
     */
    override fun invoke (binding: NoArgBindingDI<*>): GogoTicketsLinkValidator {
        // The validator is always built with true; changing it alters which ticket links are
        // accepted.
        return GogoTicketsLinkValidator(true)
    }
}
