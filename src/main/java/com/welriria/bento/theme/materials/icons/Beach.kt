/*
 * Builds a 24 by 24 vector icon from eleven filled black paths and caches it, so the drawing
 * commands run once and later reads get the same object. The public getter checks the private
 * nullable field, fills it through the Compose ImageVector Builder on first access, and returns
 * it. Every path uses the same fill settings and sits in one group, so they differ only in their
 * outline commands.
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

/**
 * Reading this property is the only way the cached vector gets built; callers see no difference
 * between the first read and later ones.
 */
public val Beach: ImageVector
    get() {
        // The field is null only before the first read, so the builder below runs on the first
        // call and every later call returns the instance stored here.
        if (_beach != null) {
            // The non-null assertion is needed because Kotlin does not smart-cast a mutable
            // top-level property, even right after the null check.
            return _beach!!
        }
        // A 24 dp default size with a 24 unit viewport maps one path unit to one dp at default
        // size, so a point such as (12, 8) lands 12 dp right and 8 dp down; drawing at other sizes
        // scales all coordinates by the same ratio.
        _beach = Builder(name = "Beach", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The group takes no rotation, scale or translation arguments, so it only gathers the
            // paths and leaves their coordinates unchanged.
            group {
                // The colour 0xFF000000 is opaque black (alpha FF). With stroke set to null only
                // the fill is drawn, so the stroke width, cap, join and miter values have no
                // visible effect here.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // The outer outline runs clockwise on screen: left from the bottom right
                    // corner, then over the top and back down on the right.
                    moveTo(22.2f, 19.0f)
                    curveTo(22.03f, 19.0f, 21.85f, 18.95f, 21.7f, 18.87f)
                    lineTo(11.31f, 12.87f)
                    curveTo(11.08f, 12.74f, 10.91f, 12.52f, 10.84f, 12.26f)
                    curveTo(10.77f, 12.0f, 10.81f, 11.73f, 10.94f, 11.5f)
                    curveTo(12.87f, 8.16f, 17.16f, 7.01f, 20.5f, 8.94f)
                    curveTo(23.84f, 10.87f, 24.99f, 15.16f, 23.06f, 18.5f)
                    curveTo(22.93f, 18.73f, 22.71f, 18.9f, 22.45f, 18.97f)
                    curveTo(22.37f, 18.99f, 22.28f, 19.0f, 22.19f, 19.0f)
                    // The curve ends at 22.19, and this step moves back to 22.2 so the subpath
                    // closes on its starting point instead of leaving a 0.01 unit gap.
                    horizontalLineTo(22.2f)
                    close()
                    // This inner subpath runs counter-clockwise, opposite to the outer one, so
                    // under the NonZero rule their windings cancel and this region is left
                    // unfilled inside the first shape.
                    moveTo(13.26f, 11.68f)
                    lineTo(21.75f, 16.58f)
                    curveTo(22.49f, 14.37f, 21.6f, 11.87f, 19.51f, 10.67f)
                    curveTo(17.42f, 9.47f, 14.81f, 9.94f, 13.27f, 11.68f)
                    horizontalLineTo(13.26f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // This outline ends its lower left curve at (16.13, 14.5), the same point the
                    // next path reaches with its lineTo, so the two filled shapes meet there.
                    moveTo(18.73f, 17.0f)
                    curveTo(18.56f, 17.0f, 18.39f, 16.96f, 18.23f, 16.87f)
                    curveTo(17.75f, 16.59f, 17.59f, 15.98f, 17.86f, 15.5f)
                    curveTo(19.24f, 13.11f, 19.53f, 11.34f, 19.45f, 10.75f)
                    curveTo(18.9f, 10.97f, 17.51f, 12.11f, 16.13f, 14.5f)
                    curveTo(15.85f, 14.98f, 15.24f, 15.14f, 14.76f, 14.87f)
                    curveTo(14.28f, 14.59f, 14.12f, 13.98f, 14.39f, 13.5f)
                    curveTo(16.13f, 10.48f, 18.69f, 7.9f, 20.49f, 8.94f)
                    curveTo(21.1f, 9.29f, 21.74f, 10.15f, 21.32f, 12.24f)
                    curveTo(21.06f, 13.51f, 20.45f, 15.03f, 19.59f, 16.51f)
                    curveTo(19.4f, 16.83f, 19.07f, 17.01f, 18.72f, 17.01f)
                    lineTo(18.73f, 17.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // A slanted bar from near (13, 21) up to near (17.9, 14.5); its ends are
                    // rounded by pairs of curves about half a unit across.
                    moveTo(14.0f, 21.2f)
                    curveTo(13.83f, 21.2f, 13.66f, 21.16f, 13.5f, 21.07f)
                    curveTo(13.02f, 20.79f, 12.86f, 20.18f, 13.13f, 19.7f)
                    lineTo(16.13f, 14.5f)
                    curveTo(16.41f, 14.02f, 17.02f, 13.86f, 17.5f, 14.13f)
                    curveTo(17.98f, 14.41f, 18.14f, 15.02f, 17.87f, 15.5f)
                    lineTo(14.87f, 20.7f)
                    curveTo(14.68f, 21.02f, 14.35f, 21.2f, 14.0f, 21.2f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // A horizontal bar 20 units wide (x from 2 to 22) and 2 units tall (y from 20
                    // to 22); each end is a half circle of radius 1 made of two quarter curves,
                    // for example (3, 22) to (2, 21) to (3, 20).
                    moveTo(21.0f, 22.0f)
                    horizontalLineTo(3.0f)
                    curveTo(2.45f, 22.0f, 2.0f, 21.55f, 2.0f, 21.0f)
                    curveTo(2.0f, 20.45f, 2.45f, 20.0f, 3.0f, 20.0f)
                    horizontalLineTo(21.0f)
                    curveTo(21.55f, 20.0f, 22.0f, 20.45f, 22.0f, 21.0f)
                    curveTo(22.0f, 21.55f, 21.55f, 22.0f, 21.0f, 22.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // A long curved band rising from the bottom bar at (9, 22) to near (5.2, 7.6);
                    // the next several paths all end near (6, 7), so their filled areas overlap at
                    // that point.
                    moveTo(9.0f, 22.0f)
                    curveTo(9.0f, 22.0f, 8.91f, 22.0f, 8.86f, 22.0f)
                    curveTo(8.31f, 21.92f, 7.93f, 21.42f, 8.01f, 20.87f)
                    curveTo(8.99f, 13.99f, 7.99f, 11.33f, 5.2f, 7.61f)
                    curveTo(4.87f, 7.17f, 4.96f, 6.54f, 5.4f, 6.21f)
                    curveTo(5.84f, 5.88f, 6.47f, 5.97f, 6.8f, 6.41f)
                    curveTo(9.81f, 10.43f, 11.06f, 13.66f, 9.99f, 21.15f)
                    curveTo(9.92f, 21.65f, 9.49f, 22.01f, 9.0f, 22.01f)
                    // This short vertical step returns from y 22.01 to the starting y of 22.0
                    // before the path closes.
                    verticalLineTo(22.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(12.0f, 8.0f)
                    curveTo(11.81f, 8.0f, 11.62f, 7.95f, 11.45f, 7.83f)
                    curveTo(9.03f, 6.22f, 6.58f, 7.81f, 6.56f, 7.83f)
                    curveTo(6.1f, 8.13f, 5.48f, 8.01f, 5.17f, 7.55f)
                    curveTo(4.86f, 7.09f, 4.99f, 6.47f, 5.45f, 6.16f)
                    curveTo(5.6f, 6.06f, 9.04f, 3.82f, 12.56f, 6.16f)
                    curveTo(13.02f, 6.47f, 13.14f, 7.09f, 12.84f, 7.55f)
                    curveTo(12.65f, 7.84f, 12.33f, 8.0f, 12.01f, 8.0f)
                    horizontalLineTo(12.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // Starting at (5, 14), this shape and the four after it each have one rounded
                    // end close to (6, 7) and reach outward from there in different directions.
                    moveTo(5.0f, 14.0f)
                    curveTo(4.45f, 14.0f, 4.0f, 13.55f, 4.0f, 13.0f)
                    curveTo(4.0f, 9.87f, 5.01f, 6.81f, 5.05f, 6.68f)
                    curveTo(5.22f, 6.16f, 5.8f, 5.87f, 6.31f, 6.05f)
                    curveTo(6.83f, 6.22f, 7.12f, 6.79f, 6.94f, 7.31f)
                    curveTo(6.94f, 7.34f, 5.99f, 10.2f, 5.99f, 12.99f)
                    curveTo(5.99f, 13.54f, 5.54f, 13.99f, 4.99f, 13.99f)
                    lineTo(5.0f, 14.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(6.0f, 7.99f)
                    curveTo(5.89f, 7.99f, 5.78f, 7.97f, 5.67f, 7.93f)
                    curveTo(5.16f, 7.75f, 4.88f, 7.2f, 5.05f, 6.68f)
                    curveTo(5.1f, 6.53f, 6.32f, 3.1f, 12.83f, 2.01f)
                    curveTo(13.38f, 1.91f, 13.89f, 2.29f, 13.98f, 2.83f)
                    curveTo(14.07f, 3.37f, 13.7f, 3.89f, 13.16f, 3.98f)
                    curveTo(7.94f, 4.85f, 6.95f, 7.3f, 6.94f, 7.33f)
                    curveTo(6.79f, 7.73f, 6.4f, 7.98f, 6.0f, 7.98f)
                    verticalLineTo(7.99f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(6.0f, 8.0f)
                    curveTo(5.58f, 8.0f, 5.19f, 7.74f, 5.05f, 7.32f)
                    curveTo(5.0f, 7.17f, 3.88f, 3.71f, 6.29f, 1.3f)
                    curveTo(6.68f, 0.91f, 7.31f, 0.91f, 7.7f, 1.3f)
                    curveTo(8.09f, 1.69f, 8.09f, 2.32f, 7.7f, 2.71f)
                    curveTo(6.17f, 4.24f, 6.94f, 6.67f, 6.94f, 6.69f)
                    curveTo(7.11f, 7.21f, 6.82f, 7.78f, 6.3f, 7.95f)
                    curveTo(6.2f, 7.98f, 6.09f, 8.0f, 5.99f, 8.0f)
                    horizontalLineTo(6.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // This outline and the next one reach the left edge of the viewport at x near
                    // 0.
                    moveTo(1.0f, 13.0f)
                    curveTo(0.9f, 13.0f, 0.79f, 12.98f, 0.68f, 12.95f)
                    // The control point at x = -0.13 lies left of the viewport, but a cubic curve
                    // does not pass through its control points; at t = 0.5 the x value is (0.68 +
                    // 3·0.16 − 3·0.13 + 0.05) / 8, about 0.10.
                    curveTo(0.16f, 12.78f, -0.13f, 12.21f, 0.05f, 11.69f)
                    curveTo(1.17f, 8.34f, 5.37f, 6.2f, 5.55f, 6.11f)
                    curveTo(6.04f, 5.86f, 6.64f, 6.06f, 6.89f, 6.56f)
                    curveTo(7.14f, 7.05f, 6.94f, 7.65f, 6.44f, 7.9f)
                    curveTo(6.4f, 7.92f, 2.79f, 9.76f, 1.94f, 12.32f)
                    curveTo(1.8f, 12.74f, 1.41f, 13.0f, 0.99f, 13.0f)
                    horizontalLineTo(1.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(1.0f, 8.0f)
                    curveTo(0.63f, 8.0f, 0.28f, 7.8f, 0.1f, 7.45f)
                    // As above, the control point at x = -0.15 lies outside the viewport while the
                    // curve's end points at x = 0.1 and 0.55 stay inside it.
                    curveTo(-0.15f, 6.96f, 0.05f, 6.36f, 0.55f, 6.11f)
                    curveTo(2.89f, 4.94f, 6.17f, 6.01f, 6.31f, 6.06f)
                    curveTo(6.83f, 6.23f, 7.12f, 6.8f, 6.94f, 7.32f)
                    curveTo(6.76f, 7.84f, 6.2f, 8.13f, 5.68f, 7.95f)
                    curveTo(4.95f, 7.71f, 2.77f, 7.23f, 1.44f, 7.9f)
                    curveTo(1.3f, 7.97f, 1.14f, 8.01f, 0.99f, 8.01f)
                    lineTo(1.0f, 8.0f)
                    close()
                }
            }
        }.build()
        // The assertion cannot fail here because the field was assigned on the line above or was
        // already non-null.
        return _beach!!
    }

/**
 * This cache stays null until the first read of Beach; being private to the file, it can be set
 * only by that getter.
 */
private var _beach: ImageVector? = null
