/*
 * Shows a Material 3 BasicAlertDialog whose Surface holds an optional title and text above a block
 * of buttons. AlertBaselineLayoutMeasurePolicy lays out the title and text. The string overloads
 * wrap non-blank strings in BtoText with the default styles and the content color, then delegate
 * to the slot overload. The slot overload builds the button block and passes everything to
 * AlertContent. Exactly two buttons in horizontal orientation go in an end-aligned row; every
 * other case gives a column of full-width buttons.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

/**
 * A null or blank string becomes a null slot, so that child is left out of the layout and the
 * measure policy treats it as absent.
 */
@Composable
public fun BtoAlert(
    onDismissRequest: () -> Unit,
    buttons: List<BtoAlertButton>,
    modifier: Modifier = Modifier,
    buttonsOrientation: BtoAlertButtonsOrientation = BtoAlertDefaults.buttonsOrientation,
    title: String? = null,
    text: String? = null,
    shape: Shape = BtoAlertDefaults.shape,
    backgroundColor: Color = BtoAlertDefaults.colors().backgroundColor(),
    contentColor: Color = BtoAlertDefaults.colors().contentColor(),
    properties: DialogProperties = DialogProperties()
) {
    val titleFormatted: @Composable (() -> Unit)? = if (title.isNullOrBlank()) null else {
        {
            BtoText(
                text = title,
                style = BtoAlertDefaults.titleFontStyle,
                color = contentColor,
            )
        }
    }

    val textFormatted: @Composable (() -> Unit)? = if (text.isNullOrBlank()) null else {
        {
            BtoText(
                text = text,
                style = BtoAlertDefaults.textFontStyle,
                color = contentColor,
            )
        }
    }

    BtoAlert(
        onDismissRequest = onDismissRequest,
        buttons = buttons,
        modifier = modifier,
        buttonsOrientation = buttonsOrientation,
        title = titleFormatted,
        text = textFormatted,
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        properties = properties,
    )
}

/**
 * The text slot is passed through unchanged, so the caller chooses its composable and styling.
 * Only a non-blank title is wrapped in BtoText.
 */
@Composable
public fun BtoAlert(
    onDismissRequest: () -> Unit,
    buttons: List<BtoAlertButton>,
    modifier: Modifier = Modifier,
    buttonsOrientation: BtoAlertButtonsOrientation = BtoAlertDefaults.buttonsOrientation,
    title: String? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape = BtoAlertDefaults.shape,
    backgroundColor: Color = BtoAlertDefaults.colors().backgroundColor(),
    contentColor: Color = BtoAlertDefaults.colors().contentColor(),
    properties: DialogProperties = DialogProperties()
) {
    val titleFormatted: @Composable (() -> Unit)? = if (title.isNullOrBlank()) null else {
        {
            BtoText(
                text = title,
                style = BtoAlertDefaults.titleFontStyle,
                color = contentColor,
            )
        }
    }

    BtoAlert(
        onDismissRequest = onDismissRequest,
        buttons = buttons,
        modifier = modifier,
        buttonsOrientation = buttonsOrientation,
        title = titleFormatted,
        text = text,
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        properties = properties,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun BtoAlert(
    onDismissRequest: () -> Unit,
    buttons: List<BtoAlertButton>,
    modifier: Modifier = Modifier,
    buttonsOrientation: BtoAlertButtonsOrientation = BtoAlertDefaults.buttonsOrientation,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape = BtoAlertDefaults.shape,
    backgroundColor: Color = BtoAlertDefaults.colors().backgroundColor(),
    contentColor: Color = BtoAlertDefaults.colors().contentColor(),
    properties: DialogProperties = DialogProperties()
) {
    // The same modifier goes both to BasicAlertDialog and to AlertContent's Surface, so it is
    // applied at both levels.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        properties = properties,
    ) {
        // buildButtons only returns a lambda; the buttons are composed when AlertContent calls it
        // below the title and text.
        AlertContent(
            buttons = buildButtons(buttons, buttonsOrientation),
            modifier = modifier,
            title = title,
            text = text,
            shape = shape,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
        )
    }
}

/**
 * For an empty list the returned composable draws nothing, and the alert shows only title and
 * text.
 */
private fun buildButtons(
    buttons: List<BtoAlertButton>,
    buttonsOrientation: BtoAlertButtonsOrientation
): @Composable () -> Unit = {
    if (buttons.isNotEmpty()) {
        // A single button, three or more buttons, or any orientation other than HORIZONTAL falls
        // through to the column branch.
        if (buttons.size == 2 && buttonsOrientation == BtoAlertButtonsOrientation.HORIZONTAL) {
            // When a Cancel is present but not first, the pair is reversed so Cancel sits on the
            // start side of the row. For example, [Proceed, Cancel] is shown as Cancel, Proceed. A
            // list that already starts with Cancel is kept as it is.
            val displayedButtons = if (
                buttons.any { it is BtoAlertButton.Cancel }
                && buttons.first() !is BtoAlertButton.Cancel
            ) {
                buttons.reversed()
            } else {
                buttons
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = BtoAlertDefaults.buttonsContentPadding,
                        top = 0.dp,
                        end = BtoAlertDefaults.buttonsContentPadding,
                        bottom = BtoAlertDefaults.buttonsContentPadding,
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SetupAlertButton(displayedButtons[0])
                // The Spacer has no size of its own. Padding on every side gives it a width of
                // twice buttonsHorizontalSpacing.
                Spacer(
                    modifier = Modifier.padding(BtoAlertDefaults.buttonsHorizontalSpacing)
                )
                SetupAlertButton(displayedButtons[1])
            }
        } else {
            Column(
                modifier = Modifier.padding(
                    start = BtoAlertDefaults.buttonsContentPadding,
                    top = 0.dp,
                    end = BtoAlertDefaults.buttonsContentPadding,
                    bottom = BtoAlertDefaults.buttonsContentPadding,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                buttons.forEach { btoAlertButton ->
                    SetupAlertButton(btoAlertButton, modifier = Modifier.fillMaxWidth())
                    // A spacer follows every button including the last, so xxs spacing is added on
                    // top of the bottom padding as well.
                    Spacer(modifier = Modifier.height(BentoTheme.foundationSpacing.xxs))
                }
            }
        }
    }
}

/**
 * Every alert button uses the theme's tertiary button colors. Its label is resolved from the
 * string resource id during composition.
 */
@Composable
private fun SetupAlertButton(
    btoAlertButton: BtoAlertButton,
    modifier: Modifier = Modifier,
) {
    BtoButton(
        onClick = btoAlertButton.onClick,
        text = stringResource(id = btoAlertButton.textResId),
        colors = BentoTheme.componentsParams.btoButton().tertiaryColors,
        leadingIcon = btoAlertButton.leadingIcon,
        modifier = modifier,
    )
}

@Composable
private fun AlertContent(
    buttons: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape,
    backgroundColor: Color,
    contentColor: Color
) {
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AlertBaselineLayout(
                title = title,
                text = text,
            )
            buttons()
        }
    }
}

