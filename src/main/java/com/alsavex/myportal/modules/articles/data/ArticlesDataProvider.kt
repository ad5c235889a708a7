/*
 * Fetches a publication's articles as DBArticle lists by combining a remote ArticlesApiManager and
 * a local ArticlesDataManager over MyPortalDatabase under a DataStrategy. The constructor builds
 * all three once. Each getArticles call then hashes the method name with the publication code. It
 * hands the result to a new GetArticlesDataProviderRequest along with the current time and a
 * DataPolicy, and that request chooses how the sources are used.
 */
package com.alsavex.myportal.modules.articles.data

import android.content.Context
import com.alsavex.myportal.modules.articles.data.datasource.api.ArticlesApiManager
import com.alsavex.myportal.modules.articles.data.datasource.db.ArticlesDataManager
import com.alsavex.myportal.modules.articles.data.requests.GetArticlesDataProviderRequest
import com.alsavex.myportal.modules.data.datasource.db.MyPortalDatabase
import com.alsavex.myportal.modules.data.datasource.db.entities.DBArticle
import com.welriria.core.classes.Result
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.DataPolicy
import com.welriria.core.data.datasource.DataProvider
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.strategy.DataStrategy
import com.welriria.core.data.strategy.DataStrategyHelper
import com.welriria.core.utils.Utils
import java.util.Calendar

/**
 * apiParams, userCatalog and context are inherited from DataProvider, which here gets a new
 * UserCatalog built from the same context.
 */
class ArticlesDataProvider(context: Context): DataProvider(context, UserCatalog(context)) {

    private val strategy: DataStrategy
    private val api: ArticlesApiManager
    private val db: ArticlesDataManager

    /**
     * api, db and strategy are created once per provider and shared by every getArticles call.
     */
    init {
        // apiParams is read twice here, once for the config and once for the manager.
        this.api = ArticlesApiManager(context, ApiConfig.getInstance(context, apiParams), apiParams, userCatalog)
        this.db = ArticlesDataManager(MyPortalDatabase.getInstance(context))
        this.strategy = DataStrategy(context)
    }

    suspend fun getArticles(publicationCode: String, requestPolicy: DataPolicy = DataPolicy.RELAXED): Result<List<DBArticle>> {
        // The key depends on both the calling method's name and publicationCode, so different
        // publications yield different inputs to the hash.
        val callHash = DataStrategyHelper.makeCallHashCode(Utils.getMethodName(), publicationCode)
        // A new request object is built on every call, while the sources and strategy it receives
        // are the shared ones.
        return GetArticlesDataProviderRequest(context, api, db, publicationCode, strategy, callHash)
            .execute(Calendar.getInstance().timeInMillis, requestPolicy)
    }
}
