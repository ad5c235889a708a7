/*
 * Holds its icon composable as the content field of a singleton, which JvmField exposes to Java as
 * a static field, so the same lambda instance is reused on every composition and takes no
 * parameters.
 */
package com.welriria.bento.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welriria.bento.theme.BentoTheme

/**
 * Backpack icon at the medium theme size with the primary icon tint. A null contentDescription
 * marks it as decorative for accessibility.
 */
internal object BtoListItemLongTitlePreviewDisclosure {
  @JvmField
  val content: @Composable () -> Unit = {
    Icon(
        imageVector = BentoTheme.materialIcon.backpack,
        contentDescription = null,
        modifier = Modifier.size(BentoTheme.foundationIconSize.medium)
        ,
        tint = BentoTheme.materialColor.iconPrimary
    )
  }
}
