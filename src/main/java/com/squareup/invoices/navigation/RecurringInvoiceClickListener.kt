/*
 * Click listener for the recurring invoice button: calls onRecurringInvoiceClicked on the runner,
 * then dismisses the bottom sheet it was built with.
 */
package com.squareup.invoices.navigation

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marketfont.MarketButton

class RecurringInvoiceClickListener(
  private val runner: BottomTabNavigationRunner,
  private val dialog: BottomSheetDialog
) : DebouncedOnClickListener() {
  override fun doClick(view: View) {
    (view as MarketButton)
    runner.onRecurringInvoiceClicked()
    dialog.dismiss()
  }
}
