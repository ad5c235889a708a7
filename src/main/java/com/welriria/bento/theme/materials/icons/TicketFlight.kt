/*
 * Builds a 24 by 24 dp vector icon and caches it in a private file-level variable, so the path
 * commands run once and each later read of TicketFlight returns the same ImageVector. Both paths
 * sit in one group and fill solid black with a null stroke. The first draws a notched
 * rounded-rectangle outline, the second a smaller filled shape inside its opening; most commands
 * are relative, so each point depends on every step before it.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The suppression silences the Kotlin naming inspection for this underscore-prefixed backing
 * variable, which stays null until the first read.
 */
@Suppress("ObjectPropertyName")
private var _ticketFlight: ImageVector? = null

val TicketFlight: ImageVector
    get() {
        if (_ticketFlight != null) {
            return _ticketFlight!!
        }
        _ticketFlight = ImageVector.Builder(
            name = "TicketFlight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // An EmptyPath clip applies no clipping, and with no rotation or scale set the pivot
            // has no effect, so the group only collects the two paths.
            group(
                clipPathData = EmptyPath,
                pivotX = 0f,
                pivotY = 0f
            ) {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Outer edge: a rectangle from x 0 to 24 and y 3 to 21 with radius 3 corners;
                    // for example 21,21 left to 3,21, then the arc by -3,-3 ends at 0,18. On each
                    // side between y 11 and 13, radius 1 arcs cut a half-circle notch reaching x 1
                    // on the left and x 23 on the right.
                    moveTo(21f, 21f)
                    horizontalLineTo(3f)
                    arcToRelative(3f, 3f, 0f, isMoreThanHalf = false, isPositiveArc = true, -3f, -3f)
                    verticalLineToRelative(-4f)
                    arcToRelative(1f, 1f, 0f, isMoreThanHalf = false, isPositiveArc = true, 1f, -1f)
                    arcToRelative(1f, 1f, 0f, isMoreThanHalf = false, isPositiveArc = false, 0f, -2f)
                    arcToRelative(1f, 1f, 0f, isMoreThanHalf = false, isPositiveArc = true, -1f, -1f)
                    verticalLineTo(6f)
                    arcToRelative(3f, 3f, 0f, isMoreThanHalf = false, isPositiveArc = true, 3f, -3f)
                    horizontalLineToRelative(18f)
                    arcToRelative(3f, 3f, 0f, isMoreThanHalf = false, isPositiveArc = true, 3f, 3f)
                    verticalLineToRelative(4f)
                    arcToRelative(1f, 1f, 0f, isMoreThanHalf = false, isPositiveArc = true, -1f, 1f)
                    arcToRelative(1f, 1f, 0f, isMoreThanHalf = false, isPositiveArc = false, 0f, 2f)
                    arcToRelative(1f, 1f, 0f, isMoreThanHalf = false, isPositiveArc = true, 1f, 1f)
                    verticalLineToRelative(4f)
                    arcToRelative(3f, 3f, 0f, isMoreThanHalf = false, isPositiveArc = true, -3f, 3f)
                    close()
                    // Inner edge from x 2 to 22 and y 5 to 19 with radius 1 corners, wound
                    // opposite to the outer edge so NonZero makes it a hole and leaves a band 2
                    // units wide. Between y 9.17 and 14.83 on each side, radius 3 arcs bend this
                    // edge inward around the notch.
                    moveTo(2f, 14.83f)
                    verticalLineTo(18f)
                    arcToRelative(1f, 1f, 0f, isMoreThanHalf = false, isPositiveArc = false, 1f, 1f)
                    horizontalLineToRelative(18f)
                    arcToRelative(1f, 1f, 0f, isMoreThanHalf = false, isPositiveArc = false, 1f, -1f)
                    verticalLineToRelative(-3.17f)
                    arcToRelative(3f, 3f, 0f, isMoreThanHalf = false, isPositiveArc = true, -1.45f, -4.563f)
                    // Absolute endpoint among relative arcs: the arc before it stops near
                    // 20.55,10.27, and this one lands on 22,9.17 where the straight right side
                    // resumes.
                    arcTo(
                        3f,
                        3f,
                        0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        22f,
                        9.17f
                    )
                    verticalLineTo(6f)
                    arcToRelative(1f, 1f, 0f, isMoreThanHalf = false, isPositiveArc = false, -1f, -1f)
                    horizontalLineTo(3f)
                    arcToRelative(1f, 1f, 0f, isMoreThanHalf = false, isPositiveArc = false, -1f, 1f)
                    verticalLineToRelative(3.17f)
                    arcToRelative(3f, 3f, 0f, isMoreThanHalf = false, isPositiveArc = true, 1.45f, 4.563f)
                    arcTo(
                        3f,
                        3f,
                        0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        2f,
                        14.83f
                    )
                    close()
                }
                // Single closed subpath from 16,7 of straight segments joined by small arcs; each
                // step is relative, so the pen goes 16,7 to 17.65,7.23 to 17.45,8.84 and so on.
                // The shape spans roughly x 6.2 to 17.7 and y 7 to 16.6, inside the ticket's
                // opening.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(16f, 7f)
                    arcToRelative(1.2f, 1.2f, 0f, isMoreThanHalf = false, isPositiveArc = true, 1.65f, 0.23f)
                    arcToRelative(1.112f, 1.112f, 0f, isMoreThanHalf = false, isPositiveArc = true, -0.2f, 1.61f)
                    lineToRelative(-2.21f, 1.64f)
                    arcToRelative(0.83f, 0.83f, 0f, isMoreThanHalf = false, isPositiveArc = false, -0.32f, 0.58f)
                    lineToRelative(-0.45f, 5.49f)
                    arcToRelative(0.87f, 0.87f, 0f, isMoreThanHalf = false, isPositiveArc = true, -1.73f, 0f)
                    lineToRelative(-0.58f, -3.79f)
                    lineToRelative(-1.6f, 1.19f)
                    arcToRelative(0.33f, 0.33f, 0f, isMoreThanHalf = false, isPositiveArc = false, -0.13f, 0.3f)
                    lineToRelative(0.18f, 1.9f)
                    arcToRelative(0.65f, 0.65f, 0f, isMoreThanHalf = false, isPositiveArc = true, -1.18f, 0.43f)
                    lineToRelative(-3.25f, -4.12f)
                    arcToRelative(0.64f, 0.64f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0.74f, -1f)
                    lineToRelative(1.84f, 0.67f)
                    arcToRelative(0.35f, 0.35f, 0f, isMoreThanHalf = false, isPositiveArc = false, 0.33f, 0f)
                    lineToRelative(1.61f, -1.18f)
                    lineToRelative(-3.63f, -1.54f)
                    arcToRelative(0.84f, 0.84f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0.47f, -1.61f)
                    lineToRelative(5.59f, 1f)
                    arcToRelative(0.9f, 0.9f, 0f, isMoreThanHalf = false, isPositiveArc = false, 0.66f, -0.15f)
                    // Absolute, drawing the last edge from about 13.79,8.65, where the relative
                    // steps end, back to the start point 16,7.
                    lineTo(16f, 7f)
                    close()
                }
            }
        }.build()
        // Non-null because the built vector was just stored above.
        return _ticketFlight!!
    }
