package com.alsavex.gogo.modules.menu.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Wraps the activity's default view model factory in a function value, reading it only when the
 * function is called.
 */
public class SelfServiceAncillariesNoBookingDefaultViewModelFactoryLambda(
  private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
  /**
   * The factory is resolved lazily on each call from the activity's default ViewModel factory.
   */
  public override operator fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
