/*
 * Holds a one-shot value whose consumed flag flips on the first consume; peek reads the value
 * without flipping the flag.
 */
package com.welriria.core.presentation

/**
 * Wraps a value that must be acted on once, such as an error to show or a flag that opens a
 * dialog, so that a state observed again does not repeat the action: [consume] returns the value
 * the first time and null afterwards.
 */
open class Event<out T>(private val content: T) {

    var hasBeenConsumed = false
        private set

    fun consume(): T? =
        if (hasBeenConsumed) {
            null
        } else {
            hasBeenConsumed = true
            content
        }

    /**
     * Same as consume, so calling it also marks the value as consumed.
     */
    fun getContentIfNotHandled(): T? = consume()

    /**
     * The value, whether or not it has been consumed.
     */
    fun peek(): T = content
}
