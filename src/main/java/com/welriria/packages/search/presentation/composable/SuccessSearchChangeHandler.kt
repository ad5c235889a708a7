/*
 * Accepts any search request and ignores it, returning Unit without side effects.
 */
package com.welriria.packages.search.presentation.composable

import com.welriria.packages.search.domain.entities.SearchRequest

private object SuccessSearchChangeHandler : (SearchRequest) -> Unit {
    override fun invoke(p1: SearchRequest) = Unit
}
