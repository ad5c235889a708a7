/*
 * Keeps only the options whose metadata marks them as countries, regions or subregions, in their
 * original order.
 */
@file:JvmName("SearchFilterOptionMetadataKt")

package com.welriria.packages.search.domain.entities

fun List<SearchFilterOption>.filterCountries() = this.filter { it.metadata.hasCountryType() }

fun List<SearchFilterOption>.filterRegions() = this.filter { it.metadata.hasRegionType() }

fun List<SearchFilterOption>.filterSubRegions() = this.filter { it.metadata.hasSubRegionType() }
