/*
 * Provides the AirplaneArrival vector, which is built on the first read of the getter and cached
 * in the private _airplaneArrival field so later reads return the same instance. The Builder
 * receives one path made of three closed subpaths on a 24 by 24 viewport: an inner contour, an
 * outer contour enclosing it, and a separate rounded bar along the bottom. The even-odd fill
 * paints only the band between the two contours plus the bar, whatever direction each contour is
 * traced in.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val AirplaneArrival: ImageVector
    get() {
        // A cached vector skips the build; the !! is required because a mutable top-level var
        // cannot be smart-cast after the null check.
        if (_airplaneArrival != null) return _airplaneArrival!!
        // 24 dp by 24 dp over a 24 by 24 viewport gives one dp per path unit at default size;
        // drawn at 48 dp, each unit becomes 2 dp.
        _airplaneArrival = Builder(
            name = "AirplaneArrival",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // There is no group wrapper and stroke is null, so only this EvenOdd fill draws pixels
            // and the stroke settings are inert.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd,
            ) {
                // Inner contour, spanning about x 5.08 to 19.14 and y 4.02 to 16.62. Points inside
                // it also lie inside the outer contour, an even count of two, so even-odd leaves
                // this region unfilled.
                moveTo(12.917f, 4.023f)
                curveTo(13.014f, 4.019f, 13.11f, 4.038f, 13.198f, 4.077f)
                curveTo(13.298f, 4.126f, 13.384f, 4.2f, 13.448f, 4.292f)
                curveTo(13.513f, 4.385f, 13.553f, 4.494f, 13.564f, 4.607f)
                lineTo(14.173f, 11.982f)
                curveTo(14.203f, 12.34f, 14.422f, 12.654f, 14.747f, 12.806f)
                lineTo(18.519f, 14.567f)
                curveTo(18.646f, 14.626f, 18.761f, 14.71f, 18.857f, 14.814f)
                curveTo(18.952f, 14.918f, 19.026f, 15.04f, 19.074f, 15.173f)
                curveTo(19.122f, 15.305f, 19.143f, 15.446f, 19.136f, 15.587f)
                curveTo(19.13f, 15.728f, 19.096f, 15.866f, 19.035f, 15.993f)
                lineTo(19.033f, 15.999f)
                curveTo(18.974f, 16.126f, 18.89f, 16.241f, 18.786f, 16.337f)
                curveTo(18.682f, 16.432f, 18.56f, 16.506f, 18.427f, 16.554f)
                curveTo(18.295f, 16.602f, 18.154f, 16.623f, 18.013f, 16.617f)
                curveTo(17.872f, 16.61f, 17.734f, 16.576f, 17.607f, 16.515f)
                lineTo(5.076f, 10.678f)
                lineTo(5.473f, 7.244f)
                curveTo(5.487f, 7.129f, 5.527f, 7.019f, 5.591f, 6.923f)
                curveTo(5.655f, 6.827f, 5.741f, 6.747f, 5.842f, 6.691f)
                curveTo(5.943f, 6.634f, 6.056f, 6.603f, 6.172f, 6.598f)
                curveTo(6.284f, 6.594f, 6.395f, 6.616f, 6.498f, 6.662f)
                curveTo(6.675f, 6.752f, 6.811f, 6.907f, 6.878f, 7.095f)
                lineTo(7.64f, 9.192f)
                curveTo(7.731f, 9.441f, 7.916f, 9.643f, 8.156f, 9.756f)
                lineTo(10.036f, 10.636f)
                curveTo(10.321f, 10.769f, 10.651f, 10.761f, 10.928f, 10.613f)
                curveTo(11.206f, 10.467f, 11.398f, 10.198f, 11.448f, 9.887f)
                lineTo(12.297f, 4.562f)
                curveTo(12.314f, 4.465f, 12.352f, 4.373f, 12.41f, 4.293f)
                curveTo(12.468f, 4.212f, 12.544f, 4.145f, 12.632f, 4.098f)
                curveTo(12.72f, 4.052f, 12.817f, 4.026f, 12.917f, 4.023f)
                close()
                // Outer contour, spanning about x 2.96 to 21.15 and y 2.02 to 18.63. Points
                // between it and the inner contour lie inside only one subpath, an odd count, so
                // that band is painted.
                moveTo(14.034f, 2.26f)
                lineTo(14.05f, 2.267f)
                curveTo(14.467f, 2.466f, 14.825f, 2.77f, 15.09f, 3.149f)
                curveTo(15.354f, 3.528f, 15.514f, 3.97f, 15.556f, 4.43f)
                lineTo(15.557f, 4.438f)
                lineTo(16.119f, 11.239f)
                lineTo(19.362f, 12.753f)
                curveTo(19.729f, 12.924f, 20.058f, 13.165f, 20.331f, 13.463f)
                curveTo(20.605f, 13.762f, 20.816f, 14.111f, 20.954f, 14.491f)
                curveTo(21.092f, 14.872f, 21.153f, 15.276f, 21.134f, 15.68f)
                curveTo(21.116f, 16.083f, 21.017f, 16.479f, 20.846f, 16.844f)
                curveTo(20.675f, 17.21f, 20.434f, 17.538f, 20.137f, 17.811f)
                curveTo(19.838f, 18.085f, 19.489f, 18.296f, 19.109f, 18.434f)
                curveTo(18.728f, 18.572f, 18.324f, 18.633f, 17.92f, 18.614f)
                curveTo(17.517f, 18.596f, 17.121f, 18.497f, 16.756f, 18.326f)
                lineTo(16.753f, 18.324f)
                lineTo(3.578f, 12.186f)
                curveTo(3.187f, 12.005f, 2.957f, 11.593f, 3.007f, 11.165f)
                lineTo(3.487f, 7.015f)
                curveTo(3.536f, 6.586f, 3.687f, 6.174f, 3.927f, 5.814f)
                curveTo(4.167f, 5.454f, 4.489f, 5.156f, 4.866f, 4.945f)
                curveTo(5.244f, 4.734f, 5.666f, 4.616f, 6.098f, 4.6f)
                curveTo(6.531f, 4.584f, 6.961f, 4.671f, 7.353f, 4.854f)
                lineTo(7.372f, 4.863f)
                curveTo(8.02f, 5.182f, 8.518f, 5.741f, 8.761f, 6.421f)
                lineTo(9.378f, 8.12f)
                lineTo(9.682f, 8.261f)
                lineTo(10.324f, 4.235f)
                curveTo(10.391f, 3.834f, 10.549f, 3.454f, 10.786f, 3.125f)
                curveTo(11.023f, 2.795f, 11.333f, 2.524f, 11.692f, 2.333f)
                curveTo(12.05f, 2.142f, 12.448f, 2.036f, 12.854f, 2.023f)
                curveTo(13.26f, 2.011f, 13.664f, 2.092f, 14.034f, 2.26f)
                close()
                // Bar from x 2 to 22 and y 20 to 22, with ends rounded by curve pairs of radius 1
                // around x 3 and x 21. Its y range starts below the outer contour's lowest point
                // (about 18.63), so it lies inside one subpath only and is filled solid.
                moveTo(3f, 20f)
                curveTo(2.448f, 20f, 2f, 20.448f, 2f, 21f)
                curveTo(2f, 21.552f, 2.448f, 22f, 3f, 22f)
                horizontalLineTo(21f)
                curveTo(21.552f, 22f, 22f, 21.552f, 22f, 21f)
                curveTo(22f, 20.448f, 21.552f, 20f, 21f, 20f)
                horizontalLineTo(3f)
                close()
            }
        }.build()
        // Returns the instance just stored by the build above.
        return _airplaneArrival!!
    }

/**
 * Holds the built AirplaneArrival; stays null until the getter first runs.
 */
private var _airplaneArrival: ImageVector? = null
