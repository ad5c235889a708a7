/*
 * Captures the LogoutUseCase type as a Kodein TypeReference for type-keyed dependency lookups.
 */
package com.alsavex.gogo

import com.welriria.core.domain.usecase.LogoutUseCase
import org.kodein.type.TypeReference

class LogoutUseCaseBindTypeReference : TypeReference<LogoutUseCase>()
