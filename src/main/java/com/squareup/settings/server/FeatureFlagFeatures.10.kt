package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse
import javax.inject.Inject

// Private checks that each read one feature flag from an account status response.
@ContributesMultibinding(
  boundType = CrashMetadata.Client::class,
  scope = AppScope::class
)
/**
 * There is one instance per app scope, and the same object is also bound into the set of crash
 * metadata clients.
 */
@SingleIn(AppScope::class)
class FeatureFlagFeatures @Inject constructor(
  private val vertical: FeatureServiceVertical
) : Features, CrashMetadata.Client {

  /**
   * The onboarding flag is read before the vertical check, so a null flag throws even when the
   * vertical is not X2. Swapping the operands would skip that read for non-X2 verticals. The
   * vertical comes from the passed flags, not from this instance.
   */
  private fun x2VerticalSelectionOn(flags: FeatureFlagFeatures, it: AccountStatusResponse) =
      onboard(it).x2_vertical_selection!! && flags.vertical.isX2

  /**
   * Every check here uses !!, so a null features block or a null flag throws NullPointerException
   * instead of reading as false. Callers must pass a response with every flag they ask for filled
   * in.
   */
  private fun canBulkDeleteOpenTicketsAndroid(it: AccountStatusResponse) =
      it.features!!.can_bulk_delete_open_tickets_android!!

  private fun dipTapToCreateOpenTicketWithName(it: AccountStatusResponse) =
      regex(it).dip_tap_to_create_open_ticket_with_name!!

  private fun useEmployeeFilteringForOpenTicketsAndroid(it: AccountStatusResponse) =
      it.features!!.use_employee_filtering_for_open_tickets_android!!

  private fun mergeOpenTicketsAndroid(it: AccountStatusResponse) =
      it.features!!.merge_open_tickets_android!!

  private fun useOpenTicketsMobileAndroid(it: AccountStatusResponse) =
      it.features!!.use_open_tickets_mobile_android!!

  private fun useOpenTicketsAndroid(it: AccountStatusResponse) =
      it.features!!.use_open_tickets_android!!

  private fun optInToOpenTicketsWithBetaUiAndroid(it: AccountStatusResponse) =
      it.features!!.opt_in_to_open_tickets_with_beta_ui_android!!

  private fun swipeToCreateOpenTicketWithName(it: AccountStatusResponse) =
      it.features!!.swipe_to_create_open_ticket_with_name!!

  private fun transferOpenTicketsAndroid(it: AccountStatusResponse) =
      it.features!!.transfer_open_tickets_android!!

  private fun optInToStoreAndForwardPayments(it: AccountStatusResponse) =
      it.features!!.opt_in_to_store_and_forward_payments!!

  /**
   * The order hub checks go through pos(it) or orderhub(it) rather than it.features, and their
   * flag values are also forced with !!.
   */
  private fun canUseSposOrderHub(it: AccountStatusResponse) =
      pos(it).can_use_spos_order_hub!!

  private fun canAdjustFulfillmentTime(it: AccountStatusResponse) =
      orderhub(it).can_adjust_fulfillment_time!!

  private fun allowOpenTabOrders(it: AccountStatusResponse) =
      orderhub(it).allow_open_tab_orders!!

  private fun canBuyShippingLabels(it: AccountStatusResponse) =
      orderhub(it).can_buy_shipping_labels!!

  private fun showAuthorizedPaymentOrders(it: AccountStatusResponse) =
      orderhub(it).show_authorized_payment_orders!!

  private fun canSupportMultipleActiveFulfillments(it: AccountStatusResponse) =
      orderhub(it).can_support_multiple_active_fulfillments!!

  private fun canShowOrderDetailTransitionRedesign(it: AccountStatusResponse) =
      orderhub(it).can_show_order_detail_transition_redesign!!

  private fun canShowUnpaidOrders(it: AccountStatusResponse) =
      orderhub(it).can_show_unpaid_orders!!

  private fun canCheckOnDemandDeliveryStatus(it: AccountStatusResponse) =
      orderhub(it).can_check_on_demand_delivery_status!!

  private fun allowPushNotificationsForNewOrders(it: AccountStatusResponse) =
      orderhub(it).allow_push_notifications_for_new_orders!!

  private fun canPrintOrderFulfillmentPackingSlip(it: AccountStatusResponse) =
      orderhub(it).can_print_order_fulfillment_packing_slip!!

  private fun orderEntryLibraryCreateNewItem(it: AccountStatusResponse) =
      regex(it).order_entry_library_create_new_item!!

  private fun useCancelItemsRedesign(it: AccountStatusResponse) =
      orderhub(it).use_cancel_items_redesign!!

  private fun useFulfillmentBasedPrinting(it: AccountStatusResponse) =
      orderhub(it).use_fulfillment_based_printing!!

  private fun canDisplayPrintErrors(it: AccountStatusResponse) =
      orderhub(it).can_display_print_errors!!

  private fun allowPushNotificationsForNewUpcomingOrders(it: AccountStatusResponse) =
      orderhub(it).allow_push_notifications_for_new_upcoming_orders!!

  private fun canShowShippingLabelsMarketRedesign(it: AccountStatusResponse) =
      orderhub(it).can_show_shipping_labels_market_redesign!!

  private fun orderEntryLibraryHideGiftcardsRewardsIfNoItems(it: AccountStatusResponse) =
      regex(it).order_entry_library_hide_giftcards_rewards_if_no_items!!

  private fun orderEntryLibraryItemSuggestions(it: AccountStatusResponse) =
      regex(it).order_entry_library_item_suggestions!!

  /**
   * Each conversion flag from paymentflow(it) is read on its own. Nothing here ties the discounts,
   * fees or ruleset checks to ordersItemizedCartServerConversion, so callers must check the base
   * flag themselves.
   */
  private fun ordersIntegrationFallback(it: AccountStatusResponse) =
      paymentflow(it).orders_integration_fallback!!

  private fun ordersItemizedCartServerConversion(it: AccountStatusResponse) =
      paymentflow(it).orders_itemized_cart_server_conversion!!

  private fun ordersItemizedCartServerConversionAllowsDiscounts(it: AccountStatusResponse) =
      paymentflow(it).orders_itemized_cart_server_conversion_allows_discounts!!

  private fun ordersItemizedCartServerConversionAllowsFees(it: AccountStatusResponse) =
      paymentflow(it).orders_itemized_cart_server_conversion_allows_fees!!

  private fun ordersItemizedCartServerConversionAllowsRulesetVersion3(it: AccountStatusResponse) =
      paymentflow(it).orders_itemized_cart_server_conversion_allows_ruleset_version_3!!

  private fun useEmployeeFilteringForPaperSignatureAndroid(it: AccountStatusResponse) =
      it.features!!.use_employee_filtering_for_paper_signature_android!!

  private fun paymentRequestEditing(it: AccountStatusResponse) =
      invoices(it).payment_request_editing!!

  private fun x2PerformBackgroundSyncAfterTransaction(it: AccountStatusResponse) =
      catalog(it).x2_perform_background_sync_after_transaction!!

  private fun usePersistentBundleAndroid(it: AccountStatusResponse) =
      regex(it).use_persistent_bundle_android!!
}
