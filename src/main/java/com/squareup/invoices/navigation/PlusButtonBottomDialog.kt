/*
 * Builds the creation bottom sheet, with buttons for a new invoice, recurring invoice or estimate,
 * as the dialog for the PlusButtonBottomDialog screen key. Factory.create fetches
 * BottomTabNavigationRunner from the context's dagger component and inflates the layout. It gives
 * each button a listener that tells the runner which choice was made and dismisses the sheet.
 * Because the key is a stateless object, its parcel CREATOR hands back the singleton.
 */
package com.squareup.invoices.navigation

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.features.invoices.widgets.R
import com.squareup.marketfont.MarketButton
import com.squareup.ui.main.InMainActivityScope
import com.squareup.util.Views
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(PlusButtonBottomDialog.Factory::class)
object PlusButtonBottomDialog : InMainActivityScope() {
  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      // Requires the context to carry a BottomTabNavigationRunner.ParentComponent; the one runner
      // fetched here is shared by all three button listeners.
      val runner = Components.component(
        context,
        BottomTabNavigationRunner.ParentComponent::class.java
      )
        .bottomTabNavigationRunner()
      val dialog = BottomSheetDialog(context)
      val view = View.inflate(context, R.layout.creation_bottom_sheet_dialog, null)
      dialog.setContentView(view)

      val createInvoice: MarketButton = Views.findById(view, R.id.create_invoice)
      createInvoice.setOnClickListener(InvoiceClickListener(runner, dialog))

      val recurringInvoice: MarketButton = Views.findById(view, R.id.create_recurring_invoice)
      recurringInvoice.setOnClickListener(RecurringInvoiceClickListener(runner, dialog))

      val estimate: MarketButton = Views.findById(view, R.id.create_estimate)
      estimate.setOnClickListener(EstimateClickListener(runner, dialog))

      // A zero peek height leaves nothing visible in the collapsed state, so the show listener
      // expands the sheet fully as soon as it appears.
      dialog.behavior.peekHeight = 0
      dialog.setOnShowListener {
        dialog.behavior.state = STATE_EXPANDED
      }

      return Single.just<Dialog>(dialog)
    }
  }

  @JvmField val CREATOR: Parcelable.Creator<PlusButtonBottomDialog> =
    object : ContainerTreeKey.PathCreator<PlusButtonBottomDialog>() {
      override fun doCreateFromParcel(source: Parcel): PlusButtonBottomDialog = PlusButtonBottomDialog

      override fun newArray(size: Int): Array<PlusButtonBottomDialog?> = arrayOfNulls(size)
    }
}
