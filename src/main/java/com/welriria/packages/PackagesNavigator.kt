/*
 * Navigation contract for the packages feature. Implementers must handle the in-app browser, while
 * the search screens come as default methods. Quick search starts directly. The date and
 * destination selectors launch through a caller-supplied ActivityResultLauncher, so their result
 * goes to that launcher's callback. Each intent comes from the target activity's getCallingIntent.
 */
package com.welriria.packages

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.welriria.core.configurations.CatalogConfigurationsAdapter.CatalogType
import com.welriria.packages.search.presentation.activities.QuickSearchActivity
import com.welriria.packages.search.presentation.activities.SearchDateSelectorActivity
import com.welriria.packages.search.presentation.activities.SearchDestinationSelectorActivity

interface PackagesNavigator {
  fun navigateToInAppBrowser(viewContext: Context, link: String?) : Boolean
  
  /**
   * A null initialCatalogType is passed through to the intent unchanged.
   */
  fun navigateToSearch(context: Context, initialCatalogType: CatalogType? = null) {
    context.startActivity(
      QuickSearchActivity.getCallingIntent(
        context,
        initialCatalogType
      )
    )
  }
  
  fun navigateToSearchDateSelectorForResult(
    context: Context,
    requestLauncher: ActivityResultLauncher<Intent>,
    publicationCode: String,
    catalogType: CatalogType?
  ) {
    // The caller must have registered requestLauncher before this runs, since launching goes
    // through it.
    requestLauncher.launch(
      SearchDateSelectorActivity.getCallingIntent(
        context,
        publicationCode,
        catalogType
      )
    )
  }
  
  fun navigateToSearchDestinationSelectorForResult(
    context: Context,
    requestLauncher: ActivityResultLauncher<Intent>,
    publicationCode: String,
    catalogType: CatalogType?
  ) {
    requestLauncher.launch(
      SearchDestinationSelectorActivity.getCallingIntent(
        context,
        publicationCode,
        catalogType
      )
    )
  }
}
