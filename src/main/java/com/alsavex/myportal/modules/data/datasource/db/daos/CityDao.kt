/*
 * Room data access for cities, where a city is identified by its cityId together with its
 * publicationCode.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCity

@Dao
interface CityDao {
    /**
     * Looks up the pair first, then updates a found row or inserts a new one, all in one
     * transaction so the check and the write stay together.
     */
    @Transaction
    suspend fun insertOrUpdate(city: DBCity) {
        // Manually add the city or update it based on the combination of cityId and publicationCode.
        val dbCity: DBCity? = getCity(cityId = city.cityId, publicationCode = city.publicationCode)
        if (dbCity != null) update(city)
        else insert(city)
    }

    @Query("SELECT * FROM DBCity WHERE cityId = :cityId AND publicationCode = :publicationCode")
    suspend fun getCity(cityId: Long, publicationCode: String): DBCity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(city: DBCity): Long

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(city: DBCity): Int
}
