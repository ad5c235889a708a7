/*
 * Accepts any bottom sheet content and ignores it, returning Unit.
 */
package com.welriria.packages.search.presentation.composable

private object SuccessBottomSheetContentHandler : (BottomSheetContent) -> Unit {
    override fun invoke(p1: BottomSheetContent) = Unit
}
