/*
 * Gives callers a ski region with its slope maps, combining a remote API manager and a local
 * database manager under a DataStrategy. getSkiRegion builds a call hash from its own method name,
 * the publication code and the region id. It then hands the managers, the strategy and that hash
 * to a GetSkiRegionDataProviderRequest and executes it with the current time and a request policy.
 */
package com.alsavex.myportal.modules.slopemaps.data

import android.content.Context

import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiRegionWithMaps
import com.alsavex.myportal.modules.slopemaps.data.datasource.api.SlopeMapsApiManager
import com.alsavex.myportal.modules.slopemaps.data.datasource.db.SlopeMapsDataManager
import com.alsavex.myportal.modules.slopemaps.data.requests.GetSkiRegionDataProviderRequest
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
 * Data provider for slope maps module
 * In charge of connect Data layer, API/Database data, with UseCase layer
 * In this case, data provided to an UseCase or directly to a Repository/Model
 */
class SlopeMapsDataProvider(context: Context) : DataProvider(context, UserCatalog(context)) {

    /**
     * apiParams and userCatalog come from the DataProvider base, and the same apiParams are used
     * both to look up the ApiConfig for this context and by the manager itself.
     */
    private val api: SlopeMapsApiManager = SlopeMapsApiManager(context, ApiConfig.getInstance(context, apiParams), apiParams, userCatalog)
    private val db: SlopeMapsDataManager = SlopeMapsDataManager(context)

    private val strategy: DataStrategy = DataStrategy(context)

    //<editor-fold desc="API-DB requests">
    suspend fun getSkiRegion(
        publicationCode: String,
        regionId: Long,
        requestPolicy: DataPolicy = DataPolicy.RELAXED
    ): Result<DBSkiRegionWithMaps?> {
        // The same method name, publication code and region id always give the same hash, and a
        // change in either argument gives a different input to the hash.
        val hash = DataStrategyHelper.makeCallHashCode(
            Utils.getMethodName(),
            publicationCode,
            regionId.toString()
        )

        // The request receives the current time in milliseconds along with the policy, which is
        // RELAXED when the caller passes none.
        return GetSkiRegionDataProviderRequest(context, api, db, strategy, hash, publicationCode, regionId).execute(
            Calendar.getInstance().timeInMillis,
            requestPolicy
        )
    }
    //</editor-fold>

}
