/*
 * Builds a 24 by 24 dp snowboard icon as a Compose ImageVector the first time the property is
 * read, stores it in a file-private nullable variable, and returns that stored instance on every
 * later read. On a cache miss the getter runs ImageVector.Builder with one group holding three
 * opaque black filled paths: a board outline with a hole cut out of it, and two small rounded
 * slots. It then saves the result and returns it.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Cache behind the SnowboardMaterial getter. It stays null until the first read builds the vector,
 * and it is never reset afterwards.
 */
private var _snowboardMaterial : ImageVector? = null

public val SnowboardMaterial : ImageVector
    get() {
        // Fast path: after the first build, every read returns the same ImageVector object without
        // running the builder again.
        if (_snowboardMaterial != null) return _snowboardMaterial!!

        // The viewport of 24 by 24 units matches the default size of 24 by 24 dp, so at default
        // size one path unit draws as one dp.
        _snowboardMaterial = Builder(
            name = "SnowboardMaterial",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Passing EmptyPath as the clip means the group clips nothing. It only collects the
            // three paths so they render together in order.
            group(
                clipPathData = EmptyPath
            ) {
                // The first path is the board. A stroke width of zero means only the fill shows,
                // so the cap, join and miter settings have no visible effect.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // The outer contour starts at the bottom tip (5.31, 22.94). It curves round
                    // the rounded lower-left end, runs along the upper-left edge to the rounded
                    // upper-right end near (22.94, 5.41), and comes back along the lower-right
                    // edge.
                    moveTo(5.31f, 22.94f)
                    curveTo(4.44f, 22.94f, 3.59f, 22.677f, 2.872f, 22.185f)
                    curveTo(2.154f, 21.694f, 1.602f, 20.996f, 1.288f, 20.184f)
                    curveTo(0.975f, 19.373f, 0.914f, 18.485f, 1.114f, 17.638f)
                    curveTo(1.314f, 16.792f, 1.766f, 16.025f, 2.41f, 15.44f)
                    // Each pair of straight lines with a short curve between them forms one long
                    // diagonal side of the board, running between its two rounded ends.
                    lineTo(7.7f, 10.61f)
                    curveTo(8.7f, 9.680f, 9.7f, 8.710f, 10.61f, 7.7f)
                    lineTo(15.44f, 2.41f)
                    curveTo(16.031f, 1.759f, 16.806f, 1.305f, 17.663f, 1.107f)
                    curveTo(18.519f, 0.910f, 19.416f, 0.979f, 20.232f, 1.305f)
                    curveTo(21.048f, 1.632f, 21.745f, 2.200f, 22.229f, 2.933f)
                    curveTo(22.713f, 3.667f, 22.961f, 4.531f, 22.94f, 5.410f)
                    curveTo(22.932f, 5.992f, 22.803f, 6.566f, 22.562f, 7.096f)
                    curveTo(22.321f, 7.627f, 21.973f, 8.101f, 21.54f, 8.490f)
                    lineTo(16.24f, 13.33f)
                    curveTo(15.24f, 14.240f, 14.24f, 15.220f, 13.34f, 16.230f)
                    lineTo(8.510f, 21.53f)
                    curveTo(8.116f, 21.959f, 7.639f, 22.305f, 7.108f, 22.545f)
                    curveTo(6.577f, 22.786f, 6.003f, 22.917f, 5.420f, 22.930f)
                    // This explicit line returns to the start point (5.31, 22.94) before close(),
                    // so the closing segment has zero length.
                    lineTo(5.310f, 22.940f)
                    close()
                    // The inner contour runs the opposite way to the outer one: from the top
                    // (18.63, 3.0) down the upper-left side, round the bottom near (5.37, 20.94),
                    // then back up the right side. Under NonZero winding the two directions
                    // cancel, so this region stays unfilled and the board draws as a ring about
                    // two units thick.
                    moveTo(18.630f, 3.0f)
                    horizontalLineTo(18.570f)
                    curveTo(18.258f, 3.006f, 17.951f, 3.075f, 17.667f, 3.204f)
                    curveTo(17.383f, 3.333f, 17.129f, 3.519f, 16.920f, 3.750f)
                    lineTo(12.080f, 9.050f)
                    curveTo(11.080f, 10.050f, 10.080f, 11.120f, 9.080f, 12.050f)
                    lineTo(3.760f, 16.910f)
                    curveTo(3.526f, 17.120f, 3.338f, 17.375f, 3.207f, 17.661f)
                    curveTo(3.077f, 17.947f, 3.006f, 18.256f, 3.0f, 18.570f)
                    curveTo(2.993f, 18.883f, 3.05f, 19.194f, 3.167f, 19.485f)
                    curveTo(3.284f, 19.775f, 3.458f, 20.039f, 3.68f, 20.260f)
                    curveTo(3.898f, 20.486f, 4.161f, 20.664f, 4.452f, 20.781f)
                    curveTo(4.743f, 20.899f, 5.056f, 20.953f, 5.370f, 20.940f)
                    curveTo(5.678f, 20.932f, 5.982f, 20.861f, 6.262f, 20.732f)
                    curveTo(6.542f, 20.603f, 6.793f, 20.419f, 7.0f, 20.190f)
                    lineTo(11.830f, 14.900f)
                    curveTo(12.830f, 13.840f, 13.830f, 12.820f, 14.83f, 11.900f)
                    lineTo(20.19f, 7.0f)
                    curveTo(20.422f, 6.790f, 20.609f, 6.534f, 20.738f, 6.248f)
                    curveTo(20.867f, 5.963f, 20.936f, 5.653f, 20.94f, 5.340f)
                    curveTo(20.943f, 5.035f, 20.885f, 4.731f, 20.77f, 4.448f)
                    curveTo(20.655f, 4.165f, 20.486f, 3.908f, 20.271f, 3.690f)
                    curveTo(20.056f, 3.473f, 19.801f, 3.300f, 19.519f, 3.181f)
                    curveTo(19.238f, 3.063f, 18.935f, 3.001f, 18.630f, 3.0f)
                    close()
                }
                // The second path is a short diagonal capsule from about (14.0, 8.0) to (17.0,
                // 9.0). It is built from straight sides joined by curves that round off its ends.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(16.0f, 10.0f)
                    curveTo(15.868f, 10.001f, 15.738f, 9.976f, 15.616f, 9.926f)
                    curveTo(15.494f, 9.876f, 15.383f, 9.803f, 15.29f, 9.71f)
                    lineTo(14.29f, 8.71f)
                    curveTo(14.102f, 8.522f, 13.996f, 8.266f, 13.996f, 8.0f)
                    curveTo(13.996f, 7.868f, 14.022f, 7.738f, 14.072f, 7.616f)
                    curveTo(14.123f, 7.494f, 14.197f, 7.383f, 14.29f, 7.29f)
                    curveTo(14.383f, 7.197f, 14.494f, 7.123f, 14.616f, 7.072f)
                    curveTo(14.738f, 7.022f, 14.868f, 6.996f, 15.0f, 6.996f)
                    curveTo(15.266f, 6.996f, 15.522f, 7.102f, 15.71f, 7.290f)
                    lineTo(16.71f, 8.290f)
                    curveTo(16.804f, 8.383f, 16.878f, 8.494f, 16.929f, 8.615f)
                    curveTo(16.980f, 8.737f, 17.006f, 8.868f, 17.006f, 9.0f)
                    curveTo(17.006f, 9.132f, 16.980f, 9.263f, 16.929f, 9.385f)
                    curveTo(16.878f, 9.506f, 16.804f, 9.617f, 16.710f, 9.710f)
                    curveTo(16.617f, 9.803f, 16.506f, 9.876f, 16.384f, 9.926f)
                    curveTo(16.262f, 9.976f, 16.132f, 10.001f, 16.0f, 10.0f)
                    close()
                }
                // The third path is the same capsule shifted by (-7, +7). For example, its start
                // point (9.0, 17.0) is (16.0, 10.0) from the second path moved by that offset, so
                // the two slots sit at matching positions on the diagonal.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(9.0f, 17.0f)
                    curveTo(8.868f, 17.001f, 8.738f, 16.976f, 8.616f, 16.926f)
                    curveTo(8.494f, 16.876f, 8.383f, 16.803f, 8.290f, 16.710f)
                    lineTo(7.290f, 15.710f)
                    curveTo(7.102f, 15.522f, 6.996f, 15.266f, 6.996f, 15.0f)
                    curveTo(6.996f, 14.734f, 7.102f, 14.478f, 7.290f, 14.290f)
                    curveTo(7.478f, 14.102f, 7.734f, 13.996f, 8.0f, 13.996f)
                    curveTo(8.266f, 13.996f, 8.522f, 14.102f, 8.710f, 14.290f)
                    lineTo(9.710f, 15.290f)
                    curveTo(9.804f, 15.383f, 9.878f, 15.494f, 9.929f, 15.615f)
                    curveTo(9.980f, 15.737f, 10.006f, 15.868f, 10.006f, 16.0f)
                    curveTo(10.006f, 16.132f, 9.980f, 16.263f, 9.929f, 16.385f)
                    curveTo(9.878f, 16.506f, 9.804f, 16.617f, 9.710f, 16.710f)
                    curveTo(9.617f, 16.803f, 9.506f, 16.876f, 9.384f, 16.926f)
                    curveTo(9.262f, 16.976f, 9.132f, 17.001f, 9.0f, 17.0f)
                    close()
                }
            }
        }.build()

        // The non-null assertion cannot fail here, because the line above has just assigned the
        // built vector to the cache.
        return _snowboardMaterial!!
    }
