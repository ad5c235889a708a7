/*
 * Draws a branded top app bar with an optional title, an optional back button and its actions,
 * followed by a full-width divider. BtoNavigationBar passes its colors into the TopAppBar slots
 * and hands the action list to MenuActions. MenuActions decides which actions stay inline and
 * which go into an overflow dropdown. MenuAction draws one inline action as an icon button or as
 * clickable text, while MenuOverflow keeps its own expanded flag and lists the remaining actions
 * as text items. The previews draw the bar once for each brand from PreviewsBrandsProvider.
 */
package com.welriria.bento.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.window.PopupProperties

import com.welriria.bento.components.internal.BtoText
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.materials.BentoTextStyle

/**
 * Top app bar.
 *
 * @param actions List of [NavigationBarActionItem].
 * @param colors See [BtoNavigationBarColors]
 * @param windowInsets Insets of the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BtoNavigationBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleFontStyle: BentoTextStyle = BtoNavigationBarDefaults.titleFontStyle,
    backIconOnClick: (() -> Unit)? = null,
    backIcon: ImageVector = BentoTheme.componentsParams.btoNavigationBar().navigationIconArrowBack,
    actions: List<NavigationBarActionItem>? = null,
    colors: BtoNavigationBarColors = BentoTheme.componentsParams.btoNavigationBar().colors,
    windowInsets: WindowInsets = BtoNavigationBarDefaults.windowInsets,
) {
    // The caller's modifier is applied to the TopAppBar below, not to this Column.
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Each slot draws nothing when its input is missing: the title only when title is
        // non-null, and the back button only when backIconOnClick is non-null. All content uses
        // contentColor, and only the container color is overridden in the Material colors. The
        // title is limited to one line.
        TopAppBar(
            modifier = modifier,
            title = {
                if (title != null)
                    BtoText(
                        title,
                        style = titleFontStyle,
                        color = colors.contentColor(),
                        maxLines = 1
                    )
            },
            navigationIcon = {
                if (backIconOnClick != null)
                    NavigationIcon(
                        colors.contentColor(),
                        backIcon,
                        backIconOnClick,
                    )
            },
            actions = {
                MenuActions(
                    actions,
                    colors.contentColor(),
                    colors.disabledColor(),
                    colors.overflowItemTextColor()
                )
            },
            windowInsets = windowInsets,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colors.backgroundColor(),
            ),
        )
        // Drawn directly under the bar, filling the Column's width.
        BtoDivider(modifier = Modifier.fillMaxWidth())
    }
}

/** Arrow back icon */
@Composable
private fun NavigationIcon(
    color: Color,
    icon: ImageVector,
    onClick: () -> Unit,
) {
    // The icon passes a null content description, so the button has no spoken label.
    IconButton(
        onClick = onClick,
    ) {
        Icon(
            icon,
            null,
            modifier = Modifier.size(BtoNavigationBarDefaults.navigationIconSize),
            tint = color
        )
    }
}

/**
 * Splits the actions: null draws nothing, two or fewer are all drawn inline, and more than two
 * keep only the first inline and move the rest to the overflow menu. For example, four actions
 * give one inline action and three overflow items. Two actions give two inline actions and no
 * overflow button.
 */
@Composable
private fun MenuActions(
    actions: List<NavigationBarActionItem>?,
    contentColor: Color,
    disabledColor: Color,
    overflowItemTextColor: Color
) {
    if (actions != null) {
        if (actions.size > 2) {
            MenuAction(
                actions.first(),
                contentColor,
                disabledColor
            )
            // The overflow gets indices 1 to the end, so the first action does not appear again in
            // the menu.
            MenuOverflow(
                actions.subList(1, actions.size),
                contentColor,
                disabledColor,
                overflowItemTextColor
            )
        } else {
            for (action in actions) {
                MenuAction(
                    action,
                    contentColor,
                    disabledColor
                )
            }
        }
    }
}

/**
 * An icon takes precedence over text: when icon is set the text is not drawn, and when it is null
 * the text becomes the tap target. In both branches, enabled decides whether the action can be
 * tapped and whether contentColor or disabledColor is used.
 */
