/*
 * Stores and reads favourites through the Room database's favourite DAO. Saving replaces the whole
 * stored list rather than merging into it, while deletion removes a single entry matched by
 * publication code and accommodation id.
 */
package com.alsavex.myportal.modules.favourites.data.datasource.db

import androidx.room.withTransaction
import com.alsavex.myportal.modules.data.datasource.db.MyPortalDatabase
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFavourite

class FavouritesDataManager(private val database: MyPortalDatabase) {

    suspend fun saveFavourites(favouriteList: List<DBFavourite>) {
        // Running the delete and the insert in one Room transaction means a failed insert rolls
        // back the delete, so the previous list survives. An empty input list leaves the table
        // empty.
        database.withTransaction {
            database.favouriteDao().deleteAll()
            database.favouriteDao().insertAll(favouriteList)
        }
    }

    suspend fun getFavourites(): List<DBFavourite> {
        return database.favouriteDao().getAll()
    }

    suspend fun deleteFavourite(publicationCode: String, accommodationId: Long) {
        database.favouriteDao().deleteFavourite(
            publicationCode = publicationCode,
            accommodationId = accommodationId
        )
    }
}
