/*
 * No-op composable: an empty slot for dropdown navigation bar previews.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

@Composable
internal fun BtoDropDownNavigationBarPreviewEmptyContent() {
}
