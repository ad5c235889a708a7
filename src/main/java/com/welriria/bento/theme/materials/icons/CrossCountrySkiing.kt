/*
 * Builds a 24 by 24 icon from eight filled paths and caches it like the other icons: the getter
 * builds the vector on first read, stores it in a private nullable field, and returns that same
 * instance afterwards. Seven paths are single closed outlines with rounded ends, and the last
 * holds two subpaths that form a ring. Every path uses a solid black fill and no stroke.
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

val CrossCountrySkiing: ImageVector
	get() {
		// A non-null cache skips the build, so only the first read falls through to the builder.
		if (_crossCountrySkiing != null) {
			return _crossCountrySkiing!!
		}
		// The 24-unit viewport matches the 24dp default size, so at default size the coordinates
		// below read directly as dp.
		_crossCountrySkiing = Builder(name = "CrossCountrySkiing", defaultWidth = 24.0.dp,
				defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			group {
				path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
						strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					// A short rounded bar spanning about y 13 down to y 8; the trailing
					// horizontalLineTo moves x from 19.99 to 20.0 so the outline ends exactly at
					// its start before close().
					moveTo(20.0f, 13.0f)
					curveTo(19.9f, 13.0f, 19.79f, 12.98f, 19.68f, 12.95f)
					curveTo(19.16f, 12.78f, 18.87f, 12.21f, 19.05f, 11.69f)
					lineTo(20.05f, 8.69f)
					curveTo(20.22f, 8.17f, 20.79f, 7.88f, 21.31f, 8.06f)
					curveTo(21.83f, 8.23f, 22.12f, 8.8f, 21.94f, 9.32f)
					lineTo(20.94f, 12.32f)
					curveTo(20.8f, 12.74f, 20.41f, 13.0f, 19.99f, 13.0f)
					horizontalLineTo(20.0f)
					close()
				}
				path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
						strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					// Starts at the same point (20, 13) as the previous path, so the two outlines
					// meet there, then curves through (16.78, 12.22) toward (13.11, 7.44).
					moveTo(20.0f, 13.0f)
					curveTo(19.92f, 13.0f, 19.84f, 13.0f, 19.76f, 12.97f)
					lineTo(19.33f, 12.86f)
					curveTo(16.78f, 12.22f, 14.64f, 10.51f, 13.46f, 8.15f)
					lineTo(13.11f, 7.44f)
					curveTo(12.86f, 6.95f, 13.06f, 6.35f, 13.56f, 6.1f)
					curveTo(14.05f, 5.85f, 14.65f, 6.05f, 14.9f, 6.55f)
					lineTo(15.25f, 7.26f)
					curveTo(16.16f, 9.09f, 17.83f, 10.42f, 19.81f, 10.92f)
					lineTo(20.24f, 11.03f)
					curveTo(20.78f, 11.16f, 21.1f, 11.71f, 20.97f, 12.24f)
					curveTo(20.86f, 12.69f, 20.45f, 13.0f, 20.0f, 13.0f)
					close()
				}
				path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
						strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					// A straight bar from near (6, 18) to near (14, 6.4); verticalLineTo snaps y
					// from 18.01 back to 18.0 before closing.
					moveTo(6.0f, 18.0f)
					curveTo(5.78f, 18.0f, 5.56f, 17.93f, 5.38f, 17.78f)
					curveTo(4.95f, 17.43f, 4.88f, 16.81f, 5.22f, 16.37f)
					lineTo(13.22f, 6.38f)
					curveTo(13.57f, 5.95f, 14.19f, 5.88f, 14.63f, 6.22f)
					curveTo(15.06f, 6.57f, 15.13f, 7.19f, 14.79f, 7.63f)
					lineTo(6.78f, 17.63f)
					curveTo(6.58f, 17.88f, 6.29f, 18.01f, 6.0f, 18.01f)
					verticalLineTo(18.0f)
					close()
				}
				path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
						strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					moveTo(14.0f, 16.0f)
					curveTo(13.7f, 16.0f, 13.4f, 15.86f, 13.2f, 15.6f)
					lineTo(10.2f, 11.6f)
					curveTo(9.87f, 11.16f, 9.96f, 10.53f, 10.4f, 10.2f)
					curveTo(10.84f, 9.87f, 11.47f, 9.96f, 11.8f, 10.4f)
					lineTo(14.8f, 14.4f)
					curveTo(15.13f, 14.84f, 15.04f, 15.47f, 14.6f, 15.8f)
					curveTo(14.42f, 15.93f, 14.21f, 16.0f, 14.0f, 16.0f)
					close()
				}
				path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
						strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					// The lineTo closes the 0.01 gap left by the previous curve, which ends at
					// (11.99, 19.99).
					moveTo(12.0f, 20.0f)
					curveTo(11.85f, 20.0f, 11.7f, 19.97f, 11.55f, 19.89f)
					curveTo(11.06f, 19.64f, 10.86f, 19.04f, 11.1f, 18.55f)
					lineTo(13.1f, 14.55f)
					curveTo(13.35f, 14.06f, 13.95f, 13.86f, 14.44f, 14.1f)
					curveTo(14.93f, 14.35f, 15.13f, 14.95f, 14.89f, 15.44f)
					lineTo(12.89f, 19.44f)
					curveTo(12.71f, 19.79f, 12.36f, 19.99f, 11.99f, 19.99f)
					lineTo(12.0f, 20.0f)
					close()
				}
				path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
						strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					// The lower edge runs left from (21, 22) to (19.01, 22), then bends through
					// (12.83, 21.07) to (2.71, 17.96); the rounded right end is a half circle of
					// radius 1 centred near (21.01, 21.01).
					moveTo(21.0f, 22.0f)
					horizontalLineTo(19.01f)
					curveTo(16.91f, 22.0f, 14.84f, 21.69f, 12.83f, 21.07f)
					lineTo(2.71f, 17.96f)
					curveTo(2.18f, 17.8f, 1.89f, 17.24f, 2.05f, 16.71f)
					curveTo(2.21f, 16.18f, 2.77f, 15.89f, 3.3f, 16.05f)
					lineTo(13.43f, 19.17f)
					curveTo(15.24f, 19.73f, 17.12f, 20.01f, 19.02f, 20.01f)
					horizontalLineTo(21.01f)
					curveTo(21.56f, 20.01f, 22.01f, 20.46f, 22.01f, 21.01f)
					curveTo(22.01f, 21.56f, 21.56f, 22.01f, 21.01f, 22.01f)
					lineTo(21.0f, 22.0f)
					close()
				}
				path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
						strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					// Same pattern as the first bar, from (16.38, 19.71) to (19.94, 15.32), with
					// horizontalLineTo nudging x from 17.32 to 17.33.
					moveTo(17.33f, 21.02f)
					curveTo(17.23f, 21.02f, 17.12f, 21.0f, 17.01f, 20.97f)
					curveTo(16.49f, 20.8f, 16.2f, 20.23f, 16.38f, 19.71f)
					lineTo(18.05f, 14.69f)
					curveTo(18.22f, 14.17f, 18.79f, 13.88f, 19.31f, 14.06f)
					curveTo(19.83f, 14.23f, 20.12f, 14.8f, 19.94f, 15.32f)
					lineTo(18.27f, 20.34f)
					curveTo(18.13f, 20.76f, 17.74f, 21.02f, 17.32f, 21.02f)
					horizontalLineTo(17.33f)
					close()
				}
				path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
						strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
						pathFillType = NonZero) {
					// The outer subpath spans about x 15.4 to 20.2 and y 2.1 to 7.4 and winds
					// clockwise on screen. The inner subpath winds counterclockwise, so under
					// NonZero the inner area has winding 0 and is left unfilled.
					moveTo(17.68f, 7.42f)
					curveTo(17.43f, 7.42f, 17.18f, 7.38f, 16.93f, 7.3f)
					curveTo(16.33f, 7.1f, 15.84f, 6.68f, 15.56f, 6.11f)
					curveTo(15.28f, 5.54f, 15.23f, 4.9f, 15.43f, 4.3f)
					lineTo(15.66f, 3.61f)
					curveTo(16.07f, 2.37f, 17.42f, 1.7f, 18.65f, 2.11f)
					curveTo(19.25f, 2.31f, 19.73f, 2.73f, 20.02f, 3.3f)
					curveTo(20.3f, 3.87f, 20.35f, 4.51f, 20.15f, 5.11f)
					lineTo(19.92f, 5.8f)
					curveTo(19.59f, 6.79f, 18.67f, 7.42f, 17.67f, 7.42f)
					horizontalLineTo(17.68f)
					close()
					// moveTo starts the inner subpath; if its direction were reversed, the hole
					// would be filled in.
					moveTo(17.91f, 4.0f)
					curveTo(17.76f, 4.0f, 17.61f, 4.1f, 17.56f, 4.25f)
					lineTo(17.33f, 4.94f)
					curveTo(17.29f, 5.06f, 17.33f, 5.17f, 17.35f, 5.22f)
					curveTo(17.37f, 5.27f, 17.44f, 5.36f, 17.56f, 5.4f)
					curveTo(17.76f, 5.46f, 17.96f, 5.36f, 18.02f, 5.17f)
					lineTo(18.25f, 4.48f)
					curveTo(18.29f, 4.36f, 18.25f, 4.25f, 18.23f, 4.2f)
					curveTo(18.21f, 4.15f, 18.14f, 4.06f, 18.02f, 4.02f)
					curveTo(18.02f, 4.02f, 17.94f, 4.0f, 17.91f, 4.0f)
					close()
				}
			}
		}
		.build()
		return _crossCountrySkiing!!
	}

/**
 * Null until the first read of CrossCountrySkiing; only the getter assigns it.
 */
private var _crossCountrySkiing: ImageVector? = null
