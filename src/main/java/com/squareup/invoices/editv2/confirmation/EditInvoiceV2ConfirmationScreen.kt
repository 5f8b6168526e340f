/*
 * Defines a card screen in the edit-invoice v2 scope that inflates the confirmation layout. It
 * gets its coordinator from the parent Dagger component, found through the view's context. It also
 * declares the ScreenData shape and the Runner contract that the coordinator relies on. When
 * parceled, the screen writes its scope after the superclass's data, and CREATOR rebuilds the
 * screen from that scope.
 */
package com.squareup.invoices.editv2.confirmation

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
import com.squareup.invoices.editv2.EditInvoiceScopeV2
import com.squareup.invoices.editv2.InEditInvoiceScopeV2
import io.reactivex.Observable
import kotlinx.parcelize.Parcelize

@CardScreen
class EditInvoiceV2ConfirmationScreen(editInvoiceScopeV2: EditInvoiceScopeV2)
  : InEditInvoiceScopeV2(editInvoiceScopeV2), LayoutScreen, CoordinatorProvider {
  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view.context, ParentComponent::class.java).editV2ConfirmationCoordinator()

  override fun screenLayout() = R.layout.edit_invoice_v2_confirmation_view

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(parcel, flags)
    // The scope written here is the value that doCreateFromParcel reads back to construct a new
    // screen.
    parcel.writeParcelable(editInvoiceScopeV2, flags)
  }

  @Parcelize
  data class ScreenData(
    val title: String,
    val subtitle: String,
    val success: Boolean,
    val actionBarHeader: String,
    val displayShareLinkButtons: Boolean = false
  ) : Parcelable

  /**
   * The coordinator subscribes to confirmationScreenData on attach and calls the other three
   * methods from user actions.
   */
  interface Runner {
    fun confirmationScreenData(): Observable<ScreenData>
    fun goBackFromConfirmationScreen(success: Boolean)
    fun copyLink()
    fun moreOptionsPressed()
  }

  interface ParentComponent {
    fun editV2ConfirmationCoordinator(): EditInvoiceV2ConfirmationCoordinator
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<EditInvoiceV2ConfirmationScreen> =
      object : ContainerTreeKey.PathCreator<EditInvoiceV2ConfirmationScreen>() {
        override fun doCreateFromParcel(source: Parcel): EditInvoiceV2ConfirmationScreen =
          EditInvoiceV2ConfirmationScreen(
              source.readParcelable(EditInvoiceScopeV2::class.java.classLoader)!!
          )

        override fun newArray(size: Int): Array<EditInvoiceV2ConfirmationScreen?> =
          arrayOfNulls(size)
      }
  }
}
