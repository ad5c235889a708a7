/*
 * Builds a 24 by 24 dp vector icon from four filled paths and keeps it in a private file-level
 * variable, so the path commands run only on the first read of Target. The getter checks that
 * variable, otherwise feeds the paths to ImageVector.Builder in order, stores the built result and
 * returns it. Every path fills solid black with a null stroke, so the stroke width, cap, join and
 * miter arguments draw nothing.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the getter first builds the icon; after that it holds the one instance every read
 * returns.
 */
private var _target: ImageVector? = null

val Target: ImageVector
    get() {
        // Cache hit: returns without running the builder.
        if (_target != null) {
            return _target!!
        }
        // Viewport and default size are both 24, so one path unit is 1 dp at default size; drawn
        // at 48 dp, each unit becomes 2 dp.
        _target = ImageVector.Builder(
            name = "Target",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Outlined shape spanning x 14.31 to 22 and y 2 to 9.69. The outer subpath runs left
            // along its bottom, and the inner one from 16.31,7.68 runs right along its bottom, so
            // the two wind oppositely and NonZero leaves the inner area as a hole, about 2 units
            // in from the left edge (14.31 to 16.31).
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(19.29f, 9.68f)
                horizontalLineTo(15.31f)
                curveTo(14.76f, 9.68f, 14.31f, 9.23f, 14.31f, 8.68f)
                verticalLineTo(4.71f)
                curveTo(14.31f, 3.22f, 15.52f, 2f, 17.02f, 2f)
                curveTo(18.38f, 2f, 19.5f, 3f, 19.7f, 4.3f)
                curveTo(21f, 4.5f, 22f, 5.62f, 22f, 6.98f)
                curveTo(22f, 8.47f, 20.79f, 9.69f, 19.29f, 9.69f)
                // Returns the pen from y 9.69 to the start height 9.68 before close().
                verticalLineTo(9.68f)
                close()
                moveTo(16.31f, 7.68f)
                horizontalLineTo(19.29f)
                curveTo(19.68f, 7.68f, 20f, 7.36f, 20f, 6.97f)
                curveTo(20f, 6.58f, 19.68f, 6.26f, 19.29f, 6.26f)
                horizontalLineTo(18.72f)
                curveTo(18.17f, 6.26f, 17.72f, 5.81f, 17.72f, 5.26f)
                verticalLineTo(4.69f)
                curveTo(17.72f, 4.3f, 17.4f, 3.98f, 17.01f, 3.98f)
                curveTo(16.62f, 3.98f, 16.3f, 4.3f, 16.3f, 4.69f)
                verticalLineTo(7.67f)
                lineTo(16.31f, 7.68f)
                close()
            }
            // Diagonal bar about 2 units thick from a rounded end near 12,13 to a rounded end near
            // 20.7,3.29.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12f, 13f)
                curveTo(11.74f, 13f, 11.49f, 12.9f, 11.29f, 12.71f)
                curveTo(10.9f, 12.32f, 10.9f, 11.69f, 11.29f, 11.3f)
                lineTo(19.29f, 3.29f)
                curveTo(19.68f, 2.9f, 20.31f, 2.9f, 20.7f, 3.29f)
                curveTo(21.09f, 3.68f, 21.09f, 4.31f, 20.7f, 4.7f)
                lineTo(12.71f, 12.71f)
                curveTo(12.51f, 12.91f, 12.26f, 13f, 12f, 13f)
                close()
            }
            // Ring of outer radius 10 and inner radius 8 around 12,12, drawn as one outline: the
            // outer edge runs round to 15.98,2.82, a cap steps in to the inner circle, the inner
            // edge runs back to 19.33,8.8, and a cap at 21.17,8 rejoins the outer edge, leaving an
            // opening at the upper right.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12f, 22f)
                curveTo(6.49f, 22f, 2f, 17.51f, 2f, 12f)
                curveTo(2f, 6.49f, 6.49f, 2f, 12f, 2f)
                curveTo(13.38f, 2f, 14.72f, 2.28f, 15.98f, 2.82f)
                curveTo(16.49f, 3.04f, 16.72f, 3.63f, 16.5f, 4.13f)
                curveTo(16.28f, 4.64f, 15.69f, 4.87f, 15.19f, 4.65f)
                curveTo(14.18f, 4.21f, 13.11f, 3.99f, 12f, 3.99f)
                curveTo(7.59f, 4f, 4f, 7.59f, 4f, 12f)
                curveTo(4f, 16.41f, 7.59f, 20f, 12f, 20f)
                curveTo(16.41f, 20f, 20f, 16.41f, 20f, 12f)
                curveTo(20f, 10.89f, 19.78f, 9.81f, 19.33f, 8.8f)
                curveTo(19.11f, 8.29f, 19.33f, 7.71f, 19.85f, 7.48f)
                curveTo(20.35f, 7.26f, 20.95f, 7.48f, 21.17f, 8f)
                curveTo(21.72f, 9.26f, 22f, 10.61f, 22f, 12f)
                curveTo(22f, 17.51f, 17.51f, 22f, 12f, 22f)
                close()
            }
            // Ring of outer radius 5.5 and inner radius 3.5 around 12,12; the subpath from 12,8.5
            // winds opposite to the outer one, so NonZero cuts it out. Both edges have a small
            // notch at the upper right, along the line of the diagonal bar.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12f, 17.5f)
                curveTo(8.97f, 17.5f, 6.5f, 15.03f, 6.5f, 12f)
                curveTo(6.5f, 8.97f, 8.97f, 6.5f, 12f, 6.5f)
                curveTo(13.16f, 6.5f, 14.27f, 6.86f, 15.2f, 7.53f)
                curveTo(15.48f, 7.73f, 15.62f, 8.05f, 15.62f, 8.37f)
                curveTo(15.95f, 8.37f, 16.26f, 8.5f, 16.46f, 8.79f)
                curveTo(17.14f, 9.73f, 17.5f, 10.84f, 17.5f, 12.01f)
                curveTo(17.5f, 15.04f, 15.03f, 17.51f, 12f, 17.51f)
                // Steps from y 17.51 back to the start height 17.5 before close().
                verticalLineTo(17.5f)
                close()
                moveTo(12f, 8.5f)
                curveTo(10.07f, 8.5f, 8.5f, 10.07f, 8.5f, 12f)
                curveTo(8.5f, 13.93f, 10.07f, 15.5f, 12f, 15.5f)
                curveTo(13.93f, 15.5f, 15.5f, 13.93f, 15.5f, 12f)
                curveTo(15.5f, 11.26f, 15.27f, 10.55f, 14.84f, 9.95f)
                curveTo(14.71f, 9.77f, 14.65f, 9.55f, 14.65f, 9.34f)
                curveTo(14.47f, 9.34f, 14.22f, 9.29f, 14.04f, 9.15f)
                curveTo(13.44f, 8.72f, 12.74f, 8.5f, 12f, 8.5f)
                close()
            }
        }.build()
        // Non-null here because the assignment above has just stored the built vector.
        return _target!!
    }
