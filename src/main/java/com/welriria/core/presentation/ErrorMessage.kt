/*
 * Holds the title and message text shown for one error, as built by an ErrorMessageFactory.
 */
package com.welriria.core.presentation

data class ErrorMessage(val title: String, val message: String)
