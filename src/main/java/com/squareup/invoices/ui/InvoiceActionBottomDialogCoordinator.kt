/*
 * Fills the bottom sheet's button container from the runner's screen data and sends dismiss taps
 * back to the runner. bindViews must run first in attach, because the lateinit fields are read by
 * the subscription and the click listener. The subscription is disposed when the view detaches.
 */
package com.squareup.invoices.ui

import android.view.View
import android.widget.LinearLayout
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.features.invoices.widgets.R
import com.squareup.features.invoices.widgets.bottomsheet.BottomSheetDialogViewFactory
import com.squareup.features.invoices.widgets.bottomsheet.setOn
import com.squareup.marketfont.MarketButton
import com.squareup.util.disposeOnDetach
import javax.inject.Inject

class InvoiceActionBottomDialogCoordinator @Inject constructor(
  private val runner: InvoiceActionBottomDialog.Runner,
  private val factory: BottomSheetDialogViewFactory,
) : Coordinator() {
  private lateinit var buttonContainer: LinearLayout
  private lateinit var dismissButton: MarketButton

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)

    runner.invoiceActionBottomDialogScreenData()
      .subscribe {
        // Each emission hands the new button list, the view factory and the runner to setOn for
        // the container, so the runner handles the buttons' events.
        it.buttonData.setOn(buttonContainer, factory, runner)
      }
      .disposeOnDetach(view)

    // Dismissing goes through the runner rather than closing the dialog directly.
    dismissButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        runner.goBackFromInvoiceBottomDialog()
      }
    })
  }

  private fun bindViews(view: View) {
    buttonContainer = view.findViewById(R.id.button_container)
    dismissButton = view.findViewById(R.id.dismiss_button)
  }
}
