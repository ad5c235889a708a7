/*
 * Caches articles grouped by publication code, reading and deleting them by that code.
 */
package com.alsavex.myportal.modules.data.datasource.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alsavex.myportal.modules.data.datasource.db.entities.DBArticle

@Dao
interface ArticleDao {

    @Query("SELECT * FROM Articles WHERE publicationCode = :publicationCode")
    suspend fun getAllByPublicationCode(publicationCode: String): List<DBArticle>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(article: DBArticle): Long

    @Query("DELETE FROM Articles WHERE publicationCode = :publicationCode")
    suspend fun deleteArticlesByPublicationCode(publicationCode: String)

    @Transaction
    suspend fun insertAll(articles: List<DBArticle>, publicationCode: String) {
        articles.forEach {
            insert(it.copy(publicationCode = publicationCode))
        }
    }
}
