package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse

// Private checks that read feature flags from an account status response.
@ContributesMultibinding(scope = AppScope::class, boundType = CrashMetadata.Client::class)
@SingleIn(AppScope::class)
class FeatureFlagFeatures(private val vertical: FeatureServiceVertical) :
  Features,
  CrashMetadata.Client {

  /**
   * Each check below uses !!, so a response missing the flag throws NullPointerException instead
   * of reading as false.
   */
  private fun AccountStatusResponse.canDisplayActivityLog() = orderhub(this).can_display_activity_log!!


  private fun AccountStatusResponse.canShowPrinterSelectionScreen() =
    orderhub(this).can_show_printer_selection_screen!!

  private fun AccountStatusResponse.appCanShowOrderReaderMenu() =
    terminal(this).app_can_show_order_reader_menu!!

  private fun AccountStatusResponse.showMarketing() = marketing(this).show_marketing!!

  /**
   * On any vertical other than X2 this returns true without reading the marketing flag, so a
   * missing allow_sms_marketing_opt_in_x2 only throws on X2.
   */
  private fun AccountStatusResponse.isSmsMarketingAllowed(): Boolean =
    !vertical.isX2 || marketing(this).allow_sms_marketing_opt_in_x2!!

  private fun AccountStatusResponse.canShowCommsPlatModal() =
    pos(this).can_show_comms_plat_modal!!

  private fun AccountStatusResponse.canShowOrdersInNavBar() = pos(this).can_show_orders_in_nav_bar!!

  private fun AccountStatusResponse.canUseAddOns() = pos(this).can_use_add_ons!!

  private fun AccountStatusResponse.canUseBuyerLanguageSelection() =
    paymentflow(this).can_use_buyer_language_selection!!

  private fun AccountStatusResponse.useCancelBillCheckoutAttempt() =
    paymentflow(this).use_cancelbillcheckoutattempt!!

  private fun AccountStatusResponse.canUseCashManagement() = pos(this).can_use_cash_management!!

  private fun AccountStatusResponse.canUseCashQrCodes() = paymentflow(this).can_use_cash_qr_codes!!

  private fun AccountStatusResponse.canUseEmoneyWithPosApi() =
    paymentflow(this).can_use_emoney_with_pos_api!!

  private fun AccountStatusResponse.canUseOrdersCheckout() =
    paymentflow(this).can_use_orders_checkout!!

  private fun AccountStatusResponse.canUseOrdersCheckoutCash() =
    paymentflow(this).can_use_orders_checkout_cash!!

  private fun AccountStatusResponse.ordersCanAddAndEditCustomerPostPayment() =
    paymentflow(this).orders_can_add_and_edit_customer_post_payment!!

  private fun AccountStatusResponse.canUseOrdersCheckoutForDigitalReceipt() =
    paymentflow(this).can_use_orders_checkout_for_digital_receipt!!

  private fun AccountStatusResponse.canUseOrdersCheckoutForPaperReceipt() =
    paymentflow(this).can_use_orders_checkout_for_paper_receipt!!

  private fun AccountStatusResponse.canUseOrdersCheckoutForPostAuthTipping() =
    paymentflow(this).can_use_orders_checkout_for_post_auth_tipping!!

  private fun AccountStatusResponse.canUseOrdersCheckoutForPreAuthTipping() =
    paymentflow(this).can_use_orders_checkout_for_pre_auth_tipping!!

  private fun AccountStatusResponse.canUseOrdersCheckoutForSwipeExcludingGiftCards() =
    paymentflow(this).can_use_orders_checkout_for_swipe_excluding_gift_cards!!

  private fun AccountStatusResponse.canUseOrdersCheckoutForSwipeExcludingGiftCardsFromOrderEntry() =
    paymentflow(this).can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry!!

  private fun AccountStatusResponse.canUseOrdersCheckoutOtherTender() =
    paymentflow(this).can_use_orders_checkout_other_tender!!

  private fun AccountStatusResponse.canUseOrdersCheckoutSignature() =
    paymentflow(this).can_use_orders_checkout_signature!!

  private fun AccountStatusResponse.canUseOrdersCheckoutWithNativelyProvidedOrder() =
    paymentflow(this).can_use_orders_checkout_with_natively_provided_order!!

  private fun AccountStatusResponse.canUseTenderInEditRefactor() =
    paymentflow(this).can_use_tender_in_edit_refactor!!

  private fun AccountStatusResponse.canShowSignatureSettings() =
    paymentflow(this).can_show_signature_settings!!

  private fun AccountStatusResponse.canUseScales() = pos(this).can_use_scales!!

  private fun AccountStatusResponse.showTareApplied() = paymentflow(this).show_tare_applied!!

  private fun AccountStatusResponse.canUseBleScales() = pos(this).can_use_ble_scales!!

  private fun AccountStatusResponse.canManageFlexOfferInPosAndroid() =
    capital(this).can_manage_flex_offer_in_pos_android!!

  private fun AccountStatusResponse.dropServerRejectedCashAuthRequests() =
    paymentflow(this).drop_server_rejected_cash_auth_requests!!

  /**
   * All three must hold: the server flag, the account's opt-in, and a T2 or X2 vertical. A null
   * features or flag throws before the vertical is checked, even on other verticals.
   */
  private fun AccountStatusResponse.isEmvStoreAndForwardEnabled(): Boolean =
    paymentflow(this).emv_store_and_forward!! &&
      features!!.opt_in_to_store_and_forward_payments!! && (vertical.isT2 || vertical.isX2)

  private fun AccountStatusResponse.isEmvStoreAndForwardT2Enabled(): Boolean {
    // Unlike the check above, either the account opt-in or server support is enough here. When
    // opt-in is true, supports_store_and_forward_payments is not read.
    val isStoreAndForwardEnabled = features!!.opt_in_to_store_and_forward_payments!! ||
      paymentflow(this).supports_store_and_forward_payments!!
    // The vertical is tested last, so a null emv_store_and_forward_t2 throws on every vertical,
    // not only T2.
    return paymentflow(this).emv_store_and_forward_t2!! && isStoreAndForwardEnabled && vertical.isT2
  }

  /**
   * This is the same flag the T2 check falls back to when the account has not opted in.
   */
  private fun AccountStatusResponse.supportsStoreAndForwardPayments() =
    paymentflow(this).supports_store_and_forward_payments!!

  private fun AccountStatusResponse.allowCnpSignatures() =
    paymentflow(this).allow_cnp_signatures!!

  private fun AccountStatusResponse.dipCardForCustomerCof() =
    terminal(this).dip_card_for_customer_cof!!
}
