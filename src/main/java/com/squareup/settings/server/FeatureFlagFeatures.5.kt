package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse
import javax.inject.Inject

// Each check reads one flag from the account status and fails if the flag is missing.
@ContributesMultibinding(
  boundType = CrashMetadata.Client::class,
  scope = AppScope::class
)
/**
 * One instance per app scope, so every feature check and the crash metadata binding share the same
 * vertical.
 */
@SingleIn(AppScope::class)
class FeatureFlagFeatures
@Inject constructor(private val vertical: FeatureServiceVertical) : Features, CrashMetadata.Client {

  private fun app_x2_dip_card_for_customer_cof(it: AccountStatusResponse) =
    terminal(it).app_x2_dip_card_for_customer_cof!!

  private fun app_dip_cof_post_payment(it: AccountStatusResponse) =
    terminal(it).app_dip_cof_post_payment!!

  private fun allow_cof_signatures(it: AccountStatusResponse) =
    paymentflow(it).allow_cof_signatures!!

  private fun can_use_card_present_workflow(it: AccountStatusResponse) =
    payments(it).can_use_card_present_workflow!!

  private fun check_eventstream_queue_integrity(it: AccountStatusResponse) =
    pos(it).check_eventstream_queue_integrity!!

  private fun checkout_v2_can_skip_review_sale(it: AccountStatusResponse) =
    pos(it).checkout_v2_can_skip_review_sale!!

  // ES2 logging
  private fun can_log_barcode_scanner_analytics_events_to_es2(it: AccountStatusResponse) =
    pos(it).can_log_barcode_scanner_analytics_events_to_es2!!

  private fun can_log_scales_analytics_events_to_es2(it: AccountStatusResponse) =
    pos(it).can_log_scales_analytics_events_to_es2!!

  private fun can_log_cash_drawer_analytics_events_to_es2(it: AccountStatusResponse) =
    pos(it).can_log_cash_drawer_analytics_events_to_es2!!

  private fun can_log_printer_analytics_events_to_es2(it: AccountStatusResponse) =
    pos(it).can_log_printer_analytics_events_to_es2!!

  private fun disable_es1_logging(it: AccountStatusResponse) =
    pos(it).disable_es1_logging!!

  // Reads the top-level features block without a helper; both features and the flag must be
  // non-null or this throws NullPointerException.
  private fun use_conditional_taxes(it: AccountStatusResponse) =
    it.features!!.use_conditional_taxes!!

  // postal codes flags
  private fun app_collect_cnp_postal_code(it: AccountStatusResponse) =
    terminal(it).app_collect_cnp_postal_code!!

  private fun app_collect_cof_postal_code(it: AccountStatusResponse) =
    terminal(it).app_collect_cof_postal_code!!

  // The flag is read first, so a missing flag throws even where pre-auth tips are unsupported;
  // preAuthTipSupported is only evaluated when the flag is true.
  private fun collect_tip_before_authorization_preferred(it: AccountStatusResponse) =
    it.features!!.collect_tip_before_authorization_preferred!! &&
      preAuthTipSupported(it, vertical)

  // Same order as the preferred variant: a true flag alone is not enough, preAuthTipSupported must
  // also pass for this vertical.
  private fun collect_tip_before_authorization_required(it: AccountStatusResponse) =
    it.features!!.collect_tip_before_authorization_required!! &&
      preAuthTipSupported(it, vertical)

  private fun convert_bill_cart_to_order_for_checkout_flow(it: AccountStatusResponse) =
    orderssdk(it).convert_bill_cart_to_order_for_checkout_flow!!

  // True only on an X2 vertical with the flag on; the flag is still read, and must be present, on
  // every other vertical.
  private fun preauth_tip_x2(it: AccountStatusResponse) =
    squareDevice(it).preauth_tip_x2!! && vertical.isX2()

  // This and country_prefers_no_contactless_cards are separate flags; nothing here stops both from
  // being true at once.
  private fun country_prefers_contactless_cards(it: AccountStatusResponse) =
    it.features!!.country_prefers_contactless_cards!!

  private fun country_prefers_no_contactless_cards(it: AccountStatusResponse) =
    it.features!!.country_prefers_no_contactless_cards!!

  private fun country_prefers_meal_vouchers(it: AccountStatusResponse) =
    paymentflow(it).country_prefers_meal_vouchers!!

  private fun country_prefers_emv(it: AccountStatusResponse) =
    it.features!!.country_prefers_emv!!

  private fun r12_tutorial_no_swipe_cards(it: AccountStatusResponse) =
    support(it).r12_tutorial_no_swipe_cards!!

  private fun cpm_status_bar(it: AccountStatusResponse) =
    pos(it).cpm_status_bar!!

  private fun crash_in_bill_task_if_cart_calculation_mismatch(it: AccountStatusResponse) =
    paymentflow(it).crash_in_bill_task_if_cart_calculation_mismatch!!

  // As in preauth_tip_x2, the flag is unwrapped before the vertical check, so non-X2 verticals
  // still need it present.
  private fun x2_pre_auth_tip_confirm_before_pay(it: AccountStatusResponse) =
    paymentflow(it).x2_pre_auth_tip_confirm_before_pay!! && vertical.isX2()

  private fun can_use_orders_checkout_emv(it: AccountStatusResponse) =
    paymentflow(it).can_use_orders_checkout_emv!!

  private fun allows_coupons_in_direct_message(it: AccountStatusResponse) =
    crm(it).allows_coupons_in_direct_message!!

  private fun buyer_email_collection(it: AccountStatusResponse) =
    crm(it).buyer_email_collection!!

  private fun can_add_customer_by_reference_id(it: AccountStatusResponse) =
    crm(it).can_add_customer_by_reference_id!!

  private fun can_collect_custom_contact_info_after_sale(it: AccountStatusResponse) =
    crm(it).can_collect_custom_contact_info_after_sale!!

  private fun disable_buyer_profile(it: AccountStatusResponse) =
    crm(it).disable_buyer_profile!!

  private fun granular_directory_permissions_v1(it: AccountStatusResponse) =
    crm(it).granular_directory_permissions_v1!!

  private fun granular_directory_permissions_v2(it: AccountStatusResponse) =
    crm(it).granular_directory_permissions_v2!!

  private fun use_filter_location(it: AccountStatusResponse) =
    crm(it).use_filter_location!!

  private fun merge_in_register(it: AccountStatusResponse) =
    crm(it).merge_in_register!!

  private fun use_filter_manual_group(it: AccountStatusResponse) =
    crm(it).use_filter_manual_group!!

  private fun use_migrated_es2_logging(it: AccountStatusResponse) =
    crm(it).use_migrated_es2_logging!!

  private fun use_profile_in_cart(it: AccountStatusResponse) =
    crm(it).use_profile_in_cart!!

  private fun use_filter_visit_frequency(it: AccountStatusResponse) =
    crm(it).use_filter_visit_frequency!!

}
