/*
 * Provides one shared, module-internal callback that takes no arguments and does nothing when
 * invoked.
 */
package com.welriria.bento.components

internal val btoEditTextButtonLambda4Callback : () -> Unit = {}
