/*
 * Declares the card screen for the second invoice-editing step, which carries only its
 * EditInvoiceScopeV2. CREATOR rebuilds the screen from a parcel by reading the scope back, so it
 * must match what doWriteToParcel writes after the superclass data. The coordinator comes from a
 * ParentComponent found through the view's context, and Runner is the contract that coordinator
 * calls for screen data and user actions.
 */
package com.squareup.invoices.editv2.secondscreen

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.features.invoices.R
import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.invoices.editv2.EditInvoiceScopeV2
import com.squareup.invoices.editv2.InEditInvoiceScopeV2
import io.reactivex.Observable

/**
 * Second screen of invoice editing, showing the invoice's sections.
 */
@CardScreen
class EditInvoice2Screen(
  editInvoiceScopeV2: EditInvoiceScopeV2
) : InEditInvoiceScopeV2(editInvoiceScopeV2),
    LayoutScreen,
    CoordinatorProvider {

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which Android needs to find when it unparcels
     * this screen.
     */
    @JvmField val CREATOR: Parcelable.Creator<EditInvoice2Screen> =
      object : ContainerTreeKey.PathCreator<EditInvoice2Screen>() {
        override fun doCreateFromParcel(parcel: Parcel): EditInvoice2Screen {
          // If the parcel holds no scope, the !! throws a NullPointerException rather than
          // building a screen without one.
          return EditInvoice2Screen(
              parcel.readParcelable<EditInvoiceScopeV2>(EditInvoiceScopeV2::class.java.classLoader)!!
          )
        }

        override fun newArray(size: Int): Array<EditInvoice2Screen?> = arrayOfNulls(size)
      }
  }

  /**
   * The view's context must provide a component that implements ParentComponent, or the lookup
   * cannot supply the coordinator.
   */
  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view.context, ParentComponent::class.java).editInvoice2Coordinator()

  override fun doWriteToParcel(
    outParcel: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(outParcel, flags)
    // This write must stay after the superclass write so that the order matches the read in
    // doCreateFromParcel.
    outParcel.writeParcelable(editInvoiceScopeV2, flags)
  }

  interface Runner : EventHandler {
    fun editInvoice2ScreenData(): Observable<EditInvoice2ScreenData>
    fun onSendInvoiceClicked()
    fun onSaveDraftClicked()
    fun showOverflowDialog()
    fun goBackFrom2Screen()
  }

  interface ParentComponent {
    fun editInvoice2Coordinator(): EditInvoice2Coordinator
  }

  /**
   * The coordinator's bindViews expects this layout to contain the header, the section container
   * and the bottom button ids it looks up.
   */
  override fun screenLayout(): Int {
    return R.layout.edit_invoice_2_view
  }
}
