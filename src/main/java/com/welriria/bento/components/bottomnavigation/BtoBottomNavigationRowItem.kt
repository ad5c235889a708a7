/*
 * Maps the design system's colour object onto Material3's NavigationBarItem inside a bottom
 * navigation row. The selected icon and label share one content colour, and the selection
 * indicator takes the row's background colour. Unselected icons and labels always use the theme's
 * secondary icon and text colours, which the colours object cannot override.
 */
package com.welriria.bento.components.bottomnavigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welriria.bento.theme.BentoTheme

/**
 * One entry of [BtoBottomNavigationRow]: an icon with an optional label below it. The caller
 * decides which entry is [selected]; a selected entry takes the row's selected content colour.
 */
@Composable
fun RowScope.BtoBottomNavigationRowItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null,
    colors: BtoBottomNavigationRowColors = BtoBottomNavigationRowDefaults.colors(),
) {
    // Other NavigationBarItemDefaults colours, such as the disabled ones, keep Material3's
    // defaults.
    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = icon,
        modifier = modifier,
        enabled = enabled,
        label = label,
        colors = NavigationBarItemDefaults.colors(
            selectedIconColor = colors.selectedContentColor(),
            selectedTextColor = colors.selectedContentColor(),
            indicatorColor = colors.backgroundColor(),
            unselectedIconColor = BentoTheme.materialColor.iconSecondary,
            unselectedTextColor = BentoTheme.materialColor.textSecondary,
        ),
    )
}
