/*
 * Builds one quick-search configuration for each publication code that belongs to the user's
 * current contact domain and has a SUMMER or WINTER catalog type. process first filters the codes
 * read from CatalogConfigurations. It then uses PackagesConfigurations extension helpers to read,
 * for each kept code, its default flag, date flexibilities, party ranges and default search
 * request. The resulting list is handed to toSuccessOrNotFoundResult.
 */
package com.welriria.packages.search.domain.usecases

import com.welriria.core.classes.Result
import com.welriria.core.classes.toSuccessOrNotFoundResult
import com.welriria.core.configurations.CatalogConfigurations
import com.welriria.core.configurations.CatalogConfigurationsAdapter.CatalogType
import com.welriria.core.configurations.CatalogConfigurationsAdapter.CatalogType.SUMMER
import com.welriria.core.configurations.CatalogConfigurationsAdapter.CatalogType.WINTER
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.domain.usecase.DispatcherProvider
import com.welriria.core.domain.usecase.UseCase
import com.welriria.packages.configurations.PackagesConfigurations
import com.welriria.packages.search.domain.entities.DateFlexibility
import com.welriria.packages.search.domain.entities.ParticipantStage
import com.welriria.packages.search.domain.entities.ParticipantStage.ADULT
import com.welriria.packages.search.domain.entities.ParticipantStage.BABY
import com.welriria.packages.search.domain.entities.ParticipantStage.CHILDREN
import com.welriria.packages.search.domain.entities.SearchRequest
import com.welriria.packages.search.domain.mappers.StringToDateFlexibilityMapper
import com.welriria.packages.search.presentation.configurations.PartyCompositionConfigurations
import com.welriria.packages.search.presentation.configurations.QuickSearchConfig

