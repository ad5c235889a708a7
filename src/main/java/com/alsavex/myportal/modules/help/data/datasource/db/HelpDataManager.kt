/*
 * Caches FAQ, top-FAQ and FAQ-category rows in the Room database, scoped by contact domain and,
 * for FAQs and categories, optionally by search keyword. Each save replaces its scope inside one
 * transaction, deleting the old rows before inserting the new list. Each get reads that same scope
 * back.
 */
package com.alsavex.myportal.modules.help.data.datasource.db

import androidx.room.withTransaction
import com.alsavex.myportal.modules.data.datasource.db.MyPortalDatabase
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaq
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqCategory
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqTop

class HelpDataManager(
    private val database: MyPortalDatabase
) {

    suspend fun saveFaqs(listFaqs: List<DBFaq>, contactDomain: String, keyword: String? = null) {
        // Running the delete and insert in one transaction means a failed insert undoes the
        // delete, and readers never see the scope emptied midway.
        database.withTransaction {
            // With a keyword, only that keyword's rows for the domain are deleted; with null, the
            // domain-wide delete runs instead.
            keyword?.let {

                database.faqDao().deleteFaqsByContactDomainAndKeyword(contactDomain, keyword)

            } ?: run {
                database.faqDao().deleteFaqsByContactDomain(contactDomain)
            }

            database.faqDao().insertAll(listFaqs, contactDomain)
        }
    }

    suspend fun saveTopFaqs(listFaqs: List<DBFaqTop>, contactDomain: String) {
        database.withTransaction {
            // Top FAQs have no keyword scope, so each save replaces the domain's whole top list.
            database.faqTopDao().deleteFaqsByContactDomain(contactDomain)
            database.faqTopDao().insertAll(listFaqs, contactDomain)
        }
    }

    suspend fun getFaqs(contactDomain: String, keyword: String? = null): List<DBFaq> {
        return if (keyword != null){
            // The keyword is wrapped in percent signs, so "pay" is passed as "%pay%".
            database.faqDao().getAllByContactDomainAndKeywords(contactDomain, "%$keyword%")
        } else {
            database.faqDao().getAllByContactDomain(contactDomain)
        }
    }

    suspend fun getTopFaqs(contactDomain: String): List<DBFaqTop> {
        return database.faqTopDao().getAllByContactDomain(contactDomain)
    }

    suspend fun saveFaqCategories(
        listCategories: List<DBFaqCategory>,
        contactDomain: String,
        keyword: String? = null
    ) {
        database.withTransaction {

            // This follows the same replace rule as saveFaqs: a keyword limits the delete, and
            // null clears the domain.
            keyword?.let {

                database.faqCategoryDao().deleteCategoriesByContactDomainAndKeyword(contactDomain, keyword)

            } ?: run {
                database.faqCategoryDao().deleteCategoriesByContactDomain(contactDomain)
            }

            database.faqCategoryDao().insertAll(listCategories, contactDomain)
        }
    }

    suspend fun getFaqCategories(contactDomain: String, keyword: String? = null): List<DBFaqCategory> {
        return if (keyword != null){
            // Here the keyword is passed without the added percent signs.
            database.faqCategoryDao().getAllByContactDomainAndKeywords(contactDomain, keyword)
        } else {
            database.faqCategoryDao().getAllByContactDomain(contactDomain)
        }
    }
}
