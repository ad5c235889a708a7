package com.welriria.bento.components

/**
 * Enum for the trailing icon types
 */
enum class TrailingIconType {

    /**
     * No trailing icon at all
     */
    NONE,

    /**
     * A custom trailing icon
     */
    CUSTOM,

    /**
     * The clear text icon
     */
    CLEAR_TEXT,

    /**
     * The password toggle icon
     */
    PASSWORD_TOGGLE

}
