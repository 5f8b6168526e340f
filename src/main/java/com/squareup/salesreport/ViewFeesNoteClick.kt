package com.squareup.salesreport

import android.view.View

/**
 * Handles payment methods fees note clicks
 */
internal class ViewFeesNoteClick(
  private val screen: SalesReportScreen
) : Function1<View, Unit> {
  /**
   * Carries no data; the clicked view is ignored and the event is always identical.
   */
  override fun invoke(view: View) {
    screen.onEvent(SalesReportScreen.SalesReportEvent.ViewFeesNote)
  }
}
