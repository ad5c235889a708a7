/*
 * Builds a 24 by 24 icon from a single black path made of two subpaths and keeps it in the private
 * `_gogo` variable. It follows the same read, check, build, store and return steps as the other
 * icon getter. Because the fill type is EvenOdd, any area enclosed by both subpaths stays
 * unfilled, whichever direction each subpath is traced in.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Gogo: ImageVector
	get() {
		// On the first read `_gogo` is null, so the code goes on to build the icon. Each later
		// read returns the stored instance.
		if (_gogo != null) {
			return _gogo!!
		}
		_gogo = ImageVector.Builder(
            name = "Gogo",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
			// EvenOdd fill is what turns the second subpath into a hole. With NonZero fill, the
			// hole would appear only if the two subpaths were traced in opposite directions.
			path(
    			fill = SolidColor(Color(0xFF000000)),
    			stroke = null,
    			strokeLineWidth = 0.0f,
    			strokeLineCap = StrokeCap.Butt,
    			strokeLineJoin = StrokeJoin.Miter,
    			strokeLineMiter = 4.0f,
    			pathFillType = PathFillType.EvenOdd
			) {
                // The outer outline starts at (21.649, 10.074) and is made entirely of cubic
                // segments. It spans about x 1.97 to 22.03 and y 2 to 21.66.
                moveTo(21.649f, 10.074f)
                curveTo(21.821f, 10.074f, 21.954f, 10.189f, 21.993f, 10.361f)
                curveTo(22.031f, 10.532f, 21.916f, 10.685f, 21.764f, 10.742f)
                curveTo(20.389f, 11.200f, 19.435f, 12.193f, 19.225f, 13.377f)
                curveTo(19.015f, 14.560f, 19.568f, 15.801f, 20.695f, 16.717f)
                curveTo(20.828f, 16.812f, 20.847f, 17.003f, 20.771f, 17.156f)
                curveTo(20.695f, 17.309f, 20.504f, 17.366f, 20.351f, 17.309f)
                curveTo(19.015f, 16.793f, 17.640f, 16.927f, 16.724f, 17.709f)
                curveTo(15.789f, 18.473f, 15.407f, 19.790f, 15.693f, 21.203f)
                curveTo(15.713f, 21.374f, 15.617f, 21.546f, 15.465f, 21.603f)
                curveTo(15.312f, 21.661f, 15.121f, 21.603f, 15.045f, 21.451f)
                curveTo(14.338f, 20.191f, 13.193f, 19.427f, 11.991f, 19.427f)
                curveTo(10.769f, 19.427f, 9.643f, 20.191f, 8.936f, 21.451f)
                curveTo(8.860f, 21.603f, 8.669f, 21.661f, 8.516f, 21.603f)
                curveTo(8.345f, 21.546f, 8.249f, 21.374f, 8.287f, 21.203f)
                curveTo(8.574f, 19.790f, 8.173f, 18.492f, 7.257f, 17.709f)
                curveTo(6.340f, 16.927f, 4.985f, 16.793f, 3.630f, 17.309f)
                curveTo(3.477f, 17.366f, 3.286f, 17.309f, 3.210f, 17.156f)
                curveTo(3.115f, 17.003f, 3.153f, 16.831f, 3.286f, 16.717f)
                curveTo(4.412f, 15.820f, 4.966f, 14.560f, 4.756f, 13.377f)
                curveTo(4.565f, 12.193f, 3.611f, 11.200f, 2.236f, 10.742f)
                curveTo(2.084f, 10.704f, 1.969f, 10.532f, 2.007f, 10.361f)
                curveTo(2.026f, 10.189f, 2.179f, 10.074f, 2.351f, 10.074f)
                curveTo(3.802f, 10.093f, 5.023f, 9.502f, 5.634f, 8.452f)
                curveTo(6.245f, 7.402f, 6.150f, 6.047f, 5.405f, 4.806f)
                curveTo(5.329f, 4.672f, 5.348f, 4.481f, 5.481f, 4.386f)
                curveTo(5.615f, 4.271f, 5.806f, 4.271f, 5.940f, 4.386f)
                curveTo(7.028f, 5.340f, 8.364f, 5.665f, 9.490f, 5.245f)
                curveTo(10.635f, 4.825f, 11.437f, 3.718f, 11.666f, 2.286f)
                // This segment reaches the outline's topmost point, y 2, near the horizontal
                // centre at x 12.
                curveTo(11.685f, 2.134f, 11.838f, 2.000f, 12.009f, 2.000f)
                curveTo(12.181f, 2.000f, 12.315f, 2.134f, 12.353f, 2.286f)
                curveTo(12.563f, 3.718f, 13.384f, 4.825f, 14.510f, 5.245f)
                curveTo(15.655f, 5.646f, 16.972f, 5.321f, 18.060f, 4.367f)
                curveTo(18.194f, 4.252f, 18.385f, 4.252f, 18.519f, 4.367f)
                curveTo(18.652f, 4.462f, 18.690f, 4.653f, 18.595f, 4.806f)
                curveTo(17.851f, 6.047f, 17.755f, 7.402f, 18.366f, 8.452f)
                // The last curve ends exactly at the starting point, so close() adds no visible
                // segment.
                curveTo(18.977f, 9.502f, 20.198f, 10.112f, 21.649f, 10.074f)
                close()
                // The inner subpath lies wholly inside the outer outline, spanning about x 6.99 to
                // 17.39 and y 7 to 14.31. It is enclosed twice, so even-odd fill leaves it empty.
                moveTo(7.180f, 12.403f)
                curveTo(6.989f, 9.616f, 9.108f, 7.192f, 11.914f, 7.001f)
                curveTo(14.720f, 6.810f, 17.144f, 8.929f, 17.335f, 11.735f)
                // The lower boundary is a shallow curve from (16.82, 14.312) across to (7.677,
                // 14.274), so the hole's bottom is nearly flat rather than rounded like its top.
                curveTo(17.392f, 12.651f, 17.201f, 13.529f, 16.820f, 14.312f)
                curveTo(15.675f, 13.968f, 14.014f, 13.739f, 12.181f, 13.739f)
                curveTo(10.425f, 13.739f, 8.822f, 13.949f, 7.677f, 14.274f)
                curveTo(7.390f, 13.701f, 7.218f, 13.071f, 7.180f, 12.403f)
                close()
            }
        }.build()

        // `_gogo` was assigned just above, so the non-null assertion holds here.
        return _gogo!!
    }

/**
 * The suppression silences the lint rule against a leading underscore in a property name.
 */
@Suppress("ObjectPropertyName")
private var _gogo: ImageVector? = null
