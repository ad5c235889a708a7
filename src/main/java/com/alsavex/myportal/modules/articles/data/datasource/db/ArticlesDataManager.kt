/*
 * Keeps the Room cache of articles for each publication code through the database's article DAO.
 * Saving swaps the whole set for one code, and reading returns the rows stored under that code.
 */
package com.alsavex.myportal.modules.articles.data.datasource.db

import androidx.room.withTransaction
import com.alsavex.myportal.modules.data.datasource.db.MyPortalDatabase
import com.alsavex.myportal.modules.data.datasource.db.entities.DBArticle

class ArticlesDataManager(private  val  database: MyPortalDatabase) {

    suspend fun saveArticles(articleList: List<DBArticle>, publicationCode : String) {
        database.withTransaction {
            // Replace the stored articles of this publication in one transaction
            database.articleDao().deleteArticlesByPublicationCode(publicationCode)
            // Because both calls share the transaction, a failing insert rolls back the delete
            // too, leaving the earlier rows in place.
            database.articleDao().insertAll(articleList, publicationCode)
        }
    }
    suspend fun getArticles(publicationCode : String) = database.articleDao().getAllByPublicationCode((publicationCode))
}
