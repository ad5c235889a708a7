package com.welriria.bento.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Expresses the constructor parameters of a [com.welriria.bento.components.BtoNavigationBar]
 *
 * @property colors [BtoNavigationBarColors] used by the navigation bar
 * @property navigationIconArrowBack The [ImageVector] used for the navigation icon when NavigationBar configured in General Mode
 * @property navigationIconClose The [ImageVector] used for the navigation icon when NavigationBar configured in Close Mode
 */
data class BtoNavigationBarParams(
    val colors: BtoNavigationBarColors,
    val navigationIconArrowBack: ImageVector,
    val navigationIconClose: ImageVector,
)
