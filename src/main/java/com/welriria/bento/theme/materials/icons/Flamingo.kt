/*
 * Builds the Flamingo vector icon on first access and returns the cached ImageVector on every
 * later read. Three black paths share one 24-unit viewport and are added straight to the builder
 * with no group. They are a hollow rounded box along the bottom, a long outline about 2 units wide
 * that curves from the box's right up to a loop near the top, and a small curved stroke near the
 * upper right.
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
 * Cache for the built icon; it stays null until Flamingo is first read.
 */
private var _flamingo: ImageVector? = null

/** Flamingo — con hồng hạc */
val Flamingo: ImageVector get() {
    if (_flamingo != null) return _flamingo!!
    // A 24 dp default size in a 24-unit viewport keeps one path unit equal to 1 dp at the default
    // size.
    _flamingo = ImageVector.Builder(
        name = "Flamingo",
        defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = 24f, viewportHeight = 24f,
    ).apply {
        // This path has two subpaths, the outer rounded rectangle and an inner one traced the
        // opposite way round. Under NonZero fill their winding numbers cancel inside, so only a
        // ring is filled.
        path(
            fill = SolidColor(Color.Black),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // The outer box spans x 2 to 22 and y 15 to 22, with corners of radius 3.24 (18.76 to
            // 22). It is drawn leftwards along the bottom edge, then up the left side.
            moveTo(18.76f, 22.0f)
            horizontalLineTo(5.24f)
            curveTo(4.815f, 22.0f, 4.393f, 21.916f, 4.0f, 21.753f)
            curveTo(3.607f, 21.59f, 3.25f, 21.352f, 2.949f, 21.051f)
            curveTo(2.648f, 20.75f, 2.409f, 20.393f, 2.247f, 20.0f)
            curveTo(2.084f, 19.607f, 2.0f, 19.185f, 2.0f, 18.76f)
            verticalLineTo(18.24f)
            curveTo(2.0f, 17.815f, 2.084f, 17.393f, 2.247f, 17.0f)
            curveTo(2.409f, 16.607f, 2.648f, 16.25f, 2.949f, 15.949f)
            curveTo(3.25f, 15.648f, 3.607f, 15.41f, 4.0f, 15.247f)
            curveTo(4.393f, 15.084f, 4.815f, 15.0f, 5.24f, 15.0f)
            horizontalLineTo(18.76f)
            curveTo(19.619f, 15.0f, 20.443f, 15.341f, 21.051f, 15.949f)
            curveTo(21.659f, 16.557f, 22.0f, 17.381f, 22.0f, 18.24f)
            verticalLineTo(18.76f)
            curveTo(22.0f, 19.619f, 21.659f, 20.443f, 21.051f, 21.051f)
            curveTo(20.443f, 21.659f, 19.619f, 22.0f, 18.76f, 22.0f)
            close()
            // The inner box spans x 4 to 20 and y 17 to 20 and is drawn down its left side first,
            // the reverse of the outer box. This leaves walls 2 units thick on every side, for
            // example 17 − 15 = 2 at the top and 22 − 20 = 2 at the bottom.
            moveTo(5.24f, 17.0f)
            curveTo(5.077f, 16.999f, 4.915f, 17.03f, 4.764f, 17.092f)
            curveTo(4.613f, 17.153f, 4.476f, 17.245f, 4.36f, 17.36f)
            curveTo(4.245f, 17.476f, 4.154f, 17.613f, 4.092f, 17.764f)
            curveTo(4.03f, 17.915f, 3.999f, 18.077f, 4.0f, 18.24f)
            verticalLineTo(18.76f)
            curveTo(3.999f, 18.923f, 4.03f, 19.085f, 4.092f, 19.236f)
            curveTo(4.154f, 19.387f, 4.245f, 19.524f, 4.36f, 19.64f)
            curveTo(4.476f, 19.755f, 4.613f, 19.847f, 4.764f, 19.908f)
            curveTo(4.915f, 19.97f, 5.077f, 20.001f, 5.24f, 20.0f)
            horizontalLineTo(18.76f)
            curveTo(18.923f, 20.001f, 19.085f, 19.97f, 19.236f, 19.908f)
            curveTo(19.387f, 19.847f, 19.524f, 19.755f, 19.64f, 19.64f)
            curveTo(19.755f, 19.524f, 19.847f, 19.387f, 19.908f, 19.236f)
            curveTo(19.97f, 19.085f, 20.001f, 18.923f, 20.0f, 18.76f)
            verticalLineTo(18.24f)
            curveTo(20.001f, 18.077f, 19.97f, 17.915f, 19.908f, 17.764f)
            curveTo(19.847f, 17.613f, 19.755f, 17.476f, 19.64f, 17.36f)
            curveTo(19.524f, 17.245f, 19.387f, 17.153f, 19.236f, 17.092f)
            curveTo(19.085f, 17.03f, 18.923f, 16.999f, 18.76f, 17.0f)
            horizontalLineTo(5.24f)
            close()
        }
        // One closed outline about 2 units wide, with round-capped ends centred near (21, 18) and
        // (15, 16). From the first end it climbs the inner side to the loop below y 4 and descends
        // to the second end. It then returns along the outer side, over the loop's top at y 2 and
        // back down to (21, 19).
        path(
            fill = SolidColor(Color.Black),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(21.0f, 19.0f)
            // This curve and the next each turn 45°, together approximating a quarter circle of
            // radius 1 around (21, 18) that rounds this end.
            curveTo(20.735f, 19.0f, 20.48f, 18.895f, 20.293f, 18.707f)
            curveTo(20.105f, 18.52f, 20.0f, 18.265f, 20.0f, 18.0f)
            curveTo(20.0f, 15.67f, 18.13f, 13.35f, 16.62f, 11.49f)
            curveTo(16.091f, 10.853f, 15.601f, 10.185f, 15.15f, 9.49f)
            curveTo(14.92f, 9.156f, 14.785f, 8.766f, 14.758f, 8.361f)
            curveTo(14.732f, 7.956f, 14.815f, 7.551f, 15.0f, 7.19f)
            curveTo(15.264f, 6.769f, 15.634f, 6.426f, 16.073f, 6.194f)
            curveTo(16.512f, 5.962f, 17.004f, 5.851f, 17.5f, 5.87f)
            curveTo(17.958f, 5.874f, 18.409f, 5.978f, 18.823f, 6.173f)
            curveTo(19.238f, 6.368f, 19.605f, 6.65f, 19.9f, 7.0f)
            curveTo(19.965f, 6.671f, 19.998f, 6.336f, 20.0f, 6.0f)
            curveTo(20.0f, 5.44f, 19.28f, 4.0f, 16.0f, 4.0f)
            curveTo(15.595f, 3.956f, 15.186f, 4.003f, 14.802f, 4.138f)
            curveTo(14.417f, 4.273f, 14.068f, 4.493f, 13.781f, 4.78f)
            curveTo(13.493f, 5.068f, 13.273f, 5.417f, 13.138f, 5.801f)
            curveTo(13.003f, 6.186f, 12.956f, 6.595f, 13.0f, 7.0f)
            curveTo(13.116f, 8.2f, 13.533f, 9.352f, 14.21f, 10.35f)
            curveTo(15.307f, 12.037f, 15.925f, 13.989f, 16.0f, 16.0f)
            curveTo(16.0f, 16.265f, 15.895f, 16.52f, 15.707f, 16.707f)
            curveTo(15.52f, 16.895f, 15.265f, 17.0f, 15.0f, 17.0f)
            curveTo(14.735f, 17.0f, 14.48f, 16.895f, 14.293f, 16.707f)
            curveTo(14.105f, 16.52f, 14.0f, 16.265f, 14.0f, 16.0f)
            curveTo(13.915f, 14.327f, 13.383f, 12.708f, 12.46f, 11.31f)
            curveTo(11.607f, 10.025f, 11.104f, 8.539f, 11.0f, 7.0f)
            curveTo(10.956f, 6.332f, 11.055f, 5.662f, 11.29f, 5.036f)
            curveTo(11.526f, 4.409f, 11.893f, 3.84f, 12.366f, 3.366f)
            curveTo(12.84f, 2.893f, 13.409f, 2.526f, 14.035f, 2.29f)
            curveTo(14.662f, 2.055f, 15.332f, 1.956f, 16.0f, 2.0f)
            curveTo(20.75f, 2.0f, 22.0f, 4.62f, 22.0f, 6.0f)
            // From the loop's right side at (22, 6), the outer edge bends down to (20.77, 10.28),
            // where a tight turn carries it onto the inner edge at (18.93, 9.62).
            curveTo(21.952f, 7.507f, 21.529f, 8.978f, 20.77f, 10.28f)
            curveTo(20.649f, 10.474f, 20.465f, 10.621f, 20.25f, 10.696f)
            curveTo(20.034f, 10.771f, 19.799f, 10.769f, 19.584f, 10.692f)
            curveTo(19.369f, 10.615f, 19.187f, 10.467f, 19.068f, 10.272f)
            curveTo(18.949f, 10.076f, 18.9f, 9.847f, 18.93f, 9.62f)
            curveTo(18.946f, 9.159f, 18.781f, 8.71f, 18.47f, 8.37f)
            curveTo(18.359f, 8.226f, 18.218f, 8.107f, 18.058f, 8.021f)
            curveTo(17.898f, 7.935f, 17.721f, 7.884f, 17.54f, 7.87f)
            curveTo(17.401f, 7.857f, 17.261f, 7.876f, 17.131f, 7.927f)
            curveTo(17.001f, 7.977f, 16.884f, 8.057f, 16.79f, 8.16f)
            // The first control point equals the current point (16.79, 8.16), so this curve leaves
            // in the direction of its second control point.
            curveTo(16.79f, 8.16f, 16.73f, 8.27f, 16.85f, 8.48f)
            curveTo(17.263f, 9.089f, 17.707f, 9.677f, 18.18f, 10.24f)
            // The outer edge runs from about (18.18, 10.24) down to (22, 18), the right end, where
            // the cap turns back to the start.
            curveTo(19.79f, 12.23f, 22.0f, 15.0f, 22.0f, 18.0f)
            curveTo(22.0f, 18.265f, 21.895f, 18.52f, 21.707f, 18.707f)
            curveTo(21.52f, 18.895f, 21.265f, 19.0f, 21.0f, 19.0f)
            close()
        }
        // A short stroke about 2 units wide, drawn as one closed outline, running from a round end
        // centred near (17.5, 6.5) up to one centred near (19, 3.7).
        path(
            fill = SolidColor(Color.Black),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(17.5f, 7.5f)
            curveTo(17.235f, 7.5f, 16.98f, 7.395f, 16.793f, 7.207f)
            curveTo(16.605f, 7.02f, 16.5f, 6.765f, 16.5f, 6.5f)
            curveTo(16.546f, 5.809f, 16.735f, 5.134f, 17.055f, 4.52f)
            curveTo(17.375f, 3.905f, 17.819f, 3.364f, 18.36f, 2.93f)
            curveTo(18.564f, 2.76f, 18.827f, 2.679f, 19.092f, 2.703f)
            curveTo(19.356f, 2.727f, 19.6f, 2.856f, 19.77f, 3.06f)
            curveTo(19.94f, 3.264f, 20.021f, 3.527f, 19.997f, 3.792f)
            curveTo(19.973f, 4.056f, 19.844f, 4.3f, 19.64f, 4.47f)
            curveTo(19.019f, 4.967f, 18.611f, 5.682f, 18.5f, 6.47f)
            curveTo(18.5f, 6.735f, 18.395f, 6.99f, 18.207f, 7.177f)
            curveTo(18.02f, 7.365f, 17.765f, 7.47f, 17.5f, 7.47f)
            // The curve before this ends at (17.5, 7.47), 0.03 short of the start at (17.5, 7.5);
            // this vertical step meets the start before close().
            verticalLineTo(7.5f)
            close()
        }
    }.build()
    // This line is reached only after the assignment above, so the field is non-null here.
    return _flamingo!!
}
