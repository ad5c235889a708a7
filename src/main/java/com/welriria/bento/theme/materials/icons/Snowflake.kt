/*
 * Builds a 24 by 24 snowflake icon the first time it is read, then returns that same stored
 * ImageVector on every later read. The private nullable field at the bottom of the file holds the
 * result: the getter checks it, fills it once from an ImageVector.Builder, and returns it. The
 * shape is nine solid black paths inside one group: a vertical bar, two diagonal bars, and six
 * V-shaped chevrons, one at each end of the three bars. Callers only read the property; the field
 * is never reset in this file.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Getter with a lazy cache: the builder runs only while the backing field is null, and every read
 * after the first build takes the early return.
 */
val Snowflake: ImageVector
    get() {
        // Once the field is set, reads skip the builder, so repeated recompositions reuse one
        // ImageVector instead of allocating new path data.
        if (_snowflake != null) {
            return _snowflake!!
        }
        // The viewport matches the default size of 24 dp, so at default size one path unit is one
        // dp. For example, the start point (12.39, 7.79) lands 12.39 dp from the left edge and
        // 7.79 dp from the top.
        _snowflake = ImageVector.Builder(
            name = "Snowflake",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The group has no transform. It only collects the nine paths, which are drawn in
            // order. All of them share the same black fill, so where they overlap near the centre
            // the pixels look the same whatever the order.
            group {
                // Top chevron, apex pointing down at about (12.39, 7.79) and arms rising to
                // rounded ends near (8.84, 3.25) and (15.92, 3.25). Because the stroke is null,
                // the stroke width, cap, join and miter arguments have no visible effect; only the
                // fill draws.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(12.39f, 7.79f)
                    curveTo(12.13f, 7.79f, 11.88f, 7.69f, 11.68f, 7.5f)
                    lineTo(8.84f, 4.66f)
                    curveTo(8.45f, 4.27f, 8.45f, 3.64f, 8.84f, 3.25f)
                    curveTo(9.23f, 2.86f, 9.86f, 2.86f, 10.25f, 3.25f)
                    // Inner corner of the V at (12.38, 5.38), two units above the apex, which
                    // gives each arm its thickness.
                    lineTo(12.38f, 5.38f)
                    lineTo(14.51f, 3.25f)
                    curveTo(14.9f, 2.86f, 15.53f, 2.86f, 15.92f, 3.25f)
                    curveTo(16.31f, 3.64f, 16.31f, 4.27f, 15.92f, 4.66f)
                    lineTo(13.08f, 7.5f)
                    curveTo(12.88f, 7.7f, 12.63f, 7.79f, 12.37f, 7.79f)
                    // The previous curve ends at x 12.37. This step moves back to the start x of
                    // 12.39 so the outline meets its start point before close.
                    horizontalLineTo(12.39f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Bottom chevron, the top chevron mirrored vertically: the apex sits near y
                    // 16.51 and the arms end near y 20.76, with the inner corner at (12.4, 18.63).
                    moveTo(15.24f, 21.05f)
                    curveTo(14.98f, 21.05f, 14.73f, 20.95f, 14.53f, 20.76f)
                    lineTo(12.4f, 18.63f)
                    lineTo(10.27f, 20.76f)
                    curveTo(9.88f, 21.15f, 9.25f, 21.15f, 8.86f, 20.76f)
                    curveTo(8.47f, 20.37f, 8.47f, 19.74f, 8.86f, 19.35f)
                    lineTo(11.7f, 16.51f)
                    curveTo(12.09f, 16.12f, 12.72f, 16.12f, 13.11f, 16.51f)
                    lineTo(15.95f, 19.35f)
                    curveTo(16.34f, 19.74f, 16.34f, 20.37f, 15.95f, 20.76f)
                    curveTo(15.75f, 20.96f, 15.5f, 21.05f, 15.24f, 21.05f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Vertical bar from y 2 to y 22, spanning x 11.39 to 13.39. The curves round
                    // each end with a radius of half the 2-unit width, for example from (12.39,
                    // 22) to (11.39, 21).
                    moveTo(12.39f, 22.0f)
                    curveTo(11.84f, 22.0f, 11.39f, 21.55f, 11.39f, 21.0f)
                    verticalLineTo(3.0f)
                    curveTo(11.39f, 2.45f, 11.84f, 2.0f, 12.39f, 2.0f)
                    curveTo(12.94f, 2.0f, 13.39f, 2.45f, 13.39f, 3.0f)
                    verticalLineTo(21.0f)
                    curveTo(13.39f, 21.55f, 12.94f, 22.0f, 12.39f, 22.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Lower-left chevron, set at the lower-left end of the diagonal bar that runs
                    // up to the right. Its inner corner is at (6.65, 15.32) and its outer point is
                    // near (8.83, 14.87).
                    moveTo(6.84f, 19.49f)
                    curveTo(6.75f, 19.49f, 6.67f, 19.48f, 6.58f, 19.46f)
                    curveTo(6.05f, 19.32f, 5.73f, 18.77f, 5.87f, 18.24f)
                    lineTo(6.65f, 15.32f)
                    lineTo(3.73f, 14.54f)
                    curveTo(3.2f, 14.4f, 2.88f, 13.85f, 3.02f, 13.32f)
                    curveTo(3.16f, 12.79f, 3.71f, 12.47f, 4.24f, 12.61f)
                    lineTo(8.12f, 13.65f)
                    curveTo(8.65f, 13.79f, 8.97f, 14.34f, 8.83f, 14.87f)
                    lineTo(7.79f, 18.75f)
                    curveTo(7.67f, 19.2f, 7.27f, 19.49f, 6.83f, 19.49f)
                    horizontalLineTo(6.84f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Upper-right chevron, the lower-left one turned half a turn about the centre.
                    // Its inner corner is at (18.13, 8.69).
                    moveTo(20.79f, 11.43f)
                    curveTo(20.7f, 11.43f, 20.62f, 11.42f, 20.53f, 11.4f)
                    lineTo(16.65f, 10.36f)
                    curveTo(16.12f, 10.22f, 15.8f, 9.67f, 15.94f, 9.14f)
                    lineTo(16.98f, 5.26f)
                    curveTo(17.12f, 4.73f, 17.67f, 4.41f, 18.2f, 4.55f)
                    curveTo(18.73f, 4.69f, 19.05f, 5.24f, 18.91f, 5.77f)
                    lineTo(18.13f, 8.69f)
                    lineTo(21.05f, 9.47f)
                    curveTo(21.58f, 9.61f, 21.9f, 10.16f, 21.76f, 10.69f)
                    curveTo(21.64f, 11.14f, 21.24f, 11.43f, 20.8f, 11.43f)
                    horizontalLineTo(20.79f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Diagonal bar from about (4.6, 17.5) up to about (20.69, 7). Its straight
                    // edges run from (4.1, 15.63) to (19.69, 6.63) and from (20.69, 8.37) to (5.1,
                    // 17.37), and the curves at both ends round it off.
                    moveTo(4.6f, 17.5f)
                    curveTo(4.25f, 17.5f, 3.92f, 17.32f, 3.73f, 17.0f)
                    curveTo(3.45f, 16.52f, 3.62f, 15.91f, 4.1f, 15.63f)
                    lineTo(19.69f, 6.63f)
                    curveTo(20.17f, 6.35f, 20.78f, 6.52f, 21.06f, 7.0f)
                    curveTo(21.34f, 7.48f, 21.17f, 8.09f, 20.69f, 8.37f)
                    lineTo(5.1f, 17.37f)
                    curveTo(4.94f, 17.46f, 4.77f, 17.5f, 4.6f, 17.5f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Lower-right chevron, inner corner at (18.13, 15.32), capping the lower end
                    // of the other diagonal bar.
                    moveTo(17.95f, 19.49f)
                    curveTo(17.51f, 19.49f, 17.1f, 19.2f, 16.99f, 18.75f)
                    lineTo(15.95f, 14.87f)
                    curveTo(15.81f, 14.34f, 16.12f, 13.79f, 16.66f, 13.65f)
                    lineTo(20.54f, 12.61f)
                    curveTo(21.08f, 12.47f, 21.62f, 12.78f, 21.76f, 13.32f)
                    curveTo(21.9f, 13.85f, 21.59f, 14.4f, 21.05f, 14.54f)
                    lineTo(18.13f, 15.32f)
                    lineTo(18.91f, 18.24f)
                    curveTo(19.05f, 18.77f, 18.74f, 19.32f, 18.2f, 19.46f)
                    curveTo(18.11f, 19.48f, 18.03f, 19.49f, 17.94f, 19.49f)
                    horizontalLineTo(17.95f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Upper-left chevron, inner corner at (6.67, 8.69), capping the upper end of
                    // the other diagonal bar.
                    moveTo(4.0f, 11.43f)
                    curveTo(3.56f, 11.43f, 3.15f, 11.14f, 3.04f, 10.69f)
                    curveTo(2.9f, 10.16f, 3.21f, 9.61f, 3.75f, 9.47f)
                    lineTo(6.67f, 8.69f)
                    lineTo(5.89f, 5.77f)
                    curveTo(5.75f, 5.24f, 6.06f, 4.69f, 6.6f, 4.55f)
                    curveTo(7.14f, 4.41f, 7.68f, 4.72f, 7.82f, 5.26f)
                    lineTo(8.86f, 9.14f)
                    curveTo(9.0f, 9.67f, 8.69f, 10.22f, 8.15f, 10.36f)
                    lineTo(4.27f, 11.4f)
                    curveTo(4.18f, 11.42f, 4.1f, 11.43f, 4.01f, 11.43f)
                    horizontalLineTo(4.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Second diagonal bar, from about (20.19, 17.5) down-left to about (3.73, 7).
                    // It crosses the first bar and the vertical bar near the centre.
                    moveTo(20.19f, 17.5f)
                    curveTo(20.02f, 17.5f, 19.85f, 17.46f, 19.69f, 17.37f)
                    lineTo(4.1f, 8.37f)
                    curveTo(3.62f, 8.09f, 3.46f, 7.48f, 3.73f, 7.0f)
                    curveTo(4.01f, 6.52f, 4.62f, 6.36f, 5.1f, 6.63f)
                    lineTo(20.69f, 15.63f)
                    curveTo(21.17f, 15.91f, 21.33f, 16.52f, 21.06f, 17.0f)
                    curveTo(20.87f, 17.32f, 20.54f, 17.5f, 20.19f, 17.5f)
                    close()
                }
            }
        }.build()
        // The field was assigned just above, so this returns the instance that was built and
        // stored.
        return _snowflake!!
    }

/**
 * Backing cache for Snowflake. It is private to the file, starts null and is written only by the
 * getter.
 */
private var _snowflake: ImageVector? = null
