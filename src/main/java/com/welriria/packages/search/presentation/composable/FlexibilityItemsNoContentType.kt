/*
 * Content-type function that returns null for every item, so all items share one type.
 */
package com.welriria.packages.search.presentation.composable

private object FlexibilityItemsNoContentType : (Any?) -> Nothing? {
    override operator fun invoke(item: Any?): Nothing? = null
}
