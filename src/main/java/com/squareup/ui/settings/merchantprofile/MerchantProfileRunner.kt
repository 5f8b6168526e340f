/*
 * Runs the business-address editing flow in the settings applet. It checks a submitted address,
 * saves it through the updater, logs analytics, and uses Flow to move between the edit screen,
 * warning dialogs and confirmation dialogs. MerchantProfileState is shared state: the save handler
 * and the confirm buttons write it, and the dialog builders read it to choose their text. The
 * monitor is marked verified when a save succeeds or when the user confirms a dialog. PO box
 * addresses are rejected only while the matching feature flag is enabled.
 */
package com.squareup.ui.settings.merchantprofile

import android.content.res.Resources
import com.squareup.CountryCode
import com.squareup.address.Address
import com.squareup.address.addressConfiguration
import com.squareup.address.AddressFormatter
import com.squareup.address.PoBoxChecker
import com.squareup.analytics.Analytics
import com.squareup.dagger.SingleIn
import com.squareup.merchantprofile.MerchantProfileState
import com.squareup.merchantprofile.MerchantProfileUpdater
import com.squareup.phrase.Phrase
import com.squareup.receiving.SuccessOrFailure
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.requestingbusinessaddress.RequestBusinessAddressMonitor
import com.squareup.settings.server.Features
import com.squareup.settingsapplet.R
import com.squareup.ui.settings.SettingsAppletScope
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.widgets.warning.WarningIds
import com.squareup.widgets.warning.WarningStrings
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(SettingsAppletScope::class)
class MerchantProfileRunner @Inject constructor(
  private val flow: Flow,
  private val monitor: RequestBusinessAddressMonitor,
  private val resources: Resources,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  private val state: MerchantProfileState,
  private val updater: MerchantProfileUpdater,
  private val analytics: Analytics,
  private val features: Features
) : Scoped {
  /**
   * isMobileBusiness is written before any check, so it is kept even when validation fails. A
   * mobile business skips validation, and its address is saved but never copied into
   * state.address. For other businesses the checks run in order, incomplete first and then PO box.
   * The first failure shows a warning and leaves state.address unchanged. On success the screen
   * goes back right away, without waiting for the save result.
   */
  fun onBusinessAddressSave(
    isMobileBusiness: Boolean,
    address: Address
  ) {
    state.isMobileBusiness = isMobileBusiness
    if (isMobileBusiness) {
      analytics.logMobileBusiness()
      saveAddress(isMobileBusiness, address)
      goBack()
    } else {
      if (!address.isComplete()) {
        analytics.logInvalidAddress()
        showMissingRequiredFields()
        return
      }
      if (hasPoBox(address)) {
        analytics.logInvalidAddress()
        showBusinessAddressPoBoxDisallowedError()
        return
      }

      analytics.logSaveAddress()
      state.address = address
      saveAddress(isMobileBusiness, address)
      goBack()
    }
  }

  private fun saveAddress(
    mobileBusiness: Boolean,
    address: Address
  ) {
    // The callback runs after the server replies, which is after goBack has already left the
    // screen, so a failed save only skips marking the monitor verified.
    updater.updateBusinessAddressAndSubscribe(mobileBusiness, address) { result ->
      if (result is SuccessOrFailure.HandleSuccess) { // Only a saved address clears the monitor
        monitor.setBusinessAddressVerified()
      }
    }
  }

  fun onExitEditScreen(showConfirmAddressDialog: Boolean) {
    if (showConfirmAddressDialog) {
      // The non-null assertion runs only after isComplete() has returned true, which proves
      // state.address is non-null. A mobile, missing, incomplete or PO box address all lead to the
      // mobile confirmation instead of the address confirmation.
      if (state.isMobileBusiness ||
        state.address?.isComplete() != true || hasPoBox(state.address!!)) {
        analytics.logMobileShowForgotSomething()
        showConfirmMobileBusinessDialogScreen()
      } else {
        analytics.logAddressShowForgotSomething()
        showConfirmBusinessAddressDialogScreen()
      }
    } else {
      analytics.logCancelAddress()
      goBack()
    }
  }

  fun addressConfirmedButtonClicked() {
    monitor.setBusinessAddressVerified()
    flow.goBack()
  }

  /**
   * The address in state is left as it was; only the mobile flag changes.
   */
  fun mobileBusinessConfirmedButtonClicked() {
    state.isMobileBusiness = true
    monitor.setBusinessAddressVerified()
    flow.goBack()
  }

  /**
   * The branches are checked in order, so the mobile flag wins even when an address is stored.
   */
  fun showRequestBusinessAddressDialogScreen() {
    val data = when {
      state.isMobileBusiness -> {
        analytics.logVerifyCurrentLocationModal()
        RequestBusinessAddressDialogScreen.ScreenData(
            resources.getString(
                R.string.merchant_profile_business_address_dialog_mobile_business),
            RequestBusinessAddressDialogScreen.Type.MOBILE_BUSINESS
        )
      }
      // A null address counts as empty here, because `?.isEmpty()` yields null and null is not
      // false.
      state.address?.isEmpty() != false -> {
        analytics.logVerifyNoAddressModal()
        RequestBusinessAddressDialogScreen.ScreenData(
            resources.getString(
                R.string.merchant_profile_business_address_dialog_no_address),
            RequestBusinessAddressDialogScreen.Type.NO_ADDRESS
        )
      }
      else -> {
        analytics.logVerifyBusinessAddressModal()
        RequestBusinessAddressDialogScreen.ScreenData(
            AddressFormatter.toOneLineDisplayString(state.address),
            RequestBusinessAddressDialogScreen.Type.HAS_ADDRESS)
      }
    }
    flow.set(RequestBusinessAddressDialogScreen(data))
  }

  /**
   * Only logs the choice; it neither navigates nor marks the monitor verified, and the dialog
   * closes itself.
   */
  fun onVerifyBusinessAddressDialogContinue(dialogType: RequestBusinessAddressDialogScreen.Type) {
    when (dialogType) {
      RequestBusinessAddressDialogScreen.Type.MOBILE_BUSINESS -> analytics.logVerifyCurrentLocationContinue()
      RequestBusinessAddressDialogScreen.Type.NO_ADDRESS -> analytics.logVerifyNoAddressContinue()
      RequestBusinessAddressDialogScreen.Type.HAS_ADDRESS -> analytics.logVerifyBusinessAddressContinue()
    }
  }

  private fun goBack() {
    flow.goBack()
  }

  private fun showConfirmBusinessAddressDialogScreen() {
    flow.set(
        ConfirmBusinessAddressDialogScreen(
            ConfirmBusinessAddressDialogScreen.ScreenData(
                AddressFormatter.toOneLineDisplayString(state.address),
                false
            )
        )
    )
  }

  private fun showConfirmMobileBusinessDialogScreen() {
    flow.set(ConfirmBusinessAddressDialogScreen(ConfirmBusinessAddressDialogScreen.ScreenData("", true)))
  }

  private fun showBusinessAddressPoBoxDisallowedError() {
    val disallowedWarning = WarningIds(
        R.string.merchant_profile_business_address_warning_no_po_box_allowed_title,
        R.string.merchant_profile_business_address_warning_no_po_box_allowed_message
    )
    flow.set(WarningDialogScreen(disallowedWarning))
  }

  private fun showMissingRequiredFields() {
    val missingRequiredFields = WarningStrings(
        resources.getString(R.string.missing_address_fields_title),
        getMissingFieldsMessage(merchantCountryCodeProvider.countryCode)
    )
    flow.set(WarningDialogScreen(missingRequiredFields))
  }

  /**
   * Fills the "state" and "postalcode" placeholders with the merchant country's own field labels,
   * so the message names the fields that country requires.
   */
  private fun getMissingFieldsMessage(country: CountryCode): String {
    val addressConfiguration = country.addressConfiguration
    return Phrase.from(resources, R.string.missing_address_fields_message)
        .put("state", resources.getString(addressConfiguration.stateHintId))
        .put("postalcode", resources.getString(addressConfiguration.postalHintId))
        .format()
        .toString()
  }

  override fun onEnterScope(scope: MortarScope) {}

  override fun onExitScope() {}

  /**
   * Returns false while the feature is off, so every address passes this check.
   */
  private fun hasPoBox(address: Address): Boolean {
    if (!features.isEnabled(Features.Feature.REQUEST_BUSINESS_ADDRESS_POBOX_VALIDATION)) return false
    return PoBoxChecker.isPoBox(address)
  }
}
