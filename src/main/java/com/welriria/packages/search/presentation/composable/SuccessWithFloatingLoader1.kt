package com.welriria.packages.search.presentation.composable

/**
 * Accepts a BottomSheetContent and ignores it, so nothing changes.
 */
internal object SuccessWithFloatingLoader1 : (BottomSheetContent) -> Unit {
    override fun invoke(it: BottomSheetContent) = Unit
}
