/*
 * Click listener that sends CustomizeReport to the screen when a clicked group view is tapped.
 */
package com.squareup.salesreport

import android.view.View
import android.view.ViewGroup

import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.CustomizeReport

class OnScreenCustomizeGroupClick(
  private val screen: SalesReportScreen
) : DebouncedOnClickListener() {
  override fun doClick(view: View) {
    // The cast throws ClassCastException for any view that is not a ViewGroup, so this listener
    // must be attached only to a ViewGroup.
    view as ViewGroup
    screen.onEvent(CustomizeReport)
  }
}
