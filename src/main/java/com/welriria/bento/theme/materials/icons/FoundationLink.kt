/*
 * Defines an icon drawn in a 512.092-unit square viewport and shown at 24 by 24 dp, built on first
 * access and cached in a private nullable field. Two filled hollow outlines, each built mostly
 * from relative segments, lie along the diagonal. The paths are added straight to the builder with
 * no group.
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

val FoundationLink: ImageVector
    get() {
        // The cache check means the Builder below runs only while the field is still null.
        if (_foundationLink != null) {
            return _foundationLink!!
        }
        // 512.092 units scale to 24 dp, about 0.0469 dp per unit, so the start point (312.453,
        // 199.601) renders near (14.64, 9.35) dp.
        _foundationLink = Builder(name = "FoundationLink", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 512.092f, viewportHeight = 512.092f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // First outline. Each relative command offsets from the current point; the next
                // curve ends at (312.453 - 20.053, 199.601 - 16.128) = (292.4, 183.473).
                moveTo(312.453f, 199.601f)
                curveToRelative(-6.066f, -6.102f, -12.792f, -11.511f, -20.053f, -16.128f)
                curveToRelative(-19.232f, -12.315f, -41.59f, -18.859f, -64.427f, -18.859f)
                curveToRelative(-31.697f, -0.059f, -62.106f, 12.535f, -84.48f, 34.987f)
                lineTo(34.949f, 308.23f)
                curveToRelative(-22.336f, 22.379f, -34.89f, 52.7f, -34.91f, 84.318f)
                curveToRelative(-0.042f, 65.98f, 53.41f, 119.501f, 119.39f, 119.543f)
                curveToRelative(31.648f, 0.11f, 62.029f, -12.424f, 84.395f, -34.816f)
                // Equal offsets of 89.6 on both axes make this edge an exact 45-degree diagonal,
                // up and to the right.
                lineToRelative(89.6f, -89.6f)
                curveToRelative(1.628f, -1.614f, 2.537f, -3.816f, 2.524f, -6.108f)
                curveToRelative(-0.027f, -4.713f, -3.87f, -8.511f, -8.583f, -8.484f)
                horizontalLineToRelative(-3.413f)
                curveToRelative(-18.72f, 0.066f, -37.273f, -3.529f, -54.613f, -10.581f)
                curveToRelative(-3.195f, -1.315f, -6.867f, -0.573f, -9.301f, 1.877f)
                lineToRelative(-64.427f, 64.512f)
                // Offsets (-72.448, 0) and then (0, -72.448) trace the rounded inner end of this
                // outline's hollow.
                curveToRelative(-20.006f, 20.006f, -52.442f, 20.006f, -72.448f, 0.0f)
                curveToRelative(-20.006f, -20.006f, -20.006f, -52.442f, 0.0f, -72.448f)
                lineToRelative(108.971f, -108.885f)
                curveToRelative(19.99f, -19.965f, 52.373f, -19.965f, 72.363f, 0.0f)
                curveToRelative(13.472f, 12.679f, 34.486f, 12.679f, 47.957f, 0.0f)
                curveToRelative(5.796f, -5.801f, 9.31f, -13.495f, 9.899f, -21.675f)
                // This absolute curve ends on the start point, so close() adds no visible segment.
                curveTo(322.976f, 216.108f, 319.371f, 206.535f, 312.453f, 199.601f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Second outline. The first curve's offset (-168.96, 0) ends at x 308.101 on the
                // same y 34.993.
                moveTo(477.061f, 34.993f)
                curveToRelative(-46.657f, -46.657f, -122.303f, -46.657f, -168.96f, 0.0f)
                lineToRelative(-89.515f, 89.429f)
                curveToRelative(-2.458f, 2.47f, -3.167f, 6.185f, -1.792f, 9.387f)
                curveToRelative(1.359f, 3.211f, 4.535f, 5.272f, 8.021f, 5.205f)
                horizontalLineToRelative(3.157f)
                curveToRelative(18.698f, -0.034f, 37.221f, 3.589f, 54.528f, 10.667f)
                curveToRelative(3.195f, 1.315f, 6.867f, 0.573f, 9.301f, -1.877f)
                lineToRelative(64.256f, -64.171f)
                curveToRelative(20.006f, -20.006f, 52.442f, -20.006f, 72.448f, 0.0f)
                curveToRelative(20.006f, 20.006f, 20.006f, 52.442f, 0.0f, 72.448f)
                lineToRelative(-80.043f, 79.957f)
                lineToRelative(-0.683f, 0.768f)
                lineToRelative(-27.989f, 27.819f)
                curveToRelative(-19.99f, 19.965f, -52.373f, 19.965f, -72.363f, 0.0f)
                curveToRelative(-13.472f, -12.679f, -34.486f, -12.679f, -47.957f, 0.0f)
                curveToRelative(-5.833f, 5.845f, -9.35f, 13.606f, -9.899f, 21.845f)
                curveToRelative(-0.624f, 9.775f, 2.981f, 19.348f, 9.899f, 26.283f)
                curveToRelative(9.877f, 9.919f, 21.433f, 18.008f, 34.133f, 23.893f)
                // Many small steps follow along this edge. At 24 dp a 5-unit step is only about
                // 0.23 dp.
                curveToRelative(1.792f, 0.853f, 3.584f, 1.536f, 5.376f, 2.304f)
                curveToRelative(1.792f, 0.768f, 3.669f, 1.365f, 5.461f, 2.048f)
                curveToRelative(1.792f, 0.683f, 3.669f, 1.28f, 5.461f, 1.792f)
                lineToRelative(5.035f, 1.365f)
                curveToRelative(3.413f, 0.853f, 6.827f, 1.536f, 10.325f, 2.133f)
                curveToRelative(4.214f, 0.626f, 8.458f, 1.025f, 12.715f, 1.195f)
                horizontalLineToRelative(5.973f)
                horizontalLineToRelative(0.512f)
                lineToRelative(5.12f, -0.597f)
                curveToRelative(1.877f, -0.085f, 3.84f, -0.512f, 6.059f, -0.512f)
                horizontalLineToRelative(2.901f)
                lineToRelative(5.888f, -0.853f)
                lineToRelative(2.731f, -0.512f)
                lineToRelative(4.949f, -1.024f)
                horizontalLineToRelative(0.939f)
                curveToRelative(20.961f, -5.265f, 40.101f, -16.118f, 55.381f, -31.403f)
                lineToRelative(108.629f, -108.629f)
                // Ends on the start point (477.061, 34.993). The control points at x 523.718 lie
                // beyond the 512.092 viewport width, while the endpoint stays inside.
                curveTo(523.718f, 157.296f, 523.718f, 81.65f, 477.061f, 34.993f)
                close()
            }
        }
        .build()
        return _foundationLink!!
    }

/**
 * Cache for FoundationLink, null until the first getter call. Only the getter writes it, since the
 * field is private to this file.
 */
private var _foundationLink: ImageVector? = null
