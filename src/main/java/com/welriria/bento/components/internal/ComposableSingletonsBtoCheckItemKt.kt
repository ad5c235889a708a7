/*
 * Holds one stored composable block that lays out six BtoCheckItem rows in a column on the theme's
 * screen background. Check boxes come first, then radio buttons, each in three states: checked and
 * enabled, checked and disabled, unchecked and disabled. The object creates the block once, on
 * first access, so every caller gets the same lambda instance.
 */
package com.welriria.bento.components.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welriria.bento.theme.BentoTheme

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsBtoCheckItemKt {
    /**
     * Every click handler is an empty lambda, and checked and enabled are constants, so tapping a
     * row never changes what is drawn.
     */
    internal val lambda_1 =
        @Composable {
            // Rows are aligned to the start edge and spaced 10 dp apart. The background colour is
            // read from BentoTheme.materialColor each time the block composes, not fixed when the
            // object is created.
            Column(
                modifier = Modifier.background(BentoTheme.materialColor.screenBackground),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                BtoCheckItem(
                    checkType = BtoCheckItemCheckType.CHECK_BOX,
                    checked = true,
                    enabled = true,
                    onClick = { },
                )
                BtoCheckItem(
                    checkType = BtoCheckItemCheckType.CHECK_BOX,
                    checked = true,
                    enabled = false,
                    onClick = { },
                )
                BtoCheckItem(
                    checkType = BtoCheckItemCheckType.CHECK_BOX,
                    checked = false,
                    enabled = false,
                    onClick = { },
                )
                BtoCheckItem(
                    checkType = BtoCheckItemCheckType.RADIO_BUTTON,
                    checked = true,
                    enabled = true,
                    onClick = { },
                )
                BtoCheckItem(
                    checkType = BtoCheckItemCheckType.RADIO_BUTTON,
                    checked = true,
                    enabled = false,
                    onClick = { },
                )
                BtoCheckItem(
                    checkType = BtoCheckItemCheckType.RADIO_BUTTON,
                    checked = false,
                    enabled = false,
                    onClick = { },
                )
            }
        }
}
