/*
 * Stateless singleton that can stand wherever a (SearchRequest) -> Unit callback is expected; the
 * request is never read or kept.
 */
package com.welriria.packages.search.presentation.composable

import com.welriria.packages.search.domain.entities.SearchRequest

/**
 * Discards the given SearchRequest; invoking it changes no state.
 */
internal object RetryDialogDestinationClickHandler : (SearchRequest) -> Unit {
    override fun invoke(it: SearchRequest) = Unit
}
