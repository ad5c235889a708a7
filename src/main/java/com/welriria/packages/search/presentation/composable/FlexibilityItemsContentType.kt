/*
 * Turns an item-based content-type function into the index-based form a lazy list expects.
 */
package com.welriria.packages.search.presentation.composable

private class FlexibilityItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
