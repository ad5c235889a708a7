/*
 * Hands out the factory of one activity as a function value. The factory is fetched when the
 * function is called, not when the object is made.
 */
package com.alsavex.gogo.modules.menu.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class DashboardDefaultViewModelFactoryLambda(
  private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
  /**
   * The factory is fetched on each call and not captured at construction. It always comes from the
   * activity's defaults.
   */
  public override operator fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
