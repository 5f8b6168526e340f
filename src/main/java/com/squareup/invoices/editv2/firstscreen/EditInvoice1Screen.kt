/*
 * Defines the card-layer screen key for the first edit-invoice screen, bound to one
 * EditInvoiceScopeV2. It names its layout and gets an injected coordinator from the
 * ParentComponent found through the view's context. It also declares the Runner contract that the
 * coordinator calls and reports an analytics name based on whether the invoice is new. For
 * parceling, the scope is written after the base class's data, and CREATOR reads the scope back to
 * rebuild the screen.
 */
package com.squareup.invoices.editv2.firstscreen

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.analytics.RegisterViewName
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

@CardScreen
class EditInvoice1Screen(
  editInvoiceScopeV2: EditInvoiceScopeV2
) : InEditInvoiceScopeV2(editInvoiceScopeV2), LayoutScreen, CoordinatorProvider {

  override fun screenLayout(): Int = R.layout.edit_invoice_1_view

  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view.context, EditInvoice1Screen.ParentComponent::class.java)
        .editInvoice1Coordinator()

  /**
   * The component reachable from the view's context must implement this interface, or
   * provideCoordinator cannot obtain the coordinator.
   */
  interface ParentComponent {
    fun editInvoice1Coordinator(): EditInvoice1Coordinator
  }

  /**
   * Runner also extends EventHandler, so the same object receives both screen-level calls and
   * section row events.
   */
  interface Runner : EventHandler {
    fun editInvoice1ScreenData(): Observable<EditInvoice1ScreenData>
    fun confirmCloseScreen()
    fun showOverflowDialog()
    fun onSaveDraftClicked()
    fun goToEditInvoice2Screen()
  }

  /**
   * Only new invoices report the creation-form view name. Editing an existing invoice reports
   * UNKNOWN.
   */
  override fun getAnalyticsName(): RegisterViewName? {
    return if (editInvoiceScopeV2.editInvoiceContext.isNew) {
      RegisterViewName.INVOICES_CREATION_FORM
    } else {
      RegisterViewName.UNKNOWN
    }
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(parcel, flags)
    // The scope is written after the superclass's data. doCreateFromParcel reads it back with the
    // scope's own class loader.
    parcel.writeParcelable(editInvoiceScopeV2, flags)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<EditInvoice1Screen> = object :
      ContainerTreeKey.PathCreator<EditInvoice1Screen>() {
      // The non-null assertion throws if the parcel holds no scope, because the screen cannot
      // exist without one.
      override fun doCreateFromParcel(`in`: Parcel): EditInvoice1Screen =
        EditInvoice1Screen(`in`.readParcelable(EditInvoiceScopeV2::class.java.classLoader)!!)

      override fun newArray(size: Int): Array<EditInvoice1Screen?> = arrayOfNulls(size)
    }
  }
}
