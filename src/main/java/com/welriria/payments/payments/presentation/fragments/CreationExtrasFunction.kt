/*
 * Supplies CreationExtras for a ViewModel lookup and resolves the owner only when invoked.
 */
package com.welriria.payments.payments.presentation.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ownerDelegate is read only when extrasProducer is null, because a non-null producer always
 * returns extras.
 */
internal class CreationExtrasFunction(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    // Explicit extras first, then the owner's defaults, then empty extras
    override fun invoke() = extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
