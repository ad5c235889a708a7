/*
 * Plugs the favourites source into the generic suspend data-provider request, which uses the given
 * strategy and hash to decide when to call the network and when to read local storage. Fetched
 * responses flow from FavouritesApiManager through ApiFavouriteToDBFavouriteMapper into
 * FavouritesDataManager. That replaces every stored row, and later reads return those DBFavourite
 * rows.
 */
package com.alsavex.myportal.modules.favourites.data.requests

import android.content.Context
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFavourite
import com.alsavex.myportal.modules.favourites.data.datasource.api.FavouritesApiManager
import com.alsavex.myportal.modules.favourites.data.datasource.api.responses.FavouritesListApiResponse
import com.alsavex.myportal.modules.favourites.data.datasource.db.FavouritesDataManager
import com.alsavex.myportal.modules.favourites.data.datasource.mappers.ApiFavouriteToDBFavouriteMapper
import com.welriria.core.data.SuspendDataProviderRequest
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.strategy.DataStrategy

class GetFavouritesDataProviderRequest(context: Context,
                                       private val api: FavouritesApiManager,
                                       private val db: FavouritesDataManager,
                                       strategy: DataStrategy,
                                       hashCallStrategy: String) :
    SuspendDataProviderRequest<DataStrategy, List<DBFavourite>, FavouritesListApiResponse>(context, strategy, hashCallStrategy) {

    /**
     * An ApiException raised by the API manager is not caught here; it propagates to the base
     * request.
     */
    @Throws(ApiException::class)
    override suspend fun getApiData(): FavouritesListApiResponse {
        return api.getFavourites()
    }

    override suspend fun saveApiData(response: FavouritesListApiResponse) {
        // The API list is mapped in full and passed on whole, so an empty "data" array from the
        // server clears all stored favourites.
        val dbFavouriteList = ApiFavouriteToDBFavouriteMapper().map(response.favourites)
        db.saveFavourites(dbFavouriteList)
    }

    override suspend fun getDBData(): List<DBFavourite> {
        return db.getFavourites()
    }

    /**
     * Null and an empty list are treated the same, so a user with zero saved favourites looks just
     * like an absent local result.
     */
    override suspend fun isEmpty(dbResult: List<DBFavourite>?): Boolean {
        return dbResult == null || dbResult.isEmpty()
    }
}
