/*
 * Wraps an owner-producing lambda as a function object that calls it again on every invocation,
 * with no caching.
 */
package com.welriria.payments.payments.presentation.fragments

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerFunction(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
