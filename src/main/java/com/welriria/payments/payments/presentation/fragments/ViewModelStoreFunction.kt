/*
 * Returns the ViewModelStore of the lazily resolved owner, and the first call runs the Lazy's
 * initializer.
 */
package com.welriria.payments.payments.presentation.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreFunction(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
