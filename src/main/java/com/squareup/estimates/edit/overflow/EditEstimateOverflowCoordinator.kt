/*
 * Shows the estimate overflow sheet's buttons and wires its dismiss button to the runner. On
 * attach it looks up the two views first, since both are lateinit and used by the code that
 * follows. It then renders every emission of the runner's screen data into the button container,
 * dropping that subscription when the view detaches.
 */
package com.squareup.estimates.edit.overflow

import android.view.View
import android.view.ViewGroup
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.estimates.edit.overflow.EditEstimateOverflowDialog.Runner
import com.squareup.features.invoices.widgets.R
import com.squareup.features.invoices.widgets.bottomsheet.BottomSheetDialogViewFactory
import com.squareup.features.invoices.widgets.bottomsheet.setOn
import com.squareup.marketfont.MarketButton
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import javax.inject.Inject

class EditEstimateOverflowCoordinator @Inject constructor(
  private val runner: Runner,
  private val factory: BottomSheetDialogViewFactory
) : Coordinator() {

  /**
   * Holds the buttons built from each emitted button list.
   */
  private lateinit var buttonContainer: ViewGroup
  private lateinit var dismissButton: MarketButton

  override fun attach(view: View) {
    // Must run before the subscription and the click listener, which read the lateinit fields.
    bindViews(view)

    runner.overflowDialogScreenData()
        .subscribe { data ->
          data.buttonData.setOn(buttonContainer, factory, runner)
        }
        .disposeOnDetach(view)

    // A tap on dismiss calls only the runner's back method.
    dismissButton.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            runner.goBackFromOverflowDialog()
          }
        }
    )
  }

  private fun bindViews(view: View) {
    buttonContainer = view.findById(R.id.button_container)
    dismissButton = view.findViewById(R.id.dismiss_button)
  }
}
