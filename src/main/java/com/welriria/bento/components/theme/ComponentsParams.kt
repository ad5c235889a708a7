/*
 * Builds the default parameter bundle for each library component from the values in that
 * component's Defaults object. Every method has a body, so an implementer can override only the
 * components it wants to restyle and inherit the rest. Text styles and sizes are read as
 * properties, while colors come from calls to the Defaults functions. Each call constructs a new
 * Params object, so the methods share no state and can be called in any order.
 */
package com.welriria.bento.components.theme

import androidx.compose.runtime.Composable

import com.welriria.bento.components.BtoButtonCompactDefaults
import com.welriria.bento.components.BtoButtonCompactParams
import com.welriria.bento.components.BtoButtonDefaults
import com.welriria.bento.components.BtoButtonParams
import com.welriria.bento.components.BtoCalendarDefaults
import com.welriria.bento.components.BtoCalendarParams
import com.welriria.bento.components.BtoDropDownNavigationBarDefaults
import com.welriria.bento.components.BtoDropDownNavigationBarParams
import com.welriria.bento.components.BtoImageCardDefaults
import com.welriria.bento.components.BtoImageCardParams
import com.welriria.bento.components.BtoLargeTextCardDefaults
import com.welriria.bento.components.BtoLargeTextCardParams
import com.welriria.bento.components.BtoListItemDefaults
import com.welriria.bento.components.BtoListItemParams
import com.welriria.bento.components.BtoNavigationBarDefaults
import com.welriria.bento.components.BtoNavigationBarParams
import com.welriria.bento.components.bottomnavigation.BtoBottomNavigationDefaults
import com.welriria.bento.components.bottomnavigation.BtoBottomNavigationParams
import com.welriria.bento.components.internal.BtoSelectionContainerDefaults
import com.welriria.bento.components.internal.BtoSelectionContainerParams
import com.welriria.bento.components.tabView.BtoTabRowDefaults
import com.welriria.bento.components.tabView.BtoTabRowParams

/**
 * Because all eleven members are implemented here, an object implementing this interface with no
 * overrides gets the library defaults for every component.
 */
interface ComponentsParams {

    /**
     * Passes two label styles, unselected and selected, together with the default colors.
     */
    @Composable
    fun btoBottomNavigation(): BtoBottomNavigationParams = BtoBottomNavigationParams(
        textStyle = BtoBottomNavigationDefaults.textFontStyle,
        textStyleSelected = BtoBottomNavigationDefaults.textFontStyleSelected,
        colors = BtoBottomNavigationDefaults.colors()
    )

    /**
     * Combines one shared text style with five color sets, one for each button variant: primary,
     * secondary, secondary grey, tertiary and tertiary grey.
     */
    @Composable
    fun btoButton(): BtoButtonParams = BtoButtonParams(
        textFontStyle = BtoButtonDefaults.textFontStyle,
        primaryColors = BtoButtonDefaults.primaryColors(),
        secondaryColors = BtoButtonDefaults.secondaryColors(),
        secondaryGreyColors = BtoButtonDefaults.secondaryGreyColors(),
        tertiaryColors  = BtoButtonDefaults.tertiaryColors(),
        tertiaryGreyColors  = BtoButtonDefaults.tertiaryGreyColors(),
    )

    /**
     * Compact buttons get no text style here, only a filled color set and an outlined color set.
     */
    @Composable
    fun btoButtonCompact(): BtoButtonCompactParams = BtoButtonCompactParams(
        filledColors = BtoButtonCompactDefaults.filledColors(),
        outlinedColors = BtoButtonCompactDefaults.outlinedColors(),
    )

    /**
     * Uses four separate text styles for week, month, day and selected-day text, and a single
     * colors value for everything else.
     */
    @Composable
    fun btoCalendar(): BtoCalendarParams = BtoCalendarParams(
        weekTextStyle = BtoCalendarDefaults.weekTextStyle,
        monthTextStyle = BtoCalendarDefaults.monthTextStyle,
        dayTextStyle = BtoCalendarDefaults.dayTextStyle,
        daySelectedTextStyle = BtoCalendarDefaults.daySelectedTextStyle,
        colors = BtoCalendarDefaults.colors(),
    )

    @Composable
    fun btoDropDownNavigationBar(): BtoDropDownNavigationBarParams = BtoDropDownNavigationBarParams(
        colors = BtoDropDownNavigationBarDefaults.colors(),
    )

    /**
     * Besides styles and colors, the image card takes sizes from its defaults unchanged: the
     * subtitle icon size, the image height, the minimum height of the text area and the corner
     * radius.
     */
    @Composable
    fun btoImageCard(): BtoImageCardParams = BtoImageCardParams(
        titleTextStyle = BtoImageCardDefaults.titleTextStyle,
        subtitleTextStyle = BtoImageCardDefaults.subtitleTextStyle,
        subtitleIconSize = BtoImageCardDefaults.subtitleIconSize,
        colors = BtoImageCardDefaults.colors(),
        imageHeight = BtoImageCardDefaults.imageHeight,
        textContainerMinHeight = BtoImageCardDefaults.textContainerMinHeight,
        cardCornerRadius = BtoImageCardDefaults.cardCornerRadius
    )

    /**
     * Supplies two color sets, one named theme and one named brand, and leaves it to the card to
     * choose between them.
     */
    @Composable
    fun btoLargeTextCard(): BtoLargeTextCardParams = BtoLargeTextCardParams(
        themeColors = BtoLargeTextCardDefaults.themeColors(),
        brandColors = BtoLargeTextCardDefaults.brandColors(),
    )

    @Composable
    fun btoListItem(): BtoListItemParams = BtoListItemParams(
        colors = BtoListItemDefaults.colors(),
    )

    /**
     * Carries the back-arrow and close icons alongside the bar colors, so overriding this method
     * is the way to swap either icon.
     */
    @Composable
    fun btoNavigationBar(): BtoNavigationBarParams = BtoNavigationBarParams(
        colors = BtoNavigationBarDefaults.colors(),
        navigationIconArrowBack = BtoNavigationBarDefaults.navigationIconArrowBack,
        navigationIconClose = BtoNavigationBarDefaults.navigationIconClose,
    )

    @Composable
    fun btoSelectionContainer(): BtoSelectionContainerParams = BtoSelectionContainerParams(
        colors = BtoSelectionContainerDefaults.colors(),
    )

    /**
     * For the tab row, colors are the only setting this method fills in.
     */
    @Composable
    fun btoTabRow(): BtoTabRowParams = BtoTabRowParams(
        colors = BtoTabRowDefaults.colors(),
    )
}
