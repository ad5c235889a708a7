/*
 * Loads all FAQs for one contact domain, optionally filtered by a keyword, by supplying the API
 * fetch, save, database read and emptiness hooks of SuspendDataProviderRequest. The API response
 * is mapped to database rows before it is stored.
 */
package com.alsavex.myportal.modules.help.data.requests

import android.content.Context

import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaq
import com.alsavex.myportal.modules.help.data.datasource.api.HelpApiManager
import com.alsavex.myportal.modules.help.data.datasource.api.responses.FaqApiResponse
import com.alsavex.myportal.modules.help.data.datasource.db.HelpDataManager
import com.alsavex.myportal.modules.help.data.datasource.mappers.ApiFaqToDBFaqMapper
import com.welriria.core.data.SuspendDataProviderRequest
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.strategy.DataStrategy

import kotlin.jvm.Throws

class GetAllFaqsDataProviderRequest (
    context: Context,
    private val api: HelpApiManager,
    private val db: HelpDataManager,
    private val keyword: String?,
    private val contactDomain: String,
    strategy: DataStrategy,
    hashCallStrategy: String
) : SuspendDataProviderRequest<DataStrategy, List<DBFaq>, FaqApiResponse>(context, strategy, hashCallStrategy) {

    /**
     * A null or empty list counts as empty.
     */
    override suspend fun isEmpty(dbResult: List<DBFaq>?): Boolean {
        return dbResult.isNullOrEmpty()
    }

    @Throws(ApiException::class)
    override suspend fun getApiData() = api.getAllFaqs(contactDomain, keyword)

    override suspend fun saveApiData(response: FaqApiResponse) {
        // Unlike the category request, response.faqs is passed on without a null check. The list
        // goes to Mapper's list form of map, and a null result throws at !!. Rows are stored under
        // the contactDomain and keyword that getDBData uses.
        db.saveFaqs(ApiFaqToDBFaqMapper(contactDomain).map(response.faqs)!!, contactDomain, keyword)
    }

    override suspend fun getDBData() = db.getFaqs(contactDomain, keyword)

}
