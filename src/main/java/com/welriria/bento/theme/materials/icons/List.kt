/*
 * Builds a 24 by 24 vector icon of a bulleted list on first read and caches it, so later reads get
 * the same ImageVector without rebuilding it. The public List getter checks the private _list
 * field, and only when it is null runs ImageVector.Builder, stores the result and returns it. The
 * icon is six filled black paths in one group: three rounded bars on the right and three round
 * dots on the left, one dot level with each bar.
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
 * Each read goes through this getter, so the builder runs only while _list is still null; every
 * call after the first returns the stored instance.
 */
val List: ImageVector
    get() {
        // A non-null _list means the icon is already built, so it is returned at once and the path
        // code below is skipped.
        if (_list != null) {
            return _list!!
        }
        // The viewport is 24 units square and the default size is 24dp, so one path unit draws as
        // 1dp at default size; drawn at 48dp, the same coordinates scale to 2dp per unit.
        _list = Builder(name = "List", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The group sets no transform, so all six paths below share the viewport's coordinates
            // directly.
            group {
                // Each path is filled with opaque black and has no stroke, so the stroke width,
                // cap, join and miter values do not change what is drawn; NonZero decides the
                // filled area.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    // First bar: the path runs left along the bottom edge at y 7, curves round the
                    // left end through (6,6) to the top edge at y 5, runs right to x 21 and curves
                    // round through (22,6) back to the start. The result is a bar from x 6 to 22
                    // and y 5 to 7, with rounded ends of radius 1 and its centre line at y 6.
                    moveTo(21.0f, 7.0f)
                    horizontalLineTo(7.0f)
                    curveTo(6.45f, 7.0f, 6.0f, 6.55f, 6.0f, 6.0f)
                    curveTo(6.0f, 5.45f, 6.45f, 5.0f, 7.0f, 5.0f)
                    horizontalLineTo(21.0f)
                    curveTo(21.55f, 5.0f, 22.0f, 5.45f, 22.0f, 6.0f)
                    curveTo(22.0f, 6.55f, 21.55f, 7.0f, 21.0f, 7.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    // Second bar: the same shape as the first moved down 6 units, so it spans y 11
                    // to 13 with its centre line at y 12.
                    moveTo(21.0f, 13.0f)
                    horizontalLineTo(7.0f)
                    curveTo(6.45f, 13.0f, 6.0f, 12.55f, 6.0f, 12.0f)
                    curveTo(6.0f, 11.45f, 6.45f, 11.0f, 7.0f, 11.0f)
                    horizontalLineTo(21.0f)
                    curveTo(21.55f, 11.0f, 22.0f, 11.45f, 22.0f, 12.0f)
                    curveTo(22.0f, 12.55f, 21.55f, 13.0f, 21.0f, 13.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    // Third bar: the first bar moved down 12 units, spanning y 17 to 19 with its
                    // centre line at y 18.
                    moveTo(21.0f, 19.0f)
                    horizontalLineTo(7.0f)
                    curveTo(6.45f, 19.0f, 6.0f, 18.55f, 6.0f, 18.0f)
                    curveTo(6.0f, 17.45f, 6.45f, 17.0f, 7.0f, 17.0f)
                    horizontalLineTo(21.0f)
                    curveTo(21.55f, 17.0f, 22.0f, 17.45f, 22.0f, 18.0f)
                    curveTo(22.0f, 18.55f, 21.55f, 19.0f, 21.0f, 19.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    // First dot: short cubic segments starting at (3,7) trace a closed round shape
                    // about 1 unit from (3,6), covering x 2 to 4 and y 5 to 7. Its centre shares y
                    // 6 with the first bar, and the empty strip from x 4 to 6 separates the dot
                    // from the bar.
                    moveTo(3.0f, 7.0f)
                    curveTo(2.74f, 7.0f, 2.48f, 6.89f, 2.29f, 6.71f)
                    curveTo(2.2f, 6.61f, 2.13f, 6.51f, 2.08f, 6.38f)
                    curveTo(2.02f, 6.26f, 2.0f, 6.13f, 2.0f, 6.0f)
                    curveTo(2.0f, 5.87f, 2.02f, 5.74f, 2.08f, 5.62f)
                    curveTo(2.13f, 5.5f, 2.2f, 5.39f, 2.29f, 5.29f)
                    curveTo(2.53f, 5.06f, 2.87f, 4.95f, 3.2f, 5.02f)
                    curveTo(3.26f, 5.03f, 3.32f, 5.05f, 3.38f, 5.08f)
                    curveTo(3.44f, 5.1f, 3.5f, 5.13f, 3.56f, 5.17f)
                    curveTo(3.61f, 5.21f, 3.66f, 5.25f, 3.71f, 5.29f)
                    curveTo(3.8f, 5.39f, 3.87f, 5.5f, 3.92f, 5.62f)
                    curveTo(3.98f, 5.74f, 4.0f, 5.87f, 4.0f, 6.0f)
                    curveTo(4.0f, 6.13f, 3.98f, 6.26f, 3.92f, 6.38f)
                    curveTo(3.87f, 6.51f, 3.8f, 6.61f, 3.71f, 6.71f)
                    curveTo(3.66f, 6.75f, 3.61f, 6.8f, 3.56f, 6.83f)
                    curveTo(3.5f, 6.87f, 3.44f, 6.9f, 3.38f, 6.92f)
                    curveTo(3.32f, 6.95f, 3.26f, 6.97f, 3.2f, 6.98f)
                    curveTo(3.13f, 6.99f, 3.07f, 7.0f, 3.0f, 7.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    // Second dot: the first dot's segments moved down 6 units, centred on (3,12)
                    // so it lines up with the second bar.
                    moveTo(3.0f, 13.0f)
                    curveTo(2.74f, 13.0f, 2.48f, 12.89f, 2.29f, 12.71f)
                    curveTo(2.2f, 12.61f, 2.13f, 12.51f, 2.08f, 12.38f)
                    curveTo(2.02f, 12.26f, 2.0f, 12.13f, 2.0f, 12.0f)
                    curveTo(2.0f, 11.87f, 2.02f, 11.74f, 2.08f, 11.62f)
                    curveTo(2.13f, 11.5f, 2.2f, 11.39f, 2.29f, 11.29f)
                    curveTo(2.53f, 11.06f, 2.87f, 10.95f, 3.2f, 11.02f)
                    curveTo(3.26f, 11.03f, 3.32f, 11.05f, 3.38f, 11.08f)
                    curveTo(3.44f, 11.1f, 3.5f, 11.13f, 3.56f, 11.17f)
                    curveTo(3.61f, 11.21f, 3.66f, 11.25f, 3.71f, 11.29f)
                    curveTo(3.8f, 11.39f, 3.87f, 11.5f, 3.92f, 11.62f)
                    curveTo(3.98f, 11.74f, 4.0f, 11.87f, 4.0f, 12.0f)
                    curveTo(4.0f, 12.13f, 3.98f, 12.26f, 3.92f, 12.38f)
                    curveTo(3.87f, 12.51f, 3.8f, 12.61f, 3.71f, 12.71f)
                    curveTo(3.66f, 12.75f, 3.61f, 12.8f, 3.56f, 12.83f)
                    curveTo(3.5f, 12.87f, 3.44f, 12.9f, 3.38f, 12.92f)
                    curveTo(3.32f, 12.95f, 3.26f, 12.97f, 3.2f, 12.98f)
                    curveTo(3.13f, 12.99f, 3.07f, 13.0f, 3.0f, 13.0f)
                    close()
                }
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                        strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    // Third dot: the first dot moved down 12 units, centred on (3,18) next to the
                    // third bar.
                    moveTo(3.0f, 19.0f)
                    curveTo(2.74f, 19.0f, 2.48f, 18.89f, 2.29f, 18.71f)
                    curveTo(2.2f, 18.61f, 2.13f, 18.51f, 2.08f, 18.38f)
                    curveTo(2.02f, 18.26f, 2.0f, 18.13f, 2.0f, 18.0f)
                    curveTo(2.0f, 17.87f, 2.02f, 17.74f, 2.08f, 17.62f)
                    curveTo(2.13f, 17.5f, 2.2f, 17.39f, 2.29f, 17.29f)
                    curveTo(2.53f, 17.06f, 2.87f, 16.95f, 3.2f, 17.02f)
                    curveTo(3.26f, 17.03f, 3.32f, 17.05f, 3.38f, 17.08f)
                    curveTo(3.44f, 17.1f, 3.5f, 17.13f, 3.56f, 17.17f)
                    curveTo(3.61f, 17.21f, 3.66f, 17.25f, 3.71f, 17.29f)
                    curveTo(3.8f, 17.39f, 3.87f, 17.5f, 3.92f, 17.62f)
                    curveTo(3.98f, 17.74f, 4.0f, 17.87f, 4.0f, 18.0f)
                    curveTo(4.0f, 18.13f, 3.98f, 18.26f, 3.92f, 18.38f)
                    curveTo(3.87f, 18.51f, 3.8f, 18.61f, 3.71f, 18.71f)
                    curveTo(3.66f, 18.75f, 3.61f, 18.8f, 3.56f, 18.83f)
                    curveTo(3.5f, 18.87f, 3.44f, 18.9f, 3.38f, 18.92f)
                    curveTo(3.32f, 18.95f, 3.26f, 18.97f, 3.2f, 18.98f)
                    curveTo(3.13f, 18.99f, 3.07f, 19.0f, 3.0f, 19.0f)
                    close()
                }
            }
        }.build()
        // _list was assigned by the statement above, so this non-null assertion reads back the
        // instance just built.
        return _list!!
    }

/**
 * Backing cache for the List getter; it stays null until the first read. Being private and top
 * level, it can be set only from this file.
 */
private var _list: ImageVector? = null
