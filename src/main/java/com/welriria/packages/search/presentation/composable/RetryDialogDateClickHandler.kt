/*
 * Stateless singleton that fits any (SearchRequest) -> Unit parameter; the request passed in is
 * neither read nor kept.
 */
package com.welriria.packages.search.presentation.composable

import com.welriria.packages.search.domain.entities.SearchRequest

/**
 * Takes a SearchRequest but performs nothing and returns Unit.
 */
internal object RetryDialogDateClickHandler : (SearchRequest) -> Unit {
    override fun invoke(it: SearchRequest) = Unit
}
