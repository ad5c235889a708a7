package com.welriria.bento.components

/**
 * Defines the different drawing modes of a page indicator.
 */
enum class IndicatorMode {

    /**
     * Fills the indicator
     */
    FILL,

    /**
     * Draws the indicator mode as just an outline of the indicator
     */
    OUTLINED

}
