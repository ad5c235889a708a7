/*
 * Supplies a Kodein no-argument binding with a GogoResetPasswordLinkValidator, constructing a new
 * one with the flag true on every invocation and resolving nothing from the container.
 */
package com.alsavex.gogo

import com.alsavex.gogo.modules.login.domain.validators.GogoResetPasswordLinkValidator
import org.kodein.di.bindings.NoArgBindingDI

internal object LoginModuleResetPasswordLinkValidatorBinding : (NoArgBindingDI<*>) -> GogoResetPasswordLinkValidator {
    override fun invoke(di: NoArgBindingDI<*>): GogoResetPasswordLinkValidator = GogoResetPasswordLinkValidator(true)
}
