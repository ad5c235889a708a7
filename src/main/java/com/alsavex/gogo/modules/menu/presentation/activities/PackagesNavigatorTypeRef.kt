/*
 * Captures PackagesNavigator as a runtime type through Kodein TypeReference.
 */
package com.alsavex.gogo.modules.menu.presentation.activities

import com.welriria.packages.PackagesNavigator
import org.kodein.type.TypeReference

class PackagesNavigatorTypeRef : TypeReference<PackagesNavigator>()
