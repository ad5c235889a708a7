/*
 * Retrieves destination details for a publication code and optional country, region and city ids,
 * passing each unchanged to both the API and the database lookup. The stored result combines
 * country, region and city, and it counts as empty only when all three are missing. On save, each
 * part of the response is mapped and written separately, in the order country, region, city. The
 * request's own ids supply the parent links.
 */
package com.alsavex.myportal.modules.bookings.data.requests

import android.content.Context
import com.alsavex.myportal.modules.bookings.data.datasource.api.BookingsApiManager
import com.alsavex.myportal.modules.bookings.data.datasource.api.responses.DestinationInfoApiResponse
import com.alsavex.myportal.modules.bookings.data.datasource.db.BookingsDataManager
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiCityToDBCityWithRelationsMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiCountryToDBCountryWithRelationsMapper
import com.alsavex.myportal.modules.bookings.data.datasource.mappers.ApiRegionToDBRegionWithRelationsMapper
import com.alsavex.myportal.modules.data.datasource.db.entities.DBCountryAndDBRegionAndDBCity
import com.welriria.core.data.SuspendDataProviderRequest
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.strategy.DataStrategy

internal class GetDestinationInfoDataProviderRequest(
    context: Context,
    private val api: BookingsApiManager,
    private val db: BookingsDataManager,
    strategy: DataStrategy,
    hashCallStrategy: String,
    private val publicationCode: String,
    private val countryId: Long?,
    private val regionId: Long?,
    private val cityId: Long?
) : SuspendDataProviderRequest<DataStrategy, DBCountryAndDBRegionAndDBCity, DestinationInfoApiResponse>(
    context,
    strategy,
    hashCallStrategy
) {

    @Throws(ApiException::class)
    override suspend fun getApiData(): DestinationInfoApiResponse? =
        api.getDestinationInfo(publicationCode, countryId, regionId, cityId)

    override suspend fun getDBData(): DBCountryAndDBRegionAndDBCity? =
        db.getCountryAndRegionAndCity(publicationCode, countryId, regionId, cityId)

    /**
     * Example: a result holding only a city, with country and region null, is not empty. A
     * non-null object whose three parts are all null is empty.
     */
    override suspend fun isEmpty(dbResult: DBCountryAndDBRegionAndDBCity?): Boolean =
        dbResult == null || (dbResult.country == null && dbResult.region == null && dbResult.city == null)

    /**
     * Only the parts present in response.data are written, so a response carrying just a city
     * calls saveCityDetails alone.
     */
    override suspend fun saveApiData(response: DestinationInfoApiResponse) {
        response.data.country?.let { apiCountry ->
            val dbCountry = ApiCountryToDBCountryWithRelationsMapper(publicationCode).map(apiCountry)
            db.saveCountryDetails(dbCountry)
        }

        response.data.region?.let { apiRegion ->
            val dbRegion =
                ApiRegionToDBRegionWithRelationsMapper(publicationCode, countryId).map(apiRegion)
            db.saveRegionDetails(dbRegion)
        }

        response.data.city?.let { apiCity ->
            val dbCity = ApiCityToDBCityWithRelationsMapper(publicationCode, regionId).map(apiCity)
            db.saveCityDetails(dbCity)
        }
    }
}
