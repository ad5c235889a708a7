/*
 * One choice within a filter, with optional caption, count and metadata strings.
 */
package com.welriria.packages.search.data.entities

data class DataSearchFilterOption(
    val isSelected: Boolean,
    val value: String,
    val caption: String?,
    val count: Int?,
    val metadata: List<String>
)
