/*
 * Defines a 24 by 24 dp wallet icon, built lazily: the getter assembles the ImageVector on the
 * first read, caches it in the private backing field, and returns the cached instance afterwards.
 * Five non-zero filled paths sit in one group: a slanted open band and a diagonal bar rising above
 * the wallet, a C-shaped body open on its right side, a clasp box with a hole that covers that
 * opening, and a round dot inside the hole. Paths paint in declaration order, so later ones draw
 * over earlier ones where they overlap.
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

val Wallet: ImageVector
    get() {
        if (_wallet != null) {
            // The assertion is needed because a mutable top-level property is not smart-cast after
            // the null check.
            return _wallet!!
        }
        _wallet = ImageVector.Builder(
            name = "Wallet",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Called without arguments, the group adds no rotation, scale, translation or clip; it
            // only gathers the paths.
            group {
                // This is the slanted band above the body. Its two ends are rounded caps near
                // (5.5, 8.4) and (16.2, 8.4), and its top corner reaches y 1.53. One contour runs
                // along both its outer and inner edges, so no hole subpath is needed.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(6.31f, 10.04f)
                    curveTo(6.1f, 10.04f, 5.88f, 9.97f, 5.7f, 9.83f)
                    curveTo(5.26f, 9.49f, 5.18f, 8.87f, 5.52f, 8.43f)
                    lineTo(10.45f, 2.01f)
                    curveTo(11.32f, 0.88f, 12.95f, 0.66f, 14.08f, 1.53f)
                    lineTo(18.22f, 4.71f)
                    curveTo(18.77f, 5.13f, 19.12f, 5.74f, 19.21f, 6.43f)
                    curveTo(19.3f, 7.12f, 19.12f, 7.8f, 18.7f, 8.34f)
                    lineTo(17.74f, 9.59f)
                    curveTo(17.41f, 10.03f, 16.78f, 10.11f, 16.34f, 9.77f)
                    curveTo(15.9f, 9.43f, 15.82f, 8.81f, 16.16f, 8.37f)
                    lineTo(17.12f, 7.13f)
                    curveTo(17.22f, 7.01f, 17.26f, 6.85f, 17.24f, 6.69f)
                    curveTo(17.22f, 6.53f, 17.14f, 6.4f, 17.01f, 6.3f)
                    lineTo(12.87f, 3.12f)
                    curveTo(12.62f, 2.92f, 12.24f, 2.97f, 12.04f, 3.23f)
                    lineTo(7.11f, 9.65f)
                    curveTo(6.91f, 9.91f, 6.62f, 10.04f, 6.32f, 10.04f)
                    horizontalLineTo(6.31f)
                    close()
                }
                // A diagonal bar about 2 units wide runs from (10.8, 9.75) to (15.29, 2.91), with
                // a half-round cap of radius about 1 at each end.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(10.8f, 9.75f)
                    curveTo(10.59f, 9.75f, 10.37f, 9.68f, 10.19f, 9.54f)
                    curveTo(9.75f, 9.2f, 9.67f, 8.58f, 10.01f, 8.14f)
                    lineTo(13.89f, 3.09f)
                    curveTo(14.23f, 2.65f, 14.85f, 2.57f, 15.29f, 2.91f)
                    curveTo(15.73f, 3.25f, 15.81f, 3.87f, 15.47f, 4.31f)
                    lineTo(11.59f, 9.36f)
                    curveTo(11.39f, 9.62f, 11.1f, 9.75f, 10.8f, 9.75f)
                    close()
                }
                // The body is a single C-shaped contour 2 units thick: the outer edge spans x 2 to
                // 20 and y 8 to 22, the inner edge x about 4 to 18 and y 10 to 20. The right side
                // breaks between y 12 and 19, and round caps through (19, 13) and (19, 18) join
                // the outer and inner edges into one loop. NonZero fill therefore needs no
                // reversed subpath.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(18.0f, 22.0f)
                    horizontalLineTo(3.96f)
                    curveTo(2.88f, 22.0f, 2.0f, 21.12f, 2.0f, 20.04f)
                    verticalLineTo(9.94f)
                    curveTo(2.0f, 8.87f, 2.87f, 8.0f, 3.94f, 8.0f)
                    horizontalLineTo(18.0f)
                    curveTo(19.1f, 8.0f, 20.0f, 8.9f, 20.0f, 10.0f)
                    verticalLineTo(12.0f)
                    curveTo(20.0f, 12.55f, 19.55f, 13.0f, 19.0f, 13.0f)
                    curveTo(18.45f, 13.0f, 18.0f, 12.55f, 18.0f, 12.0f)
                    verticalLineTo(10.0f)
                    horizontalLineTo(3.94f)
                    lineTo(4.0f, 20.04f)
                    lineTo(18.0f, 20.0f)
                    verticalLineTo(19.0f)
                    curveTo(18.0f, 18.45f, 18.45f, 18.0f, 19.0f, 18.0f)
                    curveTo(19.55f, 18.0f, 20.0f, 18.45f, 20.0f, 19.0f)
                    verticalLineTo(20.0f)
                    curveTo(20.0f, 21.1f, 19.1f, 22.0f, 18.0f, 22.0f)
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
                    // The clasp box, x 14 to 22 and y 11 to 19, covers the body's right opening.
                    // It runs left along its bottom, up, right along its top and back down, which
                    // is clockwise on the y-down canvas.
                    moveTo(20.0f, 19.0f)
                    horizontalLineTo(17.0f)
                    curveTo(15.35f, 19.0f, 14.0f, 17.65f, 14.0f, 16.0f)
                    verticalLineTo(14.0f)
                    curveTo(14.0f, 12.35f, 15.35f, 11.0f, 17.0f, 11.0f)
                    horizontalLineTo(20.0f)
                    curveTo(21.1f, 11.0f, 22.0f, 11.9f, 22.0f, 13.0f)
                    verticalLineTo(17.0f)
                    curveTo(22.0f, 18.1f, 21.1f, 19.0f, 20.0f, 19.0f)
                    close()
                    // The inner rectangle, x 16 to 20 and y 13 to 17, runs counter-clockwise, so
                    // the two windings cancel. For example, (18, 15) gets +1 from the outer loop
                    // and -1 from this one, sums to 0 and stays unpainted. Tracing it the same way
                    // as the outer loop would fill the hole solid.
                    moveTo(17.0f, 13.0f)
                    curveTo(16.45f, 13.0f, 16.0f, 13.45f, 16.0f, 14.0f)
                    verticalLineTo(16.0f)
                    curveTo(16.0f, 16.55f, 16.45f, 17.0f, 17.0f, 17.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(17.0f)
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
                    // A dot of radius 1 centred at (18, 15) sits in the clasp hole; as a separate
                    // path it is painted despite the previous path's hole.
                    moveTo(18.0f, 16.0f)
                    curveTo(17.87f, 16.0f, 17.74f, 15.98f, 17.62f, 15.92f)
                    curveTo(17.5f, 15.87f, 17.39f, 15.8f, 17.29f, 15.71f)
                    curveTo(17.2f, 15.61f, 17.13f, 15.51f, 17.08f, 15.38f)
                    curveTo(17.03f, 15.26f, 17.0f, 15.13f, 17.0f, 15.0f)
                    curveTo(17.0f, 14.74f, 17.11f, 14.48f, 17.29f, 14.29f)
                    curveTo(17.39f, 14.2f, 17.5f, 14.13f, 17.62f, 14.08f)
                    curveTo(17.99f, 13.92f, 18.43f, 14.01f, 18.71f, 14.29f)
                    curveTo(18.89f, 14.48f, 19.0f, 14.74f, 19.0f, 15.0f)
                    curveTo(19.0f, 15.13f, 18.98f, 15.26f, 18.92f, 15.38f)
                    curveTo(18.87f, 15.51f, 18.8f, 15.61f, 18.71f, 15.71f)
                    curveTo(18.52f, 15.89f, 18.26f, 16.0f, 18.0f, 16.0f)
                    close()
                }
            }
        }.build()
        return _wallet!!
    }

/**
 * Null until the getter's first read builds and stores the wallet vector.
 */
private var _wallet: ImageVector? = null
