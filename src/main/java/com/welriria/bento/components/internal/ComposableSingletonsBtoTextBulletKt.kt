/*
 * Keeps two stored composable blocks that render BtoTextBullet in body style, aligned left, with
 * 10 dp padding and full width. They differ only in their text: a short phrase in one, and the
 * same phrase repeated nine times in the other.
 */
package com.welriria.bento.components.internal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.welriria.bento.theme.BentoTheme

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsBtoTextBulletKt {
    /**
     * Padding comes before fillMaxWidth in the chain, so the bullet fills the width left over
     * after a 10 dp inset on each side.
     */
    internal val lambda_1 =
        @Composable {
            BtoTextBullet(
                text = "This is a text",
                style = BentoTheme.materialFontStyle.body,
                modifier =
                    Modifier
                        .padding(10.dp)
                        .fillMaxWidth(),
                textAlign = TextAlign.Left,
            )
        }

    /**
     * The two literals join into nine repetitions of the phrase. The second literal begins with a
     * space so the words on either side of the join stay apart.
     */
    internal val lambda_2 =
        @Composable {
            BtoTextBullet(
                text = "This is a text This is a text This is a text This is a text This is a text" +
                    " This is a text This is a text This is a text This is a text",
                style = BentoTheme.materialFontStyle.body,
                modifier = Modifier.padding(10.dp).fillMaxWidth(),
                textAlign = TextAlign.Left,
            )
        }
}
