/*
 * Exposes the help module's FAQ reads as suspend functions that each return a Result of database
 * entities. Each call derives a hash from the calling method's name and its arguments. It then
 * hands the API manager, the database manager, the shared DataStrategy and that hash to a request
 * object. That object's execute receives the current time in milliseconds and a DataPolicy, which
 * is RELAXED by default. The choice between network and stored data is made by those request
 * classes.
 */
package com.alsavex.myportal.modules.help.data

import android.content.Context
import com.alsavex.myportal.modules.data.datasource.db.MyPortalDatabase
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaq
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqCategory
import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqTop
import com.alsavex.myportal.modules.help.data.datasource.api.HelpApiManager
import com.alsavex.myportal.modules.help.data.datasource.db.HelpDataManager
import com.alsavex.myportal.modules.help.data.requests.GetAllFaqCategoriesDataProviderRequest
import com.alsavex.myportal.modules.help.data.requests.GetAllFaqsDataProviderRequest
import com.alsavex.myportal.modules.help.data.requests.GetTopFaqsDataProviderRequest
import com.welriria.core.classes.Result
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.DataPolicy
import com.welriria.core.data.datasource.DataProvider
import com.welriria.core.data.datasource.api.ApiConfig
import com.welriria.core.data.strategy.DataStrategy
import com.welriria.core.data.strategy.DataStrategyHelper
import com.welriria.core.utils.Utils
import java.util.Calendar

class HelpDataProvider(context: Context) : DataProvider(context, UserCatalog(context)) {

    /**
     * Built from the apiParams inherited from DataProvider, so the same parameters configure both
     * ApiConfig and the headers the manager sends.
     */
    private val api: HelpApiManager =
        HelpApiManager(context, ApiConfig.getInstance(context, apiParams), apiParams, userCatalog)
    private val db: HelpDataManager = HelpDataManager(MyPortalDatabase.getInstance(context))
    /**
     * One strategy instance is shared by all three requests built in this class.
     */
    private val strategy: DataStrategy = DataStrategy(context)

    suspend fun getAllFaqs(
        keyword: String?,
        contactDomain: String,
        requestPolicy: DataPolicy = DataPolicy.RELAXED
    ): Result<List<DBFaq>> {
        // A null keyword becomes an empty string through orEmpty, so a null and an empty keyword
        // give the same hash for the same domain. The request itself still receives the nullable
        // keyword.
        val callHashCode = DataStrategyHelper.makeCallHashCode(
            Utils.getMethodName(),
            keyword.orEmpty(),
            contactDomain
        )

        return GetAllFaqsDataProviderRequest(
            context,
            api,
            db, keyword,
            contactDomain,
            strategy,
            callHashCode
        )
            .execute(Calendar.getInstance().timeInMillis, requestPolicy)
    }

    suspend fun getAllFaqCategories(
        keyword: String?,
        contactDomain: String,
        requestPolicy: DataPolicy = DataPolicy.RELAXED
    ): Result<List<DBFaqCategory>> {
        val callHashCode = DataStrategyHelper.makeCallHashCode(
            Utils.getMethodName(),
            keyword.orEmpty(),
            contactDomain
        )
        return GetAllFaqCategoriesDataProviderRequest(
            context,
            api,
            db,
            keyword,
            contactDomain,
            strategy,
            callHashCode
        )
            .execute(Calendar.getInstance().timeInMillis, requestPolicy)
    }

    suspend fun getTopFaqs(
        contactDomain: String,
        requestPolicy: DataPolicy = DataPolicy.RELAXED
    ): Result<List<DBFaqTop>> {
        // Top FAQs take no keyword, so this hash depends only on the method name and the domain.
        val callHashCode = DataStrategyHelper.makeCallHashCode(
            Utils.getMethodName(),
            contactDomain
        )
        return GetTopFaqsDataProviderRequest(
            context,
            api,
            db,
            contactDomain,
            strategy,
            callHashCode
        )
            .execute(Calendar.getInstance().timeInMillis, requestPolicy)
    }
}
