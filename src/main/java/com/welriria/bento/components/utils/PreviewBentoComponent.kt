package com.welriria.bento.components.utils

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a single bento component on the theme background; combine with a
 * [PreviewsBrandsProvider] parameter to see it once per brand.
 */
@Preview(showBackground = true)
annotation class PreviewBentoComponent
