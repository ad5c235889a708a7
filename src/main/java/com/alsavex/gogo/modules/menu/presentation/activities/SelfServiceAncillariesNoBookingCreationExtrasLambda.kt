/*
 * Produces the creation extras for a view model request. They come from an optional producer when
 * it gives any, and from the owning activity otherwise.
 */
package com.alsavex.gogo.modules.menu.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The producer's return type is nullable here, so a producer that yields null counts the same as
 * having no producer at all.
 */
public class SelfServiceAncillariesNoBookingCreationExtrasLambda(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val activity: ComponentActivity,
) : () -> CreationExtras {
  /**
   * A null producer and a producer that returns null both fall back to the activity's default
   * extras, so the result is never null.
   */
  public override operator fun invoke(): CreationExtras {
    // Prefer the producer's extras; fall back to the activity's defaults
    val extras: CreationExtras? = extrasProducer?.invoke()
    return extras ?: activity.defaultViewModelCreationExtras
  }
}
