/*
 * Turns a transport-type filter option into a display caption, using localized strings for flight,
 * bus and self-drive options and the option's own value otherwise.
 */
package com.welriria.packages.search.presentation.decorator

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.welriria.packages.R
import com.welriria.packages.search.domain.entities.SearchFilterOption

class TransportTypeSearchFilterDecorator(
    private val searchFilterOption: SearchFilterOption,
) {
    @Composable
    fun caption(): String =
        when {
            searchFilterOption.isTransportTypeFlight -> {
                stringResource(R.string.packages_transport_selector_transport_type_flight)
            }

            searchFilterOption.isTransportTypeBus -> {
                stringResource(R.string.packages_transport_selector_transport_type_bus)
            }

            searchFilterOption.isTransportTypeSelfDrive -> {
                stringResource(R.string.packages_transport_selector_transport_type_self_drive)
            }

            else -> {
                // Any other transport type shows its raw value without localization.
                searchFilterOption.value
            }
        }
}
