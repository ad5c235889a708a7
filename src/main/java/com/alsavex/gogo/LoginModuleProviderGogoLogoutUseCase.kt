/*
 * Captures GogoLogoutUseCase as a Kodein runtime type token by subclassing TypeReference.
 */
package com.alsavex.gogo

import com.alsavex.gogo.modules.login.domain.usecases.GogoLogoutUseCase
import org.kodein.type.TypeReference

class LoginModuleProviderGogoLogoutUseCase : TypeReference<GogoLogoutUseCase>()
