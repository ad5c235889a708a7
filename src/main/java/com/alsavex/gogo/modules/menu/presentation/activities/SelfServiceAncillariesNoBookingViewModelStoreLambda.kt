package com.alsavex.gogo.modules.menu.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Gives the store of the activity it holds each time it is called, for code that takes a store
 * producer.
 */
public class SelfServiceAncillariesNoBookingViewModelStoreLambda(
  private val activity: ComponentActivity,
) : () -> ViewModelStore {
  /**
   * This returns the activity's store, so ViewModels obtained through it live as long as the
   * activity.
   */
  public override operator fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
