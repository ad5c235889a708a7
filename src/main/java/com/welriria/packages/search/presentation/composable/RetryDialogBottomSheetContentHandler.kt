/*
 * Stateless singleton that can stand wherever a (BottomSheetContent) -> Unit callback is expected;
 * the argument goes unread.
 */
package com.welriria.packages.search.presentation.composable

/**
 * Receives a BottomSheetContent and ignores it without any effect.
 */
internal object RetryDialogBottomSheetContentHandler : (BottomSheetContent) -> Unit {
    override fun invoke(it: BottomSheetContent) = Unit
}
