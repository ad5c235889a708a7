/*
 * Adapts a caller's Int callback into a one-argument function object, so it can be passed wherever
 * a Function1<Int, Unit> is expected.
 */
package com.welriria.bento.components

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BtoNumericStepperValueChangeForwarder(
    private val onValueChanged: (Int) -> Unit): Lambda<Unit>(1), Function1<Int, Unit> {
    /**
     * Passes the amount on unchanged. The arity 1 matches the single Int.
     */
    override fun invoke(amount: Int) = onValueChanged(amount)
}
