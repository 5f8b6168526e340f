/*
 * Shows or hides the receipt-sent row: a null value hides the layout, and otherwise the layout is
 * shown with a title picked by a device resource flag.
 */
package com.squareup.loyalty.enrollment

import android.view.ViewGroup
import android.widget.TextView
import com.squareup.loyalty.enrollment.impl.R
import com.squareup.util.Views

fun renderReceiptSent(
  receiptSent: LoyaltyEnrollmentScreen.ReceiptSent?,
  receiptSentLayout: ViewGroup,
  receiptSentTitle: TextView,
) {
  if (receiptSent != null) {
    // When true the full text is used, and when false textShorter is used.
    val useLongForm =
      receiptSentLayout.resources.getBoolean(R.bool.device_has_room_for_full_receipt)
    Views.setVisible(receiptSentLayout)
    receiptSentTitle.text = when {
      useLongForm -> receiptSent.text
      else -> receiptSent.textShorter
    }
  } else {
    Views.setGone(receiptSentLayout)
  }
}
