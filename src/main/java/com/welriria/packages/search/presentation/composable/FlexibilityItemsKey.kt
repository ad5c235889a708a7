/*
 * Turns an item-based key function into an index-based one by looking up items[index].
 */
package com.welriria.packages.search.presentation.composable

private class FlexibilityItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(items[index])
}
