/*
 * Defines a vector icon built from eight filled black contours on a 24 by 24 viewport and exposed
 * as a read-only top-level property. The getter builds the ImageVector the first time it is read,
 * stores it in the private nullable _group field below, and returns that same instance on later
 * reads. The only state is that one field, shared by every caller of Group, and the getter is the
 * only code that writes it. Paths are appended in order, each starting with moveTo and ending with
 * close, so later paths paint over earlier ones where they overlap.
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

/**
 * Reading Group has no required call order; the first read pays the cost of building the paths and
 * every later read is a field check plus a return.
 */
public val Group: ImageVector
    get() {
        // A non-null field means the vector was already built, so the builder is skipped and the
        // cached instance is returned.
        if (_group != null) {
            return _group!!
        }
        // The viewport of 24 by 24 units matches the default size of 24 dp, so at the default size
        // one path unit maps to one dp; drawn at 48 dp, the point (12, 13.41) would land at (24,
        // 26.82) dp.
        _group = Builder(name = "Group", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Every path here uses an opaque black solid fill (alpha byte FF), a null stroke and
            // zero stroke width, so the visible shape comes only from filling, and the NonZero
            // fill rule decides which enclosed regions are painted.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(12.0f, 13.41f)
                curveTo(10.18f, 13.41f, 8.67f, 11.99f, 8.57f, 10.17f)
                lineTo(8.48f, 8.51f)
                curveTo(8.48f, 6.55f, 10.03f, 5.0f, 11.93f, 5.0f)
                horizontalLineTo(12.08f)
                curveTo(13.98f, 5.0f, 15.53f, 6.55f, 15.53f, 8.45f)
                lineTo(15.43f, 10.17f)
                curveTo(15.33f, 11.99f, 13.82f, 13.41f, 12.0f, 13.41f)
                close()
                // This second contour runs the opposite way round from the outer one: the outer
                // goes bottom, left, top, right, while this one goes top, left, bottom, right.
                // Under NonZero the windings cancel inside it, which leaves a ring about two units
                // thick rather than a solid blob.
                moveTo(11.93f, 7.0f)
                curveTo(11.13f, 7.0f, 10.48f, 7.65f, 10.48f, 8.45f)
                lineTo(10.57f, 10.06f)
                curveTo(10.61f, 10.82f, 11.24f, 11.41f, 12.0f, 11.41f)
                curveTo(12.76f, 11.41f, 13.39f, 10.82f, 13.43f, 10.06f)
                lineTo(13.52f, 8.4f)
                curveTo(13.52f, 7.66f, 12.87f, 7.01f, 12.07f, 7.01f)
                horizontalLineTo(11.92f)
                lineTo(11.93f, 7.0f)
                close()
            }
            // Wide rounded shape spanning x 4 to 20 and y 13 to 22, placed under the ring drawn by
            // the first path.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(19.0f, 22.0f)
                horizontalLineTo(5.0f)
                curveTo(4.45f, 22.0f, 4.0f, 21.55f, 4.0f, 21.0f)
                verticalLineTo(18.36f)
                curveTo(4.0f, 15.41f, 6.55f, 13.0f, 9.68f, 13.0f)
                horizontalLineTo(14.32f)
                curveTo(17.45f, 13.0f, 20.0f, 15.4f, 20.0f, 18.36f)
                verticalLineTo(21.0f)
                curveTo(20.0f, 21.55f, 19.55f, 22.0f, 19.0f, 22.0f)
                close()
                // The inner contour from (6, 20) runs right, up, left and down, opposite to the
                // outer contour, so NonZero cuts it out and leaves a band two units wide along the
                // bottom and sides.
                moveTo(6.0f, 20.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(18.36f)
                curveTo(18.0f, 16.51f, 16.35f, 15.0f, 14.32f, 15.0f)
                horizontalLineTo(9.68f)
                curveTo(7.65f, 15.0f, 6.0f, 16.51f, 6.0f, 18.36f)
                verticalLineTo(20.0f)
                close()
            }
            // A single contour tracing a thick open arc centred at x 16, the mirror image about x
            // = 12 of the arc that the seventh path traces around x 8.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(16.0f, 10.41f)
                curveTo(15.52f, 10.41f, 15.06f, 10.31f, 14.62f, 10.12f)
                curveTo(14.11f, 9.9f, 13.88f, 9.31f, 14.11f, 8.8f)
                curveTo(14.33f, 8.29f, 14.92f, 8.06f, 15.43f, 8.29f)
                curveTo(15.61f, 8.37f, 15.8f, 8.41f, 16.0f, 8.41f)
                curveTo(16.76f, 8.41f, 17.39f, 7.82f, 17.43f, 7.06f)
                lineTo(17.52f, 5.4f)
                curveTo(17.52f, 4.66f, 16.87f, 4.01f, 16.07f, 4.01f)
                horizontalLineTo(15.92f)
                curveTo(15.12f, 4.01f, 14.47f, 4.66f, 14.47f, 5.46f)
                lineTo(14.51f, 6.16f)
                curveTo(14.54f, 6.71f, 14.12f, 7.18f, 13.57f, 7.21f)
                curveTo(13.01f, 7.24f, 12.55f, 6.82f, 12.52f, 6.27f)
                lineTo(12.48f, 5.52f)
                curveTo(12.48f, 3.56f, 14.03f, 2.01f, 15.93f, 2.01f)
                horizontalLineTo(16.08f)
                curveTo(17.98f, 2.01f, 19.53f, 3.56f, 19.53f, 5.46f)
                lineTo(19.43f, 7.18f)
                curveTo(19.33f, 9.0f, 17.82f, 10.42f, 16.0f, 10.42f)
                // The curve ends at y 10.42, so this short step returns to the starting y of 10.41
                // before close joins back to (16, 10.41).
                verticalLineTo(10.41f)
                close()
            }
            // Right-hand shoulder shape reaching out to x 22; the eighth path mirrors it about x =
            // 12, ending at x 2.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(21.0f, 16.0f)
                horizontalLineTo(17.5f)
                curveTo(16.95f, 16.0f, 16.5f, 15.55f, 16.5f, 15.0f)
                curveTo(16.5f, 14.45f, 16.95f, 14.0f, 17.5f, 14.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(13.11f)
                curveTo(20.0f, 11.95f, 18.95f, 11.0f, 17.66f, 11.0f)
                horizontalLineTo(15.78f)
                curveTo(15.45f, 11.0f, 15.14f, 11.06f, 14.84f, 11.17f)
                curveTo(14.33f, 11.37f, 13.75f, 11.12f, 13.54f, 10.6f)
                curveTo(13.34f, 10.09f, 13.59f, 9.51f, 14.11f, 9.3f)
                curveTo(14.64f, 9.09f, 15.2f, 8.99f, 15.78f, 8.99f)
                horizontalLineTo(17.66f)
                curveTo(20.06f, 8.99f, 22.0f, 10.83f, 22.0f, 13.1f)
                verticalLineTo(14.99f)
                curveTo(22.0f, 15.54f, 21.55f, 15.99f, 21.0f, 15.99f)
                // As in the third path, this 0.01-unit step brings the contour back to the
                // starting height before close.
                verticalLineTo(16.0f)
                close()
            }
            // Rounded bar two units wide, from x 8 to 10 and from y 17 to 22, whose ends are
            // semicircle-like curves of radius 1.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(9.0f, 22.0f)
                curveTo(8.45f, 22.0f, 8.0f, 21.55f, 8.0f, 21.0f)
                verticalLineTo(18.0f)
                curveTo(8.0f, 17.45f, 8.45f, 17.0f, 9.0f, 17.0f)
                curveTo(9.55f, 17.0f, 10.0f, 17.45f, 10.0f, 18.0f)
                verticalLineTo(21.0f)
                curveTo(10.0f, 21.55f, 9.55f, 22.0f, 9.0f, 22.0f)
                close()
            }
            // Same bar shape as the previous path, shifted six units right to x 14 to 16, so the
            // two bars sit at equal distance either side of the centre line x = 12.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(15.0f, 22.0f)
                curveTo(14.45f, 22.0f, 14.0f, 21.55f, 14.0f, 21.0f)
                verticalLineTo(18.0f)
                curveTo(14.0f, 17.45f, 14.45f, 17.0f, 15.0f, 17.0f)
                curveTo(15.55f, 17.0f, 16.0f, 17.45f, 16.0f, 18.0f)
                verticalLineTo(21.0f)
                curveTo(16.0f, 21.55f, 15.55f, 22.0f, 15.0f, 22.0f)
                close()
            }
            // Thick open arc around x 8, matching the third path reflected about x = 12: for
            // example (16, 10.41) there corresponds to (8, 10.41) here.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(8.0f, 10.41f)
                curveTo(6.18f, 10.41f, 4.67f, 8.99f, 4.57f, 7.17f)
                lineTo(4.48f, 5.51f)
                curveTo(4.48f, 3.55f, 6.03f, 2.0f, 7.93f, 2.0f)
                horizontalLineTo(8.08f)
                curveTo(9.98f, 2.0f, 11.53f, 3.55f, 11.53f, 5.45f)
                lineTo(11.49f, 6.26f)
                curveTo(11.46f, 6.81f, 10.98f, 7.23f, 10.44f, 7.2f)
                curveTo(9.89f, 7.17f, 9.47f, 6.7f, 9.5f, 6.15f)
                lineTo(9.54f, 5.4f)
                curveTo(9.54f, 4.66f, 8.89f, 4.01f, 8.09f, 4.01f)
                horizontalLineTo(7.94f)
                curveTo(7.14f, 4.01f, 6.49f, 4.66f, 6.49f, 5.46f)
                lineTo(6.58f, 7.07f)
                curveTo(6.62f, 7.83f, 7.25f, 8.42f, 8.01f, 8.42f)
                curveTo(8.21f, 8.42f, 8.4f, 8.38f, 8.58f, 8.3f)
                curveTo(9.09f, 8.08f, 9.68f, 8.3f, 9.9f, 8.81f)
                curveTo(10.12f, 9.32f, 9.9f, 9.91f, 9.39f, 10.13f)
                curveTo(8.95f, 10.32f, 8.49f, 10.42f, 8.01f, 10.42f)
                lineTo(8.0f, 10.41f)
                close()
            }
            // Left-hand shoulder shape from x 2 to about 10.5, the reflection of the fourth path;
            // its corner points at 16.01 and 14.01 differ by 0.01 from the mirrored values.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                moveTo(6.5f, 16.0f)
                horizontalLineTo(3.0f)
                curveTo(2.45f, 16.0f, 2.0f, 15.55f, 2.0f, 15.0f)
                verticalLineTo(13.11f)
                curveTo(2.0f, 10.84f, 3.95f, 9.0f, 6.34f, 9.0f)
                horizontalLineTo(8.22f)
                curveTo(8.8f, 9.0f, 9.36f, 9.11f, 9.89f, 9.31f)
                curveTo(10.4f, 9.51f, 10.66f, 10.09f, 10.46f, 10.61f)
                curveTo(10.26f, 11.13f, 9.68f, 11.38f, 9.16f, 11.18f)
                curveTo(8.86f, 11.06f, 8.55f, 11.01f, 8.22f, 11.01f)
                horizontalLineTo(6.34f)
                curveTo(5.05f, 11.01f, 4.0f, 11.96f, 4.0f, 13.12f)
                verticalLineTo(14.01f)
                horizontalLineTo(6.5f)
                curveTo(7.05f, 14.01f, 7.5f, 14.46f, 7.5f, 15.01f)
                curveTo(7.5f, 15.56f, 7.05f, 16.01f, 6.5f, 16.01f)
                verticalLineTo(16.0f)
                close()
            }
        }
        .build()
        // The field was assigned from build() just above, so this returns the freshly built
        // vector, and the same object is what later reads get from the early return.
        return _group!!
    }

// Cached after the first access of Group
private var _group: ImageVector? = null
