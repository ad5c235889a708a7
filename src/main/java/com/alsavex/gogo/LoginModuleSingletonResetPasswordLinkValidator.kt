/*
 * Subclasses Kodein's TypeReference so GogoResetPasswordLinkValidator is kept as a runtime type
 * token.
 */
package com.alsavex.gogo

import com.alsavex.gogo.modules.login.domain.validators.GogoResetPasswordLinkValidator
import org.kodein.type.TypeReference

class LoginModuleSingletonResetPasswordLinkValidator : TypeReference<GogoResetPasswordLinkValidator>()
