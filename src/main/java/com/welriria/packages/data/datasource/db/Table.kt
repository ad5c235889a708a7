/*
 * Table names the Room entities pass to their @Entity annotations.
 */
package com.welriria.packages.data.datasource.db

object Table {
    const val SEARCH_FILTER_OPTION = "SearchFilterOption"
    const val SEARCH_FILTER_METADATA = "SearchFilterMetadata"
}
