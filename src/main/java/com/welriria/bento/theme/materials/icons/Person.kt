/*
 * Builds a 24 by 24 black vector image from four filled paths the first time the public property
 * is read. It stores the image in a private file-level variable and returns that same instance on
 * every later read. Two paths are outlines, each an outer contour plus an inner one wound the
 * other way; the other two are solid bars laid over the lower outline.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val Person: ImageVector
    get() {
        if (_person != null) {
            // The cache is a mutable top-level var, so Kotlin cannot smart-cast it after the null
            // check, and the !! reads it as non-null.
            return _person!!
        }
        // Viewport and default size are both 24, so one path unit is 1 dp when the image is drawn
        // at its default size.
        _person = Builder(name = "Person", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null, so the width, cap, join and miter arguments have no visible effect
            // here or on the later paths; only the opaque black fill draws.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(12.0f, 12.41f)
                curveTo(9.78f, 12.41f, 7.94f, 10.67f, 7.81f, 8.45f)
                lineTo(7.69f, 6.27f)
                curveTo(7.69f, 3.89f, 9.58f, 2.0f, 11.9f, 2.0f)
                horizontalLineTo(12.09f)
                curveTo(14.41f, 2.0f, 16.3f, 3.89f, 16.3f, 6.22f)
                lineTo(16.17f, 8.46f)
                curveTo(16.05f, 10.68f, 14.21f, 12.42f, 11.98f, 12.42f)
                lineTo(12.0f, 12.41f)
                close()
                // The outer contour runs bottom, left, top, right, and this one runs top, left,
                // bottom, right. Under NonZero their windings cancel inside, leaving a ring about
                // 2 units wide.
                moveTo(11.9f, 4.0f)
                curveTo(10.68f, 4.0f, 9.69f, 4.99f, 9.69f, 6.22f)
                lineTo(9.81f, 8.34f)
                curveTo(9.88f, 9.5f, 10.84f, 10.41f, 12.0f, 10.41f)
                curveTo(13.16f, 10.41f, 14.12f, 9.5f, 14.19f, 8.34f)
                lineTo(14.31f, 6.16f)
                curveTo(14.31f, 4.99f, 13.31f, 4.0f, 12.09f, 4.0f)
                horizontalLineTo(11.9f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(21.0f, 22.0f)
                horizontalLineTo(3.0f)
                curveTo(2.45f, 22.0f, 2.0f, 21.55f, 2.0f, 21.0f)
                verticalLineTo(17.0f)
                curveTo(2.0f, 14.24f, 4.24f, 12.0f, 7.0f, 12.0f)
                horizontalLineTo(17.0f)
                curveTo(19.76f, 12.0f, 22.0f, 14.24f, 22.0f, 17.0f)
                verticalLineTo(21.0f)
                curveTo(22.0f, 21.55f, 21.55f, 22.0f, 21.0f, 22.0f)
                close()
                // Same rule as the first path: the outer edge runs leftward along y 22 and this
                // one rightward along y 20, so only the 2-unit band between them is filled.
                moveTo(4.0f, 20.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(17.0f)
                curveTo(20.0f, 15.35f, 18.65f, 14.0f, 17.0f, 14.0f)
                horizontalLineTo(7.0f)
                curveTo(5.35f, 14.0f, 4.0f, 15.35f, 4.0f, 17.0f)
                verticalLineTo(20.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // A single contour, so it fills solid: a bar 2 wide from y 17 to 22 around x 7,
                // with radius-1 rounded ends, lying over the lower band.
                moveTo(7.0f, 22.0f)
                curveTo(6.45f, 22.0f, 6.0f, 21.55f, 6.0f, 21.0f)
                verticalLineTo(18.0f)
                curveTo(6.0f, 17.45f, 6.45f, 17.0f, 7.0f, 17.0f)
                curveTo(7.55f, 17.0f, 8.0f, 17.45f, 8.0f, 18.0f)
                verticalLineTo(21.0f)
                curveTo(8.0f, 21.55f, 7.55f, 22.0f, 7.0f, 22.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The same bar shifted 10 units right, to x 17.
                moveTo(17.0f, 22.0f)
                curveTo(16.45f, 22.0f, 16.0f, 21.55f, 16.0f, 21.0f)
                verticalLineTo(18.0f)
                curveTo(16.0f, 17.45f, 16.45f, 17.0f, 17.0f, 17.0f)
                curveTo(17.55f, 17.0f, 18.0f, 17.45f, 18.0f, 18.0f)
                verticalLineTo(21.0f)
                curveTo(18.0f, 21.55f, 17.55f, 22.0f, 17.0f, 22.0f)
                close()
            }
        }
        .build()
        return _person!!
    }

/**
 * Null until the first read; nothing in this file clears it afterward.
 */
private var _person: ImageVector? = null
