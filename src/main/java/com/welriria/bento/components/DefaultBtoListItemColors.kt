package com.welriria.bento.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Represents the colors used in a [BtoListItem] in different states.
 *
 * @param backgroundColor The background color of the list item.
 * @param iconBoxColor The background color of the icon box for the enabled [BtoListItem].
 * @param disabledIconBoxColor The background color of the icon box for the disabled [BtoListItem].
 * @param titleColor The color of the title text for the enabled [BtoListItem].
 * @param disabledTitleColor The color of the title text for the disabled [BtoListItem].
 * @param subtitleColor The color of the subtitle text for the enabled [BtoListItem].
 * @param disabledSubtitleColor The color of the subtitle text for the disabled [BtoListItem].
 *
 **/
data class DefaultBtoListItemColors internal constructor(
    private val backgroundColor: Color,
    private val iconBoxColor: Color,
    private val disabledIconBoxColor: Color,
    private val titleColor: Color,
    private val disabledTitleColor: Color,
    private val subtitleColor: Color,
    private val disabledSubtitleColor: Color,
) : BtoListItemColors {

    /** Represents the default background color of the list item */
    @Composable
    override fun backgroundColor(): Color = backgroundColor

    /**
     * Represents the background color of the icon box for the [BtoListItem].
     *
     * @param enabled A boolean value indicating whether the [BtoListItem] is enabled or disabled.
     * @return The background color of the icon box.
     */
    @Composable override fun iconBoxColor(enabled: Boolean): Color = if (enabled) iconBoxColor else disabledIconBoxColor

    /**
     * Represents the color of the title text for the [BtoListItem].
     *
     * @param enabled A boolean value indicating whether the [BtoListItem] is enabled or disabled.
     * @return The color of the title text.
     */
    @Composable override fun titleColor(enabled: Boolean): Color = if (enabled) titleColor else disabledTitleColor

    /**
     * Represents the color of the subtitle text for the [BtoListItem].
     *
     * @param enabled A boolean value indicating whether the [BtoListItem] is enabled or disabled.
     * @return The color of the subtitle text.
     */
    @Composable override fun subtitleColor(enabled: Boolean): Color = if (enabled) subtitleColor else disabledSubtitleColor

    /**
     * Overrides the generated data class equality with the same rule: two instances are equal only
     * when all seven colors match, so the enabled and disabled variants both count. Compose can
     * then treat an equal instance as unchanged and skip recomposition.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultBtoListItemColors) return false

        if (backgroundColor != other.backgroundColor) return false
        if (iconBoxColor != other.iconBoxColor) return false
        if (disabledIconBoxColor != other.disabledIconBoxColor) return false
        if (titleColor != other.titleColor) return false
        if (disabledTitleColor != other.disabledTitleColor) return false
        if (subtitleColor != other.subtitleColor) return false
        if (disabledSubtitleColor != other.disabledSubtitleColor) return false

        return true
    }

    /**
     * Must stay consistent with equals: every field compared there is folded in here, in
     * declaration order, using the usual 31 multiplier. Adding a color means adding it to equals,
     * hashCode and toString together.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + iconBoxColor.hashCode()
        result = 31 * result + disabledIconBoxColor.hashCode()
        result = 31 * result + titleColor.hashCode()
        result = 31 * result + disabledTitleColor.hashCode()
        result = 31 * result + subtitleColor.hashCode()
        result = 31 * result + disabledSubtitleColor.hashCode()
        return result
    }

    /**
     * Lists every private color, which makes two instances that differ only in a disabled color
     * easy to tell apart in logs and test failures.
     */
    override fun toString(): String {
        return "DefaultBtoListItemColors(" +
                "backgroundColor=$backgroundColor, " +
                "iconBoxColor=$iconBoxColor, " +
                "disabledIconBoxColor=$disabledIconBoxColor, " +
                "titleColor=$titleColor, " +
                "disabledTitleColor=$disabledTitleColor, " +
                "subtitleColor=$subtitleColor, " +
                "disabledSubtitleColor=$disabledSubtitleColor)"
    }
}
