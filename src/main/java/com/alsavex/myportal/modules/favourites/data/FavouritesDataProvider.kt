/*
 * Serves the user's favourite accommodations by combining a remote API manager, a local Room
 * database manager and a data strategy, all built from the same context. Reading hands these to a
 * request object together with a call hash, the current time and a DataPolicy. Removal calls the
 * API first and deletes the local row only after the API reports success. Failures from the API
 * step come back as Result errors mapped by DataProviderExceptionFactory.
 */
package com.alsavex.myportal.modules.favourites.data

import android.content.Context
import com.alsavex.myportal.modules.data.datasource.db.MyPortalDatabase
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFavourite
import com.alsavex.myportal.modules.favourites.data.datasource.api.FavouritesApiManager
import com.alsavex.myportal.modules.favourites.data.datasource.db.FavouritesDataManager
import com.alsavex.myportal.modules.favourites.data.requests.GetFavouritesDataProviderRequest
import com.alsavex.myportal.modules.favourites.data.strategy.FavouritesDataStrategy
import com.welriria.core.classes.Result
import com.welriria.core.classes.toResult
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.DataPolicy
import com.welriria.core.data.DataProviderExceptionFactory
import com.welriria.core.data.datasource.DataProvider
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.data.strategy.DataStrategyHelper
import com.welriria.core.utils.Utils
import java.util.Calendar

/**
 * Data provider implementation for the user's favourite accommodations
 */
class FavouritesDataProvider(
    context: Context
) : DataProvider(context, UserCatalog(context)) {

    private val api = FavouritesApiManager(
        context,
        ApiConfig.getInstance(context, apiParams),
        apiParams,
        userCatalog
    )

    private val db = FavouritesDataManager(
        MyPortalDatabase.getInstance(context)
    )

    private val strategy = FavouritesDataStrategy(context)

    suspend fun getFavourites(requestPolicy: DataPolicy = DataPolicy.RELAXED):
            Result<List<DBFavourite>> {
        // The hash is built from this method's name, so every getFavourites call shares one
        // strategy key; the !! throws NullPointerException if it is null.
        val strategyCallHash = DataStrategyHelper.makeCallHashCode(Utils.getMethodName())
        return GetFavouritesDataProviderRequest(
            context,
            api,
            db,
            strategy,
            strategyCallHash!!
        ).execute(
            Calendar.getInstance().timeInMillis,
            requestPolicy
        )
    }

    suspend fun removeFavourite(
        accommodationId: Long,
        publicationCode: String
    ): Result<Unit> {
        val unavailableException = UnavailableException()
        // Any Exception, including one thrown by toResult, becomes an Error that carries it; any
        // other Throwable is replaced by a new UnexpectedException.
        var result: Result<*> = try {
            api.removeFavourite(accommodationId, publicationCode)
                .toResult(unavailableException)
        } catch (e: Exception) {
            // Notice that exceptions thrown by `.toResult()` go here
            Result.Error(e)
        } catch (t: Throwable) {
            Result.Error(UnexpectedException())
        }
        // The local row is deleted only after the API succeeds, so a remote failure leaves the
        // stored favourite in place; the API payload is dropped for Unit.
        if (result is Result.Success) {
            // Success result! Removing the favourite from db as well
            val data = result.data
            // An exception thrown here is not caught and propagates out of removeFavourite.
            db.deleteFavourite(publicationCode, accommodationId)
            result = Result.Success(Unit)
        }
        // Only failures from the try block reach this branch, since a success was already rebuilt
        // as Success(Unit).
        if (result is Result.Error) {
            // Error occurred! Parsing exception to expose the right error
            result = Result.Error(
                DataProviderExceptionFactory.create(result.exception)
            )
        }
        // The unchecked cast relies on the branches above having rebuilt result as Success(Unit)
        // or as an Error.
        @Suppress("UNCHECKED_CAST")
        return result as Result<Unit>
    }

}
