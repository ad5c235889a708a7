package com.welriria.core.classes

/**
 * The padding of a view, in pixels, as captured at a given moment.
 */
data class Padding(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
