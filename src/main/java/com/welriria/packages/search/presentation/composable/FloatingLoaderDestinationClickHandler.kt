/*
 * Stateless singleton that fits any (SearchRequest) -> Unit parameter; the request passed in is
 * neither read nor kept.
 */
package com.welriria.packages.search.presentation.composable

import com.welriria.packages.search.domain.entities.SearchRequest

/**
 * Takes a SearchRequest and discards it; calling it does nothing.
 */
internal object FloatingLoaderDestinationClickHandler : (SearchRequest) -> Unit {
    override fun invoke(it: SearchRequest) = Unit
}
