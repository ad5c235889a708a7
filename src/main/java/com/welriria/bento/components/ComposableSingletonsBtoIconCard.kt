/*
 * Holds three fixed composable lambdas that each render a full-width BtoIconCard with the theme's
 * airplane material icon. They differ only in which text content they pass.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welriria.bento.theme.BentoTheme

private val lambda_1: @Composable () -> Unit = {
    BtoIconCard(
        modifier = Modifier.fillMaxWidth(),
        icon = BentoTheme.materialIcon.airplane,
        title = "Title of the card",
        text = "Text content of the card"
    )
}

/**
 * Omits text, so only a title is supplied.
 */
private val lambda_2: @Composable () -> Unit = {
    BtoIconCard(
        modifier = Modifier.fillMaxWidth(),
        icon = BentoTheme.materialIcon.airplane,
        title = "Title of the card"
    )
}

/**
 * Each string repeats one sentence five times, giving a much longer title and text than lambda_1
 * with otherwise identical arguments.
 */
private val lambda_3: @Composable () -> Unit = {
    BtoIconCard(
        modifier = Modifier.fillMaxWidth(),
        icon = BentoTheme.materialIcon.airplane,
        title = "Title of the card. Title of the card. Title of the card. Title of the card. Title of the card",
        text = "Text content of the card. Text content of the card. Text content of the card. Text content of the card. Text content of the card"
    )
}
