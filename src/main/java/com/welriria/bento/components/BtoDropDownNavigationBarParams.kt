/*
 * Bundles the drop-down navigation bar's color set into one data-class parameter.
 */
package com.welriria.bento.components

data class BtoDropDownNavigationBarParams(
    val colors: BtoDropDownNavigationBarColors,
)
