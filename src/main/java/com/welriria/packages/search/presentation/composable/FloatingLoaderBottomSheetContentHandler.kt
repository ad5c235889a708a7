/*
 * Stateless singleton that can stand wherever a (BottomSheetContent) -> Unit callback is expected;
 * the argument goes unread.
 */
package com.welriria.packages.search.presentation.composable

/**
 * Accepts a BottomSheetContent and ignores it, so nothing changes.
 */
internal object FloatingLoaderBottomSheetContentHandler : (BottomSheetContent) -> Unit {
    override fun invoke(it: BottomSheetContent) = Unit
}