@Composable
private fun MenuAction(
    action: NavigationBarActionItem,
    contentColor: Color,
    disabledColor: Color
) {
    if (action.icon != null) {
        IconButton(
            action.onClick,
            enabled = action.enabled
        ) {
            Icon(
                action.icon,
                null,
                modifier = Modifier.size(BtoNavigationBarDefaults.actionIconSize),
                tint = if (action.enabled)
                    contentColor
                else
                    disabledColor
            )
        }
    } else {
        // clickable comes before padding, so the padded area around the text also responds to
        // taps.
        BtoText(
            action.text,
            style = BtoNavigationBarDefaults.actionFontStyle,
            color = if (action.enabled) contentColor else disabledColor,
            modifier = Modifier
                .clickable(action.enabled, onClick = action.onClick)
                .padding(BtoNavigationBarDefaults.actionTextSpacing)
        )
    }
}

@Composable
private fun MenuOverflow(
    actions: List<NavigationBarActionItem>,
    contentColor: Color,
    disabledColor: Color,
    overflowItemTextColor: Color
) {
    // Held with remember, so the open state survives recomposition but is reset when this
    // composable leaves the composition.
    var overflowMenuShow by remember { mutableStateOf(false) }
    // The Box gives the DropdownMenu the same parent as the overflow button, so the menu opens
    // anchored to it.
    Box {
        IconButton(
            {
                overflowMenuShow = true
            }
        ) {
            Icon(
                BtoNavigationBarDefaults.overflowActionIcon,
                contentDescription = null,
                modifier = Modifier.size(BtoNavigationBarDefaults.actionIconSize),
                tint = contentColor
            )
        }
        // Tapping outside the menu calls onDismissRequest, which closes it by clearing the flag.
        DropdownMenu(
            expanded = overflowMenuShow,
            onDismissRequest = { overflowMenuShow = false },
            modifier = Modifier.wrapContentWidth(),
            properties = PopupProperties(),
        ) {
            // Overflow items show only their text, even when the action has an icon. Disabled
            // items use disabledColor instead of overflowItemTextColor.
            for (actionItem in actions) {
                // The click handler clears the flag before running the action, so the menu is set
                // to close even if the action navigates away.
                DropdownMenuItem(
                    {
                        BtoText(
                            actionItem.text,
                            style = BtoNavigationBarDefaults.actionFontStyle,
                            color = if (actionItem.enabled) overflowItemTextColor else disabledColor
                        )
                    },
                    onClick = {
                        overflowMenuShow = false
                        actionItem.onClick()
                    },
                    enabled = actionItem.enabled,
                )
            }
        }
    }
}

//
// Preview
//

@Preview
@Composable
private fun NavigationBarPreviewActions(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    // With four text actions, "Sub Title" is drawn inline and "Ok", "Next" and "Detail" go into
    // the overflow menu.
    BentoTheme(brand) {
        BtoNavigationBar(
            title = "Title",
            backIconOnClick = {},
            actions = listOf(
                NavigationBarActionItem("Sub Title", onClick = { }),
                NavigationBarActionItem("Ok", onClick = { }),
                NavigationBarActionItem("Next", onClick = { }),
                NavigationBarActionItem("Detail", onClick = { })
            )
        )
    }
}

@Preview
@Composable
private fun NavigationBarPreviewActionsIcons(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    BentoTheme(brand) {
        // Only the List icon is drawn inline; Add, Share and KeyboardArrowDown appear in the
        // overflow by their text, without icons.
        BtoNavigationBar(
            title = "Title",
            backIconOnClick = {},
            actions = listOf(
                NavigationBarActionItem("List", Icons.AutoMirrored.Filled.List, onClick = { }),
                NavigationBarActionItem("Add", Icons.Filled.Add, onClick = { }),
                NavigationBarActionItem("Share", Icons.Filled.Share, onClick = { }),
                NavigationBarActionItem("KeyboardArrowDown", Icons.Filled.KeyboardArrowDown, onClick = { })
            )
        )
    }
}
