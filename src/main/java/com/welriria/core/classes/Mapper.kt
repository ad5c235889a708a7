package com.welriria.core.classes

/**
 * Maps a value of type [A] into a value of type [B]. Subclasses implement the single value
 * mapping; lists are mapped element by element, keeping their order.
 */
abstract class Mapper<A, B> {

    abstract fun map(value: A): B

    open fun map(values: List<A>): List<B> = values.map { map(it) }
}
