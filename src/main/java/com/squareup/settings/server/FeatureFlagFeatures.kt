package com.squareup.settings.server

import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.settings.server.Features.Feature
import com.squareup.util.Device
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider

/**
 * This class is contributed into the app-scoped set of CrashMetadata.Client bindings, so code that
 * collects that set receives this instance alongside the others.
 */
@ContributesMultibinding(
  scope = AppScope::class,
  boundType = CrashMetadata.Client::class
)
/**
 * There is one instance per app scope. The flag table is built once and shared, while every check
 * still asks the provider for the current AccountStatusResponse.
 */
@SingleIn(AppScope::class)
class FeatureFlagFeatures @Inject constructor(
  private val accountStatusResponseProvider: Provider<AccountStatusResponse>,
  private val vertical: FeatureServiceVertical,
  private val lazyAccountStatusProvider: Lazy<AccountStatusProvider>,
  device: Device,
  @EmailSupportLedgerEnabled emailSupportLedgerEnabled: Boolean
) : Features, CrashMetadata.Client {

  /**
   * Checks one feature against a given response. The interface is private, so outside code sees
   * only the Features results.
   */
  private interface FeatureFlag {
    fun isEnabled(response: AccountStatusResponse): Boolean
  }

  /**
   * Read once at construction from the injected Device. A later change in screen size is not
   * reflected.
   */
  private val isTablet = device.currentScreenSize.isTablet
  /**
   * Maps each feature to its flag, in registration order. This map is filled once in init and no
   * other reference to it remains afterwards. The flags read a fresh response on every check, so
   * their values follow the provider, not the moment of construction.
   */
  private val featureFlags: Map<Feature, FeatureFlag>
  /**
   * Lists the features in the order they were registered. A feature registered twice appears twice
   * in this list but once in featureFlags.
   */
  private val indexedFeatures: List<Feature>

  companion object {
    // The key of the pair returned by enabledFeatures.
    private const val ENABLED_FEATURES = "enabledFeatures"
  }

  init {
    // The phase collects every registration first. Both vals are assigned from it after the last
    // register call, so neither is read half built.
    val phase = BuildingPhase()

    // Inside this block registerFeatureFlag resolves to the BuildingPhase member. The trailing
    // lambdas capture `vertical`, and for one flag the constructor parameter
    // `emailSupportLedgerEnabled`. They run each time a flag is checked, not here.
    with(phase) {
      // The order of these calls is the order that enabledFeatures and indexedFeatures report.
      // Moving a line changes both.
      registerFeatureFlag(Feature.ACCEPT_THIRD_PARTY_GIFT_CARDS) { accept_3p_gift_cards }
      registerFeatureFlag(Feature.ADJUST_INVENTORY_AFTER_ORDER_CANCELATION) { adjust_inventory_after_order_cancelation }
      registerFeatureFlag(Feature.ALLOW_ACCOUNT_SELECTION_ON_REFUNDS) { allow_account_selection_on_refunds }
      registerFeatureFlag(Feature.ALLOW_DRM_ID_COLLECTION) { allow_drm_id_collection }
      registerFeatureFlag(Feature.ALLOW_SIGN_ON_RECEIPT_FOR_CONTACTLESS) { allow_sign_on_receipt_for_contactless }
      registerFeatureFlag(Feature.ALLOW_TENDER_IN_EDIT_SMART_SPLIT) { allow_tender_in_edit_smart_split }
      registerFeatureFlag(Feature.ALWAYS_SHOW_ITEMIZED_CART) { always_show_itemized_cart }
      registerFeatureFlag(Feature.USE_TENDER_ORDER_TICKET_NAME_WORKFLOW) { use_tender_order_ticket_name_workflow }
      registerFeatureFlag(Feature.ATTEMPT_DEVICE_ID_UPDATE) { attemptDeviceIdUpdate }
      registerFeatureFlag(Feature.AUTO_CAPTURE) { autoCapture }
      registerFeatureFlag(Feature.AUTO_LOG_CDP_SCREEN_EVENTS) { auto_log_cdp_screen_events }
      registerFeatureFlag(Feature.BILL_CART_TO_ORDER_CONVERTER_ANALYTICS) { bill_cart_to_order_converter_analytics }
      registerFeatureFlag(Feature.BBQUALIFIER_ENABLE_KYB_VERIFICIATION_PROCESS) { bbqualifier_enable_kyb_verificication_process }
      registerFeatureFlag(Feature.BIZBANK_BALANCE_APPLET) { bizbank_balance_applet }
      registerFeatureFlag(Feature.BIZBANK_CAN_MANAGE_SQUARE_CARD) { bizbank_can_manage_square_card }
      registerFeatureFlag(Feature.BIZBANK_STORED_BALANCE) { bizbank_stored_balance }
      registerFeatureFlag(Feature.BIZBANK_CARD_FREEZE_TOGGLE) { bizbank_card_freeze_toggle }
      registerFeatureFlag(Feature.BIZBANK_GOOGLE_PAY) { bizbank_google_pay }
      registerFeatureFlag(Feature.BIZBANK_ACTIVATION_BILLING) { bizbank_activation_billing }
      registerFeatureFlag(Feature.BIZBANK_STAMPS_CUSTOMIZATION) { bizbank_stamps_customization }
      registerFeatureFlag(Feature.BIZBANK_SQUARE_CARD_DISPUTES) { bizbank_square_card_disputes }
      registerFeatureFlag(Feature.BIZBANK_SQUARE_CARD_UPSELL_IN_BALANCE_APPLET) { bizbank_square_card_upsell_in_balance_applet }
      registerFeatureFlag(Feature.BIZBANK_SQUARE_CARD_UPSELL_IN_DEPOSITS) { bizbank_square_card_upsell_in_deposits }
      registerFeatureFlag(Feature.BIZBANK_SQUARE_CARD_UPSELL_IN_INSTANT_DEPOSITS) { bizbank_square_card_upsell_in_instant_deposits }
      registerFeatureFlag(Feature.BIZBANK_COLLECT_MOBILE_PHONE) { bizbank_collect_mobile_phone }
      registerFeatureFlag(Feature.BIZBANK_SHOW_UNIFIED_ACTIVITY) { bizbank_show_unified_activity }
      registerFeatureFlag(Feature.BIZBANK_SHOW_UNIFIED_ACTIVITY_V2) { bizbank_show_unified_activity_v2 }
      registerFeatureFlag(Feature.BIZBANK_SHOW_SQUARE_CARD_PAN) { bizbank_show_square_card_pan }
      registerFeatureFlag(Feature.BIZBANK_SQUARE_CARD_SHOW_RESET_PIN) { bizbank_card_controls_show_reset_pin }
      registerFeatureFlag(Feature.BIZBANK_SHOW_NOTIFICATION_PREFERENCES) { bizbank_show_notification_preferences }
      registerFeatureFlag(Feature.BIZBANK_SHOW_BILLING_ADDRESS) { bizbank_show_billing_address }
      registerFeatureFlag(Feature.BIZBANK_SET_PIN_IN_ORDER_FLOW) { bizbank_set_pin_in_order_flow }
      registerFeatureFlag(Feature.BIZBANK_CARD_CUSTOMIZTION_FONTS_EXPERIENCE) { bizbank_card_customization_fonts_experience }
      registerFeatureFlag(Feature.BIZBANK_STORED_BALANCE_AS_DEFAULT) { bizbank_stored_balance_as_default }
      registerFeatureFlag(Feature.BIZBANK_STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH) { bizbank_stored_balance_as_default_main_switch }
      registerFeatureFlag(Feature.BIZBANK_SHOW_CHECKING_REBRAND) { bizbank_show_checking_rebrand }
      registerFeatureFlag(Feature.BIZBANK_REMOTE_CHECKING_CAROUSEL) { bizbank_remote_checking_carousel }
      registerFeatureFlag(Feature.BIZBANK_ALLOW_2FA_CHECKING_ONBOARDING) { bizbank_allow_2fa_checking_onboarding }
      registerFeatureFlag(Feature.BANKING_ACCESS_SAVINGS) { banking_access_savings }
      registerFeatureFlag(Feature.BANK_ACCOUNT) { bank_account }
      // perform takes lambdas, so a branch's field is read only if that branch is invoked. The t2
      // branch is a constant false, so only the x2 branch consults the server. A null field on
      // that branch still falls back to the default of false.
      registerFeatureFlag(Feature.BANK_LINK_IN_APP) {
        vertical.perform(
            t2 = { false },
            x2 = { bank_link_in_app }
        )
      }
      registerFeatureFlag(Feature.BARCODE_SCANNERS) { barcode_scanners }
      // This is the opposite shape. The x2 branch is fixed at true, so the server field matters
      // only on t2.
      registerFeatureFlag(Feature.BRAN_CART_SCROLL_LOGGING) {
        vertical.perform(
            t2 = { t2_event_stream_bran_cart_scroll_logging },
            x2 = { true }
        )
      }
      // choose takes plain values rather than lambdas, so bran_multiple_images is read from the
      // response before the call, whichever branch applies. The x2 value is fixed at true.
      registerFeatureFlag(Feature.BRAN_MULTIPLE_IMAGES) { vertical.choose(t2 = bran_multiple_images, x2 = true) }
      // The arguments are named, so writing x2 first does not change which value is tied to which
      // branch.
      registerFeatureFlag(Feature.BRAN_SCREEN_ORIENTATION_TOGGLE) { vertical.choose(x2 = bran_screen_orientation_toggle, t2 = false) }
      registerFeatureFlag(Feature.BUSINESS_INFORMATION_WORKFLOW) { business_information_workflow }
      // The arguments are named and lambdas, so the x2 lambda can come first. The t2 side is fixed
      // at false.
      registerFeatureFlag(Feature.BUYER_CHECKOUT_ENLARGED_CART_TEXT) { vertical.perform(x2 = { buyer_checkout_enlarged_cart_text }, t2 = { false }) }
      registerFeatureFlag(Feature.BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE) { vertical.choose(t2 = buyer_checkout_display_transaction_type, x2 = false) }
      registerFeatureFlag(Feature.BUYER_SUBSCRIPTIONS) { vertical.choose(x2 = buyer_subscriptions, t2 = false) }
      registerFeatureFlag(Feature.CAN_ALLOW_SWIPE_FOR_CHIP_CARDS) { can_allow_swipe_for_chip_cards }
      registerFeatureFlag(Feature.CAN_ALWAYS_SKIP_SIGNATURE) { can_always_skip_signature }
      registerFeatureFlag(Feature.CAN_ENABLE_TIPPING) { can_enable_tipping }
      registerFeatureFlag(Feature.CAN_USE_BULK_TIPPING) { can_use_bulk_tipping }
      registerFeatureFlag(Feature.CAN_PAUSE_NIGHTLY_DEPOSIT) { can_pause_nightly_deposit }
      registerFeatureFlag(Feature.CAN_PLAY_MASTERCARD_EMV_TONES) { can_play_mastercard_emv_tones }
      registerFeatureFlag(Feature.CAN_ORDER_R12) { can_order_r12 }
      registerFeatureFlag(Feature.CAN_ORDER_R4) { can_order_r4 }
      registerFeatureFlag(Feature.CAN_PRINT_COMPACT_TICKETS) { can_print_compact_tickets }
      registerFeatureFlag(Feature.PRINTS_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATIONS) { prints_itemization_discount_alongside_itemizations }
      registerFeatureFlag(Feature.CAN_PRINT_TICKET_INDEX) { can_print_ticket_index }
      registerFeatureFlag(Feature.CAN_PRINT_SINGLE_TICKET_PER_ITEM) { can_print_single_ticket_per_item }
      registerFeatureFlag(Feature.CAN_SPLIT_EMONEY) { can_split_emoney }
      registerFeatureFlag(Feature.CAN_SEE_PAYROLL_UPSELL) { can_see_payroll_upsell }
      registerFeatureFlag(Feature.CAN_SHOW_APP_REFRESH_BETA_TOGGLE) { can_show_app_refresh_beta_toggle }
      registerFeatureFlag(Feature.CAN_USE_ONBOARDING_ADDRESS_AUTOCOMPLETE) { can_use_onboarding_address_autocomplete }
      registerFeatureFlag(Feature.CAN_SWIPE_TO_DISMISS_NOTIFICATIONS) { canSwipeToDismissNotifications }
      registerFeatureFlag(Feature.ORDERHUB_CAN_SHOW_ORDER_TICKETS_REDESIGN) { orderhub_can_show_order_tickets_redesign }
      registerFeatureFlag(Feature.ORDERHUB_CAN_DEEPLINK_FROM_ORDER_ALERT) { orderhub_can_deeplink_from_order_alert }
      registerFeatureFlag(Feature.ORDERHUB_CAN_EDIT_FULFILLMENT_ADDRESS) { orderhub_can_edit_fulfillment_address }
      registerFeatureFlag(Feature.ORDERHUB_CAN_PAY_FOR_UNPAID_ORDER) { orderhub_can_pay_for_unpaid_order }
      registerFeatureFlag(Feature.ORDERHUB_CAN_SHOW_X2_RESIZE_UI) { orderhub_can_show_resize_ui }
      registerFeatureFlag(Feature.ORDERHUB_USE_ES2_EVENTS) { orderhub_use_es2_events }
      registerFeatureFlag(Feature.ORDERHUB_CHECK_DATABASE_UPDATED_TIME) { orderhub_check_database_updated_time }
      registerFeatureFlag(Feature.ORDERHUB_USE_UPDATED_ORDERS_WHILE_VIEWING) { orderhub_use_updated_orders_while_viewing }
      registerFeatureFlag(Feature.ORDERHUB_CAN_DISPLAY_ACTIVITY_LOG) { orderhub_can_display_activity_log }
      registerFeatureFlag(Feature.ORDERHUB_CAN_SHOW_PRINTER_SELECTION_SCREEN) { orderhub_can_show_printer_selection_screen }
      registerFeatureFlag(Feature.CAN_SHOW_ORDER_READER_MENU) { can_show_order_reader_menu }
      registerFeatureFlag(Feature.CAN_SHOW_MARKETING) { can_show_marketing }
      // The server field is consulted only on the x2 branch. On t2 this flag is always false.
      registerFeatureFlag(Feature.X2_ALLOW_SMS_MARKETING_OPT_IN) {
        vertical.perform(
            t2 = { false },
            x2 = { x2_allow_sms_marketing_opt_in }
        )
      }
      registerFeatureFlag(Feature.CAN_SHOW_COMMS_PLATFORM_MODAL) { can_show_comms_platform_modal }
      registerFeatureFlag(Feature.CAN_SHOW_ORDERS_IN_NAV_BAR) { canShowOrdersInNavigationBar }
      registerFeatureFlag(Feature.ALLOW_TRANSACTIONS_ORDER_CART_CONVERTER) { allow_transactions_order_cart_converter }
      registerFeatureFlag(Feature.USE_ADD_ONS) { use_add_ons }
      registerFeatureFlag(Feature.CAN_USE_BUYER_LANGUAGE_SELECTION) { can_use_buyer_language_selection }
      registerFeatureFlag(Feature.CAN_USE_CANCELBILLCHECKOUTATTEMPT) { can_use_cancelbillcheckoutattempt }
      registerFeatureFlag(Feature.CAN_USE_CASH_MANAGEMENT) { can_use_cash_management }
      registerFeatureFlag(Feature.CAN_USE_CASH_QR_CODES) { can_use_cash_qr_codes }
      registerFeatureFlag(Feature.CAN_USE_EMONEY_WITH_POS_API) { can_use_emoney_with_pos_api }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT) { can_use_orders_checkout }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_CASH) { can_use_orders_checkout_cash }
      registerFeatureFlag(Feature.ORDERS_CAN_ADD_AND_EDIT_CUSTOMER_POST_PAYMENT) { orders_can_add_and_edit_customer_post_payment }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT) { can_use_orders_checkout_for_digital_receipt }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT) { can_use_orders_checkout_for_paper_receipt }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING) { can_use_orders_checkout_for_post_auth_tipping }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING) { can_use_orders_checkout_for_pre_auth_tipping }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS) { can_use_orders_checkout_for_swipe_excluding_gift_cards }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS_FROM_ORDER_ENTRY) { can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_OTHER_TENDER) { can_use_orders_checkout_other_tender }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_SIGNATURE) { can_use_orders_checkout_signature }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_WITH_NATIVELY_PROVIDED_ORDER) { can_use_orders_checkout_with_natively_provided_order }
      registerFeatureFlag(Feature.CAN_USE_TENDER_IN_EDIT_REFACTOR) { can_use_tender_in_edit_refactor }
      registerFeatureFlag(Feature.CAN_SHOW_SIGNATURE_SETTINGS) { can_show_signature_settings }
      registerFeatureFlag(Feature.CAN_USE_SCALES) { can_use_scales }
      registerFeatureFlag(Feature.SHOW_TARE_APPLIED_LABEL) { show_tare_applied_label }
      registerFeatureFlag(Feature.CAN_USE_BLE_SCALES) { can_use_ble_scales }
      registerFeatureFlag(Feature.CAPITAL_CAN_MANAGE_FLEX_OFFER) { capital_can_manage_flex_offer }
      registerFeatureFlag(Feature.DROP_SERVER_REJECTED_CASH_AUTH_REQUESTS) { drop_server_rejected_cash_auth_requests }
      // On t2 the server decides through t2_emv_store_and_forward. On x2 this is fixed at true,
      // whatever the response holds.
      registerFeatureFlag(Feature.EMV_STORE_AND_FORWARD) {
        vertical.perform(
            t2 = { t2_emv_store_and_forward },
            x2 = { true }
        )
      }
      // Neither branch reads the response, so this flag depends only on `vertical` and never on
      // server data.
      registerFeatureFlag(Feature.EMV_STORE_AND_FORWARD_T2) {
        vertical.perform(
            t2 = { true },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.SUPPORTS_STORE_AND_FORWARD_PAYMENTS) { supports_store_and_forward_payments }
      registerFeatureFlag(Feature.CARD_NOT_PRESENT_SIGN) { cardNotPresentSign }
      registerFeatureFlag(Feature.CARD_ON_FILE_DIP_CRM) { cardOnFileDipCrm }
      registerFeatureFlag(Feature.CARD_ON_FILE_DIP_CRM_X2) { cardOnFileDipCrmX2 }
      registerFeatureFlag(Feature.CARD_ON_FILE_DIP_POST_PAYMENT) { cardOnFileDipPostPayment }
      registerFeatureFlag(Feature.CARD_ON_FILE_SIGN) { cardOnFileSign }
      registerFeatureFlag(Feature.CARD_PRESENT_REFUND_WORKFLOW) { card_present_refund_workflow }
      registerFeatureFlag(Feature.CHECK_EVENTSTREAM_QUEUE_INTEGRITY) { check_eventstream_queue_integrity }
      registerFeatureFlag(Feature.CHECKOUT_V2_CAN_SKIP_REVIEW_SALE) { checkout_v2_can_skip_review_sale }
      registerFeatureFlag(Feature.CAN_LOG_BARCODE_SCANNER_ANALYTICS_EVENTS_TO_ES2) { can_log_barcode_scanner_analytics_events_to_es2 }
      registerFeatureFlag(Feature.CAN_LOG_SCALES_ANALYTICS_EVENTS_TO_ES2) { can_log_scales_analytics_events_to_es2 }
      registerFeatureFlag(Feature.CAN_LOG_CASH_DRAWER_ANALYTICS_EVENTS_TO_ES2) { can_log_cash_drawer_analytics_events_to_es2 }
      registerFeatureFlag(Feature.CAN_LOG_PRINTER_ANALYTICS_EVENTS_TO_ES2) { can_log_printer_analytics_events_to_es2 }
      registerFeatureFlag(Feature.DISABLE_ES1_LOGGING) { disable_es1_logging }
      registerFeatureFlag(Feature.CONDITIONAL_TAXES) { conditional_taxes }
      registerFeatureFlag(Feature.COLLECT_CNP_POSTAL_CODE) { collect_cnp_postal_code }
      registerFeatureFlag(Feature.COLLECT_COF_POSTAL_CODE) { collect_cof_postal_code }
      registerFeatureFlag(Feature.COLLECT_TIP_BEFORE_AUTH_PREFERRED) {
        vertical.perform(
            t2 = { false },
            x2 = { x2_collect_tip_before_auth_preferred }
        )
      }
      registerFeatureFlag(Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED) {
        vertical.perform(
            t2 = { false },
            x2 = { x2_require_pre_auth_tipping }
        )
      }
      registerFeatureFlag(Feature.CONVERT_BILL_CART_TO_ORDER_FOR_CHECKOUT_FLOW) { convert_cart_for_checkout_flow }
      registerFeatureFlag(Feature.X2_RESPECT_PREAUTH_TIP) {
        vertical.perform(
            t2 = { false },
            x2 = { x2_respect_preauth_tip }
        )
      }
      registerFeatureFlag(Feature.COUNTRY_PREFERS_CONTACTLESS_CARDS) { country_prefers_contactless_cards }
      registerFeatureFlag(Feature.COUNTRY_PREFERS_NO_CONTACTLESS_CARDS) { country_prefers_no_contactless_cards }
      registerFeatureFlag(Feature.COUNTRY_PREFERS_MEAL_VOUCHERS) { country_prefers_meal_vouchers }
      registerFeatureFlag(Feature.COUNTRY_PREFERS_EMV) { country_prefers_emv }
      registerFeatureFlag(Feature.R12_TUTORIAL_NO_SWIPE_CARDS) { r12_tutorial_no_swipe_cards }
      registerFeatureFlag(Feature.CPM_STATUS_BAR) { cpm_status_bar }
      registerFeatureFlag(Feature.CRASH_IN_BILL_TASK_IF_CART_CALCULATION_MISMATCH) { crash_in_bill_task_if_cart_calculation_mismatch }
      registerFeatureFlag(Feature.X2_PRE_AUTH_TIP_CONFIRM_BEFORE_PAY) {
        vertical.perform(
            t2 = { false },
            x2 = { x2_pre_auth_tip_confirm_before_pay }
        )
      }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_EMV) { can_use_orders_checkout_emv }
      registerFeatureFlag(Feature.CRM_ALLOWS_COUPONS_IN_DIRECT_MESSAGE) { crm_allows_coupons_in_direct_message }
      registerFeatureFlag(Feature.CRM_BUYER_EMAIL_COLLECTION) { crm_buyer_email_collection }
      registerFeatureFlag(Feature.CRM_CAN_ADD_CUSTOMER_BY_REFERENCE_ID) { crm_can_add_customer_by_reference_id }
      registerFeatureFlag(Feature.CRM_CAN_COLLECT_CUSTOM_CONTACT_INFO_AFTER_SALE) { crm_can_collect_custom_contact_info_after_sale }
      registerFeatureFlag(Feature.CRM_DISABLE_BUYER_PROFILE) { crm_disable_buyer_profile }
      registerFeatureFlag(Feature.CRM_GRANULAR_PERMISSIONS_V1) { crm_granular_permissions_v1 }
      registerFeatureFlag(Feature.CRM_GRANULAR_PERMISSIONS_V2) { crm_granular_permissions_v2 }
      registerFeatureFlag(Feature.CRM_LOCATION_FILTER) { crm_location_filter }
      registerFeatureFlag(Feature.CRM_MERGE_CONTACTS) { crm_merge_contacts }
      registerFeatureFlag(Feature.CRM_MANUAL_GROUP_FILTER) { crm_manual_group_filter }
      // default = true turns this flag on when the server omits the field. An explicit false from
      // the server still turns it off.
      registerFeatureFlag(Feature.CRM_USE_MIGRATED_ES2_LOGGING, default = true) { crm_use_migrated_es2_logging }
      registerFeatureFlag(Feature.CRM_USE_PROFILE_IN_CART, default = true) { crm_use_profile_in_cart }
      registerFeatureFlag(Feature.CRM_VISIT_FREQUENCY_FILTER) { crm_visit_frequency_filter }
      registerFeatureFlag(Feature.CUSTOMER_INVOICE_LINKING) { customer_invoice_linking }
      registerFeatureFlag(Feature.DEPOSIT_SETTINGS) { deposit_settings }
      registerFeatureFlag(Feature.DEPOSITS_REPORT) { deposits_report }
      registerFeatureFlag(Feature.DEPOSITS_REPORT_DETAIL) { deposits_report_detail }
      registerFeatureFlag(Feature.DEPOSITS_REPORT_CARD_PAYMENTS) { deposits_report_card_payments }
      registerFeatureFlag(Feature.DEPOSITS_ALLOW_ADD_MONEY) { deposits_allow_add_money }
      registerFeatureFlag(Feature.DEPOSITS_ALLOW_CHECK_DEPOSIT) { deposits_allow_check_deposit }
      registerFeatureFlag(Feature.DEPOSITS_SHOW_ACCOUNT_AND_ROUTING) { deposits_show_account_and_routing }
      registerFeatureFlag(Feature.DEPOSITS_SHOW_DIRECT_DEPOSIT_ACCOUNT_LIMIT) { deposits_show_direct_deposit_account_limit }
      registerFeatureFlag(Feature.DEVICE_SETTINGS) { device_settings }
      registerFeatureFlag(Feature.DIAGNOSTIC_DATA_REPORTER_2_FINGER_BUG_REPORTS) { diagnostic_data_reporter_2_finger_bug_reports }
      registerFeatureFlag(Feature.CAN_USE_OPEN_TICKETS_AS_HOME_SCREEN) { use_open_tickets_as_home_screen }
      registerFeatureFlag(Feature.DO_NOT_USE_TASK_QUEUE_FOR_PAYMENTS) { donotuse_task_queue_for_payments }
      registerFeatureFlag(Feature.DINING_OPTIONS) { dining_options }
      registerFeatureFlag(Feature.EXPLICIT_DINING_OPTIONS) { explicit_dining_options }
      registerFeatureFlag(Feature.DISABLE_ITEM_EDITING) { disable_item_editing }
      registerFeatureFlag(Feature.DISABLE_MAGSTRIPE_PROCESSING) { disable_magstripe_processing }
      registerFeatureFlag(Feature.DISALLOW_ITEMSFE_INVENTORY_API) { disallow_itemsfe_inventory_api }
      registerFeatureFlag(Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS) { discount_apply_multiple_coupons }
      registerFeatureFlag(Feature.DISPLAY_LEARN_MORE_R4) { display_learn_more_r4 }
      registerFeatureFlag(Feature.DISPUTES) { disputes }
      registerFeatureFlag(Feature.DUPLICATE_SKU_ON_ITEMS_APPLET) { duplicate_sku_on_items_applet }
      registerFeatureFlag(Feature.ELIGIBLE_FOR_SQUARE_CARD_PROCESSING) { eligible_for_square_card_processing }
      registerFeatureFlag(Feature.ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING) { eligible_for_third_party_card_processing }
      registerFeatureFlag(Feature.ENFORCE_CATALOG_MAIN_THREAD) { enforce_catalog_main_thread }
      registerFeatureFlag(Feature.ENHANCED_TRANSACTION_SEARCH) { enhanced_transaction_search }
      registerFeatureFlag(Feature.HIDE_MODIFIERS_ON_RECEIPTS) { hide_modifiers_on_receipts }
      // The injected EmailSupportLedgerEnabled value stands in for a missing server field. The
      // lambda's result is therefore never null, and the registered default of false is never used
      // here.
      registerFeatureFlag(Feature.EMAIL_SUPPORT_LEDGER) { email_support_ledger ?: emailSupportLedgerEnabled }
      registerFeatureFlag(Feature.EMONEY) { emoney }
      registerFeatureFlag(Feature.EMONEY_SPEED_TEST) { emoney_speed_test }
      registerFeatureFlag(Feature.EMONEY_SPEED_TEST_SQUID) { emoney_speed_test_squid }
      registerFeatureFlag(Feature.EMPLOYEE_MANAGEMENT) { employee_management }
      registerFeatureFlag(Feature.ENFORCE_LOCATION_FIX) { enforce_location_fix }
      registerFeatureFlag(Feature.ESTIMATE_DEFAULTS_MOBILE) { estimate_defaults_mobile }
      registerFeatureFlag(Feature.EVENTSTREAM_USE_WORKMANAGER) { use_workmanager }
      registerFeatureFlag(Feature.EVENTSTREAM_USE_MAX_FLUSH_INTERVAL) { eventstream_use_max_flush_interval }
      registerFeatureFlag(Feature.USE_DIP_ONLY_DEFINITION_OF_EMV_CAPABLE) { use_dip_only_definition_of_emv_capable }
      registerFeatureFlag(Feature.FAST_CHECKOUT) { fast_checkout }
      registerFeatureFlag(Feature.FAST_SCALE_POLLING) { fast_scale_polling }
      registerFeatureFlag(Feature.FEATURE_TOUR_X2) { feature_tour_x2 }
      // Both choose arguments are evaluated before the call. On x2 this is always false.
      registerFeatureFlag(Feature.FEE_TRANSPARENCY) { vertical.choose(t2 = t2_fee_transparency, x2 = false) }
      registerFeatureFlag(Feature.FEE_TRANSPARENCY_CNP) { fee_transparency_cnp }
      registerFeatureFlag(Feature.FEE_TRANSPARENCY_TUTORIAL) { vertical.choose(t2 = t2_fee_transparency_tutorial, x2 = false) }
      registerFeatureFlag(Feature.USE_FILE_SIZE_ANALYTICS) { use_file_size_analytics }
      // Only t2 reads the server field. On x2 the result is fixed at false.
      registerFeatureFlag(Feature.FIRMWARE_UPDATE_JAIL_T2) {
        vertical.perform(
            t2 = { t2_firmware_update_jail },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.FIRST_PARTY_TERMINAL_API) {
        vertical.perform(
            t2 = { t2_first_party_terminal_api },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.FIRST_PAYMENT_TUTORIAL_V2) { first_payment_tutorial_v2 }
      registerFeatureFlag(Feature.FORCE_ALWAYS_SKIP_SIGNATURES) { force_always_skip_signatures }
      registerFeatureFlag(Feature.FORCED_OFFLINE_MODE) { forced_offline_mode }
      registerFeatureFlag(Feature.GIFT_CARD_REFUND_TO_E_GIFT_CARD) { gift_card_refund_to_e_gift_card }
      registerFeatureFlag(Feature.GIFT_CARDS_SHOW_PLASTIC_GIFT_CARDS) { gift_cards_show_plastic_gift_cards }
      registerFeatureFlag(Feature.GIFT_CARDS_ADD_ON) { gift_cards_add_on }
      registerFeatureFlag(Feature.GIFT_CARDS_CAN_SCAN_QR_CODE) { gift_cards_can_scan_qr_code }
      // A missing server value counts as on. Only an explicit false disables it.
      registerFeatureFlag(Feature.GIFT_CARDS_CAN_REDEEM_WITH_BARCODE_SQUID, default = true) { gift_cards_can_redeem_with_barcode_squid }
      registerFeatureFlag(Feature.EGIFT_CARD_IN_POS) { egift_card_in_pos }
      registerFeatureFlag(Feature.EGIFT_CARD_SETTINGS_IN_POS) { egift_card_settings_in_pos }
      // Only x2 reads the server field. On t2 this is fixed at false.
      registerFeatureFlag(Feature.HARDWARE_SECURE_TOUCH) {
        vertical.perform(
            x2 = { hardware_secure_touch },
            t2 = { false }
        )
      }
      registerFeatureFlag(Feature.HARDWARE_SECURE_TOUCH_ACCESSIBILITY_MODE) { hardware_secure_touch_accessibility_mode }
      registerFeatureFlag(Feature.HARDWARE_SECURE_TOUCH_HIGH_CONTRAST_MODE) { hardware_secure_touch_high_contrast_mode }
      registerFeatureFlag(Feature.HARDWARE_SECURE_TOUCH_PIN_BYPASS) { hardware_secure_touch_pin_bypass }
      // choose evaluates use_accessible_pin_accessory_on_bran up front. The x2 value is fixed at
      // false.
      registerFeatureFlag(Feature.USE_ACCESSIBLE_PIN_ACCESSORY_ON_BRAN) {
        vertical.choose(
            t2 = use_accessible_pin_accessory_on_bran,
            x2 = false
        )
      }
      registerFeatureFlag(Feature.USE_ACCESSIBLE_PIN_TUTORIAL) { use_accessible_pin_tutorial }
      registerFeatureFlag(Feature.HEAP_ANALYSIS_AUTOMATIC) { heap_analysis_automatic }
      registerFeatureFlag(Feature.HEAP_ANALYSIS_DIAGNOSTICS) { heap_analysis_diagnostics }
      registerFeatureFlag(Feature.HELP_APPLET_SHOW_HELP) { help_applet_show_help }
      registerFeatureFlag(Feature.HELP_APPLET_JEDI) { help_applet_jedi }
      registerFeatureFlag(Feature.HELP_APPLET_JEDI_T2) { help_applet_jedi_t2 }
      registerFeatureFlag(Feature.HELP_APPLET_JEDI_X2) { help_applet_jedi_x2 }
      registerFeatureFlag(Feature.HELP_APPLET_SUPPORT_MESSAGING) { help_applet_support_messaging }
      registerFeatureFlag(Feature.HELP_APPLET_SUPPORT_MESSAGING_TABLET) { help_applet_support_messaging_tablet }
      registerFeatureFlag(Feature.HIDE_TIPS) { hide_tips }
      registerFeatureFlag(Feature.HIDE_TRANSACTION_FREE_PROCESSING_TRANSPARENCY) { hide_transaction_free_processing_transparency }
      // Same eager choose shape: the server field matters only for t2, and x2 is always false.
      registerFeatureFlag(Feature.INCOMPATIBLE_BRAN_MODEL) {
        vertical.choose(
            t2 = t2_incompatible_bran_model,
            x2 = false
        )
      }
      registerFeatureFlag(Feature.INSTANT_DEPOSITS) { instant_deposits }
      registerFeatureFlag(Feature.INTERCEPT_MAGSWIPE_EVENTS_DURING_PRINTING_T2) { intercept_magstripe_events_during_printing_t2 }
      registerFeatureFlag(Feature.INVENTORY_PLUS) { inventory_plus }
      registerFeatureFlag(Feature.INVOICE_APP_BANNER) { invoices_app_banner }
      registerFeatureFlag(Feature.INVOICES_ADD_ON) { invoices_add_on }
      registerFeatureFlag(Feature.INVOICES_ALLOW_BUYER_TAX_ID) { invoices_allow_buyer_tax_id }
      registerFeatureFlag(Feature.INVOICES_ALLOW_SMS_DELIVERY_METHOD) { invoices_allow_sms_delivery_method }
      registerFeatureFlag(Feature.INVOICES_ALLOW_PDF_ATTACHMENTS) { invoices_allow_pdf_attachments }
      registerFeatureFlag(Feature.INVOICES_ANALYTICS) { invoices_analytics }
      registerFeatureFlag(Feature.INVOICES_APP_ONBOARDING_FLOW) { invoices_app_onboarding_flow }
      registerFeatureFlag(Feature.INVOICES_APPLET) { invoices_applet }
      registerFeatureFlag(Feature.INVOICES_APPLET_PAYMENT) { invoices_applet_payment }
      registerFeatureFlag(Feature.INVOICES_ATTACH_CONTRACTS) { invoices_attach_contracts }
      registerFeatureFlag(Feature.INVOICES_AUTOCONVERT_ESTIMATE) { invoices_autoconvert_estimate }
      registerFeatureFlag(Feature.INVOICES_AUTOMATIC_PAYMENTS) { invoices_automatic_payments }
      registerFeatureFlag(Feature.INVOICES_AUTOMATIC_REMINDERS) { invoices_automatic_reminders }
      registerFeatureFlag(Feature.INVOICES_COF) { invoices_cof }
      registerFeatureFlag(Feature.INVOICES_CUSTOM_FIELDS) { invoices_custom_fields }
      registerFeatureFlag(Feature.INVOICES_DOWNLOAD_INVOICE) { invoices_download_invoice }
      registerFeatureFlag(Feature.INVOICES_EDIT_ESTIMATE_FLOW_V2) { invoices_edit_estimate_flow_v2 }
      registerFeatureFlag(Feature.INVOICES_ESTIMATE_CONVERSION_USE_ESTIMATE_DELIVERY) { invoices_estimate_conversion_use_estimate_delivery }
      registerFeatureFlag(Feature.INVOICES_ESTIMATES_PACKAGES_EDITING) { invoices_estimates_packages_editing }
      registerFeatureFlag(Feature.INVOICES_ESTIMATES_PACKAGES_READONLY_SUPPORT) {
        invoices_estimates_packages_readonly_support
      }
      registerFeatureFlag(Feature.INVOICES_EVENT_TIMELINE) { invoices_event_timeline }
      // default = false is the same as omitting it. With choose, the server field is read on every
      // check, but only the t2 value can be true.
      registerFeatureFlag(Feature.INVOICES_FILE_ATTACHMENTS, default = false) { vertical.choose(t2 = invoices_file_attachments, x2 = false) }
      registerFeatureFlag(Feature.INVOICES_IN_APP_RATING) { invoices_in_app_rating }
      registerFeatureFlag(Feature.INVOICES_HISTORY_WORKFLOW) { invoices_history_workflow }
      registerFeatureFlag(Feature.INVOICES_ENABLE_VARIABLE_SERVICE_CHARGES) { invoices_enable_service_charges_variable }
      registerFeatureFlag(Feature.INVOICES_RECURRING) { invoices_recurring }
      registerFeatureFlag(Feature.INVOICES_RECURRING_CANCEL_NEXT) { invoices_recurring_cancel_next }
      registerFeatureFlag(Feature.INVOICES_PLUS) { invoices_plus }
      registerFeatureFlag(Feature.INVOICES_SHOW_PAYMENT_CONDITIONS) { invoices_show_payment_conditions }
      registerFeatureFlag(Feature.INVOICES_SHOW_SERVICE_DATE) { invoices_show_meta_service_date }
      registerFeatureFlag(Feature.INVOICES_RECORD_PAYMENT) { invoices_record_payment }
      registerFeatureFlag(Feature.INVOICES_REMOVE_EMAIL_REQUIREMENT) { invoices_remove_email_requirement }
      registerFeatureFlag(Feature.INVOICES_ESTIMATES_FILE_ATTACHMENTS, default = false) { invoices_estimates_file_attachments }
      registerFeatureFlag(Feature.INVOICES_RATING_PROMPT) { invoices_rating_prompt }
      registerFeatureFlag(Feature.INVOICES_TIMELINE_CTA_LINKING) { invoices_timeline_cta_linking }
      registerFeatureFlag(Feature.INVOICES_VISIBLE_PUSH) { invoices_visible_push }
      registerFeatureFlag(Feature.INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS) { invoices_show_payment_schedule_reminders }
      registerFeatureFlag(Feature.INVOICES_SUPPORT_PENDING_PAYMENT_STATE) { invoices_support_pending_payment_state }
      registerFeatureFlag(Feature.INVOICES_WITH_DISCOUNTS) { invoices_with_discounts }
      registerFeatureFlag(Feature.INVOICES_WITH_MODIFIERS) { invoices_with_modifiers }
      registerFeatureFlag(Feature.INVOICES_ACCEPT_ACH_PAYMENTS) { invoices_accept_ach_payment_method }
      registerFeatureFlag(Feature.INVOICES_SCHEDULE_EXPANSION) { invoices_schedule_expansion }
      registerFeatureFlag(Feature.INVOICES_ACH_BETA) { invoices_show_ach_beta }
      registerFeatureFlag(Feature.INVOICES_ALLOW_SURCHARGES) { invoices_allow_surcharges }
      registerFeatureFlag(Feature.INVOICES_ACCEPTED_PAYMENT_METHODS) { invoices_accepted_payment_methods }
      registerFeatureFlag(Feature.INVOICES_TEMPLATES) { invoices_templates }
      registerFeatureFlag(Feature.INVOICES_HIDE_APPLET_FOR_COUNTRY_EXPANSION_BETA) { invoices_hide_applet_for_country_expansion_beta }
      registerFeatureFlag(Feature.ENABLE_PAY_WITH_SQUARE_CASH) { banking_enable_pay_with_square_cash }
      registerFeatureFlag(Feature.PAY_WITH_CASH_APP_AUTO_ADVANCE_BUYER_AUTH) {
        pay_with_cash_app_auto_advance_buyer_auth
      }
      registerFeatureFlag(Feature.PAY_WITH_CASH_APP_ENABLE_SPLIT_PAYMENTS) {
        pay_with_cash_app_enable_split_tenders
      }
      registerFeatureFlag(Feature.PAY_WITH_CASH_APP_PREAUTH_TIPPING) {
        pay_with_cash_app_preauth_tipping
      }
      registerFeatureFlag(Feature.PAY_WITH_CASH_APP_X2_BRAN_SHOW_BUYER_INCENTIVE) {
        pay_with_cash_app_x2_bran_show_buyer_incentive
      }
      registerFeatureFlag(Feature.PAY_WITH_CASH_APP_X2_POLL_ON_TENDER_SELECTION) {
        pay_with_cash_app_x2_poll_on_tender_selection
      }
      registerFeatureFlag(Feature.PAY_WITH_CASH_APP_USE_SQUARE_DOTS_IN_QR) {
        pay_with_cash_app_use_square_dots
      }
      registerFeatureFlag(Feature.PAY_WITH_CASH_APP_INCLUDE_AMOUNT_IN_QR_SPOS) {
        pay_with_cash_app_include_amount_in_qr_spos
      }
      registerFeatureFlag(Feature.COMPONENT_INVENTORY_R1_CONVERSIONS_SELL_BY) {
        component_inventory_r1_conversions_sell_by
      }

      registerFeatureFlag(Feature.COMPONENT_INVENTORY_R1_POS_SYNC) {
        component_inventory_r1_pos_sync
      }

      registerFeatureFlag(Feature.COMPONENT_INVENTORY_R2_POS_SYNC) {
        component_inventory_r2_pos_sync
      }

      registerFeatureFlag(Feature.COMPONENT_INVENTORY_R2_READ_ONLY) {
        component_inventory_r2_read_only
      }

      registerFeatureFlag(Feature.COMPONENT_INVENTORY_R2_SELLABLE_NONSELLABLE) {
        component_inventory_r2_sellable_nonsellable
      }

      registerFeatureFlag(Feature.SYNC_CONNECT_CATEGORY) {
        sync_connect_category
      }
      registerFeatureFlag(Feature.MIGRATE_CATEGORY_TO_CONNECT) {
        migrate_category_to_connect
      }

      registerFeatureFlag(Feature.MARK_VARIATION_AS_SOLD_OUT) { mark_variation_sold_out }

      registerFeatureFlag(Feature.STOP_DEFAULTING_VARIATION_NAME) { stop_defaulting_variation_name_android }

      registerFeatureFlag(Feature.LIBRARY_LIST_SHOW_SERVICES) { library_list_show_services }
      registerFeatureFlag(Feature.LIMIT_VARIATIONS_PER_ITEM) { limit_variations_per_item }
      registerFeatureFlag(Feature.LOG_SQUID_SPE_MANIFEST) { log_squid_spe_manifest }
      registerFeatureFlag(Feature.LOYALTY_ADJUST_POINTS_SENDS_SMS_WARNING) { loyalty_adjust_points_sends_sms_warning }
      registerFeatureFlag(Feature.LOYALTY_ALPHANUMERIC_COUPONS) { loyalty_alphanumeric_coupons }
      registerFeatureFlag(Feature.LOYALTY_APPLE_VAS_PASSES) { loyalty_apple_vas_passes }
      registerFeatureFlag(Feature.LOYALTY_CAN_ADJUST_POINTS_NEGATIVE) { loyalty_can_adjust_points_negative }
      registerFeatureFlag(Feature.LOYALTY_CAN_SEND_ES2_EVENTS_IN_ENROLLMENT_FLOW) { loyalty_can_send_alt_event_in_enrollment }
      registerFeatureFlag(Feature.LOYALTY_CARD_LINKED_REDEMPTION) { loyalty_card_linked_redemption }
      registerFeatureFlag(Feature.LOYALTY_CASH_INTEGRATION) { loyalty_cash_integration }
      registerFeatureFlag(Feature.LOYALTY_DELETE_WILL_SEND_SMS) { loyalty_delete_will_send_sms }
      registerFeatureFlag(Feature.LOYALTY_EXPIRE_POINTS) { loyalty_expire_points }
      registerFeatureFlag(Feature.LOYALTY_HANDLE_RETURN_ITEMS) { loyalty_handle_return_items }
      registerFeatureFlag(Feature.LOYALTY_ITEM_SELECTION) { loyalty_item_selection }
      registerFeatureFlag(Feature.LOYALTY_ADD_ON) { loyalty_loyalty_add_on }
      registerFeatureFlag(Feature.LOYALTY_TUTORIALS_ENROLLMENT) { loyalty_tutorials_enrollment }
      registerFeatureFlag(Feature.LOYALTY_X2_FRONT_OF_TRANSACTION_CHECKIN) { loyalty_x2_front_of_transaction_checkin }
      registerFeatureFlag(Feature.MANDATORY_BREAK_COMPLETION) { mandatory_break_completion }
      registerFeatureFlag(Feature.MINT_SEQUENTIAL_NUMBER) { minting_sequential_number }
      registerFeatureFlag(Feature.MULTIPLE_VERTICAL_R12_LOCKING) { multiple_vertical_r12_locking }
      registerFeatureFlag(Feature.MULTIPLE_WAGES) { multiple_wages }
      registerFeatureFlag(Feature.MULTIPLE_WAGES_BETA) { multiple_wages_beta }
      registerFeatureFlag(Feature.NOTIFICATION_CENTER) { notification_center }
      registerFeatureFlag(Feature.NOTIFICATION_CENTER_OR_APP_REFRESH) { notification_center_or_app_refresh }
      registerFeatureFlag(Feature.O1_DEPRECATION_WARNING_JP) { o1_deprecation_warning_jp }
      registerFeatureFlag(Feature.ONBOARDING_ASK_INTENT) { onboarding_ask_intent }
      registerFeatureFlag(Feature.ONBOARDING_CDP) { onboarding_cdp }
      registerFeatureFlag(Feature.ONBOARDING_CHOOSE_DEFAULT_DEPOSIT_METHOD) { onboarding_choose_default_deposit_method }
      registerFeatureFlag(Feature.ONBOARDING_FREE_READER) { onboarding_free_reader }
      registerFeatureFlag(Feature.ONBOARDING_QUOTA) { onboarding_quota }
      registerFeatureFlag(Feature.ONBOARDING_REFERRAL) { onboarding_referral }
      registerFeatureFlag(Feature.ONBOARDING_SUPPRESS_AUTO_FPT) { suppress_auto_fpt }
      // The server field only matters on x2. On t2 the result is fixed at false.
      registerFeatureFlag(Feature.ONBOARDING_X2_VERTICAL_SELECTION) {
        vertical.choose(
            x2 = onboarding_x2_vertical_selection,
            t2 = false
        )
      }
      registerFeatureFlag(Feature.OPEN_TICKETS_BULK_DELETE) { open_tickets_bulk_delete }
      registerFeatureFlag(Feature.OPEN_TICKETS_DIP_TAP_TO_CREATE) { open_tickets_dip_tap_to_create }
      registerFeatureFlag(Feature.OPEN_TICKETS_EMPLOYEE_FILTERING) { open_tickets_employee_filtering }
      registerFeatureFlag(Feature.OPEN_TICKETS_MERGE) { open_tickets_merge }
      registerFeatureFlag(Feature.OPEN_TICKETS_MOBILE) { open_tickets_mobile }
      registerFeatureFlag(Feature.OPEN_TICKETS_TABLET) { open_tickets_tablet }
      registerFeatureFlag(Feature.OPEN_TICKETS_SHOW_BETA_OPT_IN) { open_tickets_show_beta_opt_in }
      registerFeatureFlag(Feature.OPEN_TICKETS_SWIPE_TO_CREATE) { open_tickets_swipe_to_create }
      registerFeatureFlag(Feature.OPEN_TICKETS_TRANSFER) { open_tickets_transfer }
      registerFeatureFlag(Feature.OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS) { opt_into_store_and_forward_payments }
      registerFeatureFlag(Feature.ORDERHUB_APPLET_ROLLOUT) { orderhub_applet_rollout }
      registerFeatureFlag(Feature.ORDERHUB_CAN_ADJUST_FULFILLMENT_TIME) { orderhub_can_adjust_fulfillment_time }
      registerFeatureFlag(Feature.ORDERHUB_ALLOWS_OPEN_TAB_ORDERS) { orderhub_allows_open_tab_orders }
      registerFeatureFlag(Feature.ORDERHUB_CAN_BUY_SHIPPING_LABELS) { orderhub_can_buy_shipping_labels }
      registerFeatureFlag(Feature.ORDERHUB_CAN_SHOW_AUTHED_ORDER) { orderhub_can_show_authed_order }
      registerFeatureFlag(Feature.ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS) { orderhub_can_show_multiple_fulfillments }
      registerFeatureFlag(Feature.ORDERHUB_CAN_SHOW_ORDER_DETAIL_REDESIGN) { orderhub_can_show_order_detail_redesign }
      registerFeatureFlag(Feature.ORDERHUB_CAN_SHOW_UNPAID_ORDERS) { orderhub_can_show_unpaid_orders }
      registerFeatureFlag(Feature.ORDERHUB_CAN_CHECK_ON_DEMAND_DELIVERY_STATUS) { orderhub_can_check_on_demand_delivery_status }
      registerFeatureFlag(Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS) { orderhub_allow_push_notifications_for_new_orders }
      registerFeatureFlag(Feature.ORDERHUB_CAN_PRINT_ORDER_FULFILLMENT_PACKING_SLIP) { orderhub_can_print_order_fulfillment_packing_slip }
      registerFeatureFlag(Feature.ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM) { orderentry_library_create_new_item }
      registerFeatureFlag(Feature.ORDERHUB_USE_CANCEL_ITEMS_REDESIGN) { orderhub_use_cancel_items_redesign }
      registerFeatureFlag(Feature.ORDERHUB_USE_FULFILLMENT_BASED_PRINTING) { orderhub_use_fulfillment_based_printing }
      registerFeatureFlag(Feature.ORDERHUB_CAN_DISPLAY_PRINT_ERRORS) { orderhub_can_display_print_errors }
      registerFeatureFlag(Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_UPCOMING_ORDERS) { orderhub_allow_push_notifications_for_new_upcoming_orders }
      registerFeatureFlag(Feature.ORDERHUB_CAN_SHOW_SHIPPING_LABELS_MARKET_REDESIGN) { orderhub_can_show_shipping_labels_market_redesign }
      registerFeatureFlag(Feature.ORDER_ENTRY_LIBRARY_HIDE_GIFTCARDS_REWARDS_IF_NO_ITEMS) { order_hide_giftcard_rewards_if_no_items }
      registerFeatureFlag(Feature.ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS) { orderentry_library_item_suggestions }
      registerFeatureFlag(Feature.ORDERS_INTEGRATION_FALLBACK) { orders_integration_fallback }
      registerFeatureFlag(Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION) { orders_integration_itemized_cart_conversion }
      registerFeatureFlag(Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_DISCOUNTS) { orders_integration_itemized_cart_conversion_allows_discounts }
      registerFeatureFlag(Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_FEES) { orders_integration_itemized_cart_conversion_allows_fees }
      registerFeatureFlag(Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_RULESET_VERSION_3) { orders_integration_itemized_cart_conversion_allows_ruleset_version_3 }
      registerFeatureFlag(Feature.PAPER_SIGNATURE_EMPLOYEE_FILTERING) { paper_signature_employee_filtering }
      registerFeatureFlag(Feature.INVOICES_PAYMENT_REQUEST_EDITING) { invoices_payment_request_editing }
      registerFeatureFlag(Feature.PERFORM_CATALOG_SYNC_AFTER_TRANSACTION_ON_X2) { perform_catalog_sync_after_transaction_on_x2 }
      registerFeatureFlag(Feature.PERSISTENT_BUNDLE) { persistent_bundle }
      registerFeatureFlag(Feature.PIN_PAD_WORKFLOW) { pin_pad_workflow }
      registerFeatureFlag(Feature.PREFER_SQLITE_STORE_AND_FORWARD_QUEUE) { prefer_sqlite_store_and_forward_queue }
      registerFeatureFlag(Feature.PRINT_CART_DISCOUNTS_ALONGSIDE_ITEMIZATIONS) { print_cart_discounts_alongside_itemizations }
      registerFeatureFlag(Feature.PRINT_FULFILLMENT_ON_RECEIPTS) { print_fulfillment_on_receipts }
      registerFeatureFlag(Feature.PRINT_MERCHANT_LOGO_ON_RECEIPTS) { print_merchant_logo_on_receipts }
      registerFeatureFlag(Feature.PRINT_NON_DEFAULT_SINGLE_VARIATION_NAME) { print_non_default_variation_name }
      registerFeatureFlag(Feature.PRINTER_DEBUGGING) { printer_debugging }
      registerFeatureFlag(Feature.PRINTER_DITHERING_T2) {
        vertical.perform(
            t2 = { printer_dithering_t2 },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.PREDEFINED_TICKETS_T2) {
        vertical.perform(
            t2 = { predefined_tickets_t2 },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.PREDEFINED_TICKETS_TABLET) { predefined_tickets_tablet }
      registerFeatureFlag(Feature.PROTECT_EDIT_TAX) { protect_edit_tax }
      registerFeatureFlag(Feature.R12_EARLY_K400_POWERUP) { r12_early_k400_powerup }
      registerFeatureFlag(Feature.READER_FW_209030_QUICKCHIP) { readerFw209030QuickchipEnabled }
      registerFeatureFlag(Feature.READER_FW_ACCOUNT_TYPE_SELECTION) { readerFwAccountTypeSelectionEnabled }
      registerFeatureFlag(Feature.READER_FW_COMMON_DEBIT_SUPPORT) { readerFwCommonDebitSupportEnabled }
      registerFeatureFlag(Feature.READER_FW_COMMON_DEBIT_VISA) { readerFwCommonDebitVisaEnabled }
      registerFeatureFlag(Feature.READER_FW_COMMON_DEBIT_MASTERCARD) { readerFwCommonDebitMasterCardEnabled }
      registerFeatureFlag(Feature.READER_FW_COMMON_DEBIT_DISCOVER) { readerFwCommonDebitDiscoverEnabled }
      registerFeatureFlag(Feature.READER_FW_ENABLE_EARLY_RESET) { readerFwEnableEarlyReset }
      registerFeatureFlag(Feature.READER_FW_ENABLE_EARLY_RESET_BLE_FW322000) { readerFwEnableEarlyResetBtFw322000 }
      registerFeatureFlag(Feature.READER_FW_FELICA_NOTIFICATION) { readerFwFelicaTransactionNotificationEnabled }
      registerFeatureFlag(Feature.READER_FW_EMV_RRR) { readerFwEvmRrrEnabled }
      registerFeatureFlag(Feature.READER_FW_LEAST_COST_ROUTING_BINLIST) { readerFwLeastCostRoutingBinListEnabled }
      registerFeatureFlag(Feature.READER_FW_MULTIPLE_AUTH_REQUESTS) { readerFwMultipleAuthRequestsEnabled }
      registerFeatureFlag(Feature.READER_FW_PAIR_FROM_CONNECTED) { readerFwPairFromConnectedState }
      registerFeatureFlag(Feature.READER_FW_PINBLOCK_V2) { readerFwPinblockV2Enabled }
      registerFeatureFlag(Feature.READER_FW_SHUTDOWN_TIMER_ADD_2_HR) { readerFwAdd2HourShutdownTimer }
      registerFeatureFlag(Feature.READER_FW_SHUTDOWN_TIMER_ADD_4_HR) { readerFwAdd4HourShutdownTimer }
      registerFeatureFlag(Feature.READER_FW_SHUTDOWN_TIMER_EXTEND_DISCONNECT) { readerFwExtendDisconnectEnabled }
      registerFeatureFlag(Feature.READER_FW_SPOC_PRNG_SEED) { readerFwSpocPrngSeedEnabled }
      registerFeatureFlag(Feature.READER_FW_SONIC_BRANDING) { readerFwSonicBrandingEnabled }
      registerFeatureFlag(Feature.READER_ORDER_HISTORY) { readerOrderHistory }
      registerFeatureFlag(Feature.READER_FW_ENABLE_TRANSACTION_RESPONSE_V2) { readerFwTransactionResponseV2Enabled }
      registerFeatureFlag(Feature.READER_FW_DISABLE_SWIPE_PAN_MASKING) { readerFwDisableSwipePanMasking }
      // Only the x2 branch reads buyer_checkout. On t2 this is always false.
      registerFeatureFlag(Feature.BUYER_CHECKOUT) {
        vertical.perform(
            t2 = { false },
            x2 = { buyer_checkout }
        )
      }
      registerFeatureFlag(Feature.RECEIPTS_PRINT_DISPOSITION) { receipts_print_disposition }
      registerFeatureFlag(Feature.RECEIPTS_JP_FORMAL_PRINTED_RECEIPTS) { receipts_jp_formal_printed_receipts }
      registerFeatureFlag(Feature.RETAIN_PRINTER_CONNECTION) { retain_printer_connection }
      registerFeatureFlag(Feature.REVIEW_PROMPT) { review_prompt }
      registerFeatureFlag(Feature.PORTRAIT_SIGNATURE) { portrait_signature }
      registerFeatureFlag(Feature.SQLITE_STORED_PAYMENTS_QUEUE_USER_ROLLOUT) { sqlite_stored_payments_queue_feature_user_rollout }
      registerFeatureFlag(Feature.SQLITE_STORED_PAYMENTS_QUEUE_GLOBAL_ROLLOUT) { sqlite_stored_payments_queue_feature_global_rollout }
      registerFeatureFlag(Feature.SOLD_OUT_SCHEDULED_AVAILABILITY) { sold_out_scheduled_availability }
      registerFeatureFlag(Feature.PRINT_TAX_PERCENTAGE) { print_tax_percentage }
      registerFeatureFlag(Feature.QUICK_AMOUNTS) { quick_amounts }
      registerFeatureFlag(Feature.REDUCE_PRINTING_WASTE) { reduce_printing_waste }
      registerFeatureFlag(Feature.PAYMENT_FLOW_USE_PAYMENT_CONFIG) { payment_flow_use_payment_config }
      registerFeatureFlag(Feature.REFERRAL) { referral }
      registerFeatureFlag(Feature.REFERRALS_V2) { referralsv2_core }
      registerFeatureFlag(Feature.SHOW_REFERRALS_V2_BANNER_IN_REPORTS) { show_referralsv2_banner_in_reports }
      registerFeatureFlag(Feature.REFERRALS_APPLET_LANDING_EXPERIENCE) { referralsv2_applet_landing_experience }
      registerFeatureFlag(Feature.SHOW_CHECKOUT_KEYPAD_REDESIGN) { show_checkout_redesign }
      // A missing show_checkout_redesign_market_ui counts as on. An explicit false turns it off.
      registerFeatureFlag(
          feature = Feature.SHOW_CHECKOUT_KEYPAD_REDESIGN_MARKET_UI,
          default = true
      ) { show_checkout_redesign_market_ui }
      registerFeatureFlag(Feature.REFERRALS_V2_REWARDS) { referralsv2_rewards }
      registerFeatureFlag(Feature.REFUND_TO_GIFT_CARD) { refund_to_gift_card }
      registerFeatureFlag(Feature.REMOTELY_CLOSE_OPEN_CASH_DRAWERS) { remotely_close_open_cash_drawers }
      registerFeatureFlag(Feature.REORDER_READER_IN_APP_EMAIL_CONFIRM) { reorder_reader_in_app_email_confirm }
      registerFeatureFlag(Feature.REPORTS_APPLET_MOBILE) { reports_applet_mobile }
      registerFeatureFlag(Feature.REPORTS_SEE_MEASUREMENT_UNIT) { reports_see_measurement_unit }
      registerFeatureFlag(Feature.REQUEST_BUSINESS_ADDRESS) { request_business_address }
      registerFeatureFlag(Feature.REQUEST_BUSINESS_ADDRESS_BADGE) { request_business_address_badge }
      registerFeatureFlag(Feature.REQUEST_BUSINESS_ADDRESS_POBOX_VALIDATION) { request_business_address_pobox_validation_enabled }
      registerFeatureFlag(Feature.REQUIRES_TRACK_2_IF_NOT_AMEX) { requires_track_2_if_not_amex }
      registerFeatureFlag(Feature.REQUIRE_EMPLOYEE_PASSCODE_TO_CANCEL_TRANSACTION) { require_employee_passcode }
      registerFeatureFlag(Feature.REQUIRE_SECURE_SESSION_FOR_R6_SWIPE) { require_secure_session_for_r6_swipe }
      registerFeatureFlag(Feature.RESTART_APP_AFTER_CRASH) { restart_app_after_crash }
      registerFeatureFlag(Feature.RESILIENT_BUS) { resilient_bus }
      registerFeatureFlag(Feature.RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN) { retail_can_perform_cross_location_return }
      registerFeatureFlag(Feature.RETAIL_EDIT_VISUAL_BROWSE) { retail_edit_visual_browse }
      registerFeatureFlag(Feature.RETAIL_GTIN_SUPPORT) { retail_gtin_support }
      registerFeatureFlag(Feature.RETAIL_INVENTORY_APPLET) { retail_inventory_applet }
      registerFeatureFlag(Feature.RETAIL_ORDER_NOTIFICATIONS_OPT_IN) { retail_order_notifications_opt_in }
      registerFeatureFlag(Feature.RETAIL_PURCHASE_ORDERS) { retail_purchase_orders }
      registerFeatureFlag(Feature.RETAIL_STOCK_OVERVIEW) { retail_stock_overview }
      registerFeatureFlag(Feature.RETAIL_STOCK_OVERVIEW_SORT) { retail_stock_overview_sort }
      registerFeatureFlag(Feature.RETAIL_VISUAL_BROWSE) { retail_visual_browse }
      registerFeatureFlag(Feature.RETAIL_AUTO_CREATE_SKUS) { retail_auto_create_skus }
      registerFeatureFlag(Feature.RETAIL_QUICK_CREATE) { retail_quick_create }
      registerFeatureFlag(Feature.RETAIL_CREATE_ORDER_NOTES) { retail_create_order_notes }
      registerFeatureFlag(Feature.RETAIL_CAN_SHOW_ORDER_TICKETS_SETTING) { can_show_orders_tickets_setting }
      registerFeatureFlag(Feature.REWARDS) { rewards_add_on }
      registerFeatureFlag(Feature.SALES_REPORT_V2_FEATURE_CAROUSEL) { sales_report_v2_feature_carousel }
      // The server field is evaluated eagerly by choose, but it only decides the x2 result. On t2
      // this is fixed at false.
      registerFeatureFlag(Feature.SEPARATED_PRINTOUTS) {
        vertical.choose(
            x2 = separated_printouts_x2,
            t2 = false
        )
      }
      registerFeatureFlag(Feature.SANITIZE_EVENTSTREAM_COORDINATES) { sanitize_eventstream_coordinates }
      registerFeatureFlag(Feature.SHOW_CCPA_NOTICE) { show_ccpa_notice }
      registerFeatureFlag(Feature.SETUP_GUIDE) { setup_guide }
      registerFeatureFlag(Feature.CAN_CREATE_ORDERS) { can_create_orders }
      registerFeatureFlag(Feature.CAN_CREATE_ORDERS_IN_REFRESH) { can_create_orders_in_refresh }
      registerFeatureFlag(Feature.CAN_CREATE_SHIPPING_ORDERS) { can_create_shipping_orders }
      registerFeatureFlag(Feature.ENABLE_ADDRESS_VALIDATION) { enable_address_validation }
      registerFeatureFlag(Feature.SHOW_CUSTOMER_ROW_IN_TRANSACTIONS_APPLET) { show_customer_row_in_transactions_applet }
      registerFeatureFlag(Feature.SHOW_ACCIDENTAL_CASH_MODAL) { show_accidental_cash_modal }
      registerFeatureFlag(Feature.SHOW_CP_PRICING_CHANGE) { show_cp_pricing_change }
      registerFeatureFlag(Feature.SHOW_FEE_BREAKDOWN_TABLE) { show_fee_breakdown_table }
      registerFeatureFlag(Feature.SHOW_INCLUSIVE_TAXES_IN_CART) { showing_inclusive_taxes }
      registerFeatureFlag(Feature.SHOW_ITEMS_LIBRARY_AFTER_LOGIN) { show_items_library_after_login }
      registerFeatureFlag(Feature.SHOW_LOYALTY) { show_loyalty }
      registerFeatureFlag(Feature.SHOW_LOYALTY_VALUE_METRICS) { show_loyalty_value_metrics }
      registerFeatureFlag(Feature.SHOW_MESSENGER_AS_APPLET) { show_messenger_as_applet }
      registerFeatureFlag(Feature.SHOW_ORDERS_ROUTING_DEBUG_INFORMATION) { show_orders_routing_debug_information }
      registerFeatureFlag(Feature.SHOW_PASSCODE_SCREEN_ON_STARTUP) { show_passcode_screen_on_startup }
      registerFeatureFlag(Feature.SHOW_SMS_MARKETING_ADDON) { show_sms_marketing_addon }
      registerFeatureFlag(Feature.SHOW_SPOC_VERSION_NUMBER) { show_spoc_version_number }
      registerFeatureFlag(Feature.SHOW_TRANSACTION_FEE_REDESIGN) { show_transaction_fee_redesign }
      registerFeatureFlag(Feature.SHOW_TRANSACTION_FEE_TRANSPARENCY) { show_transaction_fee_transparency }
      registerFeatureFlag(Feature.SHOW_TRANSACTION_FEE_VAT) { show_transaction_fee_vat }
      registerFeatureFlag(Feature.SHOW_WEEKEND_BALANCE_TOGGLE) { show_weekend_balance_toggle }
      registerFeatureFlag(Feature.SKIP_MODIFIER_DETAIL_SCREEN) { skip_modifier_detail_screen }
      registerFeatureFlag(Feature.SKIP_SIGNATURES_FOR_SMALL_PAYMENTS) { skip_signatures_for_small_payments }
      // Both branches read the same field, so the vertical does not change the answer. default =
      // true covers a missing value.
      registerFeatureFlag(Feature.SKYHOOK_ENABLE_LOGGING, default = true) {
        vertical.perform(
            t2 = { skyhook_enable_logging },
            x2 = { skyhook_enable_logging }
        )
      }
      // Only x2 reads the server. On t2 this is always false.
      registerFeatureFlag(Feature.SKYHOOK_X2_USE_24_HOUR_CACHE_LIFESPAN) {
        vertical.perform(
            t2 = { false },
            x2 = { x2_skyhook_use_24_hour_cache_lifespan }
        )
      }
      registerFeatureFlag(Feature.SKYHOOK_T2_USE_3_HOUR_CHECK_INTERVAL) {
        vertical.perform(
            t2 = { t2_skyhook_use_3_hour_check_interval },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.SKYHOOK_T2_USE_6_HOUR_CACHE_LIFESPAN) {
        vertical.perform(
            t2 = { t2_skyhook_use_6_hour_cache_lifespan },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.SKYHOOK_V2_ONLY_USE_IP_LOCATION_WITH_NO_WPS) {
        vertical.perform(
            t2 = { t2_skyhook_v2_only_use_ip_location_with_no_wps },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.SMS) { sms }
      registerFeatureFlag(Feature.SPE_FWUP_CRQ) {
        vertical.perform(
            t2 = { t2_spe_fwup_crq },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.SPE_FWUP_WITHOUT_MATCHING_TMS) {
        vertical.perform(
            t2 = { t2_spe_fwup_without_matching_tms },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.SPE_TMS_LOGIN_CHECK) {
        vertical.perform(
            t2 = { t2_spe_tms_login_check },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.SPLIT_TICKET) { split_ticket_android }
      registerFeatureFlag(Feature.SPM_SQUID) {
        vertical.perform(
            t2 = { t2_spm_squid },
            x2 = { false }
        )
      }
      // The arguments are named, so listing x2 first is harmless. Only t2 reads
      // squid_pts_compliance.
      registerFeatureFlag(Feature.SQUID_PTS_COMPLIANCE) {
        vertical.perform(
            x2 = { false },
            t2 = { squid_pts_compliance }
        )
      }
      registerFeatureFlag(Feature.STRONG_CUSTOMER_AUTHENTICATION) { strong_customer_authentication }
      registerFeatureFlag(Feature.JUMBOTRON_SERVICE_KEY_T2) {
        vertical.perform(
            t2 = { jumbotron_service_key_t2 },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.T2_BUYER_CHECKOUT_DEFAULTS_TO_US_ENGLISH) {
        vertical.perform(
            t2 = { t2_buyer_checkout_defaults_to_us_english },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.TEAM_MANAGEMENT_ADD_ON) { team_management_add_on }
      registerFeatureFlag(Feature.TEAM_BADGES_AUTH_REDESIGN_X2) { team_badges_auth_redesign_x2 }
      registerFeatureFlag(Feature.TEAM_APPLET) { team_applet }
      registerFeatureFlag(Feature.TEAM_MEMBER_BADGES) { team_member_badges }
      registerFeatureFlag(Feature.TIME_TRACKING_DEVICE_LEVEL) { time_tracking_device_level }
      registerFeatureFlag(Feature.TIMECARDS_RECEIPT_SUMMARY) { timecards_receipt_summary }
      registerFeatureFlag(Feature.TIMECARDS_RESTRICT_EARLY_CLOCKIN) { timecards_restrict_early_clockin }
      registerFeatureFlag(Feature.TIMECARDS_TEAM_MEMBER_NOTES) { timecards_team_member_notes }
      registerFeatureFlag(Feature.TIMECARDS_SCHEDULE_ANY_JOB) { timecards_schedule_any_job }
      registerFeatureFlag(Feature.TERMINAL_API_ACTIVITY_APPLET) { terminal_api_activity_applet }
      registerFeatureFlag(Feature.TERMINAL_API_CARD_ON_FILE) { terminal_api_card_on_file }
      registerFeatureFlag(Feature.TERMINAL_API_CHECKOUT_FLOW_V2) { terminal_api_checkout_flow_v2 }
      // A missing terminal_api_confirmation counts as on.
      registerFeatureFlag(Feature.TERMINAL_API_CONFIRMATION, default = true) { terminal_api_confirmation }
      registerFeatureFlag(Feature.ORDERS_INTEGRATION_CHECKOUT_TERMINAL_API_BUYER_CHECKOUT_FOR_THIRD_PARTY) { orders_integration_checkout_terminal_api_buyer_checkout_for_third_party }
      registerFeatureFlag(Feature.TERMINAL_API_QR_CODE, default = true) { terminal_api_qr_code }
      registerFeatureFlag(Feature.TERMINAL_API_SIGNATURE_CAPTURE, default = true) { terminal_api_signature_capture }
      registerFeatureFlag(Feature.TERMINAL_API_SPM) {
        vertical.perform(
            t2 = { t2_terminal_api_spm },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.TERMINAL_API_START_TIMEOUT_COUNT_AFTER_CHECKOUT_BEGINS) { terminal_api_start_timeout_count_after_checkout_begins }
      registerFeatureFlag(Feature.TERMINAL_ENABLE_LINK_DIPPED_AMEX_FAILURE) { terminal_enable_link_dipped_amex_failure }
      registerFeatureFlag(Feature.TMN_RECORD_TIMINGS) { tmn_record_timings }
      registerFeatureFlag(Feature.TMN_VERBOSE_TIMINGS) { tmn_verbose_timings }
      registerFeatureFlag(Feature.USE_API_URL_LIST) { use_api_url_list }
      registerFeatureFlag(Feature.USE_APP_REFRESH) { use_app_refresh }
      registerFeatureFlag(Feature.CAN_SHOW_TUTORIALS_APP_REFRESH) { can_show_tutorials_app_refresh }
      registerFeatureFlag(Feature.ENABLE_CUSTOMER_SEARCH_IN_CART) { enable_customer_search_in_cart }
      registerFeatureFlag(Feature.USE_AUTH_WORKFLOW) { use_auth_workflow }
      registerFeatureFlag(Feature.USE_SQUID_DIAGNOSTIC_REPORTER) {
        vertical.perform(
            t2 = { use_squid_diagnostic_reporter },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.USE_IN_APP_TIMECARDS) { use_in_app_timecards }
      registerFeatureFlag(Feature.UPLOAD_SUPPORT_LEDGER) { upload_ledger_on_support_messaging }
      registerFeatureFlag(Feature.USE_ALTERNATE_SALES_SUMMARY) { use_alternate_sales_summary }
      registerFeatureFlag(Feature.USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS) { use_alternate_sort_for_japanese_merchants }
      registerFeatureFlag(Feature.USE_ANDROID_WORKMANAGER) { use_android_workmanager }
      registerFeatureFlag(Feature.USE_CARD_ON_FILE) { useCardOnFile }
      registerFeatureFlag(Feature.USE_CARD_ON_FILE_ON_MOBILE) { useCardOnFileOnMobile }
      registerFeatureFlag(Feature.USE_CASH_OUT_REASON) { useCashOutReason }
      registerFeatureFlag(Feature.USE_COGS_PAGINATION) { use_cogs_pagination }
      registerFeatureFlag(Feature.USE_CUSTOMER_DIRECTORY_WITH_INVOICES) {
        use_customer_directory_with_invoices
      }
      registerFeatureFlag(Feature.USE_DEPOSIT_SETTINGS_CARD_LINKING) { use_deposit_settings_card_linking }
      registerFeatureFlag(Feature.USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE) { use_deposit_settings_deposit_schedule }
      registerFeatureFlag(Feature.USE_LOCAL_PAPER_SIGNATURE_SETTING) { use_local_paper_signature_setting }
      registerFeatureFlag(Feature.USE_GIFT_CARDS_V2) { use_gift_cards_v2 }
      registerFeatureFlag(Feature.USE_MAGSTRIPE_ONLY_READERS) { use_magstripe_only_readers }
      registerFeatureFlag(Feature.USE_V2_BLE_STATE_MACHINE) { use_v2_ble_state_machine }
      // A missing use_v2_cardreaders counts as on. Only an explicit false from the server turns it
      // off.
      registerFeatureFlag(Feature.USE_V2_CARDREADERS, default = true) { use_v2_cardreaders }
      registerFeatureFlag(Feature.USE_V2_PAIRING_SCREEN) { use_v2_pairing_screen }
      registerFeatureFlag(Feature.USE_ORDER_ENTRY_SCREEN_V2_ANDROID) { use_order_entry_screen_v2_android }
      registerFeatureFlag(Feature.USE_PRICING_ENGINE) { use_pricing_engine }
      registerFeatureFlag(Feature.VERBOSE_CARDREADER_LOGS) { verbose_cardreader_logs }
      registerFeatureFlag(Feature.VERBOSE_POS_SYNC_ANALYTICS) { verbose_pos_sync_analytics }
      registerFeatureFlag(Feature.ENABLE_ECR) { enable_ecr }
      registerFeatureFlag(Feature.ENABLE_READER_MODE) { enable_reader_mode }
      registerFeatureFlag(Feature.ENABLE_HOURLY_FIRMWARE_UPDATE_POLLING) { enable_hourly_firmware_update_polling }
      registerFeatureFlag(Feature.RUN_KEY_IMPORT_TESTS) { run_key_import_tests }
      registerFeatureFlag(Feature.ENABLE_CALCULATOR_DISCOUNT_QUANTITY) { enable_calculator_discount_quantity }
      registerFeatureFlag(Feature.ENABLE_INVOICING_SERVICE_CHARGE_CART) {
        enable_invoicing_service_charges_cart
      }
      registerFeatureFlag(Feature.ENABLE_PRICING_IN_FLIGHT_CRASH) { enable_pricing_in_flight_crash }
      registerFeatureFlag(Feature.ENABLE_SERVICE_CHARGES) { enable_service_charges }
      registerFeatureFlag(Feature.ENABLE_SERVICE_CHARGES_QUANTITY) { enable_service_charges_quantity }
      registerFeatureFlag(Feature.ENABLE_SERVICE_CHARGES_VARIABLE) { enable_service_charges_variable }
      registerFeatureFlag(Feature.ENABLE_SPOS_CHECKOUT_V1_PRICING_SPINNER) { enable_spos_checkout_v1_pricing_in_taskservice }
      registerFeatureFlag(Feature.ENABLE_SPOS_CHECKOUT_V2_PRICING_SPINNER) { enable_spos_checkout_v2_pricing_spinner }
      registerFeatureFlag(Feature.ENABLE_TAX_BASIS) { enable_tax_basis }
      registerFeatureFlag(Feature.ENABLE_TAX_ENGINE) { enable_tax_engine }
      registerFeatureFlag(Feature.RULE_BASED_TAXES) { rule_based_taxes }
      registerFeatureFlag(Feature.USE_PRODUCT_SET_BASED_TAX_EXEMPTIONS) { cart_based_taxes }
      registerFeatureFlag(Feature.USE_PRINTER_SETTINGS_WORKFLOW) { use_printer_settings_workflow }
      registerFeatureFlag(Feature.USE_R6) { use_r6 }
      registerFeatureFlag(Feature.USE_R12) { use_r12 }
      registerFeatureFlag(Feature.USE_REPORTS_GRANULAR_PERMISSIONS) { use_reports_granular_permissions }
      registerFeatureFlag(Feature.USE_SAFETYNET) { use_safetynet }
      registerFeatureFlag(Feature.USE_SAME_DAY_DEPOSIT) { use_same_day_deposit }
      registerFeatureFlag(Feature.USE_SPLIT_TENDER) { use_split_tender }
      registerFeatureFlag(Feature.USE_SETTINGS_GRANULAR_PERMISSIONS) { use_settings_granular_permissions }
      registerFeatureFlag(Feature.USE_UPDATED_GUEST_ACCESS) { use_updated_guest_access }
      registerFeatureFlag(Feature.USE_BUYER_DISPLAY_SETTINGS_V2_X2) {
        vertical.perform(
            t2 = { false },
            x2 = { use_buyer_display_settings_v2_x2 }
        )
      }
      registerFeatureFlag(Feature.USE_V3_CATALOG) { use_v3_catalog }
      registerFeatureFlag(Feature.VALIDATE_SESSION_ON_START) { validate_session_on_start }
      registerFeatureFlag(Feature.USE_GATEKEEPER_JAIL) { use_gatekeeper_jail }
      registerFeatureFlag(Feature.CAN_SWITCH_UNITS) { can_switch_units }
      registerFeatureFlag(Feature.VOID_COMP) { void_comp }
      registerFeatureFlag(Feature.WAIT_FOR_BRAN_X2) {
        vertical.perform(
            t2 = { false },
            x2 = { wait_for_bran_x2 }
        )
      }
      // default = true applies only when the x2 field is missing. The t2 branch returns a non-null
      // false, which the default does not override.
      registerFeatureFlag(Feature.X2_BRAN_DEVICE_WORKFLOW_CP_REFUNDS, default = true) {
        vertical.perform(
            t2 = { false },
            x2 = { x2_card_present_refunds_device_workflow }
        )
      }
      registerFeatureFlag(Feature.X2_CARD_PRESENT_REFUND_WORKFLOW) {
        vertical.perform(
            t2 = { false },
            x2 = { x2_card_present_refund_workflow }
        )
      }
      registerFeatureFlag(Feature.ZERO_ARQC_TEST) { zero_arqc_test }
      registerFeatureFlag(Feature.ZERO_TENDER) { zero_tender }
      registerFeatureFlag(Feature.S2_HODOR) { s2_hodor }
      registerFeatureFlag(Feature.UPLOAD_X2_WIFI_EVENTS) { upload_x2_wifi_events }
      registerFeatureFlag(Feature.VERIFY_ADDRESS) { VERIFY_ADDRESS }
      registerFeatureFlag(Feature.UPLOAD_LEDGER_AND_DIAGNOSTICS) { upload_ledger_and_diagnostics }
      registerFeatureFlag(Feature.UPLOAD_LEDGER_AND_DIAGNOSTICS_X2) { upload_ledger_and_diagnostics_x2 }
      registerFeatureFlag(Feature.UPLOAD_SUPPORT_LEDGER_STREAM) { upload_ledger_stream }
      registerFeatureFlag(Feature.USE_ITEMS_TUTORIAL) { use_items_tutorial }
      registerFeatureFlag(Feature.USE_ITEMIZED_PAYMENTS_TUTORIAL) { use_itemized_payments_tutorial }
      registerFeatureFlag(Feature.USE_POS_INTENT_PAYMENTS_TUTORIAL) { use_pos_intent_payments_tutorial }
      registerFeatureFlag(Feature.USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION) { use_view_detailed_sales_reports_permission }
      // A missing use_v2_printer_discovery counts as on.
      registerFeatureFlag(Feature.USE_V2_PRINTER_DISCOVERY_API, default = true) { use_v2_printer_discovery }
      registerFeatureFlag(Feature.ENABLE_EPSON_PRINTERS) { enable_epson_printers }
      registerFeatureFlag(Feature.ENABLE_EPSON_IMPACT_PRINTER_LARGE_TEXT) { enable_epson_impact_printer_large_text }
      registerFeatureFlag(Feature.ENABLE_NEW_PRINTER_STATIONS_UI) { enable_new_printer_stations_ui }
      registerFeatureFlag(Feature.ENABLE_PRINT_JOB_STORAGE_V2) { enable_print_job_storage }
      // A missing server value counts as on. Only an explicit false turns it off.
      registerFeatureFlag(Feature.ENABLE_EPSON_BLUETOOTH_PRINTERS, default = true) { enable_epson_bluetooth_printers }
      registerFeatureFlag(Feature.ENABLE_STAR_BLUETOOTH_PRINTERS, default = true) { enable_star_bluetooth_printers }
      registerFeatureFlag(Feature.ENABLED_ONLINE_ORDERS_IN_NEW_STATION_UI) { enable_online_orders_in_new_printer_station_ui }
      registerFeatureFlag(Feature.EPSON_DEBUGGING) { epson_debugging }
      registerFeatureFlag(Feature.CAN_USE_INCLUDE_ITEMIZATION_ON_AUTH_SLIP_SETTING) {
        can_use_include_itemization_on_auth_slip_setting
      }
      registerFeatureFlag(Feature.ENABLE_FELICA_CERTIFICATION_ENVIRONMENT) {
        enable_felica_certification_environment
      }
      registerFeatureFlag(Feature.SETTINGS_V2) { settings_v2 }
      registerFeatureFlag(Feature.CAN_SIGNOUT_FROM_MORE_TAB) { can_signout_from_more_tab }
      registerFeatureFlag(Feature.CAN_SHOW_SQUID_BLUETOOTH_SETTINGS) { can_show_squid_bluetooth_settings }
      registerFeatureFlag(Feature.SUPPORT_UPC_EAN13_BARCODES) { support_upc_ean13_barcodes }
      registerFeatureFlag(Feature.WORKFLOW_TRACING) { workflow_tracing_enabled }
      registerFeatureFlag(Feature.SHOW_TAX_BREAKDOWN_TABLE_ON_RECEIPT) { show_tax_breakdown_table_on_receipt }
      registerFeatureFlag(Feature.SHOW_TAX_BREAKDOWN_TOTAL_ROW) { show_tax_breakdown_total_row }
      registerFeatureFlag(Feature.ALWAYS_SHOW_ITEM_QUANTITIES_ON_RECEIPTS) { always_show_item_quantities_on_receipts }
      registerFeatureFlag(Feature.ENABLE_CUSTOM_NAV_BAR) { enable_custom_nav_bar }
      registerFeatureFlag(Feature.SHOW_CUSTOM_NAV_DIALOG_PROMPT) { show_custom_nav_dialog_prompt }
      registerFeatureFlag(Feature.VAT_ID_FROM_ACCOUNT_STATUS) { vat_id_from_account_status }
      registerFeatureFlag(Feature.DISMISS_TUTORIAL_BADGES) { dismiss_tutorial_badges }
      registerFeatureFlag(Feature.DISMISS_REFERRAL_BADGE) { dismiss_referral_badge }
      // A missing enable_nth_weekday_of_month counts as on.
      registerFeatureFlag(Feature.ENABLE_NTH_WEEKDAY_OF_MONTH, default = true) { enable_nth_weekday_of_month }
      registerFeatureFlag(Feature.ENABLE_RATE_BASED_SERVICES) { enable_rate_based_services }
      registerFeatureFlag(Feature.ENABLE_SERVICES_CATALOG_INTEGRATION) { enable_services_catalog_integration }
      registerFeatureFlag(Feature.APPOINTMENTS_SUPPORT_COMMS_CONTENT_MODAL) { appointments_support_comms_content_modal }
      registerFeatureFlag(Feature.SQUARE_ASSISTANT_CONVERSATIONS) { square_assistant_conversations }
      registerFeatureFlag(Feature.APPOINTMENTS_MULTI_STAFF_APPOINTMENTS) { appointments_multi_staff_appointments }
      registerFeatureFlag(Feature.APPOINTMENTS_RECURRING_PERSONAL_EVENTS) { appointments_recurring_personal_events }
      registerFeatureFlag(Feature.APPOINTMENTS_MINISITE_DEPRECATED_FORCE) { appointments_minisite_deprecated_force }
      registerFeatureFlag(Feature.APPOINTMENTS_WITH_DELETED_STAFF) { appointments_with_deleted_staff }
      registerFeatureFlag(Feature.APPOINTMENTS_IN_APP_RATING_PROMPT) { appointments_in_app_rating_prompt }
      // This and the following appointment flags with default = true are on unless the server
      // explicitly sends false.
      registerFeatureFlag(Feature.APPOINTMENTS_ENABLE_SEARCH_AND_FILTER_ON_CHECKOUT_V2, default = true) { appointments_enable_search_and_filter_checkout_v2 }
      registerFeatureFlag(Feature.APPOINTMENTS_ENABLE_CHECKOUTV2_APOS_TUTORIALS, default = true) { appointments_enable_checkoutv2_apos_tutorials }
      registerFeatureFlag(Feature.APPOINTMENTS_SAAS_REPRICING, default = true) { appointments_saas_repricing }
      registerFeatureFlag(Feature.APPOINTMENTS_WIRE_OBJECT_READS, default = true) { appointments_wire_object_reads }
      registerFeatureFlag(Feature.APPOINTMENTS_APP_REFRESH_TUTORIAL, default = true) {
        appointments_app_refresh_tutorial
      }
      registerFeatureFlag(Feature.APPOINTMENTS_AVAILABILITY_TIME_SLOTS, default = true) { appointments_availability_time_slots }
      registerFeatureFlag(Feature.BUYER_INTAKE_FORMS_M1, default = true) { buyer_intake_forms_m1 }
      registerFeatureFlag(Feature.APPOINTMENTS_ALLOW_JP_SIGNUP) {
        appointments_allow_jp_signup
      }
      registerFeatureFlag(Feature.CAN_CHANGE_OT_DEFAULTS_RST) { platfrom_can_change_ot_defaults_rst }
      registerFeatureFlag(Feature.CAN_CHANGE_EMPLOYEE_DEFAULTS_RST) { platform_can_change_employee_defaults_rst }
      registerFeatureFlag(Feature.CAN_SEE_SEATING) { can_see_seating }
      registerFeatureFlag(Feature.CAN_SEE_COVER_COUNTS) { can_see_cover_counts }
      registerFeatureFlag(Feature.USE_LAUNCHPAD_APPLETS) { use_launchpad_applets }
      registerFeatureFlag(Feature.USE_LAUNCHPAD_ITEM_AVAILABILITY) { use_launchpad_item_availability }
      registerFeatureFlag(Feature.USE_LAUNCHPAD_ORDERS) { use_launchpad_orders }
      registerFeatureFlag(Feature.USE_LAUNCHPAD) { use_launchpad }
      registerFeatureFlag(Feature.USE_BULK_ITEM_EDIT_RST) { use_bulk_item_edit_rst }
      registerFeatureFlag(Feature.USE_PAPER_SIGNATURE_TIP_TYPE_ON_RECEIPTS) { use_paper_signature_tip_type_on_receipts }
      registerFeatureFlag(Feature.USE_FLOOR_PLAN_COLOR_INDICATORS) { use_floor_plan_color_indicators }
      registerFeatureFlag(Feature.FORCE_MONITOR_TRANSITIONS) { force_monitor_transitions }
      registerFeatureFlag(Feature.USE_CATEGORY_ROLLUPS_REPORTS_V2) { use_category_rollups_reports_v2 }
      registerFeatureFlag(Feature.USE_LAUNCHPAD_TEAM_NOTE) { use_launchpad_team_note }
      registerFeatureFlag(Feature.CAN_SEE_LIVE_SALES) { can_see_live_sales }
      registerFeatureFlag(Feature.SAVE_CUSTOM_TICKET_AS_TEMPLATE) { save_custom_ticket_as_template }
      registerFeatureFlag(Feature.SOLD_OUT_WHEN_86ING) { automatically_86_out_of_stock_items }
      registerFeatureFlag(Feature.ADJUST_TIPS_DELAYED) { adjust_tips_delayed }
      registerFeatureFlag(Feature.CAN_USE_SHIFT_REPORTS) { can_use_shift_reports }
      registerFeatureFlag(Feature.RST_USE_TEAM_APPLET) {
        rst_use_team_applet
      }
      registerFeatureFlag(Feature.USE_KDS) { use_kds }
      registerFeatureFlag(Feature.SHOULD_PROMPT_CUSTOM_TICKET_IDENTIFIER_WITH_KDS) { should_prompt_custom_ticket_identifier_with_kds }
      registerFeatureFlag(Feature.ENABLE_PUSH_ACKNOWLEDGEMENTS) { enable_push_acknowledgements }
      registerFeatureFlag(Feature.SEND_ACK_APPOINTMENTS_PUSH_NOTIFICATION) { send_ack_appointments_push_notification }
      registerFeatureFlag(Feature.SEND_ACK_APPOINTMENTS_SYNC_PUSH_MESSAGE) { send_ack_appointments_sync_push_message }
      registerFeatureFlag(Feature.SEND_ACK_BUYER_TERMINAL_PAIRED) { send_ack_buyer_terminal_paired }
      registerFeatureFlag(Feature.SEND_ACK_CHECKOUT_CREATED) { send_ack_checkout_created }
      registerFeatureFlag(Feature.SEND_ACK_CHECKOUT_UPDATED) { send_ack_checkout_updated }
      registerFeatureFlag(Feature.SEND_ACK_REFUND_CREATED) { send_ack_refund_created }
      registerFeatureFlag(Feature.SEND_ACK_REFUND_UPDATED) { send_ack_refund_updated }
      registerFeatureFlag(Feature.SEND_ACK_COGS_SYNC_PUSH_MESSAGE) { send_ack_cogs_sync_push_message }
      registerFeatureFlag(Feature.SEND_ACK_ESTIMATE_DEFAULTS_SYNC) { send_ack_estimate_defaults_sync }
      registerFeatureFlag(Feature.SEND_ACK_INVOICES_METRICS_SYNC) { send_ack_invoices_metrics_sync }
      registerFeatureFlag(Feature.SEND_ACK_INVOICES_UNIT_SETTINGS_SYNC) { send_ack_invoices_unit_settings_sync }
      registerFeatureFlag(Feature.SEND_ACK_INVENTORY_AVAILABILITY_UPDATED) { send_ack_inventory_availability_updated }
      registerFeatureFlag(Feature.SEND_ACK_MESSAGES_SYNC) { send_ack_messages_sync }
      registerFeatureFlag(Feature.SEND_ACK_NEW_ORDER_RECEIVED) { send_ack_new_order_received }
      registerFeatureFlag(Feature.SEND_ACK_ORDERS_UPDATED) { send_ack_orders_updated }
      registerFeatureFlag(Feature.SEND_ACK_PUSH_NOTIFICATION) { send_ack_push_notification }
      registerFeatureFlag(Feature.SEND_ACK_PUSH_NOTIFICATION_WITH_LINK) { send_ack_push_notification_with_link }
      registerFeatureFlag(Feature.SEND_ACK_RESET_BLUETOOTH_PUSH_MESSAGE) { send_ack_reset_bluetooth_push_message }
      registerFeatureFlag(Feature.SEND_ACK_SUPPORT_MESSAGING_NOTIFICATION) { send_ack_support_messaging_notification }
      registerFeatureFlag(Feature.SEND_ACK_TICKETS_SYNC) { send_ack_tickets_sync }
      registerFeatureFlag(Feature.SEND_ACK_UPLOAD_CLIENT_LEDGER) { send_ack_upload_client_ledger }
      registerFeatureFlag(Feature.SEND_ACK_PUSH_PAYMENT_STATUS_UPDATED) { send_ack_push_payment_status_updated }
      registerFeatureFlag(Feature.SEND_ACK_SQUARE_MESSAGES_SYNC) { send_ack_square_messages_sync }
      registerFeatureFlag(Feature.SEND_ACK_SQUARE_MESSAGES_PUSH_NOTIFICATION) { send_ack_square_messages_push_notification }
      // A missing send_ledger_and_bug_report counts as on.
      registerFeatureFlag(Feature.SEND_CLIENT_LEDGER_TOGGLE, default = true) { send_ledger_and_bug_report }
      registerFeatureFlag(Feature.SEND_ACK_REMOTE_DEVICE_NOTIFICATION) { send_ack_remote_device_notification }
      registerFeatureFlag(Feature.SEND_ACK_ADDON_INSTALLATION_STATUS_CHANGE) { send_ack_addon_installation_status_change }
      registerFeatureFlag(Feature.COUPONS_ALLOW_VANITY_CODES) { coupons_cannot_allow_vanity_codes }
      registerFeatureFlag(Feature.VALIDATE_ORDER_AMOUNT_SNAPSHOT) { validate_order_amount_snapshot }
      registerFeatureFlag(Feature.FULL_LOGO_BRANDING) { full_logo_branding }
      // The ecommerce flags are registered at this point in the sequence. They appear between
      // FULL_LOGO_BRANDING and HIDE_SKIP_RECEIPT_SCREEN_SETTING in the reported order.
      registerEcomFeatureFlags()
      registerFeatureFlag(Feature.HIDE_SKIP_RECEIPT_SCREEN_SETTING) { hide_skip_receipt_screen_setting }
      registerFeatureFlag(Feature.ENABLE_CONSENT_INITIALIZATION) { consent_initialization }
      registerFeatureFlag(Feature.ENABLE_CONSENT_HANDLING) { consent_handling }
      registerFeatureFlag(Feature.SHOW_VERSIONS_ON_RECEIPT) { show_versions_on_receipt }
      registerFeatureFlag(Feature.READER_FW_STORE_AND_FORWARD_AMEX) { readerFwStoreAndForwardAmexEnabled }
      registerFeatureFlag(Feature.READER_FW_STORE_AND_FORWARD_DISCOVER) { readerFwStoreAndForwardDiscoverEnabled }
      registerFeatureFlag(Feature.READER_FW_STORE_AND_FORWARD_EFTPOS) { readerFwStoreAndForwardEftposEnabled }
      registerFeatureFlag(Feature.READER_FW_STORE_AND_FORWARD_INTERAC) { readerFwStoreAndForwardInteracEnabled }
      registerFeatureFlag(Feature.READER_FW_STORE_AND_FORWARD_JCB) { readerFwStoreAndForwardJcbEnabled }
      registerFeatureFlag(Feature.READER_FW_STORE_AND_FORWARD_MASTERCARD) { readerFwStoreAndForwardMastercardEnabled }
      registerFeatureFlag(Feature.READER_FW_STORE_AND_FORWARD_VISA) { readerFwStoreAndForwardVisaEnabled }
      registerFeatureFlag(Feature.PRINT_FR_DATA_ON_RECEIPT) { print_fr_data_on_receipt }
      registerFeatureFlag(Feature.ACCEPT_EBT_PAYMENTS_RSDK2) { accept_ebt_payments_rsdk2 }
      registerFeatureFlag(Feature.USE_MESSAGING) { use_messaging }
      registerFeatureFlag(Feature.USE_NATIVE_MESSAGING, default = true) { use_native_messaging }
      registerFeatureFlag(Feature.ENABLE_MESSAGE_ACTIONS, default = true) { enable_message_actions }
      registerFeatureFlag(Feature.ENABLE_CONTACT_METHOD_DIALOG, default = true) { enable_contact_method_dialog }
      registerFeatureFlag(Feature.ENABLE_CONVERSATION_CACHE_SIZE_TRACKING) { enable_conversation_cache_size_tracking }
      registerFeatureFlag(Feature.SHOW_FACEBOOK_MEDIUM_OVERFLOW_ACTION, default = true) { show_facebook_medium_overflow_action }
      registerFeatureFlag(Feature.USE_MEDIUM_DATE_FORMAT_ON_RECEIPTS) { use_medium_date_format_on_receipts }
      registerFeatureFlag(Feature.IS_EU_VAT_MARKET) { is_eu_vat_market }
      registerFeatureFlag(Feature.SHOW_FEEDBACK_MODULE) { show_feedback_module }
      registerFeatureFlag(Feature.SHOW_SECURE_CASH_REGISTER_VERSION) { show_secure_cash_register_version_in_autocount_setup }
      registerFeatureFlag(Feature.MARK_DUPLICATE_RECEIPTS) { mark_duplicate_receipts }
      registerFeatureFlag(Feature.PRINT_SIMPLIFIED_INVOICE_ON_RECEIPTS) { print_simplified_invoice_on_receipts }
      registerFeatureFlag(Feature.USE_DEVICE_PROFILES_V2) { use_device_profiles_v2 }
      registerFeatureFlag(Feature.ENABLE_REMOTE_DEVICE_NOTIFICATION) { enable_remote_device_notifications }
      registerFeatureFlag(Feature.CAN_USE_ONBOARDING_PERSONALIZED_START) { can_use_onboarding_personalized_start }
    }

    // build the result values in a specific order, defined here
    featureFlags = phase.featureFlags
    // toList copies, so this list is separate from the phase's mutable list. The map is not
    // copied: featureFlags is the phase's own map, and once init ends it is reachable only through
    // that property.
    indexedFeatures = phase.indexedFeatures.toList()
  }

  /**
   * Registers the ecommerce feature flags.
   */
  private fun BuildingPhase.registerEcomFeatureFlags() {
    // `&&` short-circuits: when isEcommerceFeatureEnabledOnServer() is false, the individual field
    // is not read and the flag is off. The result of `&&` is a non-null Boolean, so none of these
    // flags ever falls back to the registered default.
    registerFeatureFlag(Feature.ECOM_ALLOW_REQUIRE_SHIPPING_CARRIER) { isEcommerceFeatureEnabledOnServer() && ecom_allow_require_shipping_carrier }
    registerFeatureFlag(Feature.ECOM_ALLOW_SHIPPING_SECTION_NAME_EDITS) { isEcommerceFeatureEnabledOnServer() && ecom_allow_shipping_section_name_edits }
    registerFeatureFlag(Feature.ECOM_ALLOW_SHIP_AND_DELIVERY_PROMPTS) { isEcommerceFeatureEnabledOnServer() && ecom_allow_shipping_and_delivery_prompts }
    registerFeatureFlag(Feature.ECOM_ALLOW_EMAIL_BASED_ORDERS) { isEcommerceFeatureEnabledOnServer() && ecom_allow_email_based_orders }
    registerFeatureFlag(Feature.ECOM_SHOW_FORWARDING_IN_ORDER_EDITOR) { isEcommerceFeatureEnabledOnServer() && ecom_show_forwarding_in_order_editor }
    registerFeatureFlag(Feature.ECOM_SHOW_ALL_FULFILLMENT_TYPES) { isEcommerceFeatureEnabledOnServer() && ecom_show_all_fulfillment_types }
    registerFeatureFlag(Feature.ECOM_SHOW_SHIPPING_MENU) { isEcommerceFeatureEnabledOnServer() && ecom_show_shipping_menu }
    registerFeatureFlag(Feature.ECOM_ALLOW_SHIPMENT_ADDRESS_VALIDATION) { isEcommerceFeatureEnabledOnServer() && ecom_allow_shipment_address_validation }
  }

  /**
   * Returns a pair whose key is "enabledFeatures" and whose value lists the names of every feature
   * whose flag is on. Names are joined with ", " in registration order. For example, if only
   * AUTO_CAPTURE and BANK_ACCOUNT were on, the value would be "AUTO_CAPTURE, BANK_ACCOUNT",
   * because AUTO_CAPTURE is registered first. If no flag is on, the joined value contains no
   * names. Nothing is cached: every read walks the whole map and asks the provider for a response
   * once per registered feature.
   */
  override val enabledFeatures
    get() = ENABLED_FEATURES to featureFlags.entries.filter { (_, value) ->
      value.isEnabled(accountStatusResponseProvider.get())
    }.joinToString { (key) -> key.name }

  /**
   * Controls the validation levels for the server's AccountStatusResponse parsing.
   */
  override val validationEnabledLevel: AccountStatusValidationLevel
    get() = accountStatusResponseProvider.get().global?.let { global ->
      val enabledLevel = global.squareSettings.androidSettings?.validationLevel
      // Dagger's Lazy creates the AccountStatusProvider on the first get here and returns that
      // same instance afterwards. The remote switch counts as off when the current data is null or
      // no server permission has exactly this name. It is also off when the first permission with
      // that name is not ENABLED. Only the first match by name is checked.
      val isEnabledByRemote = lazyAccountStatusProvider.get().data.get()
        ?.serverPermissions
        ?.firstOrNull { it.name == "permission.android.empty_server_permissions_reporting" }
        ?.enablement_status == EnablementStatus.ENABLED
      // Both gates must pass: the response must carry an Android validation level, and the named
      // permission must be enabled. If either fails the result is UNDEFINED. A null global block
      // also gives UNDEFINED, through the elvis at the end of the getter.
      if (enabledLevel != null && isEnabledByRemote) {
        // Only the assert and crashing levels pass through unchanged. Every other enum value the
        // server sends collapses to UNDEFINED.
        when (enabledLevel) {
          AccountStatusValidationLevel.ACCOUNT_STATUS_VALIDATION_LEVEL_ENABLE_ASSERT -> AccountStatusValidationLevel.ACCOUNT_STATUS_VALIDATION_LEVEL_ENABLE_ASSERT
          AccountStatusValidationLevel.ACCOUNT_STATUS_VALIDATION_LEVEL_ENABLE_CRASHING -> {
            AccountStatusValidationLevel.ACCOUNT_STATUS_VALIDATION_LEVEL_ENABLE_CRASHING
          }
          else -> AccountStatusValidationLevel.ACCOUNT_STATUS_VALIDATION_LEVEL_UNDEFINED
        }
      } else {
        // Reached when the server sent no validation level or the remote permission is off.
        AccountStatusValidationLevel.ACCOUNT_STATUS_VALIDATION_LEVEL_UNDEFINED
      }
    } ?: AccountStatusValidationLevel.ACCOUNT_STATUS_VALIDATION_LEVEL_UNDEFINED

  /**
   * Mutable collection state used only while init runs. Only init creates one, and
   * registerEcomFeatureFlags extends it, so nothing else can add flags after construction.
   */
  private class BuildingPhase {
    /**
     * mutableMapOf keeps insertion order, and enabledFeatures relies on that order.
     */
    val featureFlags = mutableMapOf<Feature, FeatureFlag>()
    /**
     * Holds one entry per register call, in call order, including any repeats.
     */
    val indexedFeatures = mutableListOf<Feature>()

    /**
     * Registers one feature with a picker that reads its value from an AccountStatusResponse. The
     * picker is an extension lambda on the response, so bare names inside each lambda passed in
     * init are members of the response. A null from the picker means no value came through, and
     * `default` is used instead. `default` is false unless the caller passes it.
     */
    fun registerFeatureFlag(
      feature: Feature,
      default: Boolean = false,
      accountStatusPicker: AccountStatusResponse.() -> Boolean?
    ) {
      // Registering the same feature twice replaces the earlier picker, and the later one wins.
      // Because mutableMapOf keeps insertion order, the key stays at the position of its first
      // registration.
      featureFlags[feature] = object : FeatureFlag {
        // The `?:` replaces only null. With default = true, a null picker result gives true, but
        // an explicit false still gives false. The default never overrides a value that is
        // present.
        override fun isEnabled(response: AccountStatusResponse): Boolean =
          accountStatusPicker(response) ?: default
      }
      // This appends on every call with no duplicate check. A feature registered twice appears
      // twice here, while the map holds it once. Keep each feature registered exactly once if the
      // two collections must line up.
      indexedFeatures.add(feature)
    }
  }
}