class GetQuickSearchConfigurationsUseCase(
    private val userCatalog: UserCatalog,
    private val catalogConfigurations: CatalogConfigurations,
    private val packagesConfigurations: PackagesConfigurations,
    dispatchers: DispatcherProvider,
) : UseCase<GetQuickSearchConfigurationsUseCase.Params, List<QuickSearchConfig>>(dispatchers) {

    override val name = "GetQuickSearchConfigurations"

    /**
     * Only these catalog types pass the filter in getValidPublicationCodes, so codes with any
     * other catalog type, or with none, are dropped.
     */
    private val validCatalogTypes = listOf(SUMMER, WINTER)

    data class Params(val defaultCatalogType: CatalogType?)

    /**
     * Pairs each kept code with its already checked non-null catalog type, so the mapping step
     * does not have to look the type up again.
     */
    private data class PublicationCodeWithCatalogType(
        val publicationCode: String,
        val catalogType: CatalogType
    )

    override suspend fun process(params: Params): Result<List<QuickSearchConfig>> {
        return getValidPublicationCodes(userCatalog.currentContactDomain, catalogConfigurations)
            .getConfigurations(packagesConfigurations, params.defaultCatalogType)
            .toSuccessOrNotFoundResult()
    }

    private fun getValidPublicationCodes(
        currentContactDomain: String,
        catalogConfigurations: CatalogConfigurations
    ): List<PublicationCodeWithCatalogType> {
        val validPublicationCodes = mutableListOf<PublicationCodeWithCatalogType>()
        // A code is kept only when its contact domain equals the current one and its catalog type
        // is non-null and listed in validCatalogTypes. Kept codes stay in the order of
        // allPublicationCodes.
        catalogConfigurations.allPublicationCodes.forEach {
            val contactDomain = catalogConfigurations.getContactDomain(it)
            val catalogType = catalogConfigurations.getCatalogType(it)
            if (
                contactDomain.equals(currentContactDomain) &&
                catalogType != null &&
                validCatalogTypes.contains(catalogType)
            ) {
                validPublicationCodes.add(PublicationCodeWithCatalogType(it, catalogType))
            }
        }
        return validPublicationCodes
    }

    /**
     * isAnyDefault is recomputed for each element over the whole receiver list, so it has the same
     * value for every entry.
     */
    private fun List<PublicationCodeWithCatalogType>.getConfigurations(
        packagesConfigurations: PackagesConfigurations,
        defaultCatalogType: CatalogType?,
    ) = map { (publicationCode, catalogType) ->
        val isAnyDefault = any { it.catalogType == defaultCatalogType }
        // If the requested default type matches at least one kept entry, every entry of that type
        // is marked default and all others are not. Otherwise each entry uses its configured
        // selected-default flag. Example: with SUMMER and WINTER kept and WINTER requested, the
        // flags are false, true. With null or an absent type, the configured flags decide.
        QuickSearchConfig(
            isDefault = if (isAnyDefault)
                defaultCatalogType == catalogType
            else
                packagesConfigurations.getQuickSearchIsSelectedDefault(publicationCode),
            catalogType = catalogType,
            dateFlexibilities = packagesConfigurations.getDatesFlexibility(publicationCode),
            partyCompositionConfigurations = packagesConfigurations.getPartyCompositionRanges(publicationCode),
            defaultSearchRequest = packagesConfigurations.getSearchRequest(publicationCode)
        )
    }

    /**
     * A missing participant default counts as 0, and a missing transport default gives an empty
     * transport list. Destination, duration and departure date are always left null.
     */
    private fun PackagesConfigurations.getSearchRequest(publicationCode: String): SearchRequest {
        val transportationType = getTransportTypeDefault(publicationCode)
        val dateFlexibility = getDefaultDateFlexibility(publicationCode)
        val adults = getParticipantsAdultsDefault(publicationCode) ?: 0
        val children = getParticipantsChildrenDefault(publicationCode) ?: 0
        val babies = getParticipantsBabiesDefault(publicationCode) ?: 0
        return SearchRequest(
            publicationCode = publicationCode,
            transportTypes = transportationType?.let { listOf(it) } ?: emptyList(),
            participants = getParticipants(adults, children, babies),
            destination = null,
            duration = null,
            departureDate = null,
            departureFlexibility = dateFlexibility
        )
    }

    private fun getParticipants(
        adults: Int,
        children: Int,
        babies: Int
    ): List<ParticipantStage> {
        // Expands the counts into a flat list ordered adults, then children, then babies. For
        // example, 2, 1, 0 gives [ADULT, ADULT, CHILDREN]. A count of 0 or less adds nothing,
        // because 1..n is then empty.
        val participants = mutableListOf<ParticipantStage>()
        (1..adults).forEach { _ -> participants.add(ADULT) }
        (1..children).forEach { _ -> participants.add(CHILDREN) }
        (1..babies).forEach { _ -> participants.add(BABY) }
        return participants
    }

    private fun PackagesConfigurations.getPartyCompositionRanges(
        publicationCode: String
    ): PartyCompositionConfigurations {
        // Requires all six bounds to be configured for the code, because !! throws
        // NullPointerException as soon as any of them is null.
        return PartyCompositionConfigurations(
            adult = getParticipantsAdultsMinimum(publicationCode)!!..
                    getParticipantsAdultsMaximum(publicationCode)!!,
            children = getParticipantsChildrenMinimum(publicationCode)!!..
                    getParticipantsChildrenMaximum(publicationCode)!!,
            baby = getParticipantsBabiesMinimum(publicationCode)!!..
                    getParticipantsBabiesMaximum(publicationCode)!!,
            childrenEnabled = getParticipantsChildrenEnabled(publicationCode),
            babyEnabled = getParticipantsBabiesEnabled(publicationCode)
        )
    }

    private fun PackagesConfigurations.getDatesFlexibility(
        publicationCode: String
    ): List<DateFlexibility> {
        val departureFlexibilityValues = getDepartureFlexibilityValues(publicationCode)
        val gridDateFlexibilityMapper = StringToDateFlexibilityMapper()
        // Values the mapper rejects are dropped by mapNotNull, so the result can be shorter than
        // the configured list.
        return departureFlexibilityValues.mapNotNull(gridDateFlexibilityMapper::map)
    }

    private fun PackagesConfigurations.getDefaultDateFlexibility(publicationCode: String): DateFlexibility? {
        // A missing default and a default the mapper rejects both end up as null.
        with(getDepartureFlexibilityDefault(publicationCode)) {
            return this?.let { StringToDateFlexibilityMapper().map(it) }
        }
    }
}
