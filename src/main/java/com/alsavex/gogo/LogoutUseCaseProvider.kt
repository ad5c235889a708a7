/*
 * A binding function that forwards to the container's LogoutUseCase tagged
 * DI_LOGIN_MODULE_LOGOUT_USE_CASE, so the binding acts as an alias for that entry. The receiver
 * must be DirectDIAware.
 */
package com.alsavex.gogo

import com.welriria.core.domain.usecase.LogoutUseCase
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

internal object LogoutUseCaseProvider :
    (NoArgBindingDI<Any>) -> LogoutUseCase {
    override fun invoke(provider: NoArgBindingDI<Any>): LogoutUseCase {
        return (provider as DirectDIAware).directDI.instance(tag = "DI_LOGIN_MODULE_LOGOUT_USE_CASE")
    }
}
