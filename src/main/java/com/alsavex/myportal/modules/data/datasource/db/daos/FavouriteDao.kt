/*
 * Stores favourites as one ordered list, with position as the sort key that getAll reads back.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFavourite

@Dao
interface FavouriteDao {

    @Query("SELECT * FROM favourites ORDER BY position ASC")
    suspend fun getAll(): List<DBFavourite>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favourite: DBFavourite): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(objects: List<DBFavourite>) {
        // The list index becomes position, so favourites passed as [a, b, c] get 0, 1 and 2, and
        // getAll returns them in that order.
        objects.forEachIndexed { index, favourite ->
            favourite.copy(position = index).also { insert(it) }
        }
    }

    /**
     * Deletes a favourite only when both publicationCode and accommodationId match.
     */
    @Query("DELETE FROM favourites WHERE publicationCode = :publicationCode AND accommodationId = :accommodationId")
    suspend fun deleteFavourite(publicationCode: String, accommodationId: Long)

    @Query("DELETE FROM favourites")
    suspend fun deleteAll()
}
