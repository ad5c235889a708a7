/*
 * Asks the view model for ancillaries info with a false argument when ancillaries are enabled. A
 * disabled feature yields null rather than a Result.
 */
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import com.welriria.core.classes.Result

private suspend fun ancillariesInfoResult(
  areAncillariesEnabled: Boolean,
  model: SelfServiceAncillariesViewModel
): Result<SelfServiceAncillariesViewModel.AncillariesInfo>? =
  if (areAncillariesEnabled) {
      model.provideAncillariesInfo(false)
  } else {
      null
  }
