/*
 * Builds a 24-by-24 vector icon and caches it in the private nullable property at the end of the
 * file: the first read of the getter runs the Builder and stores the result, and later reads
 * return that stored object. All four black filled paths sit in one group with no transform of its
 * own, so they draw in the viewport's coordinates unchanged. The first path is a hollow outline
 * with a pointed tail at the lower left, and the other three are dots of radius 1 inside its hole.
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

val ChatBubble: ImageVector
    get() {
        // Early return once built; the !! is required because a mutable top-level var cannot be
        // smart-cast after the null check.
        if (_chatBubble != null) {
            return _chatBubble!!
        }
        // At the default 24.dp each viewport unit is one dp, and any other size scales all
        // coordinates by the same factor.
        _chatBubble = ImageVector.Builder(
            name = "ChatBubble",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // group() with default arguments adds no rotation, scale or translation; a pivot,
            // scale or offset set here would move all four paths together.
            group {
                // Outer contour: an oval spanning x 2 to 22 and y 2 to about 21.1, started from a
                // tail tip at (3, 22) that meets the oval at (3.83, 17.05) and again at (7.81,
                // 20.22). It runs left, top, right, bottom while the inner contour runs top, left,
                // bottom, right, so the windings are opposite and NonZero cuts a hole 2 units in
                // from the outer edge.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(3f, 22f)
                    curveTo(2.72f, 22f, 2.46f, 21.89f, 2.26f, 21.67f)
                    curveTo(1.98f, 21.37f, 1.92f, 20.92f, 2.1f, 20.55f)
                    lineTo(3.83f, 17.05f)
                    curveTo(2.65f, 15.45f, 2f, 13.52f, 2f, 11.55f)
                    curveTo(2f, 6.28f, 6.49f, 2f, 12f, 2f)
                    curveTo(17.51f, 2f, 22f, 6.28f, 22f, 11.55f)
                    curveTo(22f, 16.82f, 17.51f, 21.1f, 12f, 21.1f)
                    curveTo(10.54f, 21.1f, 9.13f, 20.8f, 7.81f, 20.22f)
                    lineTo(3.36f, 21.93f)
                    curveTo(3.24f, 21.97f, 3.12f, 22f, 3f, 22f)
                    close()
                    // Inner edge, 2 units in: x 4 to 20 and y 4 to about 19.11. Between (5.03,
                    // 19.15) and (7.49, 18.2) it dips toward the tail rather than following the
                    // oval.
                    moveTo(12f, 4f)
                    curveTo(7.59f, 4f, 4f, 7.39f, 4f, 11.55f)
                    curveTo(4f, 13.29f, 4.61f, 14.92f, 5.77f, 16.28f)
                    curveTo(6.03f, 16.58f, 6.08f, 17.01f, 5.91f, 17.37f)
                    lineTo(5.03f, 19.15f)
                    lineTo(7.49f, 18.2f)
                    curveTo(7.75f, 18.1f, 8.04f, 18.11f, 8.29f, 18.24f)
                    curveTo(9.45f, 18.81f, 10.7f, 19.11f, 12f, 19.11f)
                    curveTo(16.41f, 19.11f, 20f, 15.72f, 20f, 11.56f)
                    curveTo(20f, 7.4f, 16.41f, 4f, 12f, 4f)
                    close()
                }
                // Three dots of radius 1 on y 12, centred at x 9, 12 and 15, 3 units apart, each
                // its own closed path; all sit inside the hole, whose edge is at x 4 and 20, so
                // they show as separate marks.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(9f, 13f)
                    curveTo(8.74f, 13f, 8.48f, 12.89f, 8.29f, 12.71f)
                    curveTo(8.11f, 12.52f, 8f, 12.26f, 8f, 12f)
                    curveTo(8f, 11.74f, 8.11f, 11.48f, 8.29f, 11.29f)
                    curveTo(8.39f, 11.2f, 8.49f, 11.13f, 8.62f, 11.08f)
                    curveTo(8.98f, 10.93f, 9.43f, 11.01f, 9.71f, 11.29f)
                    curveTo(9.9f, 11.48f, 10f, 11.74f, 10f, 12f)
                    curveTo(10f, 12.26f, 9.9f, 12.52f, 9.71f, 12.71f)
                    curveTo(9.52f, 12.89f, 9.26f, 13f, 9f, 13f)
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
                    // The middle dot traces the same radius-1 circle as its neighbours but with
                    // many short curve segments, from (12, 13) round to (12, 13); moving it means
                    // shifting every point by the same offset.
                    moveTo(12f, 13f)
                    curveTo(11.74f, 13f, 11.48f, 12.89f, 11.29f, 12.71f)
                    curveTo(11.25f, 12.66f, 11.21f, 12.61f, 11.17f, 12.56f)
                    curveTo(11.13f, 12.5f, 11.1f, 12.44f, 11.08f, 12.38f)
                    curveTo(11.05f, 12.32f, 11.03f, 12.26f, 11.02f, 12.2f)
                    curveTo(11.02f, 12.13f, 11f, 12.07f, 11f, 12f)
                    curveTo(11f, 11.94f, 11f, 11.87f, 11.02f, 11.81f)
                    curveTo(11.03f, 11.74f, 11.05f, 11.68f, 11.08f, 11.62f)
                    curveTo(11.1f, 11.56f, 11.13f, 11.5f, 11.17f, 11.44f)
                    curveTo(11.21f, 11.39f, 11.25f, 11.34f, 11.29f, 11.29f)
                    curveTo(11.66f, 10.92f, 12.34f, 10.92f, 12.71f, 11.29f)
                    curveTo(12.75f, 11.34f, 12.8f, 11.39f, 12.83f, 11.44f)
                    curveTo(12.87f, 11.5f, 12.9f, 11.56f, 12.92f, 11.62f)
                    curveTo(12.95f, 11.68f, 12.97f, 11.74f, 12.98f, 11.81f)
                    curveTo(12.99f, 11.87f, 13f, 11.94f, 13f, 12f)
                    curveTo(13f, 12.07f, 13f, 12.13f, 12.98f, 12.2f)
                    curveTo(12.98f, 12.26f, 12.95f, 12.32f, 12.92f, 12.38f)
                    curveTo(12.9f, 12.44f, 12.87f, 12.5f, 12.83f, 12.56f)
                    curveTo(12.8f, 12.61f, 12.75f, 12.66f, 12.71f, 12.71f)
                    curveTo(12.52f, 12.89f, 12.26f, 13f, 12f, 13f)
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
                    // The right dot has the same shape as the left one, shifted to centre x 15, so
                    // it spans x 14 to 16.
                    moveTo(15f, 13f)
                    curveTo(14.74f, 13f, 14.48f, 12.89f, 14.29f, 12.71f)
                    curveTo(14.11f, 12.52f, 14f, 12.26f, 14f, 12f)
                    curveTo(14f, 11.74f, 14.11f, 11.48f, 14.29f, 11.29f)
                    curveTo(14.66f, 10.92f, 15.34f, 10.92f, 15.71f, 11.29f)
                    curveTo(15.9f, 11.48f, 16f, 11.74f, 16f, 12f)
                    curveTo(16f, 12.26f, 15.9f, 12.52f, 15.71f, 12.71f)
                    curveTo(15.52f, 12.89f, 15.26f, 13f, 15f, 13f)
                    close()
                }
            }
        }.build()
        return _chatBubble!!
    }

/**
 * Cache for the getter, null until the first read; being private, nothing outside this file can
 * replace or clear the built icon, and the suppression allows the underscore name.
 */
@Suppress("ObjectPropertyName")
private var _chatBubble: ImageVector? = null
