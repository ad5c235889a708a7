/*
 * Room data access for countries, identified by countryId together with publicationCode, using the
 * same lookup-then-write upsert as cities.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCountry

@Dao
interface CountryDao {
    /**
     * Reads the stored row for the pair, then updates it when found and inserts otherwise, inside
     * one transaction.
     */
    @Transaction
    suspend fun insertOrUpdate(country: DBCountry) {
        // Manually add the country or update it based on the combination of countryId and publicationCode.
        val dbCountry: DBCountry? =
            getCountry(countryId = country.countryId, publicationCode = country.publicationCode)
        if (dbCountry != null) update(country)
        else insert(country)
    }

    @Query("SELECT * FROM DBCountry WHERE countryId = :countryId AND publicationCode = :publicationCode")
    suspend fun getCountry(countryId: Long, publicationCode: String): DBCountry?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(country: DBCountry): Long

    /**
     * With IGNORE, a constraint conflict skips the row; the returned Int is the number of rows
     * changed.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(country: DBCountry): Int
}
