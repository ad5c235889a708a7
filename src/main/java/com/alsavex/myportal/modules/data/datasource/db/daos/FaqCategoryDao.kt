/*
 * Reads, stores and deletes rows of the faq_category table, always filtered by contactDomain so
 * several domains share one table. Bulk writes go through insertAll, which sets the domain on each
 * row before calling insert. The keyword delete uses the same filter as the keyword search, so it
 * removes exactly the rows that search returns.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqCategory

@Dao
interface FaqCategoryDao {

    @Query("SELECT * FROM faq_category WHERE contactDomain = :contactDomain ORDER BY id ASC")
    suspend fun getAllByContactDomain(contactDomain: String): List<DBFaqCategory>

    /**
     * The keyword goes to LIKE as given, with no wildcards added, so callers must wrap it, as in
     * %visa%, to match text inside question or keywords.
     */
    @Query("SELECT * FROM faq_category WHERE (contactDomain = :contactDomain) AND (question LIKE :keyword OR keywords LIKE :keyword)")
    suspend fun getAllByContactDomainAndKeywords(contactDomain: String, keyword: String): List<DBFaqCategory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(faqCategory: DBFaqCategory): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(faqs: List<DBFaqCategory>, contactDomain: String) {
        faqs.forEach { faq ->
            faq.copy(contactDomain = contactDomain).also { insert(it) }
        }
    }
    @Query("DELETE FROM faq_category WHERE contactDomain = :contactDomain")
    suspend fun deleteCategoriesByContactDomain(contactDomain: String)

    @Query("DELETE FROM faq_category WHERE (contactDomain = :contactDomain) AND (question LIKE :keyword OR keywords LIKE :keyword)")
    suspend fun deleteCategoriesByContactDomainAndKeyword(contactDomain: String, keyword: String)
}
