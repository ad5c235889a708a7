/*
 * Loads library licenses through AboutDataProvider and hands callers domain LibraryLicense objects
 * by way of the UseCase base class. The use case takes no input.
 */
package com.alsavex.myportal.modules.about.domain.usecases

import com.alsavex.myportal.modules.about.data.AboutDataProvider
import com.alsavex.myportal.modules.about.domain.entities.LibraryLicense
import com.alsavex.myportal.modules.about.domain.mappers.ApiLibraryLicenseToLibraryLicenseMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class LicensesUseCase(
    private val aboutDataProvider: AboutDataProvider,
    dispatchers: DispatcherProvider,
) : UseCase<Unit, List<LibraryLicense>>(dispatchers) {
    override val name = "LicensesUseCase"
    /**
     * A provider error is returned unchanged without mapping. On success, a new stateless mapper
     * converts the data, and toSuccessOrNotFoundResult wraps the mapped list as the result.
     */
    override suspend fun process(params: Unit): Result<List<LibraryLicense>> =
        when (val licenses = aboutDataProvider.getLibrariesLicenses()) {
            is Result.Error -> licenses
            is Result.Success -> ApiLibraryLicenseToLibraryLicenseMapper()
                .map(licenses.data)
                .toSuccessOrNotFoundResult()
        }
}
