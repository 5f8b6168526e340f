/*
 * Binds the overflow bottom sheet's view. On attach it finds the button container and the dismiss
 * button, then draws each screen-data emission from the runner as buttons in the container. The
 * runner is also passed as the handler for those buttons. The subscription is disposed when the
 * view detaches.
 */
package com.squareup.invoices.editv2.overflow

import android.view.View
import android.view.ViewGroup
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.features.invoices.widgets.R
import com.squareup.features.invoices.widgets.bottomsheet.BottomSheetDialogViewFactory
import com.squareup.features.invoices.widgets.bottomsheet.setOn
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialog.Runner
import com.squareup.marketfont.MarketButton
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import javax.inject.Inject

class EditInvoiceOverflowCoordinator @Inject constructor(
  private val runner: Runner,
  private val factory: BottomSheetDialogViewFactory
) : Coordinator() {

  private lateinit var buttonContainer: ViewGroup
  private lateinit var dismissButton: MarketButton

  override fun attach(view: View) {
    // Must run before the subscription, because the lateinit fields are read inside it.
    bindViews(view)

    runner.overflowDialogScreenData()
        .subscribe { screenData ->
          screenData.buttonData.setOn(buttonContainer, factory, runner)
        }.disposeOnDetach(view)

    // Debounced so that quick repeated taps are filtered before the runner is asked to go back.
    dismissButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        runner.goBackFromOverflowDialog()
      }
    })
  }

  private fun bindViews(view: View) {
    buttonContainer = Views.findById(view, R.id.button_container)
    dismissButton = view.findViewById(R.id.dismiss_button)
  }
}
