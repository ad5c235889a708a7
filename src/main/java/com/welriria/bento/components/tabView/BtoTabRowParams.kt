package com.welriria.bento.components.tabView

/**
 * Tab Row Params
 */
data class BtoTabRowParams(
    val colors: BtoTabRowColors
)
