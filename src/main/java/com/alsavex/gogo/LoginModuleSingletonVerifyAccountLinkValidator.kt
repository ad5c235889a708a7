/*
 * Subclasses Kodein's TypeReference so GogoVerifyAccountLinkValidator is kept as a runtime type
 * token.
 */
package com.alsavex.gogo

import com.alsavex.gogo.modules.login.domain.validators.GogoVerifyAccountLinkValidator
import org.kodein.type.TypeReference

class LoginModuleSingletonVerifyAccountLinkValidator : TypeReference<GogoVerifyAccountLinkValidator>()
