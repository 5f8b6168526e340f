package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse
import javax.inject.Inject

/**
 * Registered in the app-scoped set of CrashMetadata.Client bindings and created once per AppScope.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = CrashMetadata.Client::class)
@SingleIn(AppScope::class)
class FeatureFlagFeatures
@Inject
constructor(

  private val vertical: FeatureServiceVertical
) : Features, CrashMetadata.Client {

  // Readers for server-side feature flags in the account status response.
  private fun AccountStatusResponse.storedBalanceAsDefaultMainSwitch(): Boolean =
    bizbank(this).stored_balance_as_default_main_switch!!

  // Every reader uses !!, so a missing group or field throws NullPointerException instead of
  // defaulting to false.
  private fun AccountStatusResponse.shouldShowCheckingRebrand(): Boolean =
    bizbank(this).should_show_checking_rebrand!!

  private fun AccountStatusResponse.squareCheckingRemoteCarousel(): Boolean =
    bizbank(this).square_checking_remote_carousel!!

  private fun AccountStatusResponse.shouldShowCheckingOnboardingTwoFactorEnrollment(): Boolean =
    bizbank(this).should_show_checking_onboarding_two_factor_enrollment!!

  private fun AccountStatusResponse.accessSavings(): Boolean =
    banking(this).access_savings!!

  private fun AccountStatusResponse.viewBankAccount(): Boolean =
    deposits(this).view_bank_account!!

  // The server flag is read before the vertical check, so a null bank_link_in_app throws even on
  // X2Rst. On X2Rst the result is always false.
  private fun AccountStatusResponse.bankLinkInApp(): Boolean =
    (deposits(this).bank_link_in_app!! && !vertical.isX2Rst())

  // features is dereferenced directly on the response, so a null features object throws before the
  // flag is read.
  private fun AccountStatusResponse.useAndroidBarcodeScanning(): Boolean =
    features!!.use_android_barcode_scanning!!

  // The bran flags count only on X2, and other verticals get false. The field is read first, so a
  // null value still throws there.
  private fun AccountStatusResponse.branCartScrollLogging(): Boolean =
    (squareDevice(this).bran_cart_scroll_logging!! && vertical.isX2())

  private fun AccountStatusResponse.branMultipleImages(): Boolean =
    (squareDevice(this).bran_multiple_images!! && vertical.isX2())

  private fun AccountStatusResponse.branScreenOrientationToggle(): Boolean =
    (squareDevice(this).bran_screen_orientation_toggle!! && vertical.isX2())

  private fun AccountStatusResponse.enableBusinessInformationWorkflowAndroid(): Boolean =
    identities(this).enable_business_information_workflow_android!!

  // This buyer-checkout flag and the one below can be true only on T2.
  private fun AccountStatusResponse.buyerCheckoutEnlargedCartText(): Boolean =
    (paymentflow(this).buyer_checkout_enlarged_cart_text!! && vertical.isT2())

  private fun AccountStatusResponse.buyerCheckoutDisplayTransactionType(): Boolean =
    (regex(this).buyer_checkout_display_transaction_type!! && vertical.isT2())

  // Only the SPos vertical, matched by type, can get true here. The server flag is still read
  // first on every vertical.
  private fun AccountStatusResponse.buyerSubscriptionSposV1(): Boolean =
    (buyersubs(this).buyer_subscription_spos_v1!! && vertical is FeatureServiceVertical.SPos)

  private fun AccountStatusResponse.canAllowSwipeForChipCardsAndroid(): Boolean =
    features!!.can_allow_swipe_for_chip_cards_android!!

  private fun AccountStatusResponse.canAlwaysSkipSignatures(): Boolean =
    paymentflow(this).can_always_skip_signatures!!

  private fun AccountStatusResponse.canEnableTipping(): Boolean =
    features!!.can_enable_tipping!!

  private fun AccountStatusResponse.canUseBulkTipping(): Boolean =
    pos(this).can_use_bulk_tipping!!

  private fun AccountStatusResponse.canPauseNightlyDeposit(): Boolean =
    deposits(this).can_pause_nightly_deposit!!

  private fun AccountStatusResponse.canPlayMastercardEmvTones(): Boolean =
    paymentflow(this).can_play_mastercard_emv_tones!!

  private fun AccountStatusResponse.appCanOrderR12(): Boolean =
    terminal(this).app_can_order_r12!!

  private fun AccountStatusResponse.appCanOrderR4(): Boolean =
    terminal(this).app_can_order_r4!!

  private fun AccountStatusResponse.canPrintCompactTickets(): Boolean =
    printers(this).can_print_compact_tickets!!

  private fun AccountStatusResponse.printsItemizationDiscountsAlongsideItemizations(): Boolean =
    printers(this).prints_itemization_discounts_alongside_itemizations!!

  private fun AccountStatusResponse.canPrintTicketIndex(): Boolean =
    pos(this).can_print_ticket_index!!

  private fun AccountStatusResponse.canPrintSingleTicketPerItem(): Boolean =
    regex(this).can_print_single_ticket_per_item!!

  private fun AccountStatusResponse.canSplitEmoney(): Boolean =
    paymentflow(this).can_split_emoney!!

  // Both payroll flags must be true. && short-circuits, so the second field is read, and its !!
  // checked, only when the first is true.
  private fun AccountStatusResponse.seePayrollRegisterLearnMoreAndroid(): Boolean =
    (features!!.see_payroll_register_learn_more_android!! && features!!.see_payroll_register_feature_tour!!)

  private fun AccountStatusResponse.canShowAppRefreshBetaToggle(): Boolean =
    pos(this).can_show_app_refresh_beta_toggle!!

  private fun AccountStatusResponse.canUseOnboardingAddressAutocomplete(): Boolean =
    payments(this).can_use_onboarding_address_autocomplete!!

  private fun AccountStatusResponse.canSwipeToDismissNotifications(): Boolean =
    features!!.can_swipe_to_dismiss_notifications!!

  private fun AccountStatusResponse.canShowOrderTicketsRedesign(): Boolean =
    orderhub(this).can_show_order_tickets_redesign!!

  private fun AccountStatusResponse.canDeeplinkFromOrderAlert(): Boolean =
    orderhub(this).can_deeplink_from_order_alert!!

  private fun AccountStatusResponse.canEditFulfillmentAddress(): Boolean =
    orderhub(this).can_edit_fulfillment_address!!

  private fun AccountStatusResponse.canPayForUnpaidOrder(): Boolean =
    orderhub(this).can_pay_for_unpaid_order!!

  private fun AccountStatusResponse.canShowX2ResizeUi(): Boolean =
    orderhub(this).can_show_x2_resize_ui!!

  private fun AccountStatusResponse.useEs2Events(): Boolean =
    orderhub(this).use_es2_events!!

  private fun AccountStatusResponse.checkOrdersDbLastUpdatedAt(): Boolean =
    orderhub(this).check_orders_db_last_updated_at!!

  private fun AccountStatusResponse.useUpdatedOrdersWhileViewing(): Boolean =
    orderhub(this).use_updated_orders_while_viewing!!
}
