/*
 * Wraps one activity's default view model factory as a no-argument function that callers can
 * invoke to get it.
 */
package com.alsavex.gogo.modules.menu.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class FaqTopQuestionsDefaultViewModelFactoryLambda(
  private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
  /**
   * The factory is fetched from the activity on every call, so it always reflects the activity's
   * current default factory.
   */
  public override operator fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
