/*
 * Loads the top FAQs for one contact domain by filling in the fetch, save, read and emptiness
 * hooks of SuspendDataProviderRequest. These are keyed by domain alone, with no keyword. The
 * request shares FaqApiResponse with the all-FAQs request but stores rows of the separate top-FAQ
 * type.
 */
package com.alsavex.myportal.modules.help.data.requests

import android.content.Context

import com.alsavex.myportal.modules.data.datasource.db.entities.DBFaqTop
import com.alsavex.myportal.modules.help.data.datasource.api.HelpApiManager
import com.alsavex.myportal.modules.help.data.datasource.api.responses.FaqApiResponse
import com.alsavex.myportal.modules.help.data.datasource.db.HelpDataManager
import com.alsavex.myportal.modules.help.data.datasource.mappers.ApiFaqToDBFaqTopMapper
import com.welriria.core.data.SuspendDataProviderRequest
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.strategy.DataStrategy

import kotlin.jvm.Throws

class GetTopFaqsDataProviderRequest(
    context: Context,
    private val api: HelpApiManager,
    private val db: HelpDataManager,
    private val contactDomain: String,
    strategy: DataStrategy,
    hashCallStrategy: String
) : SuspendDataProviderRequest<DataStrategy, List<DBFaqTop>, FaqApiResponse>(context, strategy, hashCallStrategy) {


    /**
     * A null or empty list counts as empty.
     */
    override suspend fun isEmpty(dbResult: List<DBFaqTop>?): Boolean {
        return dbResult.isNullOrEmpty()
    }

    @Throws(ApiException::class)
    override suspend fun getApiData() = api.getTopFaqs(contactDomain)

    override suspend fun saveApiData(response: FaqApiResponse) {
        // Mapped through the top-FAQ mapper's list form of map, and a null result throws at !!.
        // Rows are saved under the contactDomain that getDBData reads with.
        db.saveTopFaqs(ApiFaqToDBFaqTopMapper(contactDomain).map(response.faqs)!!,
            contactDomain)
    }

    override suspend fun getDBData() = db.getTopFaqs(contactDomain)

}
