/*
 * Builds a 24 by 24 icon of two filled diagonal bars that cross, creating the ImageVector on first
 * read and caching it in a private field for later reads.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Cross: ImageVector
	get() {
		// Once built, the cached vector is returned without running the builder again.
		if (_cross != null) {
			return _cross!!
		}
		_cross = Builder(name = "Cross", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
				viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			group {
				path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
						strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					// First bar: a rounded outline from near (3, 22) at bottom-left to near (21,
					// 2) at top-right.
					moveTo(3.0f, 22.0f)
					curveTo(2.74f, 22.0f, 2.49f, 21.9f, 2.29f, 21.71f)
					curveTo(1.9f, 21.32f, 1.9f, 20.69f, 2.29f, 20.3f)
					lineTo(20.29f, 2.29f)
					curveTo(20.68f, 1.9f, 21.31f, 1.9f, 21.7f, 2.29f)
					curveTo(22.09f, 2.68f, 22.09f, 3.31f, 21.7f, 3.7f)
					lineTo(3.71f, 21.71f)
					curveTo(3.51f, 21.91f, 3.26f, 22.0f, 3.0f, 22.0f)
					close()
				}
				path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
						strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					// Second bar mirrors the first; both outlines wind the same way, so under
					// NonZero their overlap has winding 2 and stays filled.
					moveTo(21.0f, 22.0f)
					curveTo(20.74f, 22.0f, 20.49f, 21.9f, 20.29f, 21.71f)
					lineTo(2.29f, 3.71f)
					curveTo(1.9f, 3.32f, 1.9f, 2.68f, 2.29f, 2.29f)
					curveTo(2.68f, 1.9f, 3.32f, 1.9f, 3.71f, 2.29f)
					lineTo(21.71f, 20.29f)
					curveTo(22.1f, 20.68f, 22.1f, 21.31f, 21.71f, 21.7f)
					curveTo(21.51f, 21.9f, 21.26f, 21.99f, 21.0f, 21.99f)
					verticalLineTo(22.0f)
					close()
				}
			}
		}
		.build()
		return _cross!!
	}

/**
 * Null only until the getter first runs; nothing else in this file assigns it.
 */
private var _cross: ImageVector? = null
