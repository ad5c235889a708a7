/*
 * Builds a 24 by 24 vector icon as a Compose ImageVector and caches it in a file-private variable,
 * so the first read of SkiMaterial constructs it and later reads return that same object. The
 * drawing is a single group of ten solid black filled paths with no stroke. Some paths are
 * capsules (bars with rounded ends), two are long diagonal bands drawn as hollow outlines, and
 * four are short capsules bridging the inside of those bands. Once set, the cache is never cleared
 * anywhere in this file.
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
 * Backing cache for SkiMaterial. It stays null until the getter first runs, and because it is
 * private, that getter is its only writer.
 */
private var _skiMaterial: ImageVector? = null

/**
 * The getter returns the cached instance, or builds and stores it on the first call. The result
 * can be passed to any Compose API that takes an ImageVector.
 */
val SkiMaterial: ImageVector
    get() {
        // Returning early on a filled cache keeps later reads cheap. Without it, every access
        // would rebuild all ten paths and return a new ImageVector.
        if (_skiMaterial != null) return _skiMaterial!!

        // The 24.dp defaults are the intrinsic size when nothing else sizes the icon. The 24f
        // viewport is the coordinate space all path numbers below use, so at default size one unit
        // maps to one dp, and resizing keeps the proportions.
        _skiMaterial = ImageVector.Builder(
            name = "SkiMaterial",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // One group with no transform, so every path is drawn in raw viewport coordinates.
            // Later paths paint over earlier ones, but since all share one fill colour, overlaps
            // simply merge.
            group {
                // All ten paths use the same settings: opaque black fill (ARGB 0xFF000000), a null
                // stroke so the width, cap, join and miter values have no visible effect, and
                // NonZero fill. This one is a capsule of width 2 along the diagonal y = x, with
                // rounded ends centred at (17,17) and (21,21).
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Starts at the bottom of the lower end cap. (21,22) is one unit below the cap
                    // centre (21,21), which gives the capsule a radius of 1.
                    moveTo(21.0f, 22.0f)
                    // Each curveTo turns about 22.5 degrees around the cap centre. For example,
                    // from (21,22) to (20.616,21.926) the offset from the centre changes from
                    // (0,1) to (-0.384,0.926), and both have length 1.
                    curveTo(20.868f, 22.001f, 20.738f, 21.976f, 20.616f, 21.926f)
                    curveTo(20.494f, 21.876f, 20.383f, 21.803f, 20.29f, 21.71f)
                    // Straight long side, parallel to y = x and one unit from the capsule's centre
                    // line.
                    lineTo(16.29f, 17.71f)
                    curveTo(16.197f, 17.617f, 16.123f, 17.506f, 16.072f, 17.384f)
                    curveTo(16.022f, 17.262f, 15.996f, 17.132f, 15.996f, 17.0f)
                    curveTo(15.996f, 16.868f, 16.022f, 16.738f, 16.072f, 16.616f)
                    curveTo(16.123f, 16.494f, 16.197f, 16.383f, 16.29f, 16.29f)
                    curveTo(16.383f, 16.197f, 16.494f, 16.123f, 16.616f, 16.072f)
                    curveTo(16.738f, 16.022f, 16.868f, 15.996f, 17.0f, 15.996f)
                    curveTo(17.132f, 15.996f, 17.262f, 16.022f, 17.384f, 16.072f)
                    curveTo(17.506f, 16.123f, 17.617f, 16.197f, 17.71f, 16.29f)
                    // Opposite long side; the curves after it round off the end around (21,21).
                    lineTo(21.71f, 20.29f)
                    curveTo(21.804f, 20.383f, 21.878f, 20.494f, 21.929f, 20.615f)
                    curveTo(21.98f, 20.737f, 22.006f, 20.868f, 22.006f, 21.0f)
                    curveTo(22.006f, 21.132f, 21.98f, 21.263f, 21.929f, 21.385f)
                    curveTo(21.878f, 21.506f, 21.804f, 21.617f, 21.71f, 21.71f)
                    curveTo(21.617f, 21.803f, 21.506f, 21.876f, 21.384f, 21.926f)
                    curveTo(21.262f, 21.976f, 21.132f, 22.001f, 21.0f, 22.0f)
                    // close() joins the last point, (21,22), back to the start, so the outline has
                    // no gap.
                    close()
                }
                // Second capsule on y = x, also width 2, with end centres (3,3) and (7,7).
                // Together with the first and fourth paths it forms a row of separate bars along
                // the diagonal, with gaps from 7 to 11 and from 13 to 17.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(7.0f, 8.0f)
                    curveTo(6.868f, 8.001f, 6.738f, 7.976f, 6.616f, 7.926f)
                    curveTo(6.494f, 7.876f, 6.383f, 7.803f, 6.29f, 7.71f)
                    // This end uses fewer segments: the curve from (2.29,3.71) to (1.996,3.0)
                    // covers a wider arc in one cubic.
                    lineTo(2.29f, 3.71f)
                    curveTo(2.102f, 3.522f, 1.996f, 3.266f, 1.996f, 3.0f)
                    curveTo(1.996f, 2.868f, 2.022f, 2.738f, 2.072f, 2.616f)
                    curveTo(2.123f, 2.494f, 2.197f, 2.383f, 2.29f, 2.29f)
                    curveTo(2.383f, 2.197f, 2.494f, 2.123f, 2.616f, 2.072f)
                    curveTo(2.738f, 2.022f, 2.868f, 1.996f, 3.0f, 1.996f)
                    curveTo(3.266f, 1.996f, 3.522f, 2.102f, 3.71f, 2.29f)
                    lineTo(7.71f, 6.29f)
                    curveTo(7.804f, 6.383f, 7.878f, 6.494f, 7.929f, 6.615f)
                    curveTo(7.98f, 6.737f, 8.006f, 6.868f, 8.006f, 7.0f)
                    curveTo(8.006f, 7.132f, 7.98f, 7.263f, 7.929f, 7.385f)
                    curveTo(7.878f, 7.506f, 7.804f, 7.617f, 7.71f, 7.71f)
                    curveTo(7.617f, 7.803f, 7.506f, 7.876f, 7.384f, 7.926f)
                    curveTo(7.262f, 7.976f, 7.132f, 8.001f, 7.0f, 8.0f)
                    close()
                }
                // Third capsule, running across the diagonal rather than along it. Its end centres
                // are about (18.17,21) and (21,18.17), and its midpoint (19.585,19.585) lies on y
                // = x inside the first capsule, so the two shapes overlap and merge.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(18.17f, 22.0f)
                    curveTo(18.038f, 22.001f, 17.908f, 21.976f, 17.786f, 21.926f)
                    curveTo(17.664f, 21.876f, 17.553f, 21.803f, 17.46f, 21.71f)
                    curveTo(17.366f, 21.617f, 17.292f, 21.506f, 17.241f, 21.385f)
                    curveTo(17.19f, 21.263f, 17.164f, 21.132f, 17.164f, 21.0f)
                    curveTo(17.164f, 20.868f, 17.19f, 20.737f, 17.241f, 20.615f)
                    curveTo(17.292f, 20.493f, 17.366f, 20.383f, 17.46f, 20.29f)
                    // Long side in direction (1,-1), perpendicular to the first capsule.
                    lineTo(20.29f, 17.46f)
                    curveTo(20.478f, 17.272f, 20.734f, 17.166f, 21.0f, 17.166f)
                    curveTo(21.266f, 17.166f, 21.522f, 17.272f, 21.71f, 17.46f)
                    curveTo(21.898f, 17.648f, 22.004f, 17.904f, 22.004f, 18.17f)
                    curveTo(22.004f, 18.436f, 21.898f, 18.692f, 21.71f, 18.88f)
                    // Return side. The offset 18.88 - 18.17 = 0.71 is about 1/√2, the per-axis
                    // step that places this edge one unit from the centre line.
                    lineTo(18.88f, 21.71f)
                    curveTo(18.787f, 21.803f, 18.676f, 21.876f, 18.554f, 21.926f)
                    curveTo(18.432f, 21.976f, 18.302f, 22.001f, 18.17f, 22.0f)
                    close()
                }
                // Fourth capsule on y = x, with end centres (11,11) and (13,13). It is the
                // shortest of the bars along that line.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(13.0f, 14.0f)
                    curveTo(12.868f, 14.001f, 12.738f, 13.976f, 12.616f, 13.926f)
                    curveTo(12.494f, 13.876f, 12.383f, 13.803f, 12.29f, 13.71f)
                    lineTo(10.29f, 11.71f)
                    curveTo(10.102f, 11.522f, 9.996f, 11.266f, 9.996f, 11.0f)
                    curveTo(9.996f, 10.734f, 10.102f, 10.478f, 10.29f, 10.29f)
                    curveTo(10.478f, 10.102f, 10.734f, 9.996f, 11.0f, 9.996f)
                    curveTo(11.266f, 9.996f, 11.522f, 10.102f, 11.71f, 10.29f)
                    lineTo(13.71f, 12.29f)
                    curveTo(13.804f, 12.383f, 13.878f, 12.494f, 13.929f, 12.615f)
                    curveTo(13.98f, 12.737f, 14.006f, 12.868f, 14.006f, 13.0f)
                    curveTo(14.006f, 13.132f, 13.98f, 13.263f, 13.929f, 13.385f)
                    curveTo(13.878f, 13.506f, 13.804f, 13.617f, 13.71f, 13.71f)
                    curveTo(13.617f, 13.803f, 13.506f, 13.876f, 13.384f, 13.926f)
                    curveTo(13.262f, 13.976f, 13.132f, 14.001f, 13.0f, 14.0f)
                    close()
                }
                // First long band, drawn as an outline from two subpaths: an inner contour and an
                // outer contour. The band runs from a tip near the top right to a rounded end
                // around (3,15.29) at the bottom left.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The inner contour runs along its lower-right edge first, then back along its
                    // upper-left edge, which is the opposite direction to the outer contour below.
                    // Under NonZero the two windings cancel inside, so only the ring between the
                    // contours is filled.
                    moveTo(16.27f, 2.0f)
                    curveTo(16.083f, 2.987f, 15.645f, 3.91f, 15.0f, 4.68f)
                    // Inner lower-right edge, on the line x + y ≈ 19.7.
                    lineTo(3.71f, 16.0f)
                    curveTo(3.617f, 16.094f, 3.506f, 16.168f, 3.385f, 16.219f)
                    curveTo(3.263f, 16.27f, 3.132f, 16.296f, 3.0f, 16.296f)
                    curveTo(2.868f, 16.296f, 2.737f, 16.27f, 2.615f, 16.219f)
                    curveTo(2.494f, 16.168f, 2.383f, 16.094f, 2.29f, 16.0f)
                    curveTo(2.196f, 15.907f, 2.122f, 15.796f, 2.071f, 15.675f)
                    curveTo(2.02f, 15.553f, 1.994f, 15.422f, 1.994f, 15.29f)
                    curveTo(1.994f, 15.158f, 2.02f, 15.027f, 2.071f, 14.905f)
                    curveTo(2.122f, 14.784f, 2.196f, 14.673f, 2.29f, 14.58f)
                    // Inner upper-left edge, on x + y ≈ 16.9. Since (19.7 - 16.9)/√2 ≈ 2, the
                    // hollow is about 2 units wide.
                    lineTo(13.61f, 3.27f)
                    curveTo(14.372f, 2.624f, 15.288f, 2.186f, 16.27f, 2.0f)
                    close()
                    // The outer contour starts at y = 0, the top edge of the viewport, so the
                    // shape touches the top without crossing it.
                    moveTo(16.55f, -0.0f)
                    curveTo(14.934f, 0.124f, 13.402f, 0.774f, 12.19f, 1.85f)
                    // Outer upper-left edge, on x + y ≈ 14.04. With the outer lower-right edge on
                    // ≈ 22.5, the band is about 6 units wide, leaving a ring about 2 units thick
                    // on each side of the hollow.
                    lineTo(0.88f, 13.17f)
                    // Rounded bottom-left end: a half circle of radius about 3 around (3,15.29).
                    // For example, (3,18.287) is 2.997 below that centre.
                    curveTo(0.318f, 13.733f, 0.003f, 14.495f, 0.003f, 15.29f)
                    curveTo(0.003f, 16.085f, 0.318f, 16.847f, 0.88f, 17.41f)
                    curveTo(1.442f, 17.972f, 2.205f, 18.287f, 3.0f, 18.287f)
                    curveTo(3.795f, 18.287f, 4.557f, 17.972f, 5.12f, 17.41f)
                    // Outer lower-right edge, heading back toward the tip.
                    lineTo(16.44f, 6.1f)
                    // One cubic forms the outer tip. Its control points reach out to x = 19 while
                    // its endpoint (17.85,0.44) stays near the top, so the curve bulges past the
                    // straight edges before the last two curves return to (16.55,0).
                    curveTo(17.61f, 4.92f, 19.0f, 1.61f, 17.85f, 0.44f)
                    curveTo(17.673f, 0.285f, 17.467f, 0.166f, 17.244f, 0.09f)
                    curveTo(17.021f, 0.015f, 16.785f, -0.016f, 16.55f, -0.0f)
                    close()
                }
                // Short capsule bridging the first band's hollow. Its end centres, (10.07,6.805)
                // and (11.49,8.215), have x + y ≈ 16.9 and ≈ 19.7, matching the band's inner
                // edges, so its rounded ends join the filled ring on both sides.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(11.49f, 9.22f)
                    curveTo(11.358f, 9.219f, 11.227f, 9.193f, 11.105f, 9.141f)
                    curveTo(10.983f, 9.09f, 10.873f, 9.014f, 10.78f, 8.92f)
                    lineTo(9.36f, 7.51f)
                    curveTo(9.174f, 7.323f, 9.069f, 7.069f, 9.069f, 6.805f)
                    curveTo(9.069f, 6.541f, 9.174f, 6.287f, 9.36f, 6.1f)
                    curveTo(9.453f, 6.006f, 9.564f, 5.932f, 9.685f, 5.881f)
                    curveTo(9.807f, 5.83f, 9.938f, 5.804f, 10.07f, 5.804f)
                    curveTo(10.202f, 5.804f, 10.333f, 5.83f, 10.455f, 5.881f)
                    curveTo(10.576f, 5.932f, 10.687f, 6.006f, 10.78f, 6.1f)
                    lineTo(12.19f, 7.51f)
                    curveTo(12.376f, 7.697f, 12.481f, 7.951f, 12.481f, 8.215f)
                    curveTo(12.481f, 8.479f, 12.376f, 8.733f, 12.19f, 8.92f)
                    curveTo(12.005f, 9.108f, 11.754f, 9.216f, 11.49f, 9.22f)
                    close()
                }
                // A second bridge across the same band, with end centres near (7.25,9.63) and
                // (8.7,11.05). Its midpoint lies about 4 units further along the band than the
                // previous bridge.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(8.66f, 12.05f)
                    curveTo(8.528f, 12.05f, 8.397f, 12.023f, 8.275f, 11.971f)
                    curveTo(8.153f, 11.92f, 8.043f, 11.844f, 7.95f, 11.75f)
                    // One long side of this bridge; the opposite side at (9.41,10.34) runs
                    // parallel to it, keeping the width near 2.
                    lineTo(6.54f, 10.34f)
                    curveTo(6.446f, 10.247f, 6.372f, 10.136f, 6.321f, 10.015f)
                    curveTo(6.27f, 9.893f, 6.244f, 9.762f, 6.244f, 9.63f)
                    curveTo(6.244f, 9.498f, 6.27f, 9.367f, 6.321f, 9.245f)
                    curveTo(6.372f, 9.124f, 6.446f, 9.013f, 6.54f, 8.92f)
                    curveTo(6.634f, 8.82f, 6.747f, 8.74f, 6.872f, 8.686f)
                    curveTo(6.998f, 8.632f, 7.133f, 8.603f, 7.27f, 8.603f)
                    curveTo(7.407f, 8.603f, 7.542f, 8.632f, 7.668f, 8.686f)
                    curveTo(7.793f, 8.74f, 7.906f, 8.82f, 8.0f, 8.92f)
                    lineTo(9.41f, 10.34f)
                    curveTo(9.596f, 10.527f, 9.701f, 10.781f, 9.701f, 11.045f)
                    curveTo(9.701f, 11.309f, 9.596f, 11.563f, 9.41f, 11.75f)
                    curveTo(9.313f, 11.849f, 9.196f, 11.927f, 9.067f, 11.979f)
                    curveTo(8.938f, 12.031f, 8.799f, 12.055f, 8.66f, 12.05f)
                    close()
                }
                // Second long band, built the same way as the first but shifted down-right by
                // about 5.7 on each axis. For example, the inner tip moves from (16.27,2) to
                // (21.93,7.68).
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // This inner contour also runs opposite to its outer contour (lower-right edge
                    // first, on x + y ≈ 31), so NonZero leaves the hollow empty.
                    moveTo(21.93f, 7.68f)
                    curveTo(21.74f, 8.657f, 21.311f, 9.571f, 20.68f, 10.34f)
                    lineTo(9.36f, 21.65f)
                    curveTo(9.173f, 21.836f, 8.919f, 21.941f, 8.655f, 21.941f)
                    curveTo(8.391f, 21.941f, 8.137f, 21.836f, 7.95f, 21.65f)
                    curveTo(7.764f, 21.463f, 7.659f, 21.209f, 7.659f, 20.945f)
                    curveTo(7.659f, 20.681f, 7.764f, 20.427f, 7.95f, 20.24f)
                    lineTo(19.26f, 8.92f)
                    curveTo(20.031f, 8.288f, 20.95f, 7.862f, 21.93f, 7.68f)
                    close()
                    // Outer contour, starting along its upper-left edge on x + y ≈ 25.4.
                    moveTo(22.2f, 5.68f)
                    curveTo(20.587f, 5.805f, 19.059f, 6.455f, 17.85f, 7.53f)
                    lineTo(6.54f, 18.82f)
                    curveTo(6.26f, 19.099f, 6.038f, 19.43f, 5.887f, 19.795f)
                    curveTo(5.736f, 20.159f, 5.658f, 20.55f, 5.658f, 20.945f)
                    curveTo(5.658f, 21.34f, 5.736f, 21.731f, 5.887f, 22.096f)
                    curveTo(6.038f, 22.46f, 6.26f, 22.791f, 6.54f, 23.07f)
                    // This curve ends at (8.66,24.0), the bottom edge of the viewport.
                    curveTo(6.814f, 23.358f, 7.143f, 23.588f, 7.507f, 23.748f)
                    curveTo(7.871f, 23.907f, 8.263f, 23.993f, 8.66f, 24.0f)
                    curveTo(9.455f, 23.999f, 10.218f, 23.683f, 10.78f, 23.12f)
                    lineTo(22.09f, 11.75f)
                    // The control points reach x = 24.68, beyond the 24-unit viewport, but a cubic
                    // need not pass through its control points. At t = 0.75 the curve's x is about
                    // 23.95, close to its largest value, so the drawn edge stays inside the
                    // viewport.
                    curveTo(23.26f, 10.58f, 24.68f, 7.27f, 23.51f, 6.1f)
                    curveTo(23.331f, 5.944f, 23.124f, 5.825f, 22.899f, 5.749f)
                    curveTo(22.674f, 5.674f, 22.437f, 5.643f, 22.2f, 5.66f)
                    // The previous curve ends at (22.2,5.66), 0.02 above the start. This vertical
                    // step returns exactly to (22.2,5.68), so close() has no gap left to span.
                    verticalLineTo(5.68f)
                    close()
                }
                // Bridge across the second band, with end centres (15.71,12.46) and
                // (17.12,13.875). Their sums of about 28.2 and 31.0 match that band's inner edges,
                // as with the bridges on the first band.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(17.14f, 14.87f)
                    curveTo(16.878f, 14.869f, 16.626f, 14.765f, 16.44f, 14.58f)
                    lineTo(15.0f, 13.17f)
                    curveTo(14.812f, 12.982f, 14.706f, 12.726f, 14.706f, 12.46f)
                    curveTo(14.706f, 12.194f, 14.812f, 11.938f, 15.0f, 11.75f)
                    curveTo(15.188f, 11.562f, 15.444f, 11.456f, 15.71f, 11.456f)
                    curveTo(15.976f, 11.456f, 16.232f, 11.562f, 16.42f, 11.75f)
                    lineTo(17.83f, 13.17f)
                    curveTo(18.016f, 13.357f, 18.121f, 13.611f, 18.121f, 13.875f)
                    curveTo(18.121f, 14.139f, 18.016f, 14.393f, 17.83f, 14.58f)
                    curveTo(17.646f, 14.762f, 17.399f, 14.866f, 17.14f, 14.87f)
                    close()
                }
                // Last bridge on the second band, with end centres (12.9,15.29) and
                // (14.29,16.705). It sits about 4 units along the band from the previous one,
                // mirroring the spacing on the first band.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(14.31f, 17.7f)
                    curveTo(14.048f, 17.699f, 13.796f, 17.595f, 13.61f, 17.41f)
                    lineTo(12.19f, 16.0f)
                    curveTo(12.002f, 15.812f, 11.896f, 15.556f, 11.896f, 15.29f)
                    curveTo(11.896f, 15.024f, 12.002f, 14.768f, 12.19f, 14.58f)
                    curveTo(12.378f, 14.392f, 12.634f, 14.286f, 12.9f, 14.286f)
                    curveTo(13.166f, 14.286f, 13.422f, 14.392f, 13.61f, 14.58f)
                    lineTo(15.0f, 16.0f)
                    curveTo(15.186f, 16.187f, 15.291f, 16.441f, 15.291f, 16.705f)
                    curveTo(15.291f, 16.969f, 15.186f, 17.223f, 15.0f, 17.41f)
                    curveTo(14.816f, 17.592f, 14.569f, 17.696f, 14.31f, 17.7f)
                    close()
                }
            }
        }.build()

        // By this point the assignment above has filled the cache, so the !! cannot throw.
        return _skiMaterial!!
    }
