/*
 * Holds six composable lambdas, each showing one BtoButton sample with an empty click handler and
 * the backpack icon as leading icon. Each is built once when the object initializes, so every read
 * of a field returns the same instance. The samples differ in text, trailing icon, loading and
 * enabled: four carry text and two omit it, one of those two loading.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.welriria.bento.theme.BentoTheme

// Shared composable lambda instances for the sample buttons in BtoButton.kt.
object ComposableSingletonsBtoButtonKt {

    /**
     * Each lambda in this object passes its own distinct key to composableLambdaInstance, and all
     * pass tracked = false.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1729536669,
        /* tracked = */ false
    ) @Composable { ->
        BtoButton(
            onClick = {},
            text = "Button",
            leadingIcon = BentoTheme.materialIcon.backpack,
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Same as lambda_1 plus a trailing flexibleFlight icon, giving icons on both sides of the
     * text.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        762292453,
        /* tracked = */ false
    ) @Composable { ->
        BtoButton(
            onClick = {},
            text = "Button",
            leadingIcon = BentoTheme.materialIcon.backpack,
            trailingIcon = BentoTheme.materialIcon.flexibleFlight
        )
    } as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -103967745,
        /* tracked = */ false
    ) @Composable { ->
        val backpack = BentoTheme.materialIcon.backpack
        // loading = true marks this as the loading sample, with the icon read into a local first.
        BtoButton(
            onClick = {},
            text = "Button loading",
            leadingIcon = backpack,
            loading = true
        )
    } as Function2<Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        666321721,
        /* tracked = */ false
    ) @Composable { ->
        val backpack = BentoTheme.materialIcon.backpack
        // enabled = false marks the disabled sample, and loading is left unset.
        BtoButton(
            onClick = {},
            text = "Button disabled",
            leadingIcon = backpack,
            enabled = false
        )
    } as Function2<Composer, Int, Unit>

    /**
     * No text argument is passed, so text falls to BtoButton's default.
     */
    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        457742091,
        /* tracked = */ false
    ) @Composable { ->
        BtoButton(
            onClick = {},
            leadingIcon = BentoTheme.materialIcon.backpack,
        )
    } as Function2<Composer, Int, Unit>

    internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1644009519,
        /* tracked = */ false
    ) @Composable { ->
        val backpack = BentoTheme.materialIcon.backpack
        // Icon-only counterpart of lambda_3: no text, loading = true.
        BtoButton(
            onClick = {},
            leadingIcon = backpack,
            loading = true
        )
    } as Function2<Composer, Int, Unit>
}
