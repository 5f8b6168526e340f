/*
 * Declares the estimate overflow bottom sheet screen inside the edit estimate scope, together with
 * the runner contract its coordinator calls. When the dialog is created, the Factory reads this
 * screen's key from the context and inflates the sheet layout. It binds the layout to that key, so
 * the view gets its coordinator from the parent component. It then wraps the view in a full-size
 * BottomSheetDialog, which it returns at once.
 */
package com.squareup.estimates.edit.overflow

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.coordinators.Coordinators
import com.squareup.dagger.Components
import com.squareup.estimates.edit.EditEstimateV2Scope
import com.squareup.estimates.edit.InEditEstimateScopeV2
import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.features.invoices.widgets.R
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Observable
import io.reactivex.Single

@DialogScreen(EditEstimateOverflowDialog.Factory::class)
class EditEstimateOverflowDialog(editEstimateV2Scope: EditEstimateV2Scope) :
    InEditEstimateScopeV2(editEstimateV2Scope),
    CoordinatorProvider,
    MaybePersistent {

  /**
   * Supplies the sheet's button data and handles the back action, and as an EventHandler it also
   * receives the button events.
   */
  interface Runner : EventHandler {

    fun overflowDialogScreenData(): Observable<EditEstimateOverflowDialogData>
    fun goBackFromOverflowDialog()
  }

  override fun provideCoordinator(view: View): Coordinator {
    // Looks up the parent component from the view's context, so this screen needs a context that
    // carries it.
    return Components.component<ParentComponent>(view.context).overflowDialogCoordinator()
  }

  interface ParentComponent {
    fun overflowDialogCoordinator(): EditEstimateOverflowCoordinator
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      // The key is this screen, found from the context the dialog is built in.
      val key = RegisterTreeKey.get<EditEstimateOverflowDialog>(context)

      @SuppressLint("InflateParams")
      // Dialogs are root containers.
      val view = View.inflate(context, R.layout.invoice_bottom_sheet_dialog, null)
      // Binding to the key makes provideCoordinator create the coordinator for this view.
      Coordinators.bind(view, key)
      val dialog = BottomSheetDialog(context)
      dialog.setContentView(view)
      // The layout is set on show, when the dialog window exists, so the sheet fills the screen.
      dialog.setOnShowListener {
        dialog.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
      }
      // The dialog is already built, so the Single emits it right away.
      return Single.just(dialog)
    }
  }
}
