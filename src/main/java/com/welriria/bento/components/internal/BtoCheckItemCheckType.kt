package com.welriria.bento.components.internal

/**
 * Selects which icon family BtoCheckItemIcons returns for an item.
 */
internal enum class BtoCheckItemCheckType {
    CHECK_BOX, RADIO_BUTTON
}
