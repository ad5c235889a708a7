/*
 * Room DAO for expert tips, each scoped by a publication code and a city, country or region id.
 * The three insertBy methods share one pattern: inside a transaction they delete the tips stored
 * for that place and code, then insert copies of the given tips stamped with that id and code. The
 * given list therefore fully replaces what was stored, and a failure rolls back to the old tips.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBExpertTip

@Dao
interface ExpertTipDao {

    @Insert
    suspend fun insert(expertTip: DBExpertTip)

    @Query("SELECT * FROM database_expert_tip WHERE expert_tip_city_id=:cityId AND expert_tip_publication_code=:publicationCode")
    suspend fun getByCity(cityId: Long, publicationCode: String): List<DBExpertTip>

    @Query("SELECT * FROM database_expert_tip WHERE expert_tip_country_id=:countryId AND expert_tip_publication_code=:publicationCode")
    suspend fun getByCountry(countryId: Long, publicationCode: String): List<DBExpertTip>

    @Query("SELECT * FROM database_expert_tip WHERE expert_tip_region_id=:regionId AND expert_tip_publication_code=:publicationCode")
    suspend fun getByRegion(regionId: Long, publicationCode: String): List<DBExpertTip>

    @Query("DELETE FROM database_expert_tip WHERE expert_tip_city_id=:cityId AND expert_tip_publication_code=:publicationCode")
    suspend fun deleteByCity(cityId: Long, publicationCode: String)

    @Query("DELETE FROM database_expert_tip WHERE expert_tip_country_id=:countryId AND expert_tip_publication_code=:publicationCode")
    suspend fun deleteByCountry(countryId: Long, publicationCode: String)

    @Query("DELETE FROM database_expert_tip WHERE expert_tip_region_id=:regionId AND expert_tip_publication_code=:publicationCode")
    suspend fun deleteByRegion(regionId: Long, publicationCode: String)

    /**
     * Only cityId and publicationCode are overwritten; country and region ids inside each tip stay
     * as passed, so a tip with matching values there is also returned by getByCountry or
     * getByRegion.
     */
    @Transaction
    suspend fun insertByCity(expertTips: List<DBExpertTip>, cityId: Long, publicationCode: String) {
        deleteByCity(cityId, publicationCode)
        // An empty list only clears the city's tips for this code.
        expertTips.forEach {
            insert(it.copy(cityId = cityId, publicationCode = publicationCode))
        }
    }

    @Transaction
    suspend fun insertByCountry(expertTips: List<DBExpertTip>, countryId: Long, publicationCode: String) {
        deleteByCountry(countryId, publicationCode)
        expertTips.forEach {
            insert(it.copy(countryId = countryId, publicationCode = publicationCode))
        }
    }

    @Transaction
    suspend fun insertByRegion(expertTips: List<DBExpertTip>, regionId: Long, publicationCode: String) {
        deleteByRegion(regionId, publicationCode)
        expertTips.forEach {
            insert(it.copy(regionId = regionId, publicationCode = publicationCode))
        }
    }

}
