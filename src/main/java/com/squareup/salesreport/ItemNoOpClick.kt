package com.squareup.salesreport

import android.view.View

/**
 * Click handler for item variation rows that does nothing.
 */
internal object ItemNoOpClick : Function1<View, Unit> {
  /**
   * Empty body: a click on an item variation row emits no event.
   */
  override fun invoke(view: View) {
  }
}
