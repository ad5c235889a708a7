/*
 * Provides Eliza's component parameters. Most overrides here just return the inherited default,
 * and only the navigation bar, drop-down navigation bar and calendar change anything. Each of
 * those takes the default params and copies them with a new colors value built from BentoTheme.
 * BentoTheme is read each time the composable is called, so the colors follow the theme values
 * present where the component is composed.
 */
package com.welriria.bento.theme.brands.eliza

import androidx.compose.runtime.Composable

import com.welriria.bento.components.BtoButtonCompactParams
import com.welriria.bento.components.BtoButtonParams
import com.welriria.bento.components.BtoCalendarDefaults
import com.welriria.bento.components.BtoCalendarParams
import com.welriria.bento.components.BtoDropDownNavigationBarDefaults
import com.welriria.bento.components.BtoDropDownNavigationBarParams
import com.welriria.bento.components.BtoImageCardParams
import com.welriria.bento.components.BtoLargeTextCardParams
import com.welriria.bento.components.BtoListItemParams
import com.welriria.bento.components.BtoNavigationBarDefaults
import com.welriria.bento.components.BtoNavigationBarParams
import com.welriria.bento.components.bottomnavigation.BtoBottomNavigationParams
import com.welriria.bento.components.internal.BtoSelectionContainerParams
import com.welriria.bento.components.tabView.BtoTabRowParams
import com.welriria.bento.components.theme.ComponentsParams
import com.welriria.bento.theme.BentoTheme

object ElizaComponentsParams : ComponentsParams {
    /**
     * Pass-through overrides like this keep the inherited default; giving the brand its own look
     * for a component means changing what is returned here instead of super's result.
     */
    @Composable
    override fun btoBottomNavigation(): BtoBottomNavigationParams = super.btoBottomNavigation()

    @Composable
    override fun btoButton(): BtoButtonParams = super.btoButton()

    @Composable
    override fun btoButtonCompact(): BtoButtonCompactParams = super.btoButtonCompact()

    @Composable
    override fun btoImageCard(): BtoImageCardParams = super.btoImageCard()

    @Composable
    override fun btoLargeTextCard(): BtoLargeTextCardParams = super.btoLargeTextCard()

    @Composable
    override fun btoListItem(): BtoListItemParams = super.btoListItem()

    @Composable
    override fun btoSelectionContainer(): BtoSelectionContainerParams = super.btoSelectionContainer()

    @Composable
    override fun btoTabRow(): BtoTabRowParams = super.btoTabRow()

    /**
     * copy keeps every other field of the default params and replaces only colors. The background
     * comes from the foundation palette's theme300 and the content from the material text color.
     */
    @Composable
    override fun btoNavigationBar(): BtoNavigationBarParams = super.btoNavigationBar().copy(
        colors = BtoNavigationBarDefaults.colors(
            backgroundColor = BentoTheme.foundationColor.theme300,
            contentColor = BentoTheme.materialColor.text
        )
    )

    /**
     * Same pattern as the navigation bar, with the action icon also set to the text color so it
     * matches the content.
     */
    @Composable
    override fun btoDropDownNavigationBar(): BtoDropDownNavigationBarParams = super.btoDropDownNavigationBar().copy(
        colors = BtoDropDownNavigationBarDefaults.colors(
            backgroundColor = BentoTheme.foundationColor.theme300,
            contentColor = BentoTheme.materialColor.text,
            iconActionColor = BentoTheme.materialColor.text
        )
    )

    /**
     * Only brandBackground is passed, so the other calendar colors keep whatever defaults
     * BtoCalendarDefaults.colors gives its remaining parameters.
     */
    @Composable
    override fun btoCalendar(): BtoCalendarParams = super.btoCalendar().copy(
        colors = BtoCalendarDefaults.colors(
            brandBackground = BentoTheme.materialColor.contentBackgroundHighlighted
        )
    )
}
