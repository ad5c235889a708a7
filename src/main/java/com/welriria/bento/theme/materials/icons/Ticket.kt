/*
 * Defines a 24 by 24 vector icon drawn only with filled black paths, and exposes it through a
 * lazily built top-level property. The getter checks a private nullable backing variable. On the
 * first read it builds the ImageVector and stores it, and later reads return that same stored
 * instance. The drawing is a rounded rectangular frame with a column of three small dots on its
 * right and four rounded bars grouped on its left. Every path has no stroke, so each shape is an
 * outline that is traced and then filled with the non-zero rule.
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
 * Read-only property whose getter builds the icon at most once per stored value. It caches the
 * result in _ticket, so repeated reads during recomposition return the same ImageVector and do not
 * rebuild its paths.
 */
public val Ticket: ImageVector
    get() {
        // Fast path: once _ticket has been assigned, the building code below is skipped entirely.
        if (_ticket != null) {
            return _ticket!!
        }
        // The viewport matches the default size of 24 by 24, so one path unit maps to one dp when
        // the icon is drawn at its default size. Scaling the icon keeps the same proportions.
        _ticket = Builder(name = "Ticket", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // Frame path made of two subpaths in one path block. Because they share one fill rule,
            // their windings combine into a single shape.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Outer rounded rectangle spanning x 2 to 22 and y 5 to 19, with corners of radius
                // 3. For example, the bottom-left corner curves from (5,19) to (2,16).
                moveTo(19.0f, 19.0f)
                horizontalLineTo(5.0f)
                curveTo(3.35f, 19.0f, 2.0f, 17.65f, 2.0f, 16.0f)
                verticalLineTo(8.0f)
                curveTo(2.0f, 6.35f, 3.35f, 5.0f, 5.0f, 5.0f)
                horizontalLineTo(19.0f)
                curveTo(20.65f, 5.0f, 22.0f, 6.35f, 22.0f, 8.0f)
                verticalLineTo(16.0f)
                curveTo(22.0f, 17.65f, 20.65f, 19.0f, 19.0f, 19.0f)
                close()
                // Inner rectangle from x 4 to 22 minus 2 and y 7 to 17, with corner radius 1,
                // traced in the opposite direction to the outer one. Under NonZero the two
                // windings cancel inside it, leaving a frame 2 units thick. Tracing it in the same
                // direction would instead fill the whole rectangle solid.
                moveTo(5.0f, 7.0f)
                curveTo(4.45f, 7.0f, 4.0f, 7.45f, 4.0f, 8.0f)
                verticalLineTo(16.0f)
                curveTo(4.0f, 16.55f, 4.45f, 17.0f, 5.0f, 17.0f)
                horizontalLineTo(19.0f)
                curveTo(19.55f, 17.0f, 20.0f, 16.55f, 20.0f, 16.0f)
                verticalLineTo(8.0f)
                curveTo(20.0f, 7.45f, 19.55f, 7.0f, 19.0f, 7.0f)
                horizontalLineTo(5.0f)
                close()
            }
            // Dot of radius 1 centred at (16,12), approximated by a chain of short cubic curves
            // rather than a single arc.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(16.0f, 13.0f)
                curveTo(15.87f, 13.0f, 15.74f, 12.98f, 15.62f, 12.92f)
                curveTo(15.5f, 12.87f, 15.39f, 12.8f, 15.29f, 12.71f)
                curveTo(15.11f, 12.52f, 15.0f, 12.26f, 15.0f, 12.0f)
                curveTo(15.0f, 11.87f, 15.02f, 11.74f, 15.08f, 11.62f)
                curveTo(15.13f, 11.5f, 15.2f, 11.39f, 15.29f, 11.29f)
                curveTo(15.39f, 11.2f, 15.5f, 11.13f, 15.62f, 11.08f)
                curveTo(15.8f, 11.0f, 16.0f, 10.98f, 16.2f, 11.02f)
                curveTo(16.26f, 11.03f, 16.32f, 11.05f, 16.38f, 11.08f)
                curveTo(16.44f, 11.1f, 16.5f, 11.13f, 16.56f, 11.17f)
                curveTo(16.61f, 11.21f, 16.66f, 11.25f, 16.71f, 11.29f)
                curveTo(16.8f, 11.39f, 16.87f, 11.5f, 16.92f, 11.62f)
                curveTo(16.98f, 11.74f, 17.0f, 11.87f, 17.0f, 12.0f)
                curveTo(17.0f, 12.13f, 16.98f, 12.26f, 16.92f, 12.38f)
                curveTo(16.87f, 12.51f, 16.8f, 12.61f, 16.71f, 12.71f)
                curveTo(16.52f, 12.89f, 16.27f, 13.0f, 16.0f, 13.0f)
                close()
            }
            // Second dot of radius 1, centred at (16,9), 3 units above the middle dot.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(16.0f, 10.0f)
                curveTo(15.87f, 10.0f, 15.74f, 9.98f, 15.62f, 9.92f)
                curveTo(15.5f, 9.87f, 15.39f, 9.8f, 15.29f, 9.71f)
                curveTo(15.2f, 9.61f, 15.13f, 9.5f, 15.08f, 9.38f)
                curveTo(15.02f, 9.26f, 15.0f, 9.13f, 15.0f, 9.0f)
                curveTo(15.0f, 8.94f, 15.0f, 8.87f, 15.02f, 8.81f)
                curveTo(15.03f, 8.74f, 15.05f, 8.68f, 15.08f, 8.62f)
                curveTo(15.1f, 8.56f, 15.13f, 8.5f, 15.17f, 8.44f)
                // A short straight piece inside the curve chain; it still closes into the same
                // round dot.
                lineTo(15.29f, 8.29f)
                curveTo(15.39f, 8.2f, 15.5f, 8.13f, 15.62f, 8.08f)
                curveTo(15.98f, 7.92f, 16.43f, 8.01f, 16.71f, 8.29f)
                curveTo(16.89f, 8.48f, 17.0f, 8.74f, 17.0f, 9.0f)
                curveTo(17.0f, 9.13f, 16.98f, 9.26f, 16.92f, 9.38f)
                curveTo(16.87f, 9.51f, 16.8f, 9.61f, 16.71f, 9.71f)
                curveTo(16.66f, 9.75f, 16.61f, 9.8f, 16.56f, 9.83f)
                curveTo(16.5f, 9.87f, 16.44f, 9.9f, 16.38f, 9.92f)
                curveTo(16.32f, 9.95f, 16.26f, 9.97f, 16.2f, 9.98f)
                curveTo(16.13f, 10.0f, 16.07f, 10.0f, 16.0f, 10.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Third dot, centred at (16,15), 3 units below the middle one, which completes an
                // evenly spaced column at x 16.
                moveTo(16.0f, 16.0f)
                curveTo(15.87f, 16.0f, 15.74f, 15.98f, 15.62f, 15.92f)
                curveTo(15.5f, 15.87f, 15.39f, 15.8f, 15.29f, 15.71f)
                curveTo(15.2f, 15.61f, 15.13f, 15.5f, 15.08f, 15.38f)
                curveTo(15.02f, 15.26f, 15.0f, 15.13f, 15.0f, 15.0f)
                curveTo(15.0f, 14.74f, 15.11f, 14.48f, 15.29f, 14.29f)
                curveTo(15.39f, 14.2f, 15.5f, 14.13f, 15.62f, 14.08f)
                curveTo(15.98f, 13.92f, 16.43f, 14.01f, 16.71f, 14.29f)
                curveTo(16.8f, 14.39f, 16.87f, 14.5f, 16.92f, 14.62f)
                curveTo(16.98f, 14.74f, 17.0f, 14.87f, 17.0f, 15.0f)
                curveTo(17.0f, 15.13f, 16.98f, 15.26f, 16.92f, 15.38f)
                curveTo(16.87f, 15.51f, 16.8f, 15.61f, 16.71f, 15.71f)
                curveTo(16.66f, 15.75f, 16.61f, 15.8f, 16.56f, 15.83f)
                curveTo(16.5f, 15.87f, 16.44f, 15.9f, 16.38f, 15.92f)
                curveTo(16.32f, 15.95f, 16.26f, 15.97f, 16.2f, 15.98f)
                curveTo(16.13f, 16.0f, 16.07f, 16.0f, 16.0f, 16.0f)
                close()
            }
            // Slanted bar with rounded ends, running from about (5,12) up to about (10,11.3).
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(6.0f, 13.0f)
                curveTo(5.52f, 13.0f, 5.1f, 12.65f, 5.01f, 12.16f)
                curveTo(4.92f, 11.62f, 5.29f, 11.1f, 5.83f, 11.01f)
                lineTo(8.83f, 10.51f)
                curveTo(9.38f, 10.41f, 9.89f, 10.79f, 9.98f, 11.33f)
                curveTo(10.07f, 11.87f, 9.7f, 12.39f, 9.16f, 12.48f)
                lineTo(6.16f, 12.98f)
                curveTo(6.1f, 12.98f, 6.05f, 12.99f, 5.99f, 12.99f)
                // Ends 0.01 away from the last curve point, then close() joins back to the start
                // at (6,13).
                lineTo(6.0f, 13.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Vertical bar from x 8 to 10 and y 8 to 15, capped at both ends by half-circles
                // of radius 1.
                moveTo(9.0f, 15.0f)
                curveTo(8.45f, 15.0f, 8.0f, 14.55f, 8.0f, 14.0f)
                verticalLineTo(9.0f)
                curveTo(8.0f, 8.45f, 8.45f, 8.0f, 9.0f, 8.0f)
                curveTo(9.55f, 8.0f, 10.0f, 8.45f, 10.0f, 9.0f)
                verticalLineTo(14.0f)
                curveTo(10.0f, 14.55f, 9.55f, 15.0f, 9.0f, 15.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Horizontal bar from x 7 to 11 and y 14 to 16. It overlaps the foot of the
                // vertical bar, and because the paths share one opaque color the overlap renders
                // as one solid area.
                moveTo(10.0f, 16.0f)
                horizontalLineTo(8.0f)
                curveTo(7.45f, 16.0f, 7.0f, 15.55f, 7.0f, 15.0f)
                curveTo(7.0f, 14.45f, 7.45f, 14.0f, 8.0f, 14.0f)
                horizontalLineTo(10.0f)
                curveTo(10.55f, 14.0f, 11.0f, 14.45f, 11.0f, 15.0f)
                curveTo(11.0f, 15.55f, 10.55f, 16.0f, 10.0f, 16.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Mirror of the slanted bar at 111 about x 9. For example, its end at (12,13)
                // matches the other bar's (6,13), and its point (8.83,12.49) matches the other's
                // (9.16,12.48).
                moveTo(12.0f, 13.0f)
                curveTo(11.95f, 13.0f, 11.89f, 13.0f, 11.83f, 12.99f)
                lineTo(8.83f, 12.49f)
                curveTo(8.29f, 12.4f, 7.92f, 11.88f, 8.01f, 11.34f)
                curveTo(8.1f, 10.8f, 8.61f, 10.42f, 9.16f, 10.52f)
                lineTo(12.16f, 11.02f)
                curveTo(12.7f, 11.11f, 13.07f, 11.63f, 12.98f, 12.17f)
                curveTo(12.9f, 12.66f, 12.48f, 13.01f, 11.99f, 13.01f)
                lineTo(12.0f, 13.0f)
                close()
            }
        }.build()
        // The non-null assertion holds here because _ticket was assigned by the build statement
        // just above.
        return _ticket!!
    }

/**
 * Backing cache for Ticket. It is null until the first read of the property, and the getter is the
 * only place in the shown code that assigns it.
 */
private var _ticket: ImageVector? = null
