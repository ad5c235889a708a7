/*
 * Records LogoutUseCase as a Kodein runtime type token by extending TypeReference.
 */
package com.alsavex.gogo

import com.welriria.core.domain.usecase.LogoutUseCase
import org.kodein.type.TypeReference

class LoginModuleBindLogoutUseCase : TypeReference<LogoutUseCase>()
