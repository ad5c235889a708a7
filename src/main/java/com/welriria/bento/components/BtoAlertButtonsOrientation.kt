package com.welriria.bento.components

/**
 * Whether the alert's buttons should go Horizontal or Vertical.
 * Default is [HORIZONTAL]
 */
enum class BtoAlertButtonsOrientation {
    /**
     * Picked by callers; BtoAlertDefaults.buttonsOrientation supplies HORIZONTAL when none is
     * given.
     */
    HORIZONTAL, VERTICAL
}
