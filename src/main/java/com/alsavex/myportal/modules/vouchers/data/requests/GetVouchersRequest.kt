/*
 * Loads vouchers through the hooks that SuspendDataProviderRequest calls, with the base class
 * configured by the DataStrategy and hashCallStrategy. getApiData calls api.getVouchersSelf.
 * saveApiData maps each ApiVoucher to a DBVoucher and stores the list. getDBData reads the stored
 * list back. isEmpty tells the base class whether that local result counts as having no data.
 */
package com.alsavex.myportal.modules.vouchers.data.requests

import android.content.Context
import com.alsavex.myportal.modules.data.datasource.db.entities.DBVoucher
import com.alsavex.myportal.modules.vouchers.data.datasource.api.VouchersApiManager
import com.alsavex.myportal.modules.vouchers.data.datasource.api.responses.VouchersApiResponse
import com.alsavex.myportal.modules.vouchers.data.datasource.db.VouchersDataManager
import com.alsavex.myportal.modules.vouchers.data.datasource.mappers.ApiVoucherToDBVoucherMapper
import com.welriria.core.data.SuspendDataProviderRequest
import com.welriria.core.data.strategy.DataStrategy

class GetVouchersRequest(
        context: Context,
        strategy: DataStrategy,
        hashCallStrategy: String,
        private val api: VouchersApiManager,
        private val db: VouchersDataManager
): SuspendDataProviderRequest<DataStrategy, List<DBVoucher>, VouchersApiResponse>(context, strategy, hashCallStrategy) {

    override suspend fun getApiData(): VouchersApiResponse? {
        return api.getVouchersSelf()
    }

    override suspend fun saveApiData(apiData: VouchersApiResponse) {
        val mapper = ApiVoucherToDBVoucherMapper()
        // Vouchers without a code are dropped; an empty server list reaches saveVouchers and
        // clears the stored vouchers.
        db.saveVouchers(mapper.map(apiData.vouchers).filterNotNull())
    }

    override suspend fun getDBData(): List<DBVoucher> {
        return db.getAllVouchers()
    }

    /**
     * A null result and an empty list both count as empty. For example, a store with no saved
     * vouchers returns an empty list, which reports true.
     */
    override suspend fun isEmpty(dbResult: List<DBVoucher>?): Boolean {
        return dbResult == null || dbResult.isEmpty()
    }
}
