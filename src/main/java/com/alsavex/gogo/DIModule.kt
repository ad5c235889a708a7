/*
 * Packages Kodein bindings as a function value that applies them to any builder it is given.
 */
package com.alsavex.gogo

import org.kodein.di.DI

/**
 * A set of bindings written as a builder block; invoking it with a module's builder adds them there.
 */
internal open class DIModule(private val bindings: DI.Builder.() -> Unit) : (DI.Builder) -> Unit {

    override fun invoke(builder: DI.Builder) = builder.bindings()
}
