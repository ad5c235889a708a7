/*
 * Builds a 24 by 24 dp icon from one filled black path and keeps it in a file-private field, so it
 * is built once and the same ImageVector is returned afterwards. The path has an outer outline and
 * an inner subpath traced the other way, and NonZero fill cancels them inside, which leaves a
 * painted band about 2 units wide. The shape lies along y = 12 from x = 2 to x = 22. It is rounded
 * at the right and widest between about x = 9 and x = 15.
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

public val AirplaneRight: ImageVector
    get() {
        // A non-null backing field means an earlier read already built the vector, so it is
        // returned without rebuilding.
        if (_AirplaneRight != null) {
            return _AirplaneRight!!
        }
        _AirplaneRight = Builder(name = "AirplaneRight", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The group is called with no arguments, so it adds no rotation, scale or offset, and
            // the path coordinates stay in 24-unit viewport space.
            group {
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    moveTo(11.65f, 22.0f)
                    arcTo(2.65f, 2.65f, 0.0f, false, true, 9.0f, 19.35f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(7.32f)
                    lineToRelative(-0.07f, 0.37f)
                    arcTo(2.65f, 2.65f, 0.0f, false, true, 2.0f, 14.85f)
                    verticalLineToRelative(-5.7f)
                    arcToRelative(2.65f, 2.65f, 0.0f, false, true, 5.25f, -0.52f)
                    lineToRelative(0.07f, 0.37f)
                    horizontalLineTo(9.0f)
                    verticalLineTo(4.65f)
                    arcToRelative(2.53f, 2.53f, 0.0f, false, true, 0.75f, -1.86f)
                    arcToRelative(2.63f, 2.63f, 0.0f, false, true, 4.46f, 1.34f)
                    lineTo(15.19f, 9.0f)
                    horizontalLineTo(19.0f)
                    // The chord (0, 6) equals twice the radius 3, so this is an exact half circle
                    // from (19, 9) to (19, 15) that reaches out to x = 22.
                    arcToRelative(3.0f, 3.0f, 0.0f, true, true, 0.0f, 6.0f)
                    horizontalLineToRelative(-3.81f)
                    lineToRelative(-0.95f, 4.86f)
                    arcTo(2.64f, 2.64f, 0.0f, false, true, 11.65f, 22.0f)
                    close()
                    // This subpath runs in the opposite direction to the outer one, so under
                    // NonZero the windings cancel and this area stays unfilled. Its right end is a
                    // radius-1 arc around (19, 12), 2 units inside the outer radius-3 arc. Its
                    // vertical edge at x = 11 sits 2 units from the outer edge at x = 9.
                    moveTo(6.5f, 13.0f)
                    horizontalLineTo(10.0f)
                    arcToRelative(1.0f, 1.0f, 0.0f, false, true, 1.0f, 1.0f)
                    verticalLineToRelative(5.35f)
                    arcToRelative(0.65f, 0.65f, 0.0f, false, false, 1.28f, 0.13f)
                    lineToRelative(1.11f, -5.67f)
                    arcToRelative(1.0f, 1.0f, 0.0f, false, true, 1.0f, -0.81f)
                    horizontalLineTo(19.0f)
                    arcToRelative(1.0f, 1.0f, 0.0f, false, false, 0.0f, -2.0f)
                    horizontalLineToRelative(-4.63f)
                    arcToRelative(1.0f, 1.0f, 0.0f, false, true, -1.0f, -0.81f)
                    lineToRelative(-1.09f, -5.68f)
                    arcToRelative(0.65f, 0.65f, 0.0f, false, false, -1.07f, -0.32f)
                    arcToRelative(0.59f, 0.59f, 0.0f, false, false, -0.18f, 0.45f)
                    lineTo(11.0f, 10.0f)
                    arcToRelative(1.0f, 1.0f, 0.0f, false, true, -1.0f, 1.0f)
                    horizontalLineTo(6.5f)
                    arcToRelative(1.0f, 1.0f, 0.0f, false, true, -1.0f, -0.8f)
                    lineTo(5.28f, 9.0f)
                    arcTo(0.65f, 0.65f, 0.0f, false, false, 4.0f, 9.15f)
                    verticalLineToRelative(5.7f)
                    arcToRelative(0.65f, 0.65f, 0.0f, false, false, 1.28f, 0.15f)
                    lineToRelative(0.24f, -1.18f)
                    arcTo(1.0f, 1.0f, 0.0f, false, true, 6.5f, 13.0f)
                    close()
                }
            }
        }
        .build()
        // This is non-null because it was assigned just above.
        return _AirplaneRight!!
    }

private var _AirplaneRight: ImageVector? = null
