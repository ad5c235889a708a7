/*
 * Builds a 24-by-24 vector icon of three hollow teardrop pins, each with a filled dot inside its
 * hollow, plus five loose dots, and keeps the result for reuse. The public PinGroup getter reads
 * the private cachedPinGroup field. Only while that field is null does it run ImageVector.Builder,
 * add one group holding eleven filled black paths, build, store and return the icon. Every later
 * read returns that same stored instance. All eleven paths share identical paint settings and
 * differ only in geometry, so later paths paint over earlier ones where they overlap.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Builds the icon on first access and returns the cached instance on every access after that, so
 * callers can read PinGroup repeatedly without rebuilding path data.
 */
public val PinGroup: ImageVector
    get() {
        // A non-null field means a build already finished. The double-bang is sound here because
        // the branch has just checked the field.
        if (cachedPinGroup != null) {
            return cachedPinGroup!!
        }
        // The viewport is 24 by 24 units and the default size is 24 by 24 dp, so at default size
        // one path unit draws as one dp. All coordinates below stay between 2 and 22, which leaves
        // a 2-unit margin on every side.
        cachedPinGroup = ImageVector.Builder(
            name = "PinGroup",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The group gets an empty PathData list for its clip and no transform arguments,
            // leaving those at their defaults. It serves only to hold the eleven paths together.
            group(
                clipPathData = PathData {
                }
            ) {
                // Fill is opaque black at full alpha. Because stroke is null, no outline is drawn,
                // and the stroke width, cap, join and miter values have no visible effect. The
                // same settings repeat on every path below.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // This is the outer teardrop of the first pin. Starting at the tip (6,12), it
                    // curves out to the left edge x=2 at y=6, over the top at (6,2), down the
                    // right edge x=10, and back to the tip. That is bottom, left, top, right,
                    // which runs clockwise on screen because y grows downward.
                    moveTo(6f, 12f)
                    curveTo(5.76f, 12f, 5.51f, 11.91f, 5.32f, 11.74f)
                    curveTo(4.98f, 11.43f, 2f, 8.6f, 2f, 6f)
                    curveTo(2f, 3.87f, 3.87f, 2f, 6f, 2f)
                    curveTo(8.13f, 2f, 10f, 3.87f, 10f, 6f)
                    curveTo(10f, 8.6f, 7.02f, 11.42f, 6.68f, 11.74f)
                    curveTo(6.49f, 11.92f, 6.25f, 12f, 6f, 12f)
                    close()
                    // This second subpath cuts the hollow: top (6,4), left (4,6), lower point
                    // (6,9.57), right (8,6). It runs counter-clockwise, opposite to the outer
                    // shape, so under NonZero filling the windings cancel and the area stays
                    // empty. Reversing this subpath's direction would fill the hollow solid.
                    moveTo(6f, 4f)
                    curveTo(4.86f, 4f, 4f, 5.06f, 4f, 6f)
                    curveTo(4f, 7.12f, 5.15f, 8.63f, 6f, 9.57f)
                    curveTo(6.95f, 8.53f, 8f, 7.04f, 8f, 6f)
                    curveTo(8f, 5.06f, 7.14f, 4f, 6f, 4f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // This is a filled circle of radius 1 centred on (6,6), traced in quarter and
                    // eighth arcs through (5,6), (7,6) and points near (6,5) and (6,7). It lies
                    // inside the first pin's hollow, which spans x 4 to 8 and y 4 to 9.57.
                    moveTo(6f, 7f)
                    curveTo(5.87f, 7f, 5.74f, 6.97f, 5.62f, 6.92f)
                    curveTo(5.49f, 6.87f, 5.39f, 6.8f, 5.29f, 6.71f)
                    curveTo(5.11f, 6.52f, 5f, 6.26f, 5f, 6f)
                    curveTo(5f, 5.74f, 5.11f, 5.48f, 5.29f, 5.29f)
                    curveTo(5.39f, 5.2f, 5.5f, 5.13f, 5.62f, 5.08f)
                    curveTo(5.86f, 4.98f, 6.14f, 4.98f, 6.38f, 5.08f)
                    curveTo(6.51f, 5.13f, 6.61f, 5.2f, 6.71f, 5.29f)
                    curveTo(6.9f, 5.48f, 7f, 5.74f, 7f, 6f)
                    curveTo(7f, 6.26f, 6.9f, 6.52f, 6.71f, 6.71f)
                    curveTo(6.62f, 6.8f, 6.51f, 6.87f, 6.38f, 6.92f)
                    curveTo(6.26f, 6.97f, 6.13f, 7f, 6f, 7f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // The second pin is the first pin's outline shifted by (+12,+3): tip (18,15),
                    // sides x=14 and x=22, top (18,5). Each coordinate is the matching first-pin
                    // value plus that offset, for example 5.76 to 17.76.
                    moveTo(18f, 15f)
                    curveTo(17.76f, 15f, 17.51f, 14.91f, 17.32f, 14.74f)
                    curveTo(16.98f, 14.43f, 14f, 11.6f, 14f, 9f)
                    curveTo(14f, 6.87f, 15.87f, 5f, 18f, 5f)
                    curveTo(20.13f, 5f, 22f, 6.87f, 22f, 9f)
                    curveTo(22f, 11.6f, 19.02f, 14.42f, 18.68f, 14.74f)
                    curveTo(18.49f, 14.92f, 18.25f, 15f, 18f, 15f)
                    close()
                    // The hollow of the second pin has the same counter-clockwise winding as the
                    // first pin's hollow, shifted by (+12,+3) to span x 16 to 20 and y 7 to 12.57.
                    moveTo(18f, 7f)
                    curveTo(16.86f, 7f, 16f, 8.06f, 16f, 9f)
                    curveTo(16f, 10.12f, 17.15f, 11.63f, 18f, 12.57f)
                    curveTo(18.95f, 11.53f, 20f, 10.04f, 20f, 9f)
                    curveTo(20f, 8.06f, 19.14f, 7f, 18f, 7f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // This is the dot of radius 1 at (18,9) that sits in the second pin's hollow.
                    // It is the (6,6) dot moved by the same (+12,+3) offset.
                    moveTo(18f, 10f)
                    curveTo(17.74f, 10f, 17.48f, 9.89f, 17.29f, 9.71f)
                    curveTo(17.11f, 9.52f, 17f, 9.26f, 17f, 9f)
                    curveTo(17f, 8.74f, 17.11f, 8.48f, 17.29f, 8.29f)
                    curveTo(17.39f, 8.2f, 17.5f, 8.13f, 17.62f, 8.08f)
                    curveTo(17.87f, 7.98f, 18.14f, 7.98f, 18.38f, 8.08f)
                    curveTo(18.5f, 8.13f, 18.61f, 8.2f, 18.71f, 8.29f)
                    curveTo(18.89f, 8.48f, 19f, 8.74f, 19f, 9f)
                    curveTo(19f, 9.26f, 18.89f, 9.52f, 18.71f, 9.71f)
                    curveTo(18.61f, 9.8f, 18.5f, 9.87f, 18.38f, 9.92f)
                    curveTo(18.26f, 9.97f, 18.13f, 10f, 18f, 10f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // The third pin is the first pin shifted by (+3,+10): tip (9,22), sides x=5
                    // and x=13, top (9,12). The pattern again is an outer shape traced clockwise
                    // followed by a counter-clockwise hollow.
                    moveTo(9f, 22f)
                    curveTo(8.76f, 22f, 8.51f, 21.91f, 8.32f, 21.74f)
                    curveTo(7.98f, 21.43f, 5f, 18.6f, 5f, 16f)
                    curveTo(5f, 13.87f, 6.87f, 12f, 9f, 12f)
                    curveTo(11.13f, 12f, 13f, 13.87f, 13f, 16f)
                    curveTo(13f, 18.6f, 10.02f, 21.42f, 9.68f, 21.74f)
                    curveTo(9.49f, 21.92f, 9.25f, 22f, 9f, 22f)
                    close()
                    // The hollow of the third pin spans x 7 to 11 and y 14 to 19.57. Its winding
                    // is opposite to the outer shape, so it stays unfilled.
                    moveTo(9f, 14f)
                    curveTo(7.86f, 14f, 7f, 15.06f, 7f, 16f)
                    curveTo(7f, 17.12f, 8.15f, 18.63f, 9f, 19.57f)
                    curveTo(9.95f, 18.53f, 11f, 17.04f, 11f, 16f)
                    curveTo(11f, 15.06f, 10.14f, 14f, 9f, 14f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // This is the dot of radius 1 at (9,16) inside the third pin's hollow. It is
                    // split into more, shorter curve segments than the other dots, but it traces
                    // the same circle outline through (8,16), (10,16) and points near (9,15) and
                    // (9,17).
                    moveTo(9f, 17f)
                    curveTo(8.87f, 17f, 8.74f, 16.97f, 8.62f, 16.92f)
                    curveTo(8.5f, 16.87f, 8.39f, 16.8f, 8.29f, 16.71f)
                    curveTo(8.25f, 16.66f, 8.21f, 16.61f, 8.17f, 16.55f)
                    curveTo(8.13f, 16.5f, 8.1f, 16.44f, 8.08f, 16.38f)
                    curveTo(8.05f, 16.32f, 8.03f, 16.26f, 8.02f, 16.2f)
                    curveTo(8.02f, 16.13f, 8f, 16.07f, 8f, 16f)
                    curveTo(8f, 15.74f, 8.11f, 15.48f, 8.29f, 15.29f)
                    curveTo(8.39f, 15.2f, 8.5f, 15.13f, 8.62f, 15.08f)
                    curveTo(8.86f, 14.98f, 9.14f, 14.98f, 9.38f, 15.08f)
                    curveTo(9.51f, 15.13f, 9.61f, 15.2f, 9.71f, 15.29f)
                    curveTo(9.8f, 15.39f, 9.87f, 15.5f, 9.92f, 15.62f)
                    curveTo(9.98f, 15.74f, 10f, 15.87f, 10f, 16f)
                    curveTo(10f, 16.26f, 9.89f, 16.52f, 9.71f, 16.71f)
                    curveTo(9.61f, 16.8f, 9.51f, 16.87f, 9.38f, 16.92f)
                    curveTo(9.26f, 16.97f, 9.13f, 17f, 9f, 17f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // This is a loose dot of radius 1 centred on (11,9). Its leftmost point is
                    // (10,9), its rightmost is (12,9), and its bottom is (11,10).
                    moveTo(11f, 10f)
                    curveTo(10.87f, 10f, 10.74f, 9.98f, 10.62f, 9.92f)
                    curveTo(10.5f, 9.87f, 10.39f, 9.8f, 10.29f, 9.71f)
                    curveTo(10.11f, 9.52f, 10f, 9.26f, 10f, 9f)
                    curveTo(10f, 8.94f, 10f, 8.87f, 10.02f, 8.81f)
                    curveTo(10.03f, 8.74f, 10.05f, 8.68f, 10.08f, 8.62f)
                    curveTo(10.1f, 8.56f, 10.13f, 8.5f, 10.17f, 8.45f)
                    curveTo(10.21f, 8.39f, 10.25f, 8.34f, 10.29f, 8.29f)
                    curveTo(10.39f, 8.2f, 10.5f, 8.13f, 10.62f, 8.08f)
                    curveTo(10.86f, 7.98f, 11.14f, 7.98f, 11.38f, 8.08f)
                    curveTo(11.51f, 8.13f, 11.61f, 8.2f, 11.71f, 8.29f)
                    curveTo(11.75f, 8.34f, 11.8f, 8.39f, 11.83f, 8.45f)
                    curveTo(11.87f, 8.5f, 11.9f, 8.56f, 11.92f, 8.62f)
                    curveTo(11.95f, 8.68f, 11.97f, 8.74f, 11.98f, 8.81f)
                    curveTo(12f, 8.87f, 12f, 8.94f, 12f, 9f)
                    curveTo(12f, 9.26f, 11.9f, 9.52f, 11.71f, 9.71f)
                    curveTo(11.61f, 9.8f, 11.51f, 9.87f, 11.38f, 9.92f)
                    curveTo(11.26f, 9.98f, 11.13f, 10f, 11f, 10f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // This is a loose dot of radius 1 centred on (13,11). A single curve, running
                    // from (12.62,10.08) to (13.71,10.29), covers the whole upper-right arc, so
                    // this dot has fewer segments than the others.
                    moveTo(13f, 12f)
                    curveTo(12.87f, 12f, 12.74f, 11.97f, 12.62f, 11.92f)
                    curveTo(12.5f, 11.87f, 12.39f, 11.8f, 12.29f, 11.71f)
                    curveTo(12.11f, 11.52f, 12f, 11.26f, 12f, 11f)
                    curveTo(12f, 10.74f, 12.11f, 10.48f, 12.29f, 10.29f)
                    curveTo(12.39f, 10.2f, 12.5f, 10.13f, 12.62f, 10.08f)
                    curveTo(12.98f, 9.93f, 13.43f, 10.02f, 13.71f, 10.29f)
                    curveTo(13.89f, 10.48f, 14f, 10.74f, 14f, 11f)
                    curveTo(14f, 11.26f, 13.89f, 11.52f, 13.71f, 11.71f)
                    curveTo(13.52f, 11.89f, 13.26f, 12f, 13f, 12f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // This is a loose dot of radius 1 centred on (14,21), drawn with the same
                    // segment layout as the (13,11) dot and shifted by (+1,+10).
                    moveTo(14f, 22f)
                    curveTo(13.87f, 22f, 13.74f, 21.98f, 13.62f, 21.92f)
                    curveTo(13.5f, 21.87f, 13.39f, 21.8f, 13.29f, 21.71f)
                    curveTo(13.11f, 21.52f, 13f, 21.26f, 13f, 21f)
                    curveTo(13f, 20.74f, 13.11f, 20.48f, 13.29f, 20.29f)
                    curveTo(13.39f, 20.2f, 13.5f, 20.13f, 13.62f, 20.08f)
                    curveTo(13.98f, 19.92f, 14.43f, 20.01f, 14.71f, 20.29f)
                    curveTo(14.89f, 20.48f, 15f, 20.74f, 15f, 21f)
                    curveTo(15f, 21.26f, 14.89f, 21.52f, 14.71f, 21.71f)
                    curveTo(14.52f, 21.89f, 14.26f, 22f, 14f, 22f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // This is a loose dot of radius 1 centred on (18,17), placed 2 units below the
                    // second pin's tip at (18,15).
                    moveTo(18f, 18f)
                    curveTo(17.74f, 18f, 17.48f, 17.89f, 17.29f, 17.71f)
                    curveTo(17.11f, 17.52f, 17f, 17.26f, 17f, 17f)
                    curveTo(17f, 16.74f, 17.11f, 16.48f, 17.29f, 16.29f)
                    curveTo(17.39f, 16.2f, 17.5f, 16.13f, 17.62f, 16.08f)
                    curveTo(17.86f, 15.98f, 18.14f, 15.98f, 18.38f, 16.08f)
                    curveTo(18.51f, 16.13f, 18.61f, 16.2f, 18.71f, 16.29f)
                    curveTo(18.89f, 16.48f, 19f, 16.74f, 19f, 17f)
                    curveTo(19f, 17.26f, 18.89f, 17.52f, 18.71f, 17.71f)
                    curveTo(18.61f, 17.8f, 18.5f, 17.87f, 18.38f, 17.92f)
                    curveTo(18.26f, 17.98f, 18.13f, 18f, 18f, 18f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
                ) {
                    // This is the last loose dot, with radius 1 and centre (16,19), drawn with the
                    // same segment layout as the (13,11) dot and shifted by (+3,+8).
                    moveTo(16f, 20f)
                    curveTo(15.87f, 20f, 15.74f, 19.98f, 15.62f, 19.92f)
                    curveTo(15.5f, 19.87f, 15.39f, 19.8f, 15.29f, 19.71f)
                    curveTo(15.11f, 19.52f, 15f, 19.26f, 15f, 19f)
                    curveTo(15f, 18.74f, 15.11f, 18.48f, 15.29f, 18.29f)
                    curveTo(15.39f, 18.2f, 15.5f, 18.13f, 15.62f, 18.08f)
                    curveTo(15.99f, 17.92f, 16.43f, 18.01f, 16.71f, 18.29f)
                    curveTo(16.9f, 18.48f, 17f, 18.74f, 17f, 19f)
                    curveTo(17f, 19.26f, 16.9f, 19.52f, 16.71f, 19.71f)
                    curveTo(16.52f, 19.89f, 16.26f, 20f, 16f, 20f)
                    close()
                }
            }
        }.build()
        // The field was assigned just above on this same call, so this returns the freshly built
        // icon, and later calls take the early return instead.
        return cachedPinGroup!!
    }

/**
 * This field holds the single built icon, starting as null. Only the PinGroup getter reads or
 * writes it, and once set it is never cleared.
 */
private var cachedPinGroup: ImageVector? = null
