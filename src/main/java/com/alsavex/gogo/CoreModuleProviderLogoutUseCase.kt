/*
 * Records LogoutUseCase as a Kodein type token by extending TypeReference.
 */
package com.alsavex.gogo

import com.welriria.core.domain.usecase.LogoutUseCase
import org.kodein.type.TypeReference

class CoreModuleProviderLogoutUseCase : TypeReference<LogoutUseCase>()
