package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse

// Flag checks that each read one required boolean feature from an account status response.
// The X2 checks are only true on an X2 device.
@ContributesMultibinding(AppScope::class, boundType = CrashMetadata.Client::class)
@SingleIn(AppScope::class)
class FeatureFlagFeatures(
  private val vertical: FeatureServiceVertical
) : Features, CrashMetadata.Client {

  /**
   * Every check here treats its flag as required. A null field throws NullPointerException instead
   * of reading as false, so callers need a fully populated response.
   */
  private fun enableManualTaxes(response: AccountStatusResponse): Boolean = prices(response)
      .enable_manual_taxes!!

  /**
   * Both features and the flag must be present. If either is null this throws rather than
   * returning false.
   */
  private fun useMagstripeOnlyReaders(response: AccountStatusResponse): Boolean = response.features!!
      .use_magstripe_only_readers!!

  /**
   * The space before !! changes nothing. This unwraps exactly like the unspaced form.
   */
  private fun useV2BleStateMachine(response: AccountStatusResponse): Boolean = cardreaders(response)
      .use_v2_ble_state_machine !!

  private fun useV2Cardreaders(response: AccountStatusResponse): Boolean = cardreaders(response)
      .use_v2_cardreaders !!

  private fun useV2PairingScreen(response: AccountStatusResponse): Boolean = cardreaders(response)
      .use_v2_pairing_screen !!

  private fun useOrderEntryScreenV2Android(response: AccountStatusResponse): Boolean = regex(response)
      .use_order_entry_screen_v2_android!!

  private fun pricingEngineRegisterAndroid(response: AccountStatusResponse): Boolean = billing(response)
      .pricing_engine_register_android!!

  private fun verboseCardreaderLogs(response: AccountStatusResponse): Boolean = cardreaders(response)
      .verbose_cardreader_logs !!

  private fun verbosePosSyncAnalytics(response: AccountStatusResponse): Boolean = catalog(response)
      .verbose_pos_sync_analytics !!

  private fun canUseEcr(response: AccountStatusResponse): Boolean = cardreaders(response)
      .can_use_ecr !!

  private fun enableReaderMode(response: AccountStatusResponse): Boolean = cardreaders(response).enable_reader_mode!!

  private fun enableHourlyFirmwareUpdatePolling(response: AccountStatusResponse): Boolean =
      cardreaders(response).enable_hourly_firmware_update_polling !!

  private fun runKeyImportTests(response: AccountStatusResponse): Boolean = cardreaders(response).run_key_import_tests !!

  private fun enableCalculatorDiscountQuantity(response: AccountStatusResponse): Boolean = prices(response).enable_calculator_discount_quantity !!

  private fun enableInvoicingServiceChargeCart(response: AccountStatusResponse): Boolean = prices(response).enable_invoicing_service_charge_cart !!

  private fun enablePricingEngineInflightCrash(response: AccountStatusResponse): Boolean = prices(response).enable_pricing_engine_inflight_crash !!

  private fun enableServiceChargesPos(response: AccountStatusResponse): Boolean = prices(response).enable_service_charges_pos !!

  private fun enableServiceChargesQuantityPos(response: AccountStatusResponse): Boolean = prices(response).enable_service_charges_quantity_pos !!

  private fun enableServiceChargesVariablePos(response: AccountStatusResponse): Boolean = prices(response).enable_service_charges_variable_pos !!

  private fun enableSposCheckoutV1Locking(response: AccountStatusResponse): Boolean = prices(response).enable_spos_checkout_v1_locking !!

  private fun enableSposCheckoutV2Locking(response: AccountStatusResponse): Boolean = prices(response).enable_spos_checkout_v2_locking !!

  private fun enableTaxBasis(response: AccountStatusResponse): Boolean = prices(response).enable_tax_basis !!

  private fun enableTaxEngine(response: AccountStatusResponse): Boolean = prices(response).enable_tax_engine !!

  private fun useProductSetBasedTaxExemptions(response: AccountStatusResponse): Boolean = prices(response).use_product_set_based_tax_exemptions !!

  private fun useV2PrinterSettings(response: AccountStatusResponse): Boolean = orderhub(response).use_v2_printer_settings !!

  /**
   * Reads straight from features, so a null features block throws before use_r6 is reached.
   */
  private fun useR6(response: AccountStatusResponse): Boolean = response.features!!.use_r6!!

  private fun useR12(response: AccountStatusResponse): Boolean = response.features!!.use_r12!!

  private fun useReportsGranularPermissions(response: AccountStatusResponse): Boolean = employee(response).use_reports_granular_permissions !!

  private fun useSafetynet(response: AccountStatusResponse): Boolean = response.features!!.use_safetynet!!

  private fun useSameDayDeposit(response: AccountStatusResponse): Boolean = deposits(response).use_same_day_deposit !!

  private fun useSplitTender(response: AccountStatusResponse): Boolean = response.features!!.use_split_tender!!

  private fun useSettingsGranularPermissions(response: AccountStatusResponse): Boolean = employee(response)
      .use_settings_granular_permissions !!

  private fun updatedGuestAccess(response: AccountStatusResponse): Boolean = employee(response).updated_guest_access !!

  /**
   * Both parts must hold, so a true flag on a non-X2 device still gives false. The flag is
   * unwrapped first, so a null flag throws on any device.
   */
  private fun useBuyerDisplaySettingsV2X2(response: AccountStatusResponse): Boolean = squareDevice(response).use_buyer_display_settings_v2_x2 !!
      && vertical.isX2()

  private fun useV3Catalog(response: AccountStatusResponse): Boolean = response.features!!.use_v3_catalog!!

  private fun clientValidateSessionOnStart(response: AccountStatusResponse): Boolean = auth(response).client_validate_session_on_start !!

  private fun androidUseGatekeeperJail(response: AccountStatusResponse): Boolean = auth(response).android_use_gatekeeper_jail !!

  private fun clientCanSwitchUnits(response: AccountStatusResponse): Boolean = auth(response).client_can_switch_units !!

  private fun useVoidCompAndroid(response: AccountStatusResponse): Boolean = response.features!!.use_void_comp_android!!

  /**
   * Same order as the other X2 checks: a null wait_for_bran_x2 throws before isX2() is consulted.
   */
  private fun waitForBranX2(response: AccountStatusResponse): Boolean = regex(response).wait_for_bran_x2!!
      && vertical.isX2()

  private fun x2BranDeviceWorkflowCardPresentRefunds(response: AccountStatusResponse): Boolean {
    // The server flag is read before the device check, so a missing flag throws even on a non-X2
    // device. isX2() is asked only when the flag is true.
    return squareDevice(response).x2_bran_device_workflow_card_present_refunds !! && vertical
        .isX2()
  }

  private fun x2CardPresentRefundWorkflow(response: AccountStatusResponse): Boolean {
    // A missing flag throws here too, even where vertical.isX2() would be false.
    return regex(response).x2_card_present_refund_workflow !! && vertical.isX2()
  }

  /**
   * Unlike the X2 checks there is no device gating, so a missing flag throws on every device.
   */
  private fun zeroAmountContactlessArqcExperiment(response: AccountStatusResponse): Boolean =
    response.features!!.zero_amount_contactless_arqc_experiment!!
}
