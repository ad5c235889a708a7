/*
 * One selectable filter value, with its selection state, optional caption and count, and key-value
 * metadata.
 */
package com.welriria.packages.search.domain.entities

data class SearchFilterOption(
    val isSelected: Boolean,
    val value: String,
    val caption: String?,
    val count: Int?,
    val metadata: SearchFilterOptionMetadata
) {

    /**
     * These flags compare value case-sensitively against fixed strings, and each is computed once,
     * on first access.
     */
    val isTransportTypeFlight by lazy {
        value == TRANSPORT_TYPE_FLIGHT_VALUE
    }

    val isTransportTypeBus by lazy {
        value == TRANSPORT_TYPE_BUS_VALUE
    }

    val isTransportTypeSelfDrive by lazy {
        value == TRANSPORT_TYPE_SELF_DRIVE_VALUE
    }

    companion object {
        private const val TRANSPORT_TYPE_FLIGHT_VALUE = "Flight"
        private const val TRANSPORT_TYPE_BUS_VALUE = "Bus"
        private const val TRANSPORT_TYPE_SELF_DRIVE_VALUE = "SelfDrive"
    }

}
