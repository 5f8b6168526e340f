package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse

/**
 * One instance per app scope. It is also added to the set of crash metadata clients, so the same
 * object answers feature checks and supplies crash metadata.
 */
@ContributesMultibinding(AppScope::class, boundType = CrashMetadata.Client::class)
@SingleIn(AppScope::class)
class FeatureFlagFeatures(
  private val vertical: FeatureServiceVertical
) : Features, CrashMetadata.Client {

  /**
   * Each predicate reads the response passed to it on every call, and nothing is cached here.
   * Every `!!` means that if the features block, the nested group or the flag itself is missing,
   * the call throws a NullPointerException rather than reading as false.
   */
  private val printTaxPercentage: (AccountStatusResponse) -> Boolean = { paymentflow(it).print_tax_percentage!! }
  private val quickAmountsV2: (AccountStatusResponse) -> Boolean = { payments(it).quick_amounts_v2!! }
  /**
   * Some flags are read directly from the top-level features block instead of through a group
   * accessor. A missing features block fails the same way.
   */
  private val reducePrintingWasteAndroid: (AccountStatusResponse) -> Boolean = { it.features!!.reduce_printing_waste_android!! }
  private val androidUsePaymentConfig: (AccountStatusResponse) -> Boolean = { paymentflow(it).android_use_payment_config!! }
  private val canReferFriendInApp: (AccountStatusResponse) -> Boolean = { it.features!!.can_refer_friend_in_app!! }
  private val referralsV2: (AccountStatusResponse) -> Boolean = { payments(it).referrals_v2!! }
  private val showReferralBannerInReports: (AccountStatusResponse) -> Boolean = { payments(it).show_referral_banner_in_reports!! }
  private val referralsAppletLandingExperience: (AccountStatusResponse) -> Boolean = { payments(it).referrals_applet_landing_experience!! }
  private val showCheckoutKeypadRedesign: (AccountStatusResponse) -> Boolean = { payments(it).show_checkout_keypad_redesign!! }
  /**
   * This is a separate server flag from the keypad redesign above. Neither one implies the other.
   */
  private val showCheckoutKeypadRedesignMarketUi: (AccountStatusResponse) -> Boolean = { payments(it).show_checkout_keypad_redesign_market_ui!! }
  private val referralsV2Rewards: (AccountStatusResponse) -> Boolean = { payments(it).referrals_v2_rewards!! }
  private val refundToGiftCardAndroid: (AccountStatusResponse) -> Boolean = { giftcard(it).refund_to_gift_card_android!! }
  private val canCloseRemoteCashDrawersAndroid: (AccountStatusResponse) -> Boolean = { regex(it).can_close_remote_cash_drawers_android!! }
  private val reorderInAppEmailConfirm: (AccountStatusResponse) -> Boolean = { cardreaders(it).reorder_in_app_email_confirm!! }
  // The server flag disables the applet, so its value is inverted here.
  private val disableMobileReportsAppletAndroid: (AccountStatusResponse) -> Boolean = { !it.features!!.disable_mobile_reports_applet_android!! }
  private val seeMeasurementUnit: (AccountStatusResponse) -> Boolean = { reports(it).see_measurement_unit!! }
  private val requestBusinessAddress: (AccountStatusResponse) -> Boolean = { payments(it).request_business_address!! }
  private val requestBusinessAddressBadge: (AccountStatusResponse) -> Boolean = { payments(it).request_business_address_badge!! }
  private val requestBusinessAddressPoboxValidation: (AccountStatusResponse) -> Boolean = { payments(it).request_business_address_pobox_validation!! }
  private val requiresTrack2IfNotAmex: (AccountStatusResponse) -> Boolean = { it.features!!.requires_track_2_if_not_amex!! }
  private val employeeCancelTransaction: (AccountStatusResponse) -> Boolean = { it.features!!.employee_cancel_transaction!! }
  private val requireSecureSessionForR6Swipe: (AccountStatusResponse) -> Boolean = { it.features!!.require_secure_session_for_r6_swipe!! }
  private val restartAppAfterCrash: (AccountStatusResponse) -> Boolean = { regex(it).restart_app_after_crash!! }
  private val resilientBus: (AccountStatusResponse) -> Boolean = { regex(it).resilient_bus!! }
  private val canPerformCrossLocationReturn: (AccountStatusResponse) -> Boolean = { retailer(it).can_perform_cross_location_return!! }
  private val editVisualBrowse: (AccountStatusResponse) -> Boolean = { retailer(it).edit_visual_browse!! }
  private val gtinSupport: (AccountStatusResponse) -> Boolean = { retailer(it).gtin_support!! }
  private val inventoryApplet: (AccountStatusResponse) -> Boolean = { retailer(it).inventory_applet!! }
  private val canOptInToOrderNotifications: (AccountStatusResponse) -> Boolean = { retailer(it).can_opt_in_to_order_notifications!! }
  private val purchaseOrders: (AccountStatusResponse) -> Boolean = { retailer(it).purchase_orders!! }
  private val stockOverview: (AccountStatusResponse) -> Boolean = { retailer(it).stock_overview!! }
  private val stockOverviewSort: (AccountStatusResponse) -> Boolean = { retailer(it).stock_overview_sort!! }
  private val visualBrowse: (AccountStatusResponse) -> Boolean = { retailer(it).visual_browse!! }
  private val autoCreateSkus: (AccountStatusResponse) -> Boolean = { retailer(it).auto_create_skus!! }
  private val canShowQuickCreate: (AccountStatusResponse) -> Boolean = { retailer(it).can_show_quick_create!! }
  private val canCreateOrderNotes: (AccountStatusResponse) -> Boolean = { retailer(it).can_create_order_notes!! }
  private val canShowOrderTicketsSetting: (AccountStatusResponse) -> Boolean = { retailer(it).can_show_order_tickets_setting!! }
  private val useCardAssociatedCoupons: (AccountStatusResponse) -> Boolean = { it.features!!.use_card_associated_coupons!! }
  private val canShowSalesReportV2FeatureCarousel: (AccountStatusResponse) -> Boolean = { pos(it).can_show_sales_report_v2_feature_carousel!! }
  // Separated printouts are only available on T2 devices.
  private val separatedPrintouts: (AccountStatusResponse) -> Boolean = {
    regex(it).separated_printouts!! &&
      vertical.isT2()
  }
  /**
   * Unlike separated printouts above, this value is returned as the server sent it, with no device
   * check. In separated printouts, the server flag is unwrapped before the T2 check runs, so a
   * missing flag throws on every device.
   */
  private val sanitizeEventstreamCoordinates: (AccountStatusResponse) -> Boolean = { pos(it).sanitize_eventstream_coordinates!! }
  private val showCcpaBeforeInput: (AccountStatusResponse) -> Boolean = { paymentflow(it).show_ccpa_before_input!! }

  private val setupGuide: (AccountStatusResponse) -> Boolean = { pos(it).setup_guide!! }

  private val canCreateOrders: (AccountStatusResponse) -> Boolean = { pos(it).can_create_orders!! }

  private val canCreateOrdersInRefresh: (AccountStatusResponse) -> Boolean = { pos(it).can_create_orders_in_refresh!! }

  private val canCreateShippingOrders: (AccountStatusResponse) -> Boolean = { pos(it).can_create_shipping_orders!! }
}
