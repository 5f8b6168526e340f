/*
 * Shows the estimate overflow rendering as a full-size bottom sheet. It inflates the shared sheet
 * layout and waits for the first emitted screen. It then wires the sheet's cancel, dismiss and
 * close-button callbacks, along with the section button events, to that screen's lambdas. Binding
 * registers this factory for EditEstimateOverflowDialog renderings.
 */
package com.squareup.estimates.edit.workflow

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.features.invoices.widgets.R
import com.squareup.features.invoices.widgets.bottomsheet.BottomSheetDialogViewFactory
import com.squareup.features.invoices.widgets.bottomsheet.setOn
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class EditEstimateOverflowDialogFactory(
  private val screens: Observable<Screen<EditEstimateOverflowDialog, LayerRendering>>,
  private val factory: BottomSheetDialogViewFactory
) : DialogFactory {

  override fun create(context: Context): Single<out Dialog> {
    // The view is inflated before the screen arrives, and the container and dismiss button are
    // looked up once and reused by the dialog built below.
    val view: View = View.inflate(context, R.layout.invoice_bottom_sheet_dialog, null)
    val buttonsContainer: ViewGroup = Views.findById(view, R.id.button_container)
    val dismissButton: View = Views.findById(view, R.id.dismiss_button)
    // Only the first screen is used, so later renderings do not update an open dialog; an empty
    // stream makes the Single fail with NoSuchElementException.
    return screens.firstOrError()
        .map { screen ->
          BottomSheetDialog(context).apply {
            setContentView(view)
            // The layout is set when the dialog is shown because the window is not sized until
            // then.
            setOnShowListener {
              window!!.setLayout(
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.MATCH_PARENT
              )
            }
            // On Android a cancel is followed by a dismiss, so onDismiss may be called twice for
            // one back press or outside tap.
            setOnCancelListener { (screen.data as EditEstimateOverflowDialog).onDismiss() }
            setOnDismissListener { (screen.data as EditEstimateOverflowDialog).onDismiss() }
            // The close button only reports onDismiss; it does not dismiss the dialog itself.
            dismissButton.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                (screen.data as EditEstimateOverflowDialog).onDismiss()
              }
            })
            (screen.data as EditEstimateOverflowDialog).buttons
                .setOn(buttonsContainer, factory, object : EventHandler {
                  // Each section event from the buttons goes straight to the screen's
                  // onSectionViewEvent.
                  override fun onEvent(event: InvoiceSectionViewEvent) {
                    (screen.data as EditEstimateOverflowDialog).onSectionViewEvent(event)
                  }
                })
          }
        }
  }

  /**
   * bindDialog supplies the screens stream for EditEstimateOverflowDialog, and the injected view
   * factory is passed through to build the button views.
   */
  class Binding @Inject constructor(
    factory: BottomSheetDialogViewFactory
  ) : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      EditEstimateOverflowDialog::class, { screens ->
    EditEstimateOverflowDialogFactory(
        screens,
        factory
    )
  })
}
