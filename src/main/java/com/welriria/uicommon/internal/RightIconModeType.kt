/*
 * Maps integer attribute values to right icon modes by a linear search over the constants.
 */
package com.welriria.uicommon.internal

/**
 * The right icon modes of MDSEditText; xmlAttrValue is the value of the rightIconMode XML
 * attribute.
 */
enum class RightIconModeType(val xmlAttrValue: Int) {
    NONE(0),
    CLEAR_TEXT(1),
    PASSWORD_TOGGLE(2),
    CUSTOM(3);

    /**
     * For example, 2 gives PASSWORD_TOGGLE and 7 gives NONE.
     */
    companion object {
        /**
         * An unknown value gives NONE.
         */
        fun valueOfXmlAttrValue(value: Int): RightIconModeType =
            values().firstOrNull { it.xmlAttrValue == value } ?: NONE
    }
}
