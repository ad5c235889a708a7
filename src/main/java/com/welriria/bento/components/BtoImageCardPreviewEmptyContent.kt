/*
 * Preview content slot that composes nothing at all, kept file-private.
 */
package com.welriria.bento.components

import androidx.compose.runtime.Composable

private val BtoImageCardPreviewEmptyContent: @Composable () -> Unit = {}
