package com.welriria.bento.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.welriria.bento.R
import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.materials.BentoTextStyle

@Composable
fun BtoCollapseView(
    text: String,
    modifier: Modifier = Modifier,
    contentTextStyle: BentoTextStyle = BtoCollapseViewDefaults.contentTextStyle,
    actionTextStyle: BentoTextStyle = BtoCollapseViewDefaults.actionTextStyle,
    contentTextColor: Color = BtoCollapseViewDefaults.contentTextColor,
    actionTextColor: Color = BtoCollapseViewDefaults.actionTextColor,
    visibleLines: Int = BtoCollapseViewDefaults.visibleLines,
    offsetLines: Int = BtoCollapseViewDefaults.offsetLines,
) {
    // Wraps the plain string in an AnnotatedString so both overloads share one implementation.
    BtoCollapseView(
        text = buildAnnotatedString { append(text) },
        modifier = modifier,
        contentTextStyle = contentTextStyle,
        actionTextStyle = actionTextStyle,
        contentTextColor = contentTextColor,
        actionTextColor = actionTextColor,
        visibleLines = visibleLines,
        offsetLines = offsetLines,
    )
}

/**
 * [BtoCollapseView] is a composable that renders an optional long text that can be collapse
 * and expanded, this is used in scenarios where you need to show a long text but the amount of
 * screen real estate required by this text should be minimized until the user decides to really
 * read all of the text.
 *
 * @param text the text that is going to be displayed in this composable.
 * @param modifier [Modifier] to apply to this layout node.
 * @param contentTextStyle the entire [BentoTextStyle] for the text content.
 * @param actionTextStyle the entire [BentoTextStyle] for the action button text.
 * @param contentTextColor [Color] that will be applied to the text content.
 * @param actionTextColor [Color] that will be applied to the action button text content.
 * @param visibleLines [Int] is the number of lines to show when the text is still collapsed.
 * Note the offsetLines: if the text ends up having the exact minimum required lines to
 * show it (visibleLines + offsetLines) it won't be collapsed at all, it will be shown completely.
 * @param offsetLines [Int] value to offset the minimum limit [visibleLines], any text that
 * inside the range visibleLines and visibleLines + offsetLines will be shown completely and won't
 * be collapsed.
 *
 *  This composable will read the text layout result and will decorate the text according to the
 *  given collapsed or expanded state.
 */
@Composable
fun BtoCollapseView(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    contentTextStyle: BentoTextStyle = BtoCollapseViewDefaults.contentTextStyle,
    actionTextStyle: BentoTextStyle = BtoCollapseViewDefaults.actionTextStyle,
    contentTextColor: Color = BtoCollapseViewDefaults.contentTextColor,
    actionTextColor: Color = BtoCollapseViewDefaults.actionTextColor,
    visibleLines: Int = BtoCollapseViewDefaults.visibleLines,
    offsetLines: Int = BtoCollapseViewDefaults.offsetLines,
) {
    var isCollapsed by remember { mutableStateOf(true) }
    // Held as raw state instead of a delegate so the layout callback can write it without reading
    // it during composition.
    val textLayoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }
    var showAction by remember { mutableStateOf(false) }
    // Starts empty; the label is filled in only once a layout result has been measured.
    var actionText by remember { mutableStateOf("") }
    val readMoreText = stringResource(id = R.string.generic_text_read_more)
    val readLessText = stringResource(id = R.string.generic_text_read_less)

    val textLayoutResult = textLayoutResultState.value
    // Keyed on the layout result so each new measurement, including the one after toggling,
    // re-evaluates the action label.
    LaunchedEffect(textLayoutResult) {
        textLayoutResult?.let {
            when {
                isCollapsed -> {
                    // Overflow is only reported while maxLines clips the text; text that fits in
                    // visibleLines never shows an action.
                    if (textLayoutResult.hasVisualOverflow) {
                        val lineEnd = textLayoutResult.getLineEnd(visibleLines - 1, true)
                        // Estimates the full text length that fits in visibleLines + offsetLines
                        // by scaling the end offset of the last visible line. Example: lineEnd
                        // 120, visibleLines 3, offsetLines 1 gives 120 * 4 / 3 = 160 characters.
                        // visibleLines must be at least 1, or the division and getLineEnd index
                        // fail.
                        val collapsedMaxTextLength = (lineEnd * (visibleLines + offsetLines)) / visibleLines

                        // Text that only slightly overflows is shown in full instead of offering
                        // "read more", so the toggle never hides just a line or two.
                        if (text.length > collapsedMaxTextLength) {
                            actionText = readMoreText
                            showAction = true
                        } else {
                            // Expanding here lifts maxLines, which re-lays out the text; with
                            // isCollapsed false that next layout only sets the action text, so
                            // showAction stays false and no toggle appears.
                            isCollapsed = false
                            showAction = false
                        }
                    }
                }
                else -> {
                    // Runs after the expanded layout arrives, so the label switches to "read less"
                    // one layout pass after the click rather than in the click itself.
                    actionText = readLessText
                }
            }
        }
    }

    Column(
        modifier = modifier,
    ) {
        BtoText(
            text = text,
            style = contentTextStyle,
            modifier = Modifier.animateContentSize(),
            color = contentTextColor,
            overflow = TextOverflow.Clip,
            maxLines = if (isCollapsed) visibleLines else Integer.MAX_VALUE,
            onTextLayout = {
                textLayoutResultState.value = it
            },
        )
        // Hidden until a measured layout shows the text overflows beyond the offset range.
        if (showAction) {
            BtoText(
                text = actionText,
                style = actionTextStyle,
                modifier = Modifier
                    .clickable(
                        onClick = {
                            isCollapsed = !isCollapsed
                        },
                    )
                    .padding(vertical = BentoTheme.foundationSpacing.xxs),
                color = actionTextColor,
            )
        }
    }
}

@Composable
private fun CollapseViewPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    BentoTheme(brand = brand) {
        BtoCollapseView(
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor " +
                "incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud " +
                "exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat.",
        )
    }
}