@Composable
private fun ColumnScope.AlertBaselineLayout(
    title: @Composable (() -> Unit)?,
    text: @Composable (() -> Unit)?,
) {
    // Each child is wrapped in a Box tagged with the layout id the measure policy looks up. The
    // 24dp side padding is counted in the child's measured width. The text Box's 28dp bottom
    // padding is counted in its height, which leaves that gap between the text and the buttons.
    Layout(
        content = {
            if (title != null) {
                Box(
                    modifier = Modifier
                        .padding(
                            start = 24.dp,
                            top = 0.dp,
                            end = 24.dp,
                            bottom = 0.dp,
                        )
                        .layoutId("title")
                        .align(Alignment.Start)
                ) {
                    title()
                }
            }
            if (text != null) {
                Box(
                    modifier = Modifier
                        .padding(
                            start = 24.dp,
                            top = 0.dp,
                            end = 24.dp,
                            bottom = 28.dp,
                        )
                        .layoutId("text")
                        .align(Alignment.Start)
                ) {
                    text()
                }
            }
        },
        modifier = Modifier.weight(1f, fill = false),
        measurePolicy = AlertBaselineLayoutMeasurePolicy
    )
}

/**
 * Renders once per brand supplied by PreviewsBrandsProvider. Cancel is already first, so the row
 * keeps this order.
 */
@Preview(showBackground = true)
@Composable
private fun Alert2ButtonsPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) bentoBrand: BentoBrand
) {
    BentoTheme(brand = bentoBrand) {
        BtoAlert(
            onDismissRequest = { },
            buttons = listOf(
                BtoAlertButton.Cancel(onClick = { }),
                BtoAlertButton.Proceed(onClick = { }),
            ),
            title = "This is a Modal",
            text = "Use Alert Modals to expose critical information without forcing the user to leave their current flow.",
        )
    }
}

/**
 * Three buttons take the column path, which keeps list order: Proceed, Understood, then Cancel
 * from top to bottom, with no Cancel reordering.
 */
@Preview(showBackground = true)
@Composable
private fun Alert3ButtonsPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) bentoBrand: BentoBrand
) {
    BentoTheme(brand = bentoBrand) {
        BtoAlert(
            onDismissRequest = { },
            buttons = listOf(
                BtoAlertButton.Proceed(onClick = { }),
                BtoAlertButton.Understood(onClick = { }),
                BtoAlertButton.Cancel(onClick = { }),
            ),
            title = "This is a Modal",
            text = "Use Alert Modals to expose critical information without forcing the user to leave their current flow.",
        )
    }
}
