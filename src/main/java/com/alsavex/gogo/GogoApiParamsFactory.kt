/*
 * A binding function that returns a new GogoApiParams, constructed with the constant true, on each
 * call and ignores its DI argument.
 */
package com.alsavex.gogo

import com.alsavex.gogo.modules.data.GogoApiParams
import org.kodein.di.bindings.NoArgBindingDI

internal object GogoApiParamsFactory :
    (NoArgBindingDI<Any>) -> GogoApiParams {
    override fun invoke(singleton: NoArgBindingDI<Any>): GogoApiParams {
        return GogoApiParams(true)
    }
}
