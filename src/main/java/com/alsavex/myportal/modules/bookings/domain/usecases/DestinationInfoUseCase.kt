/*
 * Looks up destination details for a publication and turns them into a DestinationInfo, refusing
 * requests that name no location. Params carry three optional location ids and a data policy that
 * defaults to RELAXED. process checks the ids, then queries the bookings data provider. An error
 * result is passed straight through, while a success is mapped by the country, region and city
 * mapper and then wrapped by toSuccessOrNotFoundResult.
 */
package com.alsavex.myportal.modules.bookings.domain.usecases

import com.alsavex.myportal.modules.bookings.data.BookingsDataProvider
import com.alsavex.myportal.modules.bookings.domain.entities.DestinationInfo
import com.alsavex.myportal.modules.bookings.domain.mappers.DBCountryAndDBRegionAndDBCityToDestinationInfoMapper
import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.data.DataPolicy
import com.welriria.core.data.exception.InvalidArgumentsException
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase

class DestinationInfoUseCase(
    private val bookingsDataProvider: BookingsDataProvider,
    dispatchers: DispatcherProvider
) : UseCase<DestinationInfoUseCase.Params, DestinationInfo>(dispatchers) {

    override val name: String = "DestinationInfoUseCase"

    data class Params(
        val publicationCode: String,
        val countryId: Long?,
        val regionId: Long?,
        val cityId: Long?,
        val policy: DataPolicy = DataPolicy.RELAXED
    )

    override suspend fun process(params: Params): Result<DestinationInfo> {
        /**
         * At least one id must be non-null: countryId = null, regionId = null, cityId = 7 gets
         * through, but three nulls return InvalidArgumentsException before the provider is called.
         */
        if (arrayOf(params.countryId, params.cityId, params.regionId).all { it == null }) {
            return Result.Error(InvalidArgumentsException())
        }
        /**
         * Ids go to the provider in country, region, city order, even though the check above lists
         * them in a different order.
         */
        return when (val result = bookingsDataProvider.getDestinationInfo(params.publicationCode, params.countryId, params.regionId, params.cityId, requestPolicy = params.policy)) {
            is Result.Error -> result
            is Result.Success -> DBCountryAndDBRegionAndDBCityToDestinationInfoMapper().map(result.data).toSuccessOrNotFoundResult()
        }
    }

}
