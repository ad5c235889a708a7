/*
 * Keeps faq_top rows per contactDomain: a read sorted by id, a bulk insert that tags every row
 * with the domain, and a delete that clears one domain.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqTop

@Dao
interface FaqTopDao {

    @Query("SELECT * FROM faq_top WHERE contactDomain = :contactDomain ORDER BY id ASC")
    suspend fun getAllByContactDomain(contactDomain: String): List<DBFaqTop>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(faq: DBFaqTop): Long

    /**
     * Rows are inserted one at a time through insert, so REPLACE applies to each row separately.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(faqs: List<DBFaqTop>, contactDomain: String) {
        faqs.forEach { faq ->
            faq.copy(contactDomain = contactDomain).also { insert(it) }
        }
    }
    @Query("DELETE FROM faq_top WHERE contactDomain = :contactDomain")
    suspend fun deleteFaqsByContactDomain(contactDomain: String)

}
