/*
 * Foundation.Add is a getter that reads Plus on every access instead of keeping a field of its
 * own.
 */
package com.welriria.bento.theme.icons

import androidx.compose.ui.graphics.vector.ImageVector

import com.welriria.bento.theme.materials.icons.Plus

/**
 * Icons by group, for code that names an icon outside a theme (the theme's icons are read through
 * BentoTheme.materialIcon).
 */
object BentoIcon {
    object Foundation {
        val Add: ImageVector
            get() = Plus
    }
}
