package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.util.X2Build

// Private checks that read single feature flags from an account status response.
@ContributesMultibinding(boundType = CrashMetadata.Client::class, scope = AppScope::class)
@SingleIn(AppScope::class)
class FeatureFlagFeatures : Features, CrashMetadata.Client {

  /**
   * Both the features block and the flag are force-unwrapped, so a response missing either one
   * throws a NullPointerException rather than reading as false.
   */
  private val AccountStatusResponse.use_zero_amount_tender: Boolean
    get() = this.features!!.use_zero_amount_tender!!

  /**
   * The response is ignored and the answer comes from X2Build.isSquareDevice() alone, so it is the
   * same for every account on a given device.
   */
  private fun isSquareDevice(accountStatusResponse: AccountStatusResponse): Boolean = X2Build.isSquareDevice()

  /**
   * Every getter here force-unwraps its flag, so any null flag throws instead of falling back to a
   * default. The response must carry each flag these checks read.
   */
  private val AccountStatusResponse.upload_x2_wifi_events: Boolean
    get() = regex(this).upload_x2_wifi_events!!

  private val AccountStatusResponse.validate_shipping_address: Boolean
    get() = onboard(this).validate_shipping_address!!

  private val AccountStatusResponse.upload_ledger_and_diagnostics: Boolean
    get() = support(this).upload_ledger_and_diagnostics!!

  /**
   * This flag is read through regex(this), while upload_ledger_and_diagnostics is read through
   * support(this). The two can therefore differ for the same account.
   */
  private val AccountStatusResponse.upload_ledger_and_diagnostics_x2: Boolean
    get() = regex(this).upload_ledger_and_diagnostics_x2!!

  private val AccountStatusResponse.streaming_ledger_upload: Boolean
    get() = support(this).streaming_ledger_upload!!

  /**
   * The three tutorial flags share items(this), but each getter calls it again on every read.
   */
  private val AccountStatusResponse.use_items_tutorial: Boolean
    get() = items(this).use_items_tutorial!!

  private val AccountStatusResponse.use_itemized_payments_tutorial: Boolean
    get() = items(this).use_itemized_payments_tutorial!!

  private val AccountStatusResponse.use_pos_intent_payments_tutorial: Boolean
    get() = items(this).use_pos_intent_payments_tutorial!!

  private val AccountStatusResponse.use_view_detailed_sales_reports_permission: Boolean
    get() = employee(this).use_view_detailed_sales_reports_permission!!

  private val AccountStatusResponse.use_v2_printer_discovery_api: Boolean
    get() = printers(this).use_v2_printer_discovery_api!!

  private val AccountStatusResponse.enable_epson_printers: Boolean
    get() = printers(this).enable_epson_printers!!

  private val AccountStatusResponse.enable_epson_impact_printer_large_text: Boolean
    get() = printers(this).enable_epson_impact_printer_large_text!!

  /**
   * The online-orders check below also reads this flag, but only once its own flag is true,
   * because && short-circuits. So a null here makes that check throw only in that case.
   */
  private val AccountStatusResponse.enable_new_printer_station_ui: Boolean
    get() = printers(this).enable_new_printer_station_ui!!

  private val AccountStatusResponse.enable_print_job_storage_v2: Boolean
    get() = printers(this).enable_print_job_storage_v2!!

  private val AccountStatusResponse.epson_bluetooth_printers_enabled: Boolean
    get() = printers(this).epson_bluetooth_printers_enabled!!

  private val AccountStatusResponse.star_bluetooth_printers_enabled: Boolean
    get() = printers(this).star_bluetooth_printers_enabled!!

  // Online orders in the station UI also require the new printer station UI.
  private val AccountStatusResponse.onlineOrdersInNewStationUiAndPrinterStationUi: Boolean
    get() = printers(this).enable_online_orders_in_new_station_ui!! && printers(this).enable_new_printer_station_ui!!

  private val AccountStatusResponse.epson_debugging: Boolean
    get() = printers(this).epson_debugging!!

  private val AccountStatusResponse.can_use_include_itemization_on_auth_slip_setting: Boolean
    get() = pos(this).can_use_include_itemization_on_auth_slip_setting!!

  private val AccountStatusResponse.enable_felica_certification_environment: Boolean
    get() = pos(this).enable_felica_certification_environment!!

  private val AccountStatusResponse.can_show_settings_v2: Boolean
    get() = pos(this).can_show_settings_v2!!

  private val AccountStatusResponse.can_signout_from_more_tab: Boolean
    get() = pos(this).can_signout_from_more_tab!!

  /**
   * This flag is read through squareDevice(this), unlike the neighboring flags that come from
   * pos(this).
   */
  private val AccountStatusResponse.can_show_squid_bluetooth_settings: Boolean
    get() = squareDevice(this).can_show_squid_bluetooth_settings!!

  private val AccountStatusResponse.support_upc_ean13_barcodes: Boolean
    get() = pos(this).support_upc_ean13_barcodes!!

  private val AccountStatusResponse.workflow_tracing: Boolean
    get() = pos(this).workflow_tracing!!

  private val AccountStatusResponse.show_tax_breakdown_table_on_receipt: Boolean
    get() = pos(this).show_tax_breakdown_table_on_receipt!!

  private val AccountStatusResponse.show_tax_breakdown_total_row: Boolean
    get() = pos(this).show_tax_breakdown_total_row!!

  private val AccountStatusResponse.always_show_item_quantities_on_receipts: Boolean
    get() = pos(this).always_show_item_quantities_on_receipts!!

  private val AccountStatusResponse.enable_custom_nav_bar: Boolean
    get() = pos(this).enable_custom_nav_bar!!

  private val AccountStatusResponse.show_custom_nav_dialog_prompt: Boolean
    get() = pos(this).show_custom_nav_dialog_prompt!!

  private val AccountStatusResponse.vat_id_from_account_status: Boolean
    get() = pos(this).vat_id_from_account_status!!

  private val AccountStatusResponse.dismiss_tutorials: Boolean
    get() = appointments(this).dismiss_tutorials!!

  private val AccountStatusResponse.dismiss_referrals: Boolean
    get() = appointments(this).dismiss_referrals!!

  private val AccountStatusResponse.enable_nth_weekday_of_month: Boolean
    get() = appointments(this).enable_nth_weekday_of_month!!

  private val AccountStatusResponse.enable_rate_based_services: Boolean
    get() = appointments(this).enable_rate_based_services!!

  private val AccountStatusResponse.enable_services_catalog_integration: Boolean
    get() = appointments(this).enable_services_catalog_integration!!

  private val AccountStatusResponse.support_comms_platform_content_modal: Boolean
    get() = appointments(this).support_comms_platform_content_modal!!

  private val AccountStatusResponse.use_conversations_sms: Boolean
    get() = appointments(this).use_conversations_sms!!

  private val AccountStatusResponse.multi_staff_appointments: Boolean
    get() = appointments(this).multi_staff_appointments!!

  private val AccountStatusResponse.android_enable_recurring_personal_events: Boolean
    get() = appointments(this).android_enable_recurring_personal_events!!

  private val AccountStatusResponse.minisite_deprecated_force: Boolean
    get() = appointments(this).minisite_deprecated_force!!

}
