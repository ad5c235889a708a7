/*
 * Builds a 24 by 24 vector icon from a single filled path the first time the Eliza property is
 * read, and then returns the same cached ImageVector. The getter follows the same steps as the
 * other icons: it checks the file-private _eliza field, builds and stores the icon when the field
 * is null, and returns it. The path is one closed outline with several lobes that reach from about
 * x 1.99 to 22.09 and y 3.01 to 21.34. The fill is one opaque color, and the path uses the default
 * fill rule because none is passed.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stays null until the first read of Eliza, then keeps the built icon for every later read.
 */
private var _eliza: ImageVector? = null

val Eliza: ImageVector
    get() {
        // Every read after the first returns here, so the builder below runs only once.
        if (_eliza != null) return _eliza!!

        // The viewport equals the default size, so the path coordinates below are dp at the
        // default 24 dp.
        _eliza = ImageVector.Builder(
            name = "Eliza",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The color is ARGB with alpha 0xFF, so the fill is fully opaque. The builder takes
            // positional arguments here: moveTo(x, y) and curveTo(x1, y1, x2, y2, x3, y3).
            path(fill = SolidColor(Color(0xFF362F2F))) {
                // The outline starts here and is the only subpath, so the fill rule only matters
                // where the outline crosses itself.
                moveTo(19.91f, 15.74f)
                lineTo(19.71f, 15.57f)
                lineTo(17.25f, 13.67f)
                lineTo(19.51f, 13.45f)
                curveTo(20.3501f, 13.4229f, 21.145f, 13.0632f, 21.72f, 12.45f)
                curveTo(21.896f, 12.2059f, 22.0091f, 11.9221f, 22.0492f, 11.6238f)
                curveTo(22.0893f, 11.3255f, 22.0552f, 11.022f, 21.95f, 10.74f)
                // The first control point is the current point (21.95,10.74), so the curve leaves
                // along the line toward the second control point (21.56,9.4).
                curveTo(21.95f, 10.74f, 21.56f, 9.4f, 21.08f, 9.5f)
                curveTo(20.6036f, 9.5879f, 20.1229f, 9.6513f, 19.64f, 9.69f)
                lineTo(18.9f, 9.78f)
                lineTo(14.7f, 10.18f)
                lineTo(15.57f, 8.05f)
                lineTo(16.57f, 5.53f)
                curveTo(16.6714f, 5.3231f, 16.7307f, 5.0981f, 16.7444f, 4.868f)
                curveTo(16.7582f, 4.638f, 16.7261f, 4.4075f, 16.65f, 4.19f)
                curveTo(16.5487f, 3.9864f, 16.4082f, 3.8047f, 16.2366f, 3.6554f)
                curveTo(16.065f, 3.5062f, 15.8657f, 3.3922f, 15.65f, 3.32f)
                lineTo(15.32f, 3.19f)
                curveTo(15.1139f, 3.0795f, 14.8852f, 3.018f, 14.6515f, 3.0103f)
                curveTo(14.4178f, 3.0027f, 14.1855f, 3.049f, 13.9726f, 3.1458f)
                curveTo(13.7598f, 3.2425f, 13.5721f, 3.3871f, 13.4242f, 3.5682f)
                curveTo(13.2763f, 3.7493f, 13.1722f, 3.9621f, 13.12f, 4.19f)
                curveTo(12.76f, 5.12f, 12.45f, 5.88f, 12.12f, 6.64f)
                curveTo(11.79f, 7.4f, 11.48f, 8.21f, 11.12f, 9.16f)
                // The outline runs from here into the upper left lobe, which reaches about
                // (3.03,6.88), and then returns along its other side through (7.39,11.01).
                lineTo(7.7f, 6.56f)
                curveTo(7.3515f, 6.3022f, 7.0176f, 6.0251f, 6.7f, 5.73f)
                lineTo(6.09f, 5.19f)
                curveTo(5.8962f, 4.9977f, 5.6618f, 4.8511f, 5.4039f, 4.7611f)
                curveTo(5.1461f, 4.6712f, 4.8714f, 4.64f, 4.6f, 4.67f)
                curveTo(4.3861f, 4.7279f, 4.1866f, 4.8298f, 4.0144f, 4.9693f)
                curveTo(3.8422f, 5.1088f, 3.701f, 5.2828f, 3.6f, 5.48f)
                lineTo(3.43f, 5.76f)
                curveTo(3.193f, 6.0878f, 3.0543f, 6.4763f, 3.03f, 6.88f)
                curveTo(3.0448f, 7.1005f, 3.1092f, 7.3148f, 3.2183f, 7.5069f)
                curveTo(3.3273f, 7.6991f, 3.4783f, 7.8642f, 3.66f, 7.99f)
                lineTo(4.2f, 8.47f)
                curveTo(4.53f, 8.77f, 4.9f, 9.11f, 5.32f, 9.47f)
                lineTo(7.39f, 11.01f)
                lineTo(3.58f, 11.59f)
                curveTo(3.2959f, 11.6117f, 3.0204f, 11.6977f, 2.7744f, 11.8415f)
                curveTo(2.5284f, 11.9853f, 2.3183f, 12.1831f, 2.16f, 12.42f)
                curveTo(2.0471f, 12.6253f, 1.9879f, 12.8557f, 1.9879f, 13.09f)
                curveTo(1.9879f, 13.3243f, 2.0471f, 13.5547f, 2.16f, 13.76f)
                lineTo(2.29f, 14.06f)
                curveTo(2.4399f, 14.4371f, 2.6683f, 14.778f, 2.96f, 15.06f)
                curveTo(3.1322f, 15.1738f, 3.3291f, 15.245f, 3.5343f, 15.2676f)
                curveTo(3.7395f, 15.2902f, 3.9471f, 15.2636f, 4.14f, 15.19f)
                lineTo(5.21f, 15.03f)
                lineTo(9.11f, 14.48f)
                // The lobe that starts here goes down to about (8.31,20.38) and comes back up
                // through (11.25,20.98) to (12.88,14.98).
                curveTo(8.7022f, 15.6105f, 8.3682f, 16.7663f, 8.11f, 17.94f)
                curveTo(7.9777f, 18.3393f, 7.9272f, 18.7611f, 7.9615f, 19.1804f)
                curveTo(7.9959f, 19.5996f, 8.1144f, 20.0076f, 8.31f, 20.38f)
                curveTo(8.4699f, 20.6194f, 8.6778f, 20.8231f, 8.9205f, 20.978f)
                curveTo(9.1632f, 21.1329f, 9.4355f, 21.2358f, 9.72f, 21.28f)
                curveTo(9.9177f, 21.319f, 10.1186f, 21.3391f, 10.32f, 21.34f)
                curveTo(10.74f, 21.34f, 11.19f, 21.25f, 11.25f, 20.98f)
                curveTo(11.6368f, 18.9407f, 12.1818f, 16.9347f, 12.88f, 14.98f)
                lineTo(16.18f, 17.42f)
                curveTo(16.3881f, 17.578f, 16.6088f, 17.7184f, 16.84f, 17.84f)
                lineTo(17.21f, 18.04f)
                horizontalLineTo(17.28f)
                lineTo(17.45f, 18.13f)
                lineTo(17.72f, 18.23f)
                curveTo(18.0443f, 18.3266f, 18.3865f, 18.3472f, 18.72f, 18.29f)
                curveTo(18.8795f, 18.2672f, 19.0324f, 18.2109f, 19.1686f, 18.1247f)
                curveTo(19.3048f, 18.0385f, 19.4211f, 17.9245f, 19.51f, 17.79f)
                curveTo(19.595f, 17.6584f, 19.6433f, 17.5065f, 19.65f, 17.35f)
                // Two vertical moves, to y 17.04 and then y 16.86, join a tiny curve that stays at
                // x about 19.65.
                verticalLineTo(17.04f)
                curveTo(19.6443f, 17.0103f, 19.6443f, 16.9797f, 19.65f, 16.95f)
                verticalLineTo(16.86f)
                curveTo(19.84f, 16.54f, 19.71f, 16.14f, 19.93f, 16.22f)
                curveTo(20.15f, 16.3f, 20.54f, 16.17f, 19.93f, 15.7f)
                // The outline ends on the start point (19.91,15.74), so close() adds no visible
                // edge.
                lineTo(19.91f, 15.74f)
                close()
            }
        }.build()

        // The field was assigned just above, so the assertion here cannot fail.
        return _eliza!!
    }
