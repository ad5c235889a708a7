/*
 * Tells the icon lookup whether a check item uses checkbox or radio-button icons.
 */
package com.welriria.bento.components.internal

enum class BtoCheckItemCheckType {
    CHECK_BOX, RADIO_BUTTON
}
