package com.welriria.uicommon.animations.parallax

/**
 * How a view moves inside a page of a [ParallaxPagerTransformer]; speedFactor runs from 0 to 1.
 */
sealed class ParallaxMovement(open val speedFactor: Float) {
    /** Stays in place and moves with the overall pager position instead of with its page. */
    data class Continuous(override val speedFactor: Float) : ParallaxMovement(speedFactor)

    /** Moves with its page, slowed down by speedFactor (1 holds it still). */
    data class Parallax(override val speedFactor: Float) : ParallaxMovement(speedFactor)
}
