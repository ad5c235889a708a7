/*
 * Draws a Material 3 tab row styled from BentoTheme, with a short indicator that is centered under
 * the selected tab. BtoTabRow passes the caller's tabs straight to TabRow and hides the divider.
 * It builds the indicator from the selected tab's position. The private modifier then animates the
 * indicator's width and horizontal offset whenever that position changes. A preview shows a single
 * selected tab for each brand.
 */
package com.welriria.bento.components.tabView

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.FastOutSlowInEasing
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand

/**
 * Bento Tab Row
 */
@Composable
fun BtoTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    colors: BtoTabRowColors = BentoTheme.componentsParams.btoTabRow().colors,
    tabs: @Composable () -> Unit,
) {
    // selectedTabIndex is used to index tabPositions, so it must be smaller than the number of
    // tabs the tabs lambda emits, or the lookup throws. The indicator is 3dp tall, has rounded top
    // corners and square bottom corners, and uses the selected content color.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = colors.backgroundColor(),
        contentColor = colors.selectedContentColor(),
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.customTabIndicatorOffset(
                    currentTabPosition = tabPositions[selectedTabIndex],
                    tabWidth = BentoTheme.foundationSpacing.xl
                )
                    .clip(
                        RoundedCornerShape(
                            topStart = BentoTheme.foundationRadius.medium,
                            topEnd = BentoTheme.foundationRadius.medium,
                            bottomStart = BentoTheme.foundationRadius.none,
                            bottomEnd = BentoTheme.foundationRadius.none
                        )
                    ),
                height = 3.dp,
                color = colors.selectedContentColor()
            )
        },
        divider = {},
        tabs = tabs
    )
}

// Custom Indicator Modifier
private fun Modifier.customTabIndicatorOffset(
    currentTabPosition: TabPosition,
    tabWidth: Dp
) = composed(
    inspectorInfo = debugInspectorInfo {
        // This name and the current tab position are what the layout inspector shows for this
        // modifier.
        name = "customTabIndicatorOffset"
        value = currentTabPosition
    }
) {
    val currentTabWidth = currentTabPosition.width
    // The indicator takes the smaller of the token width and the tab width. For example, a 120dp
    // tab with a 32dp token gets a 32dp indicator, while a 20dp tab caps it at 20dp.
    val targetWidth = if (tabWidth < currentTabWidth) tabWidth else currentTabWidth
    val indicatorWidth by animateDpAsState(
        targetValue = targetWidth,
        animationSpec = tween(
            durationMillis = 250,
            easing = FastOutSlowInEasing
        ),
        label = ""
    )

    // This centers the indicator within the tab. For a tab from 120dp to 240dp with a 32dp
    // indicator, the offset is (120+240-32)/2 = 164dp, which leaves 44dp on each side. Both
    // animations use the same 250ms easing, so the width and position move together.
    val indicatorOffset by animateDpAsState(
        targetValue = (currentTabPosition.left + currentTabPosition.right - targetWidth) / 2,
        animationSpec = tween(
            durationMillis = 250,
            easing = FastOutSlowInEasing
        ),
        label = ""
    )

    // Filling the width and then aligning to BottomStart places the indicator at the row's left
    // bottom edge. The x offset therefore counts from the same origin as TabPosition.left.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(indicatorWidth)
}

@Preview(showBackground = true)
@Composable
private fun TabUnselectedPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand
) {
    BentoTheme(
        brand = brand
    ) {
        // Index 0 matches the single tab, so the indicator lookup succeeds.
        BtoTabRow(
            selectedTabIndex = 0,
        ) {
            Tab(
                selected = true,
                onClick = {},
                text = {
                    Text(
                        text = "Tab 1"
                    )
                }
            )
        }
    }
}
