/*
 * Draws a bottom navigation bar as a full-width divider stacked above a Material 3 NavigationBar.
 * The bar's colors come from a BtoBottomNavigationRowColors, which by default is
 * BtoBottomNavigationRowDefaults read from the current BentoTheme. Callers fill the bar's RowScope
 * with items and decide which one is selected. A private preview renders six items for each brand,
 * and for SunwebBrand it also renders a second bar with its alternate theme colors.
 */
package com.welriria.bento.components.bottomnavigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.welriria.bento.components.BtoDivider
import com.welriria.bento.components.BtoIcon
import com.welriria.bento.components.BtoLabelMedium
import com.welriria.bento.components.utils.PreviewsBrandsProvider
import com.welriria.bento.theme.Bento
import com.welriria.bento.theme.BentoTheme
import com.welriria.bento.theme.brands.BentoBrand
import com.welriria.bento.theme.brands.sunweb.SunwebBrand

/**
 * A component to represent the different sections of an app via [BtoBottomNavigationRowItem]s
 *
 * @param modifier modifier for the row of the bottom navigation menu
 * @param colors the [BtoBottomNavigationRowColors] to be used
 * @param content the content (usually a set of [BtoBottomNavigationRowItem]s) displayed in the menu.
 * The user is responsible for computing which [BtoBottomNavigationRowItem] is `selected` and updating
 * its static property `selected: Boolean` appropriately.
 */
@Composable
fun BtoBottomNavigationRow(
    modifier: Modifier = Modifier,
    colors: BtoBottomNavigationRowColors = BtoBottomNavigationRowDefaults.colors(),
    content: @Composable RowScope.() -> Unit,
) {
    // The Column puts the divider on top. The caller's modifier goes only to the NavigationBar, so
    // padding or height passed in never changes the divider, which always spans the full width.
    Column {
        // The divider sits outside the NavigationBar, so the bar's background color does not
        // extend behind it.
        BtoDivider(modifier = Modifier.fillMaxWidth())
        // contentColor hands the selected color to the bar as its default content color.
        // tonalElevation 0 keeps the container at backgroundColor, with no tonal tint added.
        NavigationBar(
            modifier = modifier,
            containerColor = colors.backgroundColor(),
            contentColor = colors.selectedContentColor(),
            tonalElevation = 0.dp,
            content = content,
        )
    }
}

/**
 * The preview gets one BentoBrand at a time from PreviewsBrandsProvider, and each brand is wrapped
 * in its own BentoTheme so the default colors resolve for that brand.
 */
@Composable
private fun BtoBottomNavigationRowPreview(
    @PreviewParameter(PreviewsBrandsProvider::class) brand: BentoBrand,
) {
    BentoTheme(brand = brand) {
        Column {
            // Only the first item is selected, so selected and unselected styling show side by
            // side; the click handlers do nothing.
            BtoBottomNavigationRow {
                BtoBottomNavigationRowItem(
                    icon = { BtoIcon(imageVector = BentoTheme.materialIcon.home, contentDescription = "") },
                    label = { BtoLabelMedium("Home") },
                    selected = true,
                    onClick = { },
                )

                // The remaining items follow the same pattern, each with selected set to false.
                BtoBottomNavigationRowItem(
                    icon = { BtoIcon(imageVector = BentoTheme.materialIcon.search, contentDescription = "") },
                    label = { BtoLabelMedium("Search") },
                    selected = false,
                    onClick = { },
                )

                BtoBottomNavigationRowItem(
                    icon = { BtoIcon(imageVector = BentoTheme.materialIcon.heart, contentDescription = "") },
                    label = { BtoLabelMedium("Favorites") },
                    selected = false,
                    onClick = { },
                )

                BtoBottomNavigationRowItem(
                    icon = { BtoIcon(imageVector = BentoTheme.materialIcon.chatBubble, contentDescription = "") },
                    label = { BtoLabelMedium("Chat") },
                    selected = false,
                    onClick = { },
                )

                BtoBottomNavigationRowItem(
                    icon = { BtoIcon(imageVector = BentoTheme.materialIcon.clock, contentDescription = "") },
                    label = { BtoLabelMedium("Departure") },
                    selected = false,
                    onClick = { },
                )

                BtoBottomNavigationRowItem(
                    icon = { BtoIcon(imageVector = BentoTheme.materialIcon.weather, contentDescription = "") },
                    label = { BtoLabelMedium("Weather") },
                    selected = false,
                    onClick = { },
                )
            }
            // Only SunwebBrand gets a second bar, which shows its alternate color set.
            if (brand is SunwebBrand) {
                // Leaves 20 dp of space between the two bars.
                Spacer(Modifier.height(20.dp))
                // The nested BentoTheme with ALTERNATE colors matters because
                // BtoBottomNavigationRow evaluates its default colors() inside this scope. As a
                // result, contentBackground and brand500 are read from the alternate palette
                // rather than the outer one.
                BentoTheme(brand = brand, colors = Bento.ThemeColors.ALTERNATE) {
                    BtoBottomNavigationRow {
                        // These are the same six items as the first bar, again with Home as the
                        // only selected item.
                        BtoBottomNavigationRowItem(
                            icon = { BtoIcon(imageVector = BentoTheme.materialIcon.home, contentDescription = "") },
                            label = { BtoLabelMedium("Home") },
                            selected = true,
                            onClick = { },
                        )

                        BtoBottomNavigationRowItem(
                            icon = {
                                BtoIcon(
                                    imageVector = BentoTheme.materialIcon.search,
                                    contentDescription = "",
                                )
                            },
                            label = { BtoLabelMedium("Search") },
                            selected = false,
                            onClick = { },
                        )

                        BtoBottomNavigationRowItem(
                            icon = { BtoIcon(imageVector = BentoTheme.materialIcon.heart, contentDescription = "") },
                            label = { BtoLabelMedium("Favorites") },
                            selected = false,
                            onClick = { },
                        )

                        BtoBottomNavigationRowItem(
                            icon = { BtoIcon(imageVector = BentoTheme.materialIcon.chatBubble, contentDescription = "") },
                            label = { BtoLabelMedium("Chat") },
                            selected = false,
                            onClick = { },
                        )

                        BtoBottomNavigationRowItem(
                            icon = {
                                BtoIcon(
                                    imageVector = BentoTheme.materialIcon.clock,
                                    contentDescription = "",
                                )
                            },
                            label = { BtoLabelMedium("Departure") },
                            selected = false,
                            onClick = { },
                        )

                        BtoBottomNavigationRowItem(
                            icon = {
                                BtoIcon(
                                    imageVector = BentoTheme.materialIcon.weather,
                                    contentDescription = "",
                                )
                            },
                            label = { BtoLabelMedium("Weather") },
                            selected = false,
                            onClick = { },
                        )
                    }
                }
            }
        }
    }
}
