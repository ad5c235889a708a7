/*
 * Stores the icon composable in a singleton's content field, so one lambda instance serves every
 * caller, and JvmField makes it a static field for Java. Its size and tint come from the theme
 * alone, since it accepts no modifier.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

/**
 * Right-arrow icon at the medium theme size with the primary tint. A null contentDescription keeps
 * screen readers from announcing it.
 */
internal object BtoListItemLongTitlePreviewLeadingIcon {
  @JvmField
  val content: @Composable () -> Unit = {
    Icon(
        imageVector = BentoTheme.materialIcon.arrowRight,
        contentDescription = null,
        modifier = Modifier.size(BentoTheme.foundationIconSize.medium)
        ,
        tint = BentoTheme.materialColor.iconPrimary
    )
  }
}
