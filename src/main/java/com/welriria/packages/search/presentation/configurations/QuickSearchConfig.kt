/*
 * Bundles the settings for one quick-search variant: its catalog type, offered date flexibilities,
 * party size limits, and the search request it starts from.
 */
package com.welriria.packages.search.presentation.configurations

import com.welriria.core.configurations.CatalogConfigurationsAdapter
import com.welriria.packages.search.domain.entities.DateFlexibility
import com.welriria.packages.search.domain.entities.SearchRequest

data class QuickSearchConfig(
    val isDefault: Boolean,
    val catalogType: CatalogConfigurationsAdapter.CatalogType,
    val dateFlexibilities: List<DateFlexibility>,
    val partyCompositionConfigurations: PartyCompositionConfigurations,
    val defaultSearchRequest: SearchRequest,
)
