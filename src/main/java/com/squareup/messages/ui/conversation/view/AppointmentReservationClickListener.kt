/*
 * Passes a debounced tap on an appointment card to the row that the listener was built for.
 */
package com.squareup.messages.ui.conversation.view

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.messages.ui.common.views.components.UtteranceCardView
import com.squareup.messages.ui.conversation.data.UtteranceRowData.AppointmentReservationUtteranceRow

internal class AppointmentReservationClickListener(
  private val rowViewModel: AppointmentReservationUtteranceRow
) : DebouncedOnClickListener() {
  override fun doClick(view: View) {
    // Throws ClassCastException if this listener is set on a view that is not an
    // UtteranceCardView.
    view as UtteranceCardView
    rowViewModel.onViewClicked()
  }
}
