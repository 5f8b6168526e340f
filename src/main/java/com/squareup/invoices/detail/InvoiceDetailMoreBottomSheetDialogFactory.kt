/*
 * Builds the bottom-sheet dialog for the invoice detail "more" screen. It inflates the sheet
 * layout, waits for the first screen from the stream, and then sets the sheet's content, width,
 * dismiss behaviour and action buttons from that screen's MoreScreen data. The nested Binding
 * registers this factory for MoreScreen, and the view builder passes in the screens stream it
 * builds from.
 */
package com.squareup.invoices.detail

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.features.invoices.widgets.R
import com.squareup.features.invoices.widgets.bottomsheet.BottomSheetDialogViewFactory
import com.squareup.features.invoices.widgets.bottomsheet.setOn
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class InvoiceDetailMoreBottomSheetDialogFactory(
  private val screens: Observable<out Screen<*, *>>,
  private val bottomSheetDialogViewFactory: BottomSheetDialogViewFactory,
  private val invoiceDetailEventHandlerFactory: InvoiceDetailEventHandlerFactory
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // The view is inflated before any screen arrives and is captured by the map lambda below, so
    // each create call yields one view for one dialog.
    val moreView = View.inflate(context, R.layout.invoice_bottom_sheet_dialog, null)

    val buttonContainer: ViewGroup = Views.findById(moreView, R.id.button_container)
    val dismissButton: View = Views.findById(moreView, R.id.dismiss_button)

    // Only the first screen is used, so later screen emissions never update this dialog;
    // firstOrError makes the Single fail if the stream completes without emitting.
    return screens.firstOrError().map { screen ->
      val data = screen.data as MoreScreen
      val dialog = BottomSheetDialog(context).also {
        it.setContentView(moreView)

        // Once the dialog shows, its width comes from a dimension resource and its height fills
        // the parent.
        it.setOnShowListener { _ ->
          it.window!!.setLayout(
            context.resources.getDimensionPixelSize(
              R.dimen.invoice_bottom_card_dialog_width
            ),
            ViewGroup.LayoutParams.MATCH_PARENT
          )
        }
        // Any dismissal of the sheet calls onBack, the same callback the dismiss button uses.
        it.setOnDismissListener { data.onBack() }
      }

      dismissButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          data.onBack()
        }
      })

      // Lays out the screen's section elements in the container, with an event handler created
      // from this same screen data.
      data.buttonData.setOn(
        buttonContainer,
        bottomSheetDialogViewFactory,
        invoiceDetailEventHandlerFactory.create(data)
      )

      dialog
    }
  }

  class Binding @Inject constructor(
    bottomSheetDialogViewFactory: BottomSheetDialogViewFactory,
    invoiceDetailEventHandlerFactory: InvoiceDetailEventHandlerFactory
  ) : BasePosViewBuilder.DialogBinding
    by BasePosViewBuilder.bindDialog(
      MoreScreen::class,
      {
        InvoiceDetailMoreBottomSheetDialogFactory(
          screens = it,
          bottomSheetDialogViewFactory = bottomSheetDialogViewFactory,
          invoiceDetailEventHandlerFactory = invoiceDetailEventHandlerFactory
        )
      }
    )
}
