/*
 * Builds an upward chevron as a Compose ImageVector the first time the ChevronUpSmall getter is
 * read and keeps it in a private file-level field, so later reads return that same instance
 * without rebuilding. The icon is one filled closed path in a 24 by 24 viewport, drawn at a
 * default size of 24 dp.
 */
package com.welriria.bento.theme.materials.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** Chevron pointing up. */
public val ChevronUpSmall: ImageVector
    get() {
        // A non-null field means the vector was already built, and this check is what makes the
        // non-null assertion hold here.
        if (_chevronUpSmall != null) return _chevronUpSmall!!
        _chevronUpSmall = ImageVector.Builder(
            name = "ChevronUpSmall",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF362F2F)),
                pathFillType = PathFillType.NonZero,
            ) {
                // The path traces the chevron as a filled band. Its inner corner sits at (12,
                // 11.29) and its outer apex near (12, 9.0066), so the band is about 2.3 units
                // thick, and curves round off both arm ends and the apex.
                moveTo(16f, 14.25f)
                curveTo(15.7710f, 14.2510f, 15.5486f, 14.1733f, 15.37f, 14.03f)
                lineTo(12f, 11.29f)
                lineTo(8.63f, 14.03f)
                curveTo(8.5292f, 14.1206f, 8.4111f, 14.1898f, 8.2828f, 14.2333f)
                curveTo(8.1545f, 14.2769f, 8.0186f, 14.2939f, 7.8835f, 14.2833f)
                curveTo(7.7484f, 14.2728f, 7.6169f, 14.2349f, 7.4969f, 14.1719f)
                curveTo(7.3769f, 14.1090f, 7.2709f, 14.0223f, 7.1854f, 13.9172f)
                curveTo(7.1f, 13.8120f, 7.0367f, 13.6906f, 6.9996f, 13.5603f)
                curveTo(6.9625f, 13.4299f, 6.9523f, 13.2934f, 6.9695f, 13.1590f)
                curveTo(6.9868f, 13.0246f, 7.0312f, 12.8951f, 7.1f, 12.7784f)
                curveTo(7.1689f, 12.6617f, 7.2607f, 12.5601f, 7.37f, 12.48f)
                lineTo(11.37f, 9.23f)
                curveTo(11.5482f, 9.0855f, 11.7706f, 9.0066f, 12f, 9.0066f)
                curveTo(12.2294f, 9.0066f, 12.4518f, 9.0855f, 12.63f, 9.23f)
                lineTo(16.63f, 12.48f)
                curveTo(16.7879f, 12.6108f, 16.9018f, 12.7870f, 16.9562f, 12.9848f)
                curveTo(17.0106f, 13.1825f, 17.0029f, 13.3922f, 16.9341f, 13.5854f)
                curveTo(16.8653f, 13.7785f, 16.7388f, 13.9459f, 16.5717f, 14.0648f)
                curveTo(16.4047f, 14.1837f, 16.2051f, 14.2484f, 16f, 14.25f)
                close()
            }
        }.build()
        return _chevronUpSmall!!
    }

private var _chevronUpSmall: ImageVector? = null
