/*
 * Loads the FAQ categories for one contact domain, optionally narrowed by a keyword, by supplying
 * the hooks SuspendDataProviderRequest uses under the given strategy. The hooks fetch from
 * HelpApiManager, map and save the response into HelpDataManager, read it back, and decide whether
 * the stored result is empty.
 */
package com.alsavex.myportal.modules.help.data.requests

import android.content.Context

import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqCategory
import com.alsavex.myportal.modules.help.data.datasource.api.HelpApiManager
import com.alsavex.myportal.modules.help.data.datasource.api.responses.FaqCategoriesApiResponse
import com.alsavex.myportal.modules.help.data.datasource.db.HelpDataManager
import com.alsavex.myportal.modules.help.data.datasource.mappers.ApiFaqCategoryToDBFaqCategoryMapper
import com.welriria.core.data.SuspendDataProviderRequest
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.strategy.DataStrategy

import kotlin.jvm.Throws

class GetAllFaqCategoriesDataProviderRequest (
    context: Context,
    private val api: HelpApiManager,
    private val db: HelpDataManager,
    private val keyword: String?,
    private val contactDomain: String,
    strategy: DataStrategy,
    hashCallStrategy: String
) : SuspendDataProviderRequest<DataStrategy, List<DBFaqCategory>, FaqCategoriesApiResponse>(context, strategy, hashCallStrategy) {

    /**
     * Both a null list and an empty list count as empty.
     */
    override suspend fun isEmpty(dbResult: List<DBFaqCategory>?): Boolean {
        return dbResult.isNullOrEmpty()
    }

    @Throws(ApiException::class)
    override suspend fun getApiData() = api.getAllFaqCategories(contactDomain, keyword)

    override suspend fun saveApiData(response: FaqCategoriesApiResponse) {
        // A response without a categories list saves nothing. Otherwise the whole list goes to
        // Mapper's list form of map, and a null result throws at !!.
        response.categories?.let {
            // Saved under the same contactDomain and keyword pair that getDBData reads with.
            db.saveFaqCategories(ApiFaqCategoryToDBFaqCategoryMapper(contactDomain).map(it)!!,
                contactDomain, keyword)
        }
    }

    override suspend fun getDBData() = db.getFaqCategories(contactDomain, keyword)

}
