/*
 * Defines a ticket icon as a Compose ImageVector that is built once and then cached. The getter
 * checks the private backing field `_ticketGeneral`. On the first read it builds the vector and
 * stores it there, and every later read returns that same instance. The drawing is two black
 * filled paths. The first is a hollow ticket outline with a notch in each side. The second is
 * three rounded dashes that run down the ticket like a tear line.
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

public val TicketGeneral: ImageVector
    get() {
        // A non-null field means the vector was already built, so the Builder work below is
        // skipped and the cached instance is returned.
        if (_ticketGeneral != null) {
            return _ticketGeneral!!
        }
        // The viewport size equals the default dp size, so one path unit maps to one dp at default
        // size: the 81×80 viewport gives an 81dp×80dp icon.
        _ticketGeneral = ImageVector.Builder(
            name = "TicketGeneral",
            defaultWidth = 81.0.dp,
            defaultHeight = 80.0.dp,
            viewportWidth = 81.0f,
            viewportHeight = 80.0f,
        ).apply {
            group {
            }
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The outer edge runs clockwise on screen. It starts at the bottom-right, goes
                    // along the bottom and up the left side, crosses the top and comes down the
                    // right side. It has corners of radius 10 and spans x 0.5–80.5 and y 10–70.
                    moveTo(70.5f, 70.0f)
                    horizontalLineToRelative(-60.0f)
                    arcToRelative(10.0f, 10.0f, 0.0f, false, true, -10.0f, -10.0f)
                    verticalLineTo(46.667f)
                    // These three arcs cut the left-side notch. They step in from x 0.5 to 3.833,
                    // hold there from y 43.333 to 36.667, and return to x 0.5 at y 33.333.
                    arcToRelative(3.334f, 3.334f, 0.0f, false, true, 3.333f, -3.334f)
                    arcToRelative(3.333f, 3.333f, 0.0f, false, false, 0.0f, -6.666f)
                    arcTo(3.333f, 3.333f, 0.0f, false, true, 0.5f, 33.333f)
                    verticalLineTo(20.0f)
                    arcToRelative(10.0f, 10.0f, 0.0f, false, true, 10.0f, -10.0f)
                    horizontalLineToRelative(60.0f)
                    arcToRelative(10.0f, 10.0f, 0.0f, false, true, 10.0f, 10.0f)
                    verticalLineToRelative(13.333f)
                    arcToRelative(3.334f, 3.334f, 0.0f, false, true, -3.333f, 3.334f)
                    arcToRelative(3.334f, 3.334f, 0.0f, false, false, 0.0f, 6.666f)
                    arcToRelative(3.333f, 3.333f, 0.0f, false, true, 3.333f, 3.334f)
                    verticalLineTo(60.0f)
                    arcToRelative(10.0f, 10.0f, 0.0f, false, true, -10.0f, 10.0f)
                    close()
                    // The inner edge runs the opposite way, counterclockwise. With NonZero fill,
                    // its area nets to zero winding and is left empty. What remains is a border
                    // about 6.667 units thick (0.5 to 7.167 on the left).
                    moveTo(7.167f, 49.433f)
                    verticalLineTo(60.0f)
                    arcToRelative(3.333f, 3.333f, 0.0f, false, false, 3.333f, 3.333f)
                    horizontalLineToRelative(60.0f)
                    arcTo(3.333f, 3.333f, 0.0f, false, false, 73.833f, 60.0f)
                    verticalLineTo(49.433f)
                    // This arc has radius 10 and bridges the 18.866-unit gap from y 49.433 up to
                    // 30.567. It keeps the inner edge clear of the right-side notch.
                    arcToRelative(10.0f, 10.0f, 0.0f, false, true, 0.0f, -18.866f)
                    verticalLineTo(20.0f)
                    arcToRelative(3.333f, 3.333f, 0.0f, false, false, -3.333f, -3.333f)
                    horizontalLineToRelative(-60.0f)
                    arcTo(3.333f, 3.333f, 0.0f, false, false, 7.167f, 20.0f)
                    verticalLineToRelative(10.567f)
                    arcToRelative(10.0f, 10.0f, 0.0f, false, true, 0.0f, 18.866f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Each dash is a capsule 6.666 wide (x 47.167–53.833) and 10 tall. The three
                    // dashes span y 16.667–26.667, 36.667–46.667 and 56.667–66.667.
                    moveTo(50.5f, 26.667f)
                    arcToRelative(3.333f, 3.333f, 0.0f, false, true, -3.333f, -3.334f)
                    verticalLineToRelative(-6.666f)
                    arcToRelative(3.333f, 3.333f, 0.0f, false, true, 6.666f, 0.0f)
                    verticalLineToRelative(6.666f)
                    arcToRelative(3.333f, 3.333f, 0.0f, false, true, -3.333f, 3.334f)
                    close()
                    moveTo(50.5f, 46.667f)
                    arcToRelative(3.333f, 3.333f, 0.0f, false, true, -3.333f, -3.334f)
                    verticalLineToRelative(-6.666f)
                    arcToRelative(3.333f, 3.333f, 0.0f, false, true, 6.666f, 0.0f)
                    verticalLineToRelative(6.666f)
                    arcToRelative(3.333f, 3.333f, 0.0f, false, true, -3.333f, 3.334f)
                    close()
                    moveTo(50.5f, 66.667f)
                    arcToRelative(3.333f, 3.333f, 0.0f, false, true, -3.333f, -3.334f)
                    verticalLineToRelative(-6.666f)
                    arcToRelative(3.333f, 3.333f, 0.0f, false, true, 6.666f, 0.0f)
                    verticalLineToRelative(6.666f)
                    arcToRelative(3.333f, 3.333f, 0.0f, false, true, -3.333f, 3.334f)
                    close()
                }
            }
        }.build()
        // By this point the field has just been set, so the non-null assertion holds.
        return _ticketGeneral!!
    }

/**
 * The leading underscore on the backing-field name would otherwise trip the ObjectPropertyName
 * naming inspection.
 */
@Suppress("ObjectPropertyName")
private var _ticketGeneral: ImageVector? = null
