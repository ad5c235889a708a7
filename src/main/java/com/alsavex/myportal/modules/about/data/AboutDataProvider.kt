package com.alsavex.myportal.modules.about.data

import android.content.Context
import com.alsavex.myportal.modules.about.data.datasource.api.AboutApiManager
import com.alsavex.myportal.modules.about.data.datasource.api.entities.ApiLibraryLicense
import com.welriria.core.classes.Result
import com.welriria.core.classes.toResult
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.DataProviderExceptionFactory
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.data.exception.UnexpectedException

/**
 * Data provider class responsible for providing data specific to the about module.
 *
 * @property api An instance of the AboutApiManager class for fetching data from the API.
 *
 */
class AboutDataProvider(context: Context) {
    private val api = AboutApiManager(context)

    /**
     * Exceptions become their own error; other Throwables become a generic unexpected error.
     */
    suspend fun getLibrariesLicenses(): Result<List<ApiLibraryLicense>> = try {
        api.getLibrariesLicenses().toResult(UnavailableException())
    } catch (e: Exception) {
        Result.Error(e)
    } catch (e: Throwable) {
        Result.Error(UnexpectedException())
    }.run {
        // An empty or absent license list is turned into a not-found error.
        when (this) {
            is Result.Success -> data.licenses.toSuccessOrNotFoundResult()
            is Result.Error -> this
        }
    }.run {
        // Every error, including the not-found one, is mapped through the factory
        when (this) {
            is Result.Success -> this
            is Result.Error -> Result.Error(DataProviderExceptionFactory.create(exception))
        }
    }

}
