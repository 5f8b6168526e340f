/*
 * Defines a dialog screen, nested under a parent RegisterTreeKey, that asks whether to clear
 * pickup details. Its Factory gets ChargeAndTicketButtonsPresenter from the context's
 * ParentComponent. Continue calls onConfirmClearDetails(true) and Cancel calls it with false. The
 * dialog can't be cancelled, so one of the two buttons must be pressed. The parent key is written
 * into the parcel after the superclass data, and CREATOR rebuilds the screen from it.
 */
package com.squareup.orderentry

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(ClearFulfillmentDetailsDialogScreen.Factory::class)
class ClearFulfillmentDetailsDialogScreen(private val parentKey: RegisterTreeKey) : RegisterTreeKey() {

  override fun getParentKey(): RegisterTreeKey = parentKey

  /**
   * The superclass data must be written first, because doCreateFromParcel reads only the parent
   * key that follows it.
   */
  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    super.doWriteToParcel(parcel, flags)
    parcel.writeParcelable(parentKey, flags)
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // The context must carry a component that implements ParentComponent, or no presenter can be
      // obtained.
      val buttonsPresenter = Components.component(context, ParentComponent::class.java).buttonsPresenter()

      return Single.just(
          ThemedAlertDialog.Builder(context)
              .setPositiveButton(R.string.continue_label) { _, _ -> buttonsPresenter.onConfirmClearDetails(true) }
              .setNegativeButton(R.string.cancel_label) { _, _ -> buttonsPresenter.onConfirmClearDetails(false) }
              .setTitle(R.string.clear_pickup_title)
              .setMessage(R.string.clear_pickup_body)
              .setCancelable(false)
              .create()
      )
    }
  }

  interface ParentComponent {
    fun buttonsPresenter(): ChargeAndTicketButtonsPresenter
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ClearFulfillmentDetailsDialogScreen> =
      object : ContainerTreeKey.PathCreator<ClearFulfillmentDetailsDialogScreen>() {
        override fun doCreateFromParcel(source: Parcel): ClearFulfillmentDetailsDialogScreen {
          // The `!!` throws if the parcel has no parent key; the RegisterTreeKey class loader is
          // used to resolve its concrete type.
          val key = source.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!
          return ClearFulfillmentDetailsDialogScreen(key)
        }

        override fun newArray(size: Int): Array<ClearFulfillmentDetailsDialogScreen?> = arrayOfNulls(size)
      }
  }
}
