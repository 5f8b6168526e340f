package com.squareup.server.account.status.features;

import com.squareup.server.account.status.AndroidNavigationLogs;
import com.squareup.server.account.status.Eventstream;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

/**
 * This is an immutable message of independent flags and settings. Every field is a boxed type, so
 * null means "not sent", which is kept distinct from false, 0 or an empty string.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * This single shared adapter handles sizing, encoding, decoding and redaction for every
   * instance. Nested fields use their own types' ADAPTER in the same way.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * The tag number, not the field name, is what goes on the wire. Renaming is invisible to peers,
   * but changing the tag breaks reading of existing data.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean auto_capture_payments;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_enable_tipping;

  /**
   * True if the merchant is allowed to onboard.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_onboard;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean print_logo_on_paper_android;

  /**
   * True if the merchant is allowed to publish their merchant card.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_publish_merchant_card;

  /**
   * True if the merchant is allowed to refer a friend on the app.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_refer_friend_in_app;

  /**
   * True if the merchant allows the customer to skip the payment receipt
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_skip_receipt_screen;

  /**
   * Kept exactly as received. No format check is made on this string here.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_support_phone_number;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_support_twitter;

  /**
   * Tag 15 is the highest tag whose key fits in one byte: 15 << 3 = 120, which is below 128.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_item_editing;

  /**
   * From tag 16 on, the key needs two bytes (16 << 3 = 128), so every field from here takes one
   * byte more than those above.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_mobile_reports_applet_android;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean eligible_for_square_card_processing;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean eligible_for_third_party_card_processing;

  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean email_transaction_ledger;

  /**
   * Stored exactly as received. This class does not parse or check the URL.
   */
  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String help_center_url;

  /**
   * <pre>
   * True if the device should hide modifiers on receipts.
   * </pre>
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hide_modifiers_on_receipts_in_android;

  /**
   * The decoded value is stored as is. Zero and negative values are not rejected here, and null
   * means the server sent nothing.
   */
  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long items_batch_size;

  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean opt_in_to_open_tickets_with_beta_ui_android;

  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean opt_in_to_store_and_forward_payments;

  /**
   * Stored exactly as received. This class does not parse or check the URL.
   */
  @WireField(
      tag = 102,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String activation_url;

  @WireField(
      tag = 103,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_bulk_delete_open_tickets_android;

  @WireField(
      tag = 105,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_allow_swipe_for_chip_cards_android;

  @WireField(
      tag = 108,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accept_third_party_gift_cards;

  @WireField(
      tag = 122,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_contactless_cards;

  /**
   * This flag and country_prefers_contactless_cards are decoded independently. Both may be true or
   * both null, and nothing in this class reconciles them.
   */
  @WireField(
      tag = 123,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_no_contactless_cards;

  @WireField(
      tag = 124,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_payment_for_invoice_android;

  @WireField(
      tag = 125,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean merge_open_tickets_android;

  @WireField(
      tag = 138,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean collect_tip_before_authorization_preferred;

  /**
   * This flag and collect_tip_before_authorization_preferred are separate fields. This class
   * places no rule between them.
   */
  @WireField(
      tag = 139,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean collect_tip_before_authorization_required;

  @WireField(
      tag = 143,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_emv;

  /**
   * A plain string, not an enum, so any value sent is accepted and kept without an unknown-value
   * path.
   */
  @WireField(
      tag = 146,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String login_type;

  /**
   * Tag 211 needs a two-byte key (211 << 3 = 1688), so a present value costs 3 bytes.
   */
  @WireField(
      tag = 211,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_swipe_to_dismiss_notifications;

  private static final class ProtoAdapter_FlagsAndPermissions extends ProtoAdapter<FlagsAndPermissions> {

    ProtoAdapter_FlagsAndPermissions() {
      // LENGTH_DELIMITED means that when this message is nested in another it is written as a
      // length prefix followed by its bytes. That is why encodedSize has to be exact.
      super(FieldEncoding.LENGTH_DELIMITED, FlagsAndPermissions.class);
    }

    @Override
    public int encodedSize(FlagsAndPermissions value) {
      // The total must equal exactly what encode writes, because an enclosing message uses it as
      // this message's length prefix. A field added to encode must be added here with the same tag
      // and adapter. A null field adds 0. Each present field adds a key of (tag << 3 | wire type)
      // as a varint, then its value. For example, tag 1 BOOL is 1 + 1 = 2 bytes, tag 108 BOOL is 2
      // + 1 = 3 bytes, and a 5-character ASCII string at tag 13 is 1 + 1 + 5 = 7 bytes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(108, value.accept_third_party_gift_cards)
          + ProtoAdapter.STRING.encodedSizeWithTag(102, value.activation_url)
          + ProtoAdapter.BOOL.encodedSizeWithTag(124, value.allow_payment_for_invoice_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(1, value.auto_capture_payments)
          + ProtoAdapter.BOOL.encodedSizeWithTag(105, value.can_allow_swipe_for_chip_cards_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(103, value.can_bulk_delete_open_tickets_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_enable_tipping)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.can_onboard)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.print_logo_on_paper_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.can_publish_merchant_card)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.can_refer_friend_in_app)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.can_skip_receipt_screen)
          + ProtoAdapter.BOOL.encodedSizeWithTag(211, value.can_swipe_to_dismiss_notifications)
          + ProtoAdapter.BOOL.encodedSizeWithTag(138, value.collect_tip_before_authorization_preferred)
          + ProtoAdapter.BOOL.encodedSizeWithTag(139, value.collect_tip_before_authorization_required)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.contact_support_phone_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.contact_support_twitter)
          + ProtoAdapter.BOOL.encodedSizeWithTag(122, value.country_prefers_contactless_cards)
          + ProtoAdapter.BOOL.encodedSizeWithTag(123, value.country_prefers_no_contactless_cards)
          + ProtoAdapter.BOOL.encodedSizeWithTag(143, value.country_prefers_emv)
          + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.disable_item_editing)
          + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.disable_mobile_reports_applet_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.eligible_for_square_card_processing)
          + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.eligible_for_third_party_card_processing)
          + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.email_transaction_ledger)
          + ProtoAdapter.STRING.encodedSizeWithTag(21, value.help_center_url)
          + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.hide_modifiers_on_receipts_in_android)
          + ProtoAdapter.INT64.encodedSizeWithTag(24, value.items_batch_size)
          + ProtoAdapter.STRING.encodedSizeWithTag(146, value.login_type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(125, value.merge_open_tickets_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.opt_in_to_open_tickets_with_beta_ui_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.opt_in_to_store_and_forward_payments)
          + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.payment_cards)
          + ProtoAdapter.BOOL.encodedSizeWithTag(120, value.protect_edit_tax)
          + ProtoAdapter.STRING.encodedSizeWithTag(29, value.privacy_policy_url)
          + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.reduce_printing_waste_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(106, value.require_secure_session_for_r6_swipe)
          + ProtoAdapter.BOOL.encodedSizeWithTag(31, value.requires_track_2_if_not_amex)
          + RoundingType.ADAPTER.encodedSizeWithTag(32, value.rounding_type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(34, value.see_payroll_register_feature_tour)
          + ProtoAdapter.BOOL.encodedSizeWithTag(35, value.see_payroll_register_learn_more_android)
          + ProtoAdapter.STRING.encodedSizeWithTag(36, value.seller_agreement_url)
          + ProtoAdapter.BOOL.encodedSizeWithTag(37, value.skip_modifier_detail_screen_in_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(38, value.skip_signatures_for_small_payments)
          + ProtoAdapter.BOOL.encodedSizeWithTag(40, value.show_inclusive_taxes_in_cart)
          + ProtoAdapter.BOOL.encodedSizeWithTag(41, value.show_o1_jp_deprecation_warning_in_app)
          + ProtoAdapter.BOOL.encodedSizeWithTag(42, value.show_items_library_after_login)
          + ProtoAdapter.BOOL.encodedSizeWithTag(44, value.sms)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(45, value.supported_card_brands_offline)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(46, value.supported_card_brands_online)
          + ProtoAdapter.BOOL.encodedSizeWithTag(47, value.swipe_to_create_open_ticket_with_name)
          + ProtoAdapter.BOOL.encodedSizeWithTag(107, value.transfer_open_tickets_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(48, value.upload_support_ledger)
          + ProtoAdapter.BOOL.encodedSizeWithTag(50, value.use_android_barcode_scanning)
          + ProtoAdapter.BOOL.encodedSizeWithTag(51, value.use_android_employee_management)
          + ProtoAdapter.BOOL.encodedSizeWithTag(55, value.use_card_associated_coupons)
          + ProtoAdapter.BOOL.encodedSizeWithTag(90, value.use_card_on_file_in_android_register)
          + ProtoAdapter.BOOL.encodedSizeWithTag(119, value.use_card_on_file_in_android_register_on_mobile)
          + ProtoAdapter.BOOL.encodedSizeWithTag(56, value.use_conditional_taxes)
          + ProtoAdapter.BOOL.encodedSizeWithTag(109, value.use_customer_directory_with_invoices)
          + ProtoAdapter.BOOL.encodedSizeWithTag(63, value.use_dining_options)
          + ProtoAdapter.BOOL.encodedSizeWithTag(112, value.employee_cancel_transaction)
          + ProtoAdapter.BOOL.encodedSizeWithTag(93, value.use_employee_filtering_for_open_tickets_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(65, value.use_employee_filtering_for_paper_signature_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(66, value.use_employee_timecards)
          + ProtoAdapter.BOOL.encodedSizeWithTag(67, value.use_enforce_location_fix)
          + ProtoAdapter.BOOL.encodedSizeWithTag(68, value.use_gift_cards_v2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(115, value.use_in_app_timecards)
          + ProtoAdapter.BOOL.encodedSizeWithTag(151, value.use_inventory_plus)
          + ProtoAdapter.BOOL.encodedSizeWithTag(118, value.use_invoice_applet_in_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(70, value.use_magstripe_only_readers)
          + ProtoAdapter.BOOL.encodedSizeWithTag(71, value.use_mobile_invoices)
          + ProtoAdapter.BOOL.encodedSizeWithTag(72, value.use_mobile_invoices_with_discounts)
          + ProtoAdapter.BOOL.encodedSizeWithTag(73, value.use_mobile_invoices_with_modifiers)
          + ProtoAdapter.BOOL.encodedSizeWithTag(75, value.use_open_tickets_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(76, value.use_open_tickets_mobile_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(78, value.use_predefined_tickets_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(80, value.use_r12)
          + ProtoAdapter.BOOL.encodedSizeWithTag(82, value.use_r6)
          + ProtoAdapter.BOOL.encodedSizeWithTag(83, value.use_safetynet)
          + ProtoAdapter.BOOL.encodedSizeWithTag(84, value.use_split_tickets_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(85, value.use_split_tender)
          + ProtoAdapter.BOOL.encodedSizeWithTag(87, value.use_v3_catalog)
          + ProtoAdapter.BOOL.encodedSizeWithTag(88, value.use_void_comp_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(89, value.use_zero_amount_tender)
          + ProtoAdapter.BOOL.encodedSizeWithTag(163, value.uses_device_profile)
          + ProtoAdapter.BOOL.encodedSizeWithTag(150, value.using_time_tracking)
          + ProtoAdapter.BOOL.encodedSizeWithTag(104, value.zero_amount_contactless_arqc_experiment)
          + ProtoAdapter.INT64.encodedSizeWithTag(174, value.order_hub_sync_period_with_notifications)
          + ProtoAdapter.INT64.encodedSizeWithTag(175, value.order_hub_sync_period_without_notifications)
          + ProtoAdapter.BOOL.encodedSizeWithTag(186, value.has_bazaar_online_store)
          + ProtoAdapter.BOOL.encodedSizeWithTag(191, value.display_learn_more_r4)
          + AndroidNavigationLogs.ADAPTER.encodedSizeWithTag(207, value.androidnavigationlogs)
          + Cardreaders.ADAPTER.encodedSizeWithTag(130, value.cardreaders)
          + Catalog.ADAPTER.encodedSizeWithTag(127, value.catalog)
          + Consent.ADAPTER.encodedSizeWithTag(144, value.consent)
          + Conversations.ADAPTER.encodedSizeWithTag(202, value.conversations)
          + Crm.ADAPTER.encodedSizeWithTag(133, value.crm)
          + Deposits.ADAPTER.encodedSizeWithTag(137, value.deposits)
          + Eventstream.ADAPTER.encodedSizeWithTag(204, value.eventstream)
          + Giftcard.ADAPTER.encodedSizeWithTag(140, value.giftcard)
          + Inventory.ADAPTER.encodedSizeWithTag(208, value.inventory)
          + Invoices.ADAPTER.encodedSizeWithTag(136, value.invoices)
          + Loyalty.ADAPTER.encodedSizeWithTag(129, value.loyalty)
          + Onboard.ADAPTER.encodedSizeWithTag(132, value.onboard)
          + PaymentFlow.ADAPTER.encodedSizeWithTag(141, value.paymentflow)
          + Pos.ADAPTER.encodedSizeWithTag(148, value.pos)
          + RegEx.ADAPTER.encodedSizeWithTag(135, value.regex)
          + Reports.ADAPTER.encodedSizeWithTag(134, value.reports)
          + Employee.ADAPTER.encodedSizeWithTag(142, value.employee)
          + Terminal.ADAPTER.encodedSizeWithTag(145, value.terminal)
          + Timecards.ADAPTER.encodedSizeWithTag(147, value.timecards)
          + Devplatmobile.ADAPTER.encodedSizeWithTag(149, value.devplatmobile)
          + Bizbank.ADAPTER.encodedSizeWithTag(153, value.bizbank)
          + Fees.ADAPTER.encodedSizeWithTag(154, value.fees)
          + ReaderFw.ADAPTER.encodedSizeWithTag(156, value.readerfw)
          + Support.ADAPTER.encodedSizeWithTag(157, value.support)
          + Billing.ADAPTER.encodedSizeWithTag(158, value.billing)
          + Items.ADAPTER.encodedSizeWithTag(159, value.items)
          + SquareDevice.ADAPTER.encodedSizeWithTag(160, value.squaredevice)
          + EmployeeJobs.ADAPTER.encodedSizeWithTag(162, value.employeejobs)
          + Restaurants.ADAPTER.encodedSizeWithTag(164, value.restaurants)
          + Appointments.ADAPTER.encodedSizeWithTag(168, value.appointments)
          + Discount.ADAPTER.encodedSizeWithTag(169, value.discount)
          + SPoC.ADAPTER.encodedSizeWithTag(176, value.spoc)
          + Retailer.ADAPTER.encodedSizeWithTag(177, value.retailer)
          + Prices.ADAPTER.encodedSizeWithTag(178, value.prices)
          + OrderHub.ADAPTER.encodedSizeWithTag(181, value.orderhub)
          + Payments.ADAPTER.encodedSizeWithTag(187, value.payments)
          + Ecom.ADAPTER.encodedSizeWithTag(188, value.ecom)
          + Printers.ADAPTER.encodedSizeWithTag(189, value.printers)
          + Capital.ADAPTER.encodedSizeWithTag(190, value.capital)
          + Marketing.ADAPTER.encodedSizeWithTag(192, value.marketing)
          + Auth.ADAPTER.encodedSizeWithTag(194, value.auth)
          + ExternalPayments.ADAPTER.encodedSizeWithTag(195, value.externalpayments)
          + AckPush.ADAPTER.encodedSizeWithTag(196, value.ackpush)
          + Kds.ADAPTER.encodedSizeWithTag(197, value.kds)
          + Regis.ADAPTER.encodedSizeWithTag(199, value.regis)
          + Coupons.ADAPTER.encodedSizeWithTag(200, value.coupons)
          + Identities.ADAPTER.encodedSizeWithTag(201, value.identities)
          + BuyerSubscriptions.ADAPTER.encodedSizeWithTag(203, value.buyersubs)
          + Addons.ADAPTER.encodedSizeWithTag(205, value.addons)
          + Banking.ADAPTER.encodedSizeWithTag(206, value.banking)
          + OrdersSdk.ADAPTER.encodedSizeWithTag(209, value.orderssdk)
          + BbQualifier.ADAPTER.encodedSizeWithTag(210, value.bbqualifier)
          + value.unknownFields().size();
    }

    /** Writes every field with its tag, then the unknown fields. */
    @Override
    public void encode(ProtoWriter writer, FlagsAndPermissions value) throws IOException {
      // Fields are written in this fixed order rather than by tag number. Readers of the protobuf
      // wire format accept fields in any order, and decode below does too, so the order only has
      // to match nothing else.
      ProtoAdapter.BOOL.encodeWithTag(writer, 108, value.accept_third_party_gift_cards);
      ProtoAdapter.STRING.encodeWithTag(writer, 102, value.activation_url);
      ProtoAdapter.BOOL.encodeWithTag(writer, 124, value.allow_payment_for_invoice_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.auto_capture_payments);
      ProtoAdapter.BOOL.encodeWithTag(writer, 105, value.can_allow_swipe_for_chip_cards_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 103, value.can_bulk_delete_open_tickets_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_enable_tipping);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.can_onboard);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.print_logo_on_paper_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.can_publish_merchant_card);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.can_refer_friend_in_app);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.can_skip_receipt_screen);
      ProtoAdapter.BOOL.encodeWithTag(writer, 211, value.can_swipe_to_dismiss_notifications);
      ProtoAdapter.BOOL.encodeWithTag(writer, 138, value.collect_tip_before_authorization_preferred);
      ProtoAdapter.BOOL.encodeWithTag(writer, 139, value.collect_tip_before_authorization_required);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.contact_support_phone_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.contact_support_twitter);
      ProtoAdapter.BOOL.encodeWithTag(writer, 122, value.country_prefers_contactless_cards);
      ProtoAdapter.BOOL.encodeWithTag(writer, 123, value.country_prefers_no_contactless_cards);
      ProtoAdapter.BOOL.encodeWithTag(writer, 143, value.country_prefers_emv);
      ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.disable_item_editing);
      ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.disable_mobile_reports_applet_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.eligible_for_square_card_processing);
      ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.eligible_for_third_party_card_processing);
      ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.email_transaction_ledger);
      ProtoAdapter.STRING.encodeWithTag(writer, 21, value.help_center_url);
      ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.hide_modifiers_on_receipts_in_android);
      // INT64 is a plain varint with no zigzag step. A negative items_batch_size therefore takes
      // 10 value bytes, so -1 at tag 24 costs 12 bytes in total.
      ProtoAdapter.INT64.encodeWithTag(writer, 24, value.items_batch_size);
      ProtoAdapter.STRING.encodeWithTag(writer, 146, value.login_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 125, value.merge_open_tickets_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.opt_in_to_open_tickets_with_beta_ui_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.opt_in_to_store_and_forward_payments);
      ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.payment_cards);
      ProtoAdapter.BOOL.encodeWithTag(writer, 120, value.protect_edit_tax);
      ProtoAdapter.STRING.encodeWithTag(writer, 29, value.privacy_policy_url);
      ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.reduce_printing_waste_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 106, value.require_secure_session_for_r6_swipe);
      ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.requires_track_2_if_not_amex);
      // Only a known RoundingType constant is written here. An unrecognized value read earlier is
      // written from unknownFields at the end instead.
      RoundingType.ADAPTER.encodeWithTag(writer, 32, value.rounding_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 34, value.see_payroll_register_feature_tour);
      ProtoAdapter.BOOL.encodeWithTag(writer, 35, value.see_payroll_register_learn_more_android);
      ProtoAdapter.STRING.encodeWithTag(writer, 36, value.seller_agreement_url);
      ProtoAdapter.BOOL.encodeWithTag(writer, 37, value.skip_modifier_detail_screen_in_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 38, value.skip_signatures_for_small_payments);
      ProtoAdapter.BOOL.encodeWithTag(writer, 40, value.show_inclusive_taxes_in_cart);
      ProtoAdapter.BOOL.encodeWithTag(writer, 41, value.show_o1_jp_deprecation_warning_in_app);
      ProtoAdapter.BOOL.encodeWithTag(writer, 42, value.show_items_library_after_login);
      ProtoAdapter.BOOL.encodeWithTag(writer, 44, value.sms);
      // Repeated strings are written unpacked, one key per element. An empty list writes nothing.
      // For example, ["A", "B"] at tag 45 is 2 × (2 key + 1 length + 1 byte) = 8 bytes.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 45, value.supported_card_brands_offline);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 46, value.supported_card_brands_online);
      ProtoAdapter.BOOL.encodeWithTag(writer, 47, value.swipe_to_create_open_ticket_with_name);
      ProtoAdapter.BOOL.encodeWithTag(writer, 107, value.transfer_open_tickets_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 48, value.upload_support_ledger);
      ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.use_android_barcode_scanning);
      ProtoAdapter.BOOL.encodeWithTag(writer, 51, value.use_android_employee_management);
      ProtoAdapter.BOOL.encodeWithTag(writer, 55, value.use_card_associated_coupons);
      ProtoAdapter.BOOL.encodeWithTag(writer, 90, value.use_card_on_file_in_android_register);
      ProtoAdapter.BOOL.encodeWithTag(writer, 119, value.use_card_on_file_in_android_register_on_mobile);
      ProtoAdapter.BOOL.encodeWithTag(writer, 56, value.use_conditional_taxes);
      ProtoAdapter.BOOL.encodeWithTag(writer, 109, value.use_customer_directory_with_invoices);
      ProtoAdapter.BOOL.encodeWithTag(writer, 63, value.use_dining_options);
      ProtoAdapter.BOOL.encodeWithTag(writer, 112, value.employee_cancel_transaction);
      ProtoAdapter.BOOL.encodeWithTag(writer, 93, value.use_employee_filtering_for_open_tickets_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 65, value.use_employee_filtering_for_paper_signature_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 66, value.use_employee_timecards);
      ProtoAdapter.BOOL.encodeWithTag(writer, 67, value.use_enforce_location_fix);
      ProtoAdapter.BOOL.encodeWithTag(writer, 68, value.use_gift_cards_v2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 115, value.use_in_app_timecards);
      ProtoAdapter.BOOL.encodeWithTag(writer, 151, value.use_inventory_plus);
      ProtoAdapter.BOOL.encodeWithTag(writer, 118, value.use_invoice_applet_in_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 70, value.use_magstripe_only_readers);
      ProtoAdapter.BOOL.encodeWithTag(writer, 71, value.use_mobile_invoices);
      ProtoAdapter.BOOL.encodeWithTag(writer, 72, value.use_mobile_invoices_with_discounts);
      ProtoAdapter.BOOL.encodeWithTag(writer, 73, value.use_mobile_invoices_with_modifiers);
      ProtoAdapter.BOOL.encodeWithTag(writer, 75, value.use_open_tickets_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 76, value.use_open_tickets_mobile_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 78, value.use_predefined_tickets_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 80, value.use_r12);
      ProtoAdapter.BOOL.encodeWithTag(writer, 82, value.use_r6);
      ProtoAdapter.BOOL.encodeWithTag(writer, 83, value.use_safetynet);
      ProtoAdapter.BOOL.encodeWithTag(writer, 84, value.use_split_tickets_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 85, value.use_split_tender);
      ProtoAdapter.BOOL.encodeWithTag(writer, 87, value.use_v3_catalog);
      ProtoAdapter.BOOL.encodeWithTag(writer, 88, value.use_void_comp_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 89, value.use_zero_amount_tender);
      ProtoAdapter.BOOL.encodeWithTag(writer, 163, value.uses_device_profile);
      ProtoAdapter.BOOL.encodeWithTag(writer, 150, value.using_time_tracking);
      ProtoAdapter.BOOL.encodeWithTag(writer, 104, value.zero_amount_contactless_arqc_experiment);
      ProtoAdapter.INT64.encodeWithTag(writer, 174, value.order_hub_sync_period_with_notifications);
      ProtoAdapter.INT64.encodeWithTag(writer, 175, value.order_hub_sync_period_without_notifications);
      ProtoAdapter.BOOL.encodeWithTag(writer, 186, value.has_bazaar_online_store);
      ProtoAdapter.BOOL.encodeWithTag(writer, 191, value.display_learn_more_r4);
      // Each nested message is written with its own length prefix, and a null one is skipped. Its
      // size comes from that type's adapter, which must agree with the matching line in
      // encodedSize.
      AndroidNavigationLogs.ADAPTER.encodeWithTag(writer, 207, value.androidnavigationlogs);
      Cardreaders.ADAPTER.encodeWithTag(writer, 130, value.cardreaders);
      Catalog.ADAPTER.encodeWithTag(writer, 127, value.catalog);
      Consent.ADAPTER.encodeWithTag(writer, 144, value.consent);
      Conversations.ADAPTER.encodeWithTag(writer, 202, value.conversations);
      Crm.ADAPTER.encodeWithTag(writer, 133, value.crm);
      Deposits.ADAPTER.encodeWithTag(writer, 137, value.deposits);
      Eventstream.ADAPTER.encodeWithTag(writer, 204, value.eventstream);
      Giftcard.ADAPTER.encodeWithTag(writer, 140, value.giftcard);
      Inventory.ADAPTER.encodeWithTag(writer, 208, value.inventory);
      Invoices.ADAPTER.encodeWithTag(writer, 136, value.invoices);
      Loyalty.ADAPTER.encodeWithTag(writer, 129, value.loyalty);
      Onboard.ADAPTER.encodeWithTag(writer, 132, value.onboard);
      PaymentFlow.ADAPTER.encodeWithTag(writer, 141, value.paymentflow);
      Pos.ADAPTER.encodeWithTag(writer, 148, value.pos);
      RegEx.ADAPTER.encodeWithTag(writer, 135, value.regex);
      Reports.ADAPTER.encodeWithTag(writer, 134, value.reports);
      Employee.ADAPTER.encodeWithTag(writer, 142, value.employee);
      Terminal.ADAPTER.encodeWithTag(writer, 145, value.terminal);
      Timecards.ADAPTER.encodeWithTag(writer, 147, value.timecards);
      Devplatmobile.ADAPTER.encodeWithTag(writer, 149, value.devplatmobile);
      Bizbank.ADAPTER.encodeWithTag(writer, 153, value.bizbank);
      Fees.ADAPTER.encodeWithTag(writer, 154, value.fees);
      ReaderFw.ADAPTER.encodeWithTag(writer, 156, value.readerfw);
      Support.ADAPTER.encodeWithTag(writer, 157, value.support);
      Billing.ADAPTER.encodeWithTag(writer, 158, value.billing);
      Items.ADAPTER.encodeWithTag(writer, 159, value.items);
      SquareDevice.ADAPTER.encodeWithTag(writer, 160, value.squaredevice);
      EmployeeJobs.ADAPTER.encodeWithTag(writer, 162, value.employeejobs);
      Restaurants.ADAPTER.encodeWithTag(writer, 164, value.restaurants);
      Appointments.ADAPTER.encodeWithTag(writer, 168, value.appointments);
      Discount.ADAPTER.encodeWithTag(writer, 169, value.discount);
      SPoC.ADAPTER.encodeWithTag(writer, 176, value.spoc);
      Retailer.ADAPTER.encodeWithTag(writer, 177, value.retailer);
      Prices.ADAPTER.encodeWithTag(writer, 178, value.prices);
      OrderHub.ADAPTER.encodeWithTag(writer, 181, value.orderhub);
      Payments.ADAPTER.encodeWithTag(writer, 187, value.payments);
      Ecom.ADAPTER.encodeWithTag(writer, 188, value.ecom);
      Printers.ADAPTER.encodeWithTag(writer, 189, value.printers);
      Capital.ADAPTER.encodeWithTag(writer, 190, value.capital);
      Marketing.ADAPTER.encodeWithTag(writer, 192, value.marketing);
      Auth.ADAPTER.encodeWithTag(writer, 194, value.auth);
      ExternalPayments.ADAPTER.encodeWithTag(writer, 195, value.externalpayments);
      AckPush.ADAPTER.encodeWithTag(writer, 196, value.ackpush);
      Kds.ADAPTER.encodeWithTag(writer, 197, value.kds);
      Regis.ADAPTER.encodeWithTag(writer, 199, value.regis);
      Coupons.ADAPTER.encodeWithTag(writer, 200, value.coupons);
      Identities.ADAPTER.encodeWithTag(writer, 201, value.identities);
      BuyerSubscriptions.ADAPTER.encodeWithTag(writer, 203, value.buyersubs);
      Addons.ADAPTER.encodeWithTag(writer, 205, value.addons);
      Banking.ADAPTER.encodeWithTag(writer, 206, value.banking);
      OrdersSdk.ADAPTER.encodeWithTag(writer, 209, value.orderssdk);
      BbQualifier.ADAPTER.encodeWithTag(writer, 210, value.bbqualifier);
      // Unknown fields go last, after every known field, so data this class cannot read survives a
      // decode and encode round trip. encodedSize counts them with the same
      // unknownFields().size().
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FlagsAndPermissions decode(ProtoReader reader) throws IOException {
      // The builder starts empty, so any tag absent from the input stays null, or becomes an empty
      // list for the repeated fields.
      Builder builder = new Builder();
      // The token marks this message's bounds inside the enclosing input. endMessage must be given
      // this same token once the loop ends so the reader returns to the outer message.
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes are used up, so the loop reads only this
      // message, however long the outer input is.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scalar tag that appears twice just calls the setter again, so the later value is the
          // one kept.
          case 108: builder.accept_third_party_gift_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 102: builder.activation_url(ProtoAdapter.STRING.decode(reader)); break;
          case 124: builder.allow_payment_for_invoice_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 1: builder.auto_capture_payments(ProtoAdapter.BOOL.decode(reader)); break;
          case 105: builder.can_allow_swipe_for_chip_cards_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 103: builder.can_bulk_delete_open_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.can_enable_tipping(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.can_onboard(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.print_logo_on_paper_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.can_publish_merchant_card(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.can_refer_friend_in_app(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.can_skip_receipt_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 211: builder.can_swipe_to_dismiss_notifications(ProtoAdapter.BOOL.decode(reader)); break;
          case 138: builder.collect_tip_before_authorization_preferred(ProtoAdapter.BOOL.decode(reader)); break;
          case 139: builder.collect_tip_before_authorization_required(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.contact_support_phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.contact_support_twitter(ProtoAdapter.STRING.decode(reader)); break;
          case 122: builder.country_prefers_contactless_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 123: builder.country_prefers_no_contactless_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 143: builder.country_prefers_emv(ProtoAdapter.BOOL.decode(reader)); break;
          case 15: builder.disable_item_editing(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: builder.disable_mobile_reports_applet_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.eligible_for_square_card_processing(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.eligible_for_third_party_card_processing(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.email_transaction_ledger(ProtoAdapter.BOOL.decode(reader)); break;
          case 21: builder.help_center_url(ProtoAdapter.STRING.decode(reader)); break;
          case 22: builder.hide_modifiers_on_receipts_in_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.items_batch_size(ProtoAdapter.INT64.decode(reader)); break;
          case 146: builder.login_type(ProtoAdapter.STRING.decode(reader)); break;
          case 125: builder.merge_open_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 26: builder.opt_in_to_open_tickets_with_beta_ui_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 27: builder.opt_in_to_store_and_forward_payments(ProtoAdapter.BOOL.decode(reader)); break;
          case 28: builder.payment_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 120: builder.protect_edit_tax(ProtoAdapter.BOOL.decode(reader)); break;
          case 29: builder.privacy_policy_url(ProtoAdapter.STRING.decode(reader)); break;
          case 30: builder.reduce_printing_waste_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 106: builder.require_secure_session_for_r6_swipe(ProtoAdapter.BOOL.decode(reader)); break;
          case 31: builder.requires_track_2_if_not_amex(ProtoAdapter.BOOL.decode(reader)); break;
          // A value that is not a known RoundingType constant is stored under tag 32 as a raw
          // varint instead, so it is written back out unchanged on re-encode. In that case
          // rounding_type is left as it was: null, or the last known value read earlier in the
          // same message.
          case 32: {
            // Unknown enum values are kept as unknown fields.
            try {
              builder.rounding_type(RoundingType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The int from the exception is widened to long because unknown VARINT values are
              // held as Long, the type the raw varint adapter writes back.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 34: builder.see_payroll_register_feature_tour(ProtoAdapter.BOOL.decode(reader)); break;
          case 35: builder.see_payroll_register_learn_more_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 36: builder.seller_agreement_url(ProtoAdapter.STRING.decode(reader)); break;
          case 37: builder.skip_modifier_detail_screen_in_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 38: builder.skip_signatures_for_small_payments(ProtoAdapter.BOOL.decode(reader)); break;
          case 40: builder.show_inclusive_taxes_in_cart(ProtoAdapter.BOOL.decode(reader)); break;
          case 41: builder.show_o1_jp_deprecation_warning_in_app(ProtoAdapter.BOOL.decode(reader)); break;
          case 42: builder.show_items_library_after_login(ProtoAdapter.BOOL.decode(reader)); break;
          case 44: builder.sms(ProtoAdapter.BOOL.decode(reader)); break;
          // Each occurrence appends, in wire order. Duplicates are kept, and a message without tag
          // 45 leaves the list empty.
          case 45: builder.supported_card_brands_offline.add(ProtoAdapter.STRING.decode(reader)); break;
          // Same rule as tag 45: every occurrence appends in wire order, and duplicates stay.
          case 46: builder.supported_card_brands_online.add(ProtoAdapter.STRING.decode(reader)); break;
          case 47: builder.swipe_to_create_open_ticket_with_name(ProtoAdapter.BOOL.decode(reader)); break;
          case 107: builder.transfer_open_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 48: builder.upload_support_ledger(ProtoAdapter.BOOL.decode(reader)); break;
          case 50: builder.use_android_barcode_scanning(ProtoAdapter.BOOL.decode(reader)); break;
          case 51: builder.use_android_employee_management(ProtoAdapter.BOOL.decode(reader)); break;
          case 55: builder.use_card_associated_coupons(ProtoAdapter.BOOL.decode(reader)); break;
          case 90: builder.use_card_on_file_in_android_register(ProtoAdapter.BOOL.decode(reader)); break;
          case 119: builder.use_card_on_file_in_android_register_on_mobile(ProtoAdapter.BOOL.decode(reader)); break;
          case 56: builder.use_conditional_taxes(ProtoAdapter.BOOL.decode(reader)); break;
          case 109: builder.use_customer_directory_with_invoices(ProtoAdapter.BOOL.decode(reader)); break;
          case 63: builder.use_dining_options(ProtoAdapter.BOOL.decode(reader)); break;
          case 112: builder.employee_cancel_transaction(ProtoAdapter.BOOL.decode(reader)); break;
          case 93: builder.use_employee_filtering_for_open_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 65: builder.use_employee_filtering_for_paper_signature_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 66: builder.use_employee_timecards(ProtoAdapter.BOOL.decode(reader)); break;
          case 67: builder.use_enforce_location_fix(ProtoAdapter.BOOL.decode(reader)); break;
          case 68: builder.use_gift_cards_v2(ProtoAdapter.BOOL.decode(reader)); break;
          case 115: builder.use_in_app_timecards(ProtoAdapter.BOOL.decode(reader)); break;
          case 151: builder.use_inventory_plus(ProtoAdapter.BOOL.decode(reader)); break;
          case 118: builder.use_invoice_applet_in_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 70: builder.use_magstripe_only_readers(ProtoAdapter.BOOL.decode(reader)); break;
          case 71: builder.use_mobile_invoices(ProtoAdapter.BOOL.decode(reader)); break;
          case 72: builder.use_mobile_invoices_with_discounts(ProtoAdapter.BOOL.decode(reader)); break;
          case 73: builder.use_mobile_invoices_with_modifiers(ProtoAdapter.BOOL.decode(reader)); break;
          case 75: builder.use_open_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 76: builder.use_open_tickets_mobile_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 78: builder.use_predefined_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 80: builder.use_r12(ProtoAdapter.BOOL.decode(reader)); break;
          case 82: builder.use_r6(ProtoAdapter.BOOL.decode(reader)); break;
          case 83: builder.use_safetynet(ProtoAdapter.BOOL.decode(reader)); break;
          case 84: builder.use_split_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 85: builder.use_split_tender(ProtoAdapter.BOOL.decode(reader)); break;
          case 87: builder.use_v3_catalog(ProtoAdapter.BOOL.decode(reader)); break;
          case 88: builder.use_void_comp_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 89: builder.use_zero_amount_tender(ProtoAdapter.BOOL.decode(reader)); break;
          case 163: builder.uses_device_profile(ProtoAdapter.BOOL.decode(reader)); break;
          case 150: builder.using_time_tracking(ProtoAdapter.BOOL.decode(reader)); break;
          case 104: builder.zero_amount_contactless_arqc_experiment(ProtoAdapter.BOOL.decode(reader)); break;
          case 174: builder.order_hub_sync_period_with_notifications(ProtoAdapter.INT64.decode(reader)); break;
          case 175: builder.order_hub_sync_period_without_notifications(ProtoAdapter.INT64.decode(reader)); break;
          case 186: builder.has_bazaar_online_store(ProtoAdapter.BOOL.decode(reader)); break;
          case 191: builder.display_learn_more_r4(ProtoAdapter.BOOL.decode(reader)); break;
          case 207: builder.androidnavigationlogs(AndroidNavigationLogs.ADAPTER.decode(reader)); break;
          case 130: builder.cardreaders(Cardreaders.ADAPTER.decode(reader)); break;
          case 127: builder.catalog(Catalog.ADAPTER.decode(reader)); break;
          case 144: builder.consent(Consent.ADAPTER.decode(reader)); break;
          case 202: builder.conversations(Conversations.ADAPTER.decode(reader)); break;
          case 133: builder.crm(Crm.ADAPTER.decode(reader)); break;
          case 137: builder.deposits(Deposits.ADAPTER.decode(reader)); break;
          case 204: builder.eventstream(Eventstream.ADAPTER.decode(reader)); break;
          case 140: builder.giftcard(Giftcard.ADAPTER.decode(reader)); break;
          case 208: builder.inventory(Inventory.ADAPTER.decode(reader)); break;
          case 136: builder.invoices(Invoices.ADAPTER.decode(reader)); break;
          case 129: builder.loyalty(Loyalty.ADAPTER.decode(reader)); break;
          case 132: builder.onboard(Onboard.ADAPTER.decode(reader)); break;
          case 141: builder.paymentflow(PaymentFlow.ADAPTER.decode(reader)); break;
          case 148: builder.pos(Pos.ADAPTER.decode(reader)); break;
          case 135: builder.regex(RegEx.ADAPTER.decode(reader)); break;
          case 134: builder.reports(Reports.ADAPTER.decode(reader)); break;
          case 142: builder.employee(Employee.ADAPTER.decode(reader)); break;
          case 145: builder.terminal(Terminal.ADAPTER.decode(reader)); break;
          case 147: builder.timecards(Timecards.ADAPTER.decode(reader)); break;
          case 149: builder.devplatmobile(Devplatmobile.ADAPTER.decode(reader)); break;
          case 153: builder.bizbank(Bizbank.ADAPTER.decode(reader)); break;
          case 154: builder.fees(Fees.ADAPTER.decode(reader)); break;
          case 156: builder.readerfw(ReaderFw.ADAPTER.decode(reader)); break;
          case 157: builder.support(Support.ADAPTER.decode(reader)); break;
          case 158: builder.billing(Billing.ADAPTER.decode(reader)); break;
          case 159: builder.items(Items.ADAPTER.decode(reader)); break;
          case 160: builder.squaredevice(SquareDevice.ADAPTER.decode(reader)); break;
          case 162: builder.employeejobs(EmployeeJobs.ADAPTER.decode(reader)); break;
          case 164: builder.restaurants(Restaurants.ADAPTER.decode(reader)); break;
          case 168: builder.appointments(Appointments.ADAPTER.decode(reader)); break;
          case 169: builder.discount(Discount.ADAPTER.decode(reader)); break;
          case 176: builder.spoc(SPoC.ADAPTER.decode(reader)); break;
          case 177: builder.retailer(Retailer.ADAPTER.decode(reader)); break;
          case 178: builder.prices(Prices.ADAPTER.decode(reader)); break;
          case 181: builder.orderhub(OrderHub.ADAPTER.decode(reader)); break;
          case 187: builder.payments(Payments.ADAPTER.decode(reader)); break;
          case 188: builder.ecom(Ecom.ADAPTER.decode(reader)); break;
          case 189: builder.printers(Printers.ADAPTER.decode(reader)); break;
          case 190: builder.capital(Capital.ADAPTER.decode(reader)); break;
          case 192: builder.marketing(Marketing.ADAPTER.decode(reader)); break;
          case 194: builder.auth(Auth.ADAPTER.decode(reader)); break;
          case 195: builder.externalpayments(ExternalPayments.ADAPTER.decode(reader)); break;
          case 196: builder.ackpush(AckPush.ADAPTER.decode(reader)); break;
          case 197: builder.kds(Kds.ADAPTER.decode(reader)); break;
          case 199: builder.regis(Regis.ADAPTER.decode(reader)); break;
          case 200: builder.coupons(Coupons.ADAPTER.decode(reader)); break;
          case 201: builder.identities(Identities.ADAPTER.decode(reader)); break;
          case 203: builder.buyersubs(BuyerSubscriptions.ADAPTER.decode(reader)); break;
          case 205: builder.addons(Addons.ADAPTER.decode(reader)); break;
          case 206: builder.banking(Banking.ADAPTER.decode(reader)); break;
          case 209: builder.orderssdk(OrdersSdk.ADAPTER.decode(reader)); break;
          case 210: builder.bbqualifier(BbQualifier.ADAPTER.decode(reader)); break;
          // Any tag not listed above, including tags from a newer schema, is read according to its
          // own wire type and kept rather than dropped. Skipping it would lose it on the next
          // encode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The value keeps its raw wire form. For example, an unknown length-delimited field
            // stays as its bytes and is not parsed as a string or message.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // This runs only after the loop has consumed every tag. Returning earlier would leave the
      // reader inside this message.
      reader.endMessage(token);
      // The message is built only after the whole input has been read, so a read that fails
      // partway throws and never yields a partly filled message.
      return builder.build();
    }

    @Override
    public FlagsAndPermissions redact(FlagsAndPermissions value) {
      // This returns a copy with unknown fields dropped. Every declared field, including strings
      // and nested messages, passes through unchanged.
      Builder builder = value.newBuilder();
      // Unknown fields are removed here because they cannot be inspected field by field, which
      // also means they no longer round-trip.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
