package com.alsavex.myportal.modules.help.presentation.composable

import androidx.compose.runtime.Composable

import com.welriria.bento.components.BtoListItemDisclosure
import com.welriria.bento.theme.BentoTheme

/**
 * FaqQuestionItem - Reusable composable for FAQ question items
 *
 * Displays a clickable disclosure list item with the question title
 * in the Bento body text style.
 */
@Composable
fun FaqQuestionItem(
    title: String,
    onClick: () -> Unit
) {
    // The title goes in as given and the click is forwarded unchanged, so the caller decides what
    // a tap opens.
    BtoListItemDisclosure(
        title = title,
        onClick = onClick,
        titleTextStyle = BentoTheme.materialFontStyle.body
    )
}
