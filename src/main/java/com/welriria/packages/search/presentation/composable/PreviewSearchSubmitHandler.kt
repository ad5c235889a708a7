/*
 * Accepts any submitted search request and discards it, always returning Unit.
 */
package com.welriria.packages.search.presentation.composable

import com.welriria.packages.search.domain.entities.SearchRequest

internal object PreviewSearchSubmitHandler : (SearchRequest) -> Unit {
    override fun invoke(p1: SearchRequest) = Unit
}
