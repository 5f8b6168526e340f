/*
 * Click listener that sends CustomizeReport to the screen when a clicked image view is tapped.
 */
package com.squareup.salesreport

import android.view.View
import android.widget.ImageView

import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.CustomizeReport

class OnScreenCustomizeImageClick(
  private val screen: SalesReportScreen
) : DebouncedOnClickListener() {
  override fun doClick(view: View) {
    // The cast throws ClassCastException for any view that is not an ImageView, so this listener
    // must be attached only to an ImageView.
    view as ImageView
    screen.onEvent(CustomizeReport)
  }
}
