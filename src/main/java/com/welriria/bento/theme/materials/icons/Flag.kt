/*
 * Builds the Flag vector icon on first access and returns the same cached ImageVector on later
 * reads. The getter fills the private field once through ImageVector.Builder. It adds one group of
 * three black-filled paths sharing a 24-unit viewport: a small rounded cap, a tall rounded pole
 * and a wavy band open to the left.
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

/**
 * Holds the built icon; it is null until Flag is first read, and is then set and never cleared in
 * this code.
 */
private var _flag: ImageVector? = null

/** Flag — cờ */
val Flag: ImageVector get() {
    if (_flag != null) return _flag!!
    // The default size equals the viewport, so one path unit maps to 1 dp at 24 dp, and resizing
    // the icon scales all three paths together.
    _flag = ImageVector.Builder(
        name = "Flag",
        defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = 24f, viewportHeight = 24f,
    ).apply {
        // The group has no transform or clip, so the paths draw at exactly their listed
        // coordinates, with later paths painted over earlier ones.
        group {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Capsule from x 2 to 6 and y 2 to 4; the control offsets of 0.45 and 0.55 round
                // each end into a half circle of radius 1.
                moveTo(5.0f, 4.0f)
                horizontalLineTo(3.0f)
                curveTo(2.45f, 4.0f, 2.0f, 3.55f, 2.0f, 3.0f)
                curveTo(2.0f, 2.45f, 2.45f, 2.0f, 3.0f, 2.0f)
                horizontalLineTo(5.0f)
                curveTo(5.55f, 2.0f, 6.0f, 2.45f, 6.0f, 3.0f)
                curveTo(6.0f, 3.55f, 5.55f, 4.0f, 5.0f, 4.0f)
                close()
            }
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Pole 2 units wide (x 3 to 5), running from y 2 down to y 22 with rounded ends;
                // its top overlaps the capsule above.
                moveTo(4.0f, 22.0f)
                curveTo(3.45f, 22.0f, 3.0f, 21.55f, 3.0f, 21.0f)
                verticalLineTo(3.0f)
                curveTo(3.0f, 2.45f, 3.45f, 2.0f, 4.0f, 2.0f)
                curveTo(4.55f, 2.0f, 5.0f, 2.45f, 5.0f, 3.0f)
                verticalLineTo(21.0f)
                curveTo(5.0f, 21.55f, 4.55f, 22.0f, 4.0f, 22.0f)
                close()
            }
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // One outline about 2 units thick: it runs left along the bottom, caps near x 3,
                // returns along the inner lower edge, climbs the inner right edge near x 19.4,
                // heads left along the inner top, caps again, then runs right along the outer top
                // and down the outer right edge near x 22.
                moveTo(17.41f, 17.96f)
                curveTo(15.6f, 17.96f, 13.85f, 17.44f, 12.22f, 16.96f)
                curveTo(9.52f, 16.17f, 6.98f, 15.42f, 4.51f, 16.86f)
                curveTo(4.03f, 17.14f, 3.42f, 16.98f, 3.14f, 16.5f)
                curveTo(2.86f, 16.02f, 3.02f, 15.41f, 3.5f, 15.13f)
                curveTo(6.72f, 13.24f, 9.94f, 14.2f, 12.79f, 15.03f)
                curveTo(15.23f, 15.75f, 17.55f, 16.43f, 19.8f, 15.48f)
                curveTo(19.5f, 14.44f, 19.06f, 12.58f, 19.06f, 10.57f)
                curveTo(19.06f, 8.96f, 19.23f, 7.67f, 19.43f, 6.71f)
                curveTo(16.92f, 7.34f, 14.46f, 6.61f, 12.23f, 5.95f)
                curveTo(9.53f, 5.16f, 6.99f, 4.41f, 4.52f, 5.85f)
                curveTo(4.04f, 6.13f, 3.43f, 5.97f, 3.15f, 5.49f)
                curveTo(2.87f, 5.01f, 3.03f, 4.4f, 3.51f, 4.12f)
                curveTo(6.73f, 2.23f, 9.95f, 3.18f, 12.8f, 4.02f)
                curveTo(15.5f, 4.81f, 18.04f, 5.56f, 20.51f, 4.12f)
                curveTo(20.9f, 3.89f, 21.38f, 3.95f, 21.71f, 4.26f)
                curveTo(22.04f, 4.57f, 22.11f, 5.05f, 21.9f, 5.45f)
                curveTo(21.9f, 5.45f, 21.07f, 7.12f, 21.07f, 10.56f)
                curveTo(21.07f, 13.18f, 21.95f, 15.61f, 21.96f, 15.64f)
                curveTo(22.13f, 16.09f, 21.94f, 16.6f, 21.53f, 16.85f)
                curveTo(20.16f, 17.66f, 18.78f, 17.94f, 17.43f, 17.94f)
                // The last curve ends at (17.43, 17.94), just short of the start at (17.41,
                // 17.96); this segment joins the two points before close().
                lineTo(17.41f, 17.96f)
                close()
            }
        }
    }.build()
    return _flag!!
}
