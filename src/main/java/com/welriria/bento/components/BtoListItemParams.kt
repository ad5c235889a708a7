package com.welriria.bento.components

/**
 * Expresses the constructor parameters of a [com.welriria.bento.components.BtoListItem]
 *
 * @property colors [BtoListItemColors] used by the list item.
 */
data class BtoListItemParams(
    val colors: BtoListItemColors
)
