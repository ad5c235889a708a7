/*
 * Holds allowed ranges for adult, child and baby counts, plus flags enabling children and babies.
 */
package com.welriria.packages.search.presentation.configurations

import kotlin.ranges.IntRange

data class PartyCompositionConfigurations(
    val adult: IntRange,
    val children: IntRange,
    val baby: IntRange,
    val childrenEnabled: Boolean,
    val babyEnabled: Boolean,
)
