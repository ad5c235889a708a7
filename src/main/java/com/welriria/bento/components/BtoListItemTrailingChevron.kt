/*
 * Trailing chevron for list items, sized and tinted from BentoTheme tokens.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welriria.bento.theme.BentoTheme

/**
 * contentDescription is null, so accessibility treats the icon as decorative; icon, size and tint
 * all come from the current theme.
 */
internal val BtoListItemTrailingChevron: @Composable () -> Unit =
  {
    val chevronRightSmall = BentoTheme.materialIcon.chevronRightSmall
    val iconSecondary = BentoTheme.materialColor.iconSecondary
    Icon(
      imageVector = chevronRightSmall,
      contentDescription = null,
      modifier = Modifier.size(BentoTheme.foundationIconSize.large),
      tint = iconSecondary,
    )
  }
