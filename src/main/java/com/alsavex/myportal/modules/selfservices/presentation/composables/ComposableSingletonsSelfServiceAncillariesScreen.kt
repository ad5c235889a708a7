/*
 * Holds two fixed composable text lambdas that read string resources and use the theme's small
 * body style. The first is tinted with the link colour. The second is drawn as a pill with a
 * rounded, link-coloured border. Neither takes parameters, so each instance can be reused wherever
 * its label is needed.
 */
package com.alsavex.myportal.modules.selfservices.presentation.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alsavex.myportal.R
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.theme.BentoTheme

@Suppress("functionName", "ktlint", "detekt")
object ComposableSingletonsSelfServiceAncillariesScreen {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        BtoText(
            text = stringResource(R.string.selfservice_ancillaries_ancillary_not_confirmed),
            style = BentoTheme.materialFontStyle.bodySmall,
            color = BentoTheme.materialColor.textLink,
        )
    }

    /**
     * Border comes before padding, so the outline wraps the padded box and the xs and s spacing
     * sits inside it; in the reverse order the border would hug the text.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        BtoText(
            text = stringResource(R.string.selfservice_ancillaries_ancillary_get),
            style = BentoTheme.materialFontStyle.bodySmall,
            modifier = Modifier
                .border(
                    BentoTheme.foundationBorder.small,
                    color = BentoTheme.materialColor.textLink,
                    shape = RoundedCornerShape(BentoTheme.foundationRadius.rounded),
                )
                .padding(
                    vertical = BentoTheme.foundationSpacing.xs,
                    horizontal = BentoTheme.foundationSpacing.s,
                ),
        )
    }
}
