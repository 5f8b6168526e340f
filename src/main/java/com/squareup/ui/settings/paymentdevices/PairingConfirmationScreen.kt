/*
 * Defines a dialog screen in InR12PairingScope that shows a title and message and cannot be
 * cancelled. Its two buttons report back to the pairing presenter. The Factory reads the current
 * screen key from the context to get the text and looks up the presenter through ParentComponent.
 * The key writes its title, content and parent key to a parcel, and CREATOR reads them back in the
 * same order.
 */
package com.squareup.ui.settings.paymentdevices

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.cdx.blepairing.R
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.settings.paymentdevices.pairing.InR12PairingScope
import com.squareup.ui.settings.paymentdevices.pairing.PairingPresenter
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import io.reactivex.Single

@DialogScreen(PairingConfirmationScreen.Factory::class)
class PairingConfirmationScreen(
  private val title: String,
  private val content: String,
  private val parentKey: RegisterTreeKey
) : InR12PairingScope(parentKey) {
  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // The screen is fetched from the context rather than captured, so the dialog text comes from
      // whichever PairingConfirmationScreen key the context holds.
      val response = RegisterTreeKey.get<PairingConfirmationScreen>(context)
      val pairingPresenter =
        Components.component(context, ParentComponent::class.java).pairingPresenter()

      val popup = ThemedAlertDialog.Builder(context)
          .setPositiveButton(com.squareup.common.strings.R.string.ok) { _, _ ->
            pairingPresenter.onConfirmationPopupButtonTap(TutorialPopup.ButtonTap.PRIMARY)
          }
          .setNegativeButton(R.string.pairing_confirmation_wrong_reader) { _, _ ->
            pairingPresenter.onConfirmationPopupButtonTap(TutorialPopup.ButtonTap.SECONDARY)
          }
          .setTitle(response.title)
          .setMessage(response.content)
          .setVerticalButtonOrientation()
          .setCancelable(false)
          .create()

      // The dialog is built synchronously and wrapped in an already-completed Single to meet the
      // DialogFactory return type.
      return Single.just(popup)
    }
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Superclass data is written first, and the three fields below must stay in the order that
    // doCreateFromParcel reads them.
    super.doWriteToParcel(parcel, flags)
    parcel.apply {
      writeString(title)
      writeString(content)
      writeParcelable(parentKey, flags)
    }
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<PairingConfirmationScreen> =
      object : ContainerTreeKey.PathCreator<PairingConfirmationScreen>() {
        override fun newArray(size: Int): Array<PairingConfirmationScreen?> = arrayOfNulls(size)

        // The reads mirror the write order of title, content, then parentKey, and each !! throws
        // if that value comes back null.
        override fun doCreateFromParcel(source: Parcel) = PairingConfirmationScreen(
            title = source.readString()!!,
            content = source.readString()!!,
            parentKey = source.readParcelable(RegisterTreeKey::class.java.classLoader)!!
        )
      }
  }

  interface ParentComponent {
    fun pairingPresenter(): PairingPresenter
  }
}
