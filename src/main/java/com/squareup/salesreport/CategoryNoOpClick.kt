package com.squareup.salesreport

import android.view.View

/**
 * Click handler for category item rows that does nothing.
 */
internal object CategoryNoOpClick : Function1<View, Unit> {
  /**
   * Empty body: a click on a category item row emits no event.
   */
  override fun invoke(view: View) {
  }
}
