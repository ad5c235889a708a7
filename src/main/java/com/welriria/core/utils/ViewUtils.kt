package com.welriria.core.utils

import android.view.View

object ViewUtils {
  /**
   * Устанавливает View.setVisibility для списка элементов
   *
   * @param visibility View.VISIBLE
   * View.INVISIBLE
   * View.GONE
   */
  fun setVisibility(visibility: Int, vararg views: View) {
    // Every passed view gets the same value; an empty vararg changes nothing.
    for (view in views) {
      view.visibility = visibility
    }
  }
  
  /**
   * Выставляет свойство setEnabled для списка View элементов
   *
   * @param enabled
   */
  fun setEnabled(enabled: Boolean, vararg views: View) {
    // Every passed view gets the same flag; an empty vararg changes nothing.
    for (view in views) {
      view.isEnabled = enabled
    }
  }
}
