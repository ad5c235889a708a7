/*
 * Pairs one price with the participant ids it covers; the id list may be null.
 */
package com.alsavex.myportal.modules.selfservices.data.entities

data class DataAncillaryOptionPrice(
    val price: DataPrice,
    val participantIds: List<Long>? = null
)
