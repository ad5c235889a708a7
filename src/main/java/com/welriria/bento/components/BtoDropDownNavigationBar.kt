/*
 * Draws a Material 3 top app bar whose title row asks to open or close a drop-down, and a content
 * container that lays that drop-down over the screen. Neither composable keeps the expanded flag.
 * The caller owns it, passes it to both, and must flip it when either one calls
 * onExpandedChangeRequest, or the arrow and the panel fall out of step. The bar shows an arrow for
 * the current state and an optional action button. The container draws the screen, then a dimming
 * scrim, then a scrollable drop-down column.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.welriria.bento.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

/**
 * Drop down navigation bar
 * @param title [String] Title of Navigation bar
 * @param modifier [Modifier] Modifier to be applied to the navigation bar
 * @param expanded [Boolean] Drop down expanded state
 * @param onExpandedChangeRequest Called when the drop down mode needs to change
 * @param action Action on the right side
 * @param colors Color parameters for component
 * @param windowInsets window insets to be passed to the [TopAppBar]
 */
@Composable
fun BtoDropDownNavigationBar(
    title: String,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    onExpandedChangeRequest: () -> Unit,
    action: DropDownNavigationBarActionItem? = null,
    colors: BtoDropDownNavigationBarColors = BentoTheme.componentsParams.btoDropDownNavigationBar().colors,
    windowInsets: WindowInsets = BtoDropDownNavigationBarDefaults.windowInsets,
) {
    // Stacks the app bar above a full-width divider, so the divider stays under the bar in both
    // states.
    Column {
        TopAppBar(
            title = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.clickable(
                        onClick = { onExpandedChangeRequest() }
                    )
                ) {
                    // weight(1f) gives the title only the width left after the spacer and arrow,
                    // so with maxLines = 1 a long title is cut off rather than pushing the arrow
                    // out of the row.
                    BtoText(
                        text = title,
                        style = BtoDropDownNavigationBarDefaults.titleFontStyle,
                        color = colors.contentColor(),
                        modifier = Modifier.weight(1f),
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(BentoTheme.foundationSpacing.xxs))
                    // The arrow only mirrors the expanded argument. Tapping the row changes
                    // nothing until the caller passes a new value.
                    Icon(
                        imageVector = when (expanded) {
                            // Expanded shows the up arrow and collapsed shows the down arrow, so
                            // the arrow points the way the panel will move on the next tap.
                            true -> BentoTheme.materialIcon.arrowUp
                            false -> BentoTheme.materialIcon.arrowDown
                        },
                        contentDescription = null,
                        modifier = Modifier.size(BtoDropDownNavigationBarDefaults.arrowIconSize),
                        tint = colors.contentColor()
                    )
                }
            },
            modifier = modifier,
            actions = {
                action?.let {
                    // Drawn only when action is non-null. The same enabled flag blocks clicks and
                    // picks the icon tint through iconActionColor.
                    IconButton(
                        onClick = { it.onClick() },
                        enabled = it.enabled
                    ) {
                        Icon(
                            imageVector = it.icon,
                            contentDescription = null,
                            tint = colors.iconActionColor(
                                enabled = it.enabled
                            ),
                            modifier = Modifier.size(BtoDropDownNavigationBarDefaults.actionIconSize)
                        )
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colors.backgroundColor()
            ),
            windowInsets = windowInsets,
        )
        BtoDivider(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Drop down Content of navigation bar
 * @param onExpandedChangeRequest Called when the drop down mode needs to change
 * @param modifier [Modifier] Modifier to be applied to the content container
 * @param expanded [Boolean] Drop down expanded state
 * @param dropDownContent Content of drop down
 * @param screenContent Main content of screen
 */
@Composable
fun BtoDropDownNavigationBarContent(
    expanded: Boolean = false,
    modifier: Modifier,
    onExpandedChangeRequest: () -> Unit,
    dropDownContent: @Composable ColumnScope.() -> Unit,
    screenContent: @Composable () -> Unit,
) {
    // Box draws its children in order, each over the last: screen, then scrim, then drop-down.
    // TopStart pins the drop-down to the top edge, just under wherever the bar is placed.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        screenContent()
        // The scrim only fades, while the panel above it also slides, so the dimming does not move
        // with the panel.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Remembered inside the animated content, so a new source is made each time the scrim
            // enters composition. Paired with indication = null, a tap on the scrim shows no
            // ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // fillMaxSize makes the clickable scrim cover the whole Box. A tap anywhere outside
            // the panel lands here and asks the caller to collapse. The fill is grey950 at the
            // theme's 60 percent opacity.
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onExpandedChangeRequest() }
                    ),
                color = BentoTheme.foundationColor.grey950.copy(
                    alpha = BentoTheme.foundationAlpha.opacity60
                ),
                content = {}
            )
        }
        // Placed after the scrim so the panel draws above it and takes its own taps. Vertical
        // expand and shrink combined with fade make it grow down from the top.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            // The panel paints its own background so the scrim does not show through it.
            // verticalScroll lets content taller than the Box scroll inside the panel.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(BentoTheme.materialColor.contentBackground)
                    .verticalScroll(rememberScrollState())
            ) {
                // Runs in ColumnScope, so the caller's items stack vertically and can use Column
                // modifiers such as weight.
                dropDownContent()
            }
        }
    }
}

/**
 * Preview that wires the bar and the content container to one shared flag, once for each brand the
 * provider supplies.
 */
@Composable
private fun DropDownNavigationBarPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    // The single flag both composables read, held here because neither of them stores it.
    var expanded by remember {
        mutableStateOf(false)
    }
    BentoTheme(brand = brand) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The long title exercises the one-line cut-off of the weighted title text.
            BtoDropDownNavigationBar(
                title = "Bento very large text adsf asdf asdf asdfasdf",
                modifier = Modifier.fillMaxWidth(),
                expanded = expanded,
                onExpandedChangeRequest = {
                    expanded = !expanded
                },
                action = DropDownNavigationBarActionItem(
                    icon = BentoTheme.materialIcon.personCircle,
                    onClick = {}
                ),
            )
            // Its toggle lambda matches the bar's, so tapping the title or the scrim flips the
            // same flag.
            BtoDropDownNavigationBarContent(
                expanded = expanded,
                modifier = Modifier.fillMaxWidth(),
                onExpandedChangeRequest = {
                    expanded = !expanded
                },
                dropDownContent = {
                    for (i in 0..30) {
                        // 0..30 is inclusive, so 31 rows are made, enough to overflow the panel
                        // and exercise its scroll.
                        Text(text = "drop down item: $i")
                    }
                },
                screenContent = {
                    for (i in 0..30) {
                        // The same 31 rows behind the panel show the scrim dimming the screen
                        // while the drop-down is open.
                        Text(text = "Screen item: $i")
                    }
                }
            )
        }
    }
}
