/*
 * Bridges the workflow rendering CreationDialog to the same bottom sheet. The companion binds the
 * CreationDialog type to this factory, and create adapts the first emitted screen's CreationDialog
 * data into CreateNewScreenData before building the dialog.
 */
package com.squareup.features.invoices.widgets.bottomsheet

import android.app.Dialog
import android.content.Context
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import io.reactivex.Single

class CreationBottomSheetDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {

  companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
    CreationDialog::class,
    ::CreationBottomSheetDialogFactory
  )

  override fun create(context: Context): Single<out Dialog> {
    /**
     * Only the first screen is read. An empty stream makes the Single fail, and the casts below
     * throw if the data is not a CreationDialog.
     */
    return screens.firstOrError()
        .map {
          // The single-invoice button calls onCreateNewInvoice(false), and the recurring button
          // calls onCreateNewInvoice(true).
          CreateNewScreenData(
            (it.data as CreationDialog).invoiceOnly,
            { (it.data as CreationDialog).onCreateNewInvoice.invoke(false) },
            { (it.data as CreationDialog).onCreateNewInvoice.invoke(true) },
            (it.data as CreationDialog).onCreateNewEstimate,
            (it.data as CreationDialog).onDismiss
          ).buildDialog(context)
        }
  }
}
