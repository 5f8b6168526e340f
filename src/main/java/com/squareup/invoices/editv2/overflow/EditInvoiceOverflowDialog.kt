/*
 * Declares the overflow dialog screen inside the edit invoice scope and the Runner contract its
 * coordinator uses. It also holds the factory that builds the dialog. The factory takes the screen
 * from the context and inflates the bottom-sheet layout. It binds that view to the screen, so
 * provideCoordinator supplies the coordinator from the parent component, and then wraps the view
 * in a BottomSheetDialog. The dialog has no collapsed state, and when shown it fills the window
 * and opens expanded.
 */
package com.squareup.invoices.editv2.overflow

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.coordinators.Coordinators
import com.squareup.dagger.Components
import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.features.invoices.widgets.R
import com.squareup.invoices.editv2.EditInvoiceScopeV2
import com.squareup.invoices.editv2.InEditInvoiceScopeV2
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Bottom sheet dialog showing the overflow actions of the edit invoice flow.
 */
@DialogScreen(EditInvoiceOverflowDialog.Factory::class)
class EditInvoiceOverflowDialog(
  editInvoiceV2Scope: EditInvoiceScopeV2
) : InEditInvoiceScopeV2(editInvoiceV2Scope), CoordinatorProvider, MaybePersistent {
  /**
   * Extends EventHandler so that the coordinator can pass the runner as the handler of the buttons
   * it draws.
   */
  interface Runner : EventHandler {
    fun overflowDialogScreenData(): Observable<EditInvoiceOverflowDialogData>
    fun goBackFromOverflowDialog()
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      val screen = RegisterTreeKey.get<EditInvoiceOverflowDialog>(context)
      val dialogView = View.inflate(context, R.layout.invoice_bottom_sheet_dialog, null)

      // The view is bound before it is placed in the dialog, so the coordinator attaches once the
      // dialog's view is attached.
      Coordinators.bind(dialogView, screen)
      return Single.just(BottomSheetDialog(context).apply {
        setContentView(dialogView)
        behavior.skipCollapsed = true
        // A zero peek height together with skipCollapsed leaves the sheet either fully expanded or
        // hidden.
        behavior.peekHeight = 0

        // Always ensure the dialog is taking up the full screen.
        setOnShowListener { dialog: DialogInterface ->
          window!!.setLayout(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
          )
          // Open the sheet fully expanded.
          behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
      })
    }
  }

  /**
   * Gets the coordinator from the ParentComponent found through the view's context rather than
   * building it here.
   */
  override fun provideCoordinator(view: View): Coordinator {
    return Components.component(
        view.context, ParentComponent::class.java
    ).overflowDialogCoordinator()
  }

  interface ParentComponent {
    fun overflowDialogCoordinator(): EditInvoiceOverflowCoordinator
  }
}
