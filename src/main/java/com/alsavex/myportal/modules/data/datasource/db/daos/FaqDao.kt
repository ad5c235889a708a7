/*
 * Offers the same domain-scoped reads, writes and deletes as the category DAO, but over the faq
 * table. The full list is sorted by categoryCode and then id, so FAQs of one category come out
 * together.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaq

@Dao
interface FaqDao {

    @Query("SELECT * FROM faq WHERE contactDomain = :contactDomain ORDER BY categoryCode ASC, id ASC")
    suspend fun getAllByContactDomain(contactDomain: String): List<DBFaq>

    @Query("SELECT * FROM faq WHERE (contactDomain = :contactDomain) AND (question LIKE :keyword OR keywords LIKE :keyword)")
    suspend fun getAllByContactDomainAndKeywords(contactDomain: String, keyword: String): List<DBFaq>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(faq: DBFaq): Long

    /**
     * Each FAQ is copied with contactDomain set to the argument, so rows that arrive with another
     * domain are still filed under this one. REPLACE makes a row with an existing key overwrite
     * the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(faqs: List<DBFaq>, contactDomain: String) {
        faqs.forEach { faq ->
            faq.copy(contactDomain = contactDomain).also { insert(it) }
        }
    }
    @Query("DELETE FROM faq WHERE contactDomain = :contactDomain")
    suspend fun deleteFaqsByContactDomain(contactDomain: String)

    @Query("DELETE FROM faq WHERE (contactDomain = :contactDomain) AND (question LIKE :keyword OR keywords LIKE :keyword)")
    suspend fun deleteFaqsByContactDomainAndKeyword(contactDomain: String, keyword: String)
}
