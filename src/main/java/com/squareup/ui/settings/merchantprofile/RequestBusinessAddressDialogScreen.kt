/*
 * Defines a Flow dialog screen that asks the merchant to verify their business address. It carries
 * a ScreenData holding a display string and a dialog type, both chosen by MerchantProfileRunner.
 * Parcel code saves the screen and its data and rebuilds them later. Factory finds the current
 * screen and the runner through the context, then builds a themed alert that shows the address in
 * medium weight. Its one button reports the dialog type to the runner and closes the dialog.
 */
package com.squareup.ui.settings.merchantprofile

import android.app.Dialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.marketfont.MarketFont
import com.squareup.phrase.Phrase
import com.squareup.settingsapplet.R
import com.squareup.text.Spannables
import com.squareup.ui.WithComponent
import com.squareup.ui.settings.InSettingsAppletScope
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import dagger.Subcomponent
import io.reactivex.Single

@DialogScreen(RequestBusinessAddressDialogScreen.Factory::class)
@WithComponent(RequestBusinessAddressDialogScreen.Component::class)
class RequestBusinessAddressDialogScreen(
  val data: ScreenData
) : InSettingsAppletScope() {

  companion object {
    /**
     * Reads the ScreenData first, matching the write order in doWriteToParcel. The non-null
     * assertion throws if the parcel holds no ScreenData.
     */
    @JvmField
    val CREATOR: ContainerTreeKey.PathCreator<RequestBusinessAddressDialogScreen> =
      ContainerTreeKey.PathCreator.fromParcel { parcel ->
        RequestBusinessAddressDialogScreen(
            parcel.readParcelable(ScreenData::class.java.classLoader)!!
        )
      }
  }

  override fun doWriteToParcel(
    outState: Parcel,
    flags: Int
  ) {
    // Must stay ahead of the superclass fields, because CREATOR reads the data first.
    outState.writeParcelable(data, flags)
    super.doWriteToParcel(outState, flags)
  }

  @Subcomponent
  interface Component {
    fun runner(): MerchantProfileRunner
  }

  data class ScreenData(
    val address: String,
    val dialogType: Type
  ) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // The type is stored by its enum name and read back with valueOf, so renaming a constant
      // makes restoring an older saved state throw.
      dest.writeString(address)
      dest.writeString(dialogType.name)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ScreenData> {
        override fun newArray(size: Int): Array<ScreenData?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel) = ScreenData(
            parcel.readString(),
            Type.valueOf(parcel.readString())
        )
      }
    }
  }

  enum class Type {
    MOBILE_BUSINESS,
    NO_ADDRESS,
    HAS_ADDRESS
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      // The cast expects the screen in scope to be this one; any other key throws
      // ClassCastException.
      val path = InSettingsAppletScope.get(context) as RequestBusinessAddressDialogScreen
      return Single.just(
          createDialog(
              context, Components.component(context, Component::class.java)
              .runner(), path.data
          )
      )
    }

    private fun createDialog(
      context: Context,
      runner: MerchantProfileRunner,
      data: ScreenData
    ): Dialog {
      // Only the "address" placeholder gets the medium-weight font span, so the rest of the
      // message keeps the dialog's normal style.
      val view = Phrase.from(context.getString(R.string.merchant_profile_business_address_dialog_message))
          .put(
              "address", Spannables.span(
                  data.address,
                  FontSpan(
                      context,
                      MarketFont.Weight.resourceIdFor(MarketFont.Weight.MEDIUM, 0)
                  )
              )
          )
          .format()
      return ThemedAlertDialog.Builder(context)
          .setTitle(R.string.merchant_profile_business_address_dialog_title)
          .setMessage(view)
          .setPositiveButton(
              R.string.merchant_profile_business_address_dialog_button
          ) { dialog, _ ->
            runner.onVerifyBusinessAddressDialogContinue(data.dialogType)
            // The runner only logs, so this dismiss is what closes the dialog.
            dialog.dismiss()
          }
          .setPositiveButtonBackground(com.squareup.marin.R.drawable.marin_selector_blue)
          .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
          .create()
    }
  }
}
