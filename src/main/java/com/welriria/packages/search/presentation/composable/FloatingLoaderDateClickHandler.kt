/*
 * Stateless singleton that can stand wherever a (SearchRequest) -> Unit callback is expected; the
 * request is never read or kept.
 */
package com.welriria.packages.search.presentation.composable

import com.welriria.packages.search.domain.entities.SearchRequest

/**
 * Ignores the SearchRequest passed in and simply returns Unit.
 */
internal object FloatingLoaderDateClickHandler : (SearchRequest) -> Unit {
    override fun invoke(it: SearchRequest) = Unit
}
