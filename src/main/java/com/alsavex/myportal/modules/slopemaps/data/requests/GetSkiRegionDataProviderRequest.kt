/*
 * Fetches one ski region from the slope maps API and caches it in the database, keyed by
 * publication code and region id. The strategy and hash go to the base request. The four overrides
 * are the hooks it calls: fetch from the API, store the mapped response, read the cached row, and
 * decide whether that row counts as empty.
 */
package com.alsavex.myportal.modules.slopemaps.data.requests

import android.content.Context
import com.alsavex.myportal.modules.data.datasource.db.entities.DBSkiRegionWithMaps
import com.alsavex.myportal.modules.slopemaps.data.datasource.api.SlopeMapsApiManager
import com.alsavex.myportal.modules.slopemaps.data.datasource.api.responses.SkiRegionApiResponse
import com.alsavex.myportal.modules.slopemaps.data.datasource.db.SlopeMapsDataManager
import com.alsavex.myportal.modules.slopemaps.data.datasource.mappers.ApiSkiRegionToDBSkiRegionMapper
import com.welriria.core.data.SuspendDataProviderRequest
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.strategy.DataStrategy

/**
 * The ski region of one publication code and region id, with its slope maps, cached per both.
 */
class GetSkiRegionDataProviderRequest(
    context: Context,
    private val api: SlopeMapsApiManager,
    private val db: SlopeMapsDataManager,
    strategy: DataStrategy,
    hashCallStrategy: String,
    private val publicationCode: String,
    private val regionId: Long,
) : SuspendDataProviderRequest<DataStrategy, DBSkiRegionWithMaps, SkiRegionApiResponse>(context, strategy, hashCallStrategy) {

    /**
     * An ApiException from the API manager is not caught here and reaches the base request.
     */
    @Throws(ApiException::class)
    override suspend fun getApiData(): SkiRegionApiResponse = api.getSkiRegion(publicationCode, regionId)

    override suspend fun saveApiData(response: SkiRegionApiResponse) {
        // A response without a region (or without its id) leaves the cache as it is
        ApiSkiRegionToDBSkiRegionMapper(publicationCode).map(response.skiRegion)?.let {
            // Saved under publicationCode, the same key getDBData reads with together with
            // regionId.
            db.saveSkiRegion(publicationCode, it)
        }
    }

    override suspend fun getDBData(): DBSkiRegionWithMaps? = db.getSkiRegion(publicationCode, regionId)

    /**
     * Only a missing row counts as empty. A cached region with null fields or no slope maps is
     * still treated as data.
     */
    override suspend fun isEmpty(dbResult: DBSkiRegionWithMaps?): Boolean = dbResult == null
}
