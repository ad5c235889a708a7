/*
 * Accepts any bottom sheet content and ignores it, returning Unit.
 */
package com.welriria.packages.search.presentation.composable

internal object PreviewBottomSheetContentHandler : (BottomSheetContent) -> Unit {
    override fun invoke(p1: BottomSheetContent) = Unit
}
