/*
 * Shows a confirmation dialog that asks the merchant either to confirm a specific business address
 * or to confirm they run a mobile business, depending on the flag in ScreenData. The screen
 * carries its ScreenData through parcels so it can be restored. When the dialog is requested,
 * Factory looks up the current screen from the context and gets the runner and analytics from the
 * Dagger component. It then builds one of two dialogs. In both dialogs, each button dismisses the
 * dialog and logs an analytics event. Only the positive buttons also notify the runner.
 */
package com.squareup.ui.settings.merchantprofile

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Parcel
import android.os.Parcelable
import com.squareup.analytics.Analytics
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

@WithComponent(ConfirmBusinessAddressDialogScreen.Component::class)
@DialogScreen(ConfirmBusinessAddressDialogScreen.Factory::class)
class ConfirmBusinessAddressDialogScreen(
  val data: ScreenData
) : InSettingsAppletScope() {

  companion object {
    @JvmField
    val CREATOR: ContainerTreeKey.PathCreator<ConfirmBusinessAddressDialogScreen> =
      ContainerTreeKey.PathCreator.fromParcel { parcel ->
        val data = parcel.readParcelable<ScreenData>(ScreenData::class.java.classLoader)!!
        ConfirmBusinessAddressDialogScreen(data)
      }
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Writing this before super keeps the parcel layout in step with CREATOR, which reads the data
    // first; swapping the two lines would break restoring.
    parcel.writeParcelable(data, flags)
    super.doWriteToParcel(parcel, flags)
  }

  @Subcomponent
  interface Component {
    fun merchantProfileRunner(): MerchantProfileRunner
    fun analytics(): Analytics
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      // The cast assumes the scope key found in this context is this screen; any other key fails
      // with a ClassCastException.
      val screen = InSettingsAppletScope.get(context) as ConfirmBusinessAddressDialogScreen
      val component = Components.component(context, Component::class.java)
      val runner = component.merchantProfileRunner()
      val analytics = component.analytics()

      return when {
        // The mobile flag takes precedence, so when it is true the address is ignored entirely,
        // even if it is non-empty.
        screen.data.confirmMobileBusiness -> {
          Single.just(createDialogMobileCase(context, runner, analytics))
        }
        else ->
          Single.just(createDialog(context, runner, analytics, screen.data.address))
      }
    }

    private fun createDialog(
      context: Context,
      runner: MerchantProfileRunner,
      analytics: Analytics,
      address: String
    ): Dialog {
      // The address is wrapped in a medium-weight font span before it is substituted into the
      // "address" key, so only the address stands out within the otherwise regular message.
      val formattedAddress = Phrase
          .from(
              context.resources,
              R.string.merchant_profile_confirm_business_address_dialog_message_address
          )
          .put(
              "address",
              Spannables.span(
                  address,
                  FontSpan(
                      context,
                      MarketFont.Weight.resourceIdFor(MarketFont.Weight.MEDIUM, 0)
                  )
              )
          )
          .format()

      return ThemedAlertDialog.Builder(context)
          .setTitle(R.string.merchant_profile_confirm_business_address_dialog_title)
          .setMessage(formattedAddress)
          .setPositiveButton(
              R.string.merchant_profile_confirm_business_address_dialog_button_positive
          ) { dialog, _ ->
            onAddressConfirmed(runner, analytics, dialog)
          }
          .setPositiveButtonBackground(com.squareup.marin.R.drawable.marin_selector_blue)
          .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
          .setNegativeButton(
              R.string.merchant_profile_confirm_business_address_dialog_button_negative
          ) { dialog, _ ->
            onAddressNotCorrect(analytics, dialog)
          }
          .create()
    }

    /**
     * The dialog is dismissed first, then the runner is told the address was confirmed, and the
     * event is logged last.
     */
    private fun onAddressConfirmed(
      runner: MerchantProfileRunner,
      analytics: Analytics,
      dialog: DialogInterface
    ) {
      dialog.dismiss()
      runner.addressConfirmedButtonClicked()
      analytics.logAddressIsCorrect()
    }

    /**
     * This path does not call the runner, so declining only closes the dialog and records the
     * event.
     */
    private fun onAddressNotCorrect(
      analytics: Analytics,
      dialog: DialogInterface
    ) {
      dialog.dismiss()
      analytics.logAddressNotCorrect()
    }

    /**
     * This variant uses a fixed message resource with no address, but it reuses the same title and
     * button texts as the address dialog.
     */
    private fun createDialogMobileCase(
      context: Context,
      runner: MerchantProfileRunner,
      analytics: Analytics
    ): Dialog {
      return ThemedAlertDialog.Builder(context)
          .setTitle(R.string.merchant_profile_confirm_business_address_dialog_title)
          .setMessage(R.string.merchant_profile_confirm_business_address_dialog_message_mobile)
          .setPositiveButton(
              R.string.merchant_profile_confirm_business_address_dialog_button_positive
          ) { dialog, _ ->
            onMobileConfirmed(runner, analytics, dialog)
          }
          .setPositiveButtonBackground(com.squareup.marin.R.drawable.marin_selector_blue)
          .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
          .setNegativeButton(
              R.string.merchant_profile_confirm_business_address_dialog_button_negative
          ) { dialog, _ ->
            onMobileNotCorrect(analytics, dialog)
          }
          .create()
    }

    private fun onMobileConfirmed(
      runner: MerchantProfileRunner,
      analytics: Analytics,
      dialog: DialogInterface
    ) {
      dialog.dismiss()
      runner.mobileBusinessConfirmedButtonClicked()
      analytics.logMobileIsCorrect()
    }

    private fun onMobileNotCorrect(
      analytics: Analytics,
      dialog: DialogInterface
    ) {
      dialog.dismiss()
      analytics.logMobileNotCorrect()
    }
  }

  /**
   * Holds the parcelled inputs for the dialog: confirmMobileBusiness chooses which dialog is
   * built, and address is only shown when that flag is false.
   */
  data class ScreenData(
    val address: String,
    val confirmMobileBusiness: Boolean
  ) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.run {
        writeString(address)
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0; createFromParcel
        // treats any nonzero value as true.
        writeInt(if (confirmMobileBusiness) 1 else 0)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ScreenData> = object : Parcelable.Creator<ScreenData> {
        // The fields must be read in the same order writeToParcel writes them, string then int, or
        // the values land in the wrong fields.
        override fun createFromParcel(source: Parcel) =
          ScreenData(
              source.readString(),
              source.readInt() != 0
          )

        override fun newArray(size: Int) = arrayOfNulls<ScreenData?>(size)
      }
    }
  }
}
