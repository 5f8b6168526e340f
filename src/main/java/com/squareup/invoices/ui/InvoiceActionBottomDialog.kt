/*
 * Defines a bottom-sheet dialog screen that shows a list of action buttons on top of a parent
 * screen's key. The Factory inflates the sheet layout, binds it to this key and wraps it in a
 * BottomSheetDialog. provideCoordinator gets the coordinator from the Dagger component reachable
 * from the view's context. That coordinator takes its button data and dismiss handling from a
 * Runner, which also receives button events as an EventHandler.
 */
package com.squareup.invoices.ui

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
import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.features.invoices.widgets.R
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Observable
import io.reactivex.Single

@DialogScreen(InvoiceActionBottomDialog.Factory::class)
class InvoiceActionBottomDialog(
  private val parentKey: RegisterTreeKey
) : RegisterTreeKey(), CoordinatorProvider, MaybePersistent {
  override fun getParentKey(): RegisterTreeKey = parentKey

  override fun provideCoordinator(view: View): Coordinator {
    val component = Components.component(view.context, ParentComponent::class.java)
    return component.invoiceActionBottomDialogCoordinator()
  }

  interface ParentComponent {
    fun invoiceActionBottomDialogCoordinator(): InvoiceActionBottomDialogCoordinator
  }

  interface Runner : EventHandler {
    fun invoiceActionBottomDialogScreenData(): Observable<ScreenData>
    fun goBackFromInvoiceBottomDialog()
  }

  data class ScreenData(
    val buttonData: List<SectionElement>
  )

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      // The tree key found in the context must be this screen type; any other key makes the cast
      // throw ClassCastException.
      val screen = RegisterTreeKey.get(context) as InvoiceActionBottomDialog
      val layout = View.inflate(context, R.layout.invoice_bottom_sheet_dialog, null)
      // Binding makes the coordinator from provideCoordinator attach when the layout is attached
      // to a window, so it runs once the dialog shows the content.
      Coordinators.bind(layout, screen)

      return Single.just(BottomSheetDialog(context).apply {
        setContentView(layout)
        // Width is applied once the dialog is shown, giving the sheet the fixed width from the
        // dimension resource and full height.
        setOnShowListener {
          val dialogWidth = context.resources.getDimensionPixelSize(
            R.dimen.invoice_bottom_card_dialog_width
          )
          window!!.setLayout(dialogWidth, MATCH_PARENT)
        }
      })
    }
  }
}
