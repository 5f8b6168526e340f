package com.squareup.server.account.status.features;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

/**
 * Immutable protobuf message built on Wire. Every field is a nullable box, and null means the
 * field was absent from the encoded data, so an absent flag stays distinct from an explicit false.
 * The order of the field declarations is not the tag order; encoding and decoding go by tag alone.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * The tag number, not the field name, identifies this value in encoded data. Renaming the field
   * keeps existing bytes readable, but changing 108 or giving it to another field does not.
   */
  @WireField(
      tag = 108,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accept_third_party_gift_cards;

  @WireField(
      tag = 102,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String activation_url;

  @WireField(
      tag = 124,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_payment_for_invoice_android;

  /**
   * Tags 1 to 28 and those from 102 up share one number space. A new field needs a tag that no
   * other field of this message uses.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean auto_capture_payments;

  @WireField(
      tag = 105,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_allow_swipe_for_chip_cards_android;

  @WireField(
      tag = 103,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_bulk_delete_open_tickets_android;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_enable_tipping;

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

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_publish_merchant_card;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_refer_friend_in_app;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_skip_receipt_screen;

  @WireField(
      tag = 211,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_swipe_to_dismiss_notifications;

  /**
   * Preferred and required (tag 139) are independent flags. This class does not make required
   * imply preferred, and either may be set without the other.
   */
  @WireField(
      tag = 138,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean collect_tip_before_authorization_preferred;

  @WireField(
      tag = 139,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean collect_tip_before_authorization_required;

  /**
   * Kept exactly as received; no format is checked here.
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
   * Nothing here keeps this flag and country_prefers_no_contactless_cards exclusive. Both may be
   * true, both false, or either absent.
   */
  @WireField(
      tag = 122,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_contactless_cards;

  @WireField(
      tag = 123,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_no_contactless_cards;

  @WireField(
      tag = 143,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_emv;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_item_editing;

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

  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String help_center_url;

  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hide_modifiers_on_receipts_in_android;

  /**
   * INT64 travels as a varint, so small non-negative batch sizes take one or two bytes and any
   * negative value takes ten. Switching to another integer adapter changes the wire format for
   * this tag.
   */
  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long items_batch_size;

  /**
   * A plain string rather than an enum, so no set of allowed values is checked here. Any value
   * sent is kept as is, and null means it was absent.
   */
  @WireField(
      tag = 146,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String login_type;

  @WireField(
      tag = 125,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean merge_open_tickets_android;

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

  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean payment_cards;

  /**
   * Must fold in every field that takes part in equality, so that equal messages hash alike.
   * Adding a field to the message means adding a line here.
   */
  @Override
  public int hashCode() {
    // Caches the result in the inherited hashCode field. Caching holds only because every field is
    // final, so the value cannot change after construction.
    int result = hashCode;
    // 0 doubles as "not yet computed", so a message whose hash really is 0 recomputes it on each
    // call. The answer is the same every time.
    if (result != 0) return result;
    // Seeding from unknownFields makes two messages that differ only in fields this class does not
    // declare hash differently.
    result = unknownFields().hashCode();
    // Each step is result * 37 plus the field hash, and int overflow wraps silently. A null field
    // adds 0, Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237, so absent, true and false all
    // contribute differently. For a seed s and TRUE here, the result is 37 * s + 1231.
    result = result * 37 + (accept_third_party_gift_cards != null ? accept_third_party_gift_cards.hashCode() : 0);
    // Order matters: swapping two lines changes the hash values, though equal messages still hash
    // alike.
    result = result * 37 + (activation_url != null ? activation_url.hashCode() : 0);
    result = result * 37 + (allow_payment_for_invoice_android != null ? allow_payment_for_invoice_android.hashCode() : 0);
    result = result * 37 + (auto_capture_payments != null ? auto_capture_payments.hashCode() : 0);
    result = result * 37 + (can_allow_swipe_for_chip_cards_android != null ? can_allow_swipe_for_chip_cards_android.hashCode() : 0);
    result = result * 37 + (can_bulk_delete_open_tickets_android != null ? can_bulk_delete_open_tickets_android.hashCode() : 0);
    result = result * 37 + (can_enable_tipping != null ? can_enable_tipping.hashCode() : 0);
    result = result * 37 + (can_onboard != null ? can_onboard.hashCode() : 0);
    result = result * 37 + (print_logo_on_paper_android != null ? print_logo_on_paper_android.hashCode() : 0);
    result = result * 37 + (can_publish_merchant_card != null ? can_publish_merchant_card.hashCode() : 0);
    result = result * 37 + (can_refer_friend_in_app != null ? can_refer_friend_in_app.hashCode() : 0);
    result = result * 37 + (can_skip_receipt_screen != null ? can_skip_receipt_screen.hashCode() : 0);
    result = result * 37 + (can_swipe_to_dismiss_notifications != null ? can_swipe_to_dismiss_notifications.hashCode() : 0);
    result = result * 37 + (collect_tip_before_authorization_preferred != null ? collect_tip_before_authorization_preferred.hashCode() : 0);
    result = result * 37 + (collect_tip_before_authorization_required != null ? collect_tip_before_authorization_required.hashCode() : 0);
    result = result * 37 + (contact_support_phone_number != null ? contact_support_phone_number.hashCode() : 0);
    result = result * 37 + (contact_support_twitter != null ? contact_support_twitter.hashCode() : 0);
    result = result * 37 + (country_prefers_contactless_cards != null ? country_prefers_contactless_cards.hashCode() : 0);
    result = result * 37 + (country_prefers_no_contactless_cards != null ? country_prefers_no_contactless_cards.hashCode() : 0);
    result = result * 37 + (country_prefers_emv != null ? country_prefers_emv.hashCode() : 0);
    result = result * 37 + (disable_item_editing != null ? disable_item_editing.hashCode() : 0);
    result = result * 37 + (disable_mobile_reports_applet_android != null ? disable_mobile_reports_applet_android.hashCode() : 0);
    result = result * 37 + (eligible_for_square_card_processing != null ? eligible_for_square_card_processing.hashCode() : 0);
    result = result * 37 + (eligible_for_third_party_card_processing != null ? eligible_for_third_party_card_processing.hashCode() : 0);
    result = result * 37 + (email_transaction_ledger != null ? email_transaction_ledger.hashCode() : 0);
    result = result * 37 + (help_center_url != null ? help_center_url.hashCode() : 0);
    result = result * 37 + (hide_modifiers_on_receipts_in_android != null ? hide_modifiers_on_receipts_in_android.hashCode() : 0);
    // Long.hashCode folds the high and low 32 bits together, so 100 hashes to 100 and 1L << 32
    // hashes to 1.
    result = result * 37 + (items_batch_size != null ? items_batch_size.hashCode() : 0);
    result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
    result = result * 37 + (merge_open_tickets_android != null ? merge_open_tickets_android.hashCode() : 0);
    result = result * 37 + (opt_in_to_open_tickets_with_beta_ui_android != null ? opt_in_to_open_tickets_with_beta_ui_android.hashCode() : 0);
    result = result * 37 + (opt_in_to_store_and_forward_payments != null ? opt_in_to_store_and_forward_payments.hashCode() : 0);
    result = result * 37 + (payment_cards != null ? payment_cards.hashCode() : 0);
    result = result * 37 + (protect_edit_tax != null ? protect_edit_tax.hashCode() : 0);
    result = result * 37 + (privacy_policy_url != null ? privacy_policy_url.hashCode() : 0);
    result = result * 37 + (reduce_printing_waste_android != null ? reduce_printing_waste_android.hashCode() : 0);
    result = result * 37 + (require_secure_session_for_r6_swipe != null ? require_secure_session_for_r6_swipe.hashCode() : 0);
    result = result * 37 + (requires_track_2_if_not_amex != null ? requires_track_2_if_not_amex.hashCode() : 0);
    result = result * 37 + (rounding_type != null ? rounding_type.hashCode() : 0);
    result = result * 37 + (see_payroll_register_feature_tour != null ? see_payroll_register_feature_tour.hashCode() : 0);
    result = result * 37 + (see_payroll_register_learn_more_android != null ? see_payroll_register_learn_more_android.hashCode() : 0);
    result = result * 37 + (seller_agreement_url != null ? seller_agreement_url.hashCode() : 0);
    result = result * 37 + (skip_modifier_detail_screen_in_android != null ? skip_modifier_detail_screen_in_android.hashCode() : 0);
    result = result * 37 + (skip_signatures_for_small_payments != null ? skip_signatures_for_small_payments.hashCode() : 0);
    result = result * 37 + (show_inclusive_taxes_in_cart != null ? show_inclusive_taxes_in_cart.hashCode() : 0);
    result = result * 37 + (show_o1_jp_deprecation_warning_in_app != null ? show_o1_jp_deprecation_warning_in_app.hashCode() : 0);
    result = result * 37 + (show_items_library_after_login != null ? show_items_library_after_login.hashCode() : 0);
    result = result * 37 + (sms != null ? sms.hashCode() : 0);
    // No null guard: this value and supported_card_brands_online must never be null, or hashCode
    // throws NullPointerException.
    result = result * 37 + supported_card_brands_offline.hashCode();
    result = result * 37 + supported_card_brands_online.hashCode();
    result = result * 37 + (swipe_to_create_open_ticket_with_name != null ? swipe_to_create_open_ticket_with_name.hashCode() : 0);
    result = result * 37 + (transfer_open_tickets_android != null ? transfer_open_tickets_android.hashCode() : 0);
    result = result * 37 + (upload_support_ledger != null ? upload_support_ledger.hashCode() : 0);
    result = result * 37 + (use_android_barcode_scanning != null ? use_android_barcode_scanning.hashCode() : 0);
    result = result * 37 + (use_android_employee_management != null ? use_android_employee_management.hashCode() : 0);
    result = result * 37 + (use_card_associated_coupons != null ? use_card_associated_coupons.hashCode() : 0);
    result = result * 37 + (use_card_on_file_in_android_register != null ? use_card_on_file_in_android_register.hashCode() : 0);
    result = result * 37 + (use_card_on_file_in_android_register_on_mobile != null ? use_card_on_file_in_android_register_on_mobile.hashCode() : 0);
    result = result * 37 + (use_conditional_taxes != null ? use_conditional_taxes.hashCode() : 0);
    result = result * 37 + (use_customer_directory_with_invoices != null ? use_customer_directory_with_invoices.hashCode() : 0);
    result = result * 37 + (use_dining_options != null ? use_dining_options.hashCode() : 0);
    result = result * 37 + (employee_cancel_transaction != null ? employee_cancel_transaction.hashCode() : 0);
    result = result * 37 + (use_employee_filtering_for_open_tickets_android != null ? use_employee_filtering_for_open_tickets_android.hashCode() : 0);
    result = result * 37 + (use_employee_filtering_for_paper_signature_android != null ? use_employee_filtering_for_paper_signature_android.hashCode() : 0);
    result = result * 37 + (use_employee_timecards != null ? use_employee_timecards.hashCode() : 0);
    result = result * 37 + (use_enforce_location_fix != null ? use_enforce_location_fix.hashCode() : 0);
    result = result * 37 + (use_gift_cards_v2 != null ? use_gift_cards_v2.hashCode() : 0);
    result = result * 37 + (use_in_app_timecards != null ? use_in_app_timecards.hashCode() : 0);
    result = result * 37 + (use_inventory_plus != null ? use_inventory_plus.hashCode() : 0);
    result = result * 37 + (use_invoice_applet_in_android != null ? use_invoice_applet_in_android.hashCode() : 0);
    result = result * 37 + (use_magstripe_only_readers != null ? use_magstripe_only_readers.hashCode() : 0);
    result = result * 37 + (use_mobile_invoices != null ? use_mobile_invoices.hashCode() : 0);
    result = result * 37 + (use_mobile_invoices_with_discounts != null ? use_mobile_invoices_with_discounts.hashCode() : 0);
    result = result * 37 + (use_mobile_invoices_with_modifiers != null ? use_mobile_invoices_with_modifiers.hashCode() : 0);
    result = result * 37 + (use_open_tickets_android != null ? use_open_tickets_android.hashCode() : 0);
    result = result * 37 + (use_open_tickets_mobile_android != null ? use_open_tickets_mobile_android.hashCode() : 0);
    result = result * 37 + (use_predefined_tickets_android != null ? use_predefined_tickets_android.hashCode() : 0);
    result = result * 37 + (use_r12 != null ? use_r12.hashCode() : 0);
    result = result * 37 + (use_r6 != null ? use_r6.hashCode() : 0);
    result = result * 37 + (use_safetynet != null ? use_safetynet.hashCode() : 0);
    result = result * 37 + (use_split_tickets_android != null ? use_split_tickets_android.hashCode() : 0);
    result = result * 37 + (use_split_tender != null ? use_split_tender.hashCode() : 0);
    result = result * 37 + (use_v3_catalog != null ? use_v3_catalog.hashCode() : 0);
    result = result * 37 + (use_void_comp_android != null ? use_void_comp_android.hashCode() : 0);
    result = result * 37 + (use_zero_amount_tender != null ? use_zero_amount_tender.hashCode() : 0);
    result = result * 37 + (uses_device_profile != null ? uses_device_profile.hashCode() : 0);
    result = result * 37 + (using_time_tracking != null ? using_time_tracking.hashCode() : 0);
    result = result * 37 + (zero_amount_contactless_arqc_experiment != null ? zero_amount_contactless_arqc_experiment.hashCode() : 0);
    result = result * 37 + (order_hub_sync_period_with_notifications != null ? order_hub_sync_period_with_notifications.hashCode() : 0);
    result = result * 37 + (order_hub_sync_period_without_notifications != null ? order_hub_sync_period_without_notifications.hashCode() : 0);
    result = result * 37 + (has_bazaar_online_store != null ? has_bazaar_online_store.hashCode() : 0);
    result = result * 37 + (display_learn_more_r4 != null ? display_learn_more_r4.hashCode() : 0);
    result = result * 37 + (androidnavigationlogs != null ? androidnavigationlogs.hashCode() : 0);
    result = result * 37 + (cardreaders != null ? cardreaders.hashCode() : 0);
    result = result * 37 + (catalog != null ? catalog.hashCode() : 0);
    result = result * 37 + (consent != null ? consent.hashCode() : 0);
    result = result * 37 + (conversations != null ? conversations.hashCode() : 0);
    result = result * 37 + (crm != null ? crm.hashCode() : 0);
    result = result * 37 + (deposits != null ? deposits.hashCode() : 0);
    result = result * 37 + (eventstream != null ? eventstream.hashCode() : 0);
    result = result * 37 + (giftcard != null ? giftcard.hashCode() : 0);
    result = result * 37 + (inventory != null ? inventory.hashCode() : 0);
    result = result * 37 + (invoices != null ? invoices.hashCode() : 0);
    result = result * 37 + (loyalty != null ? loyalty.hashCode() : 0);
    result = result * 37 + (onboard != null ? onboard.hashCode() : 0);
    result = result * 37 + (paymentflow != null ? paymentflow.hashCode() : 0);
    result = result * 37 + (pos != null ? pos.hashCode() : 0);
    result = result * 37 + (regex != null ? regex.hashCode() : 0);
    result = result * 37 + (reports != null ? reports.hashCode() : 0);
    result = result * 37 + (employee != null ? employee.hashCode() : 0);
    result = result * 37 + (terminal != null ? terminal.hashCode() : 0);
    result = result * 37 + (timecards != null ? timecards.hashCode() : 0);
    result = result * 37 + (devplatmobile != null ? devplatmobile.hashCode() : 0);
    result = result * 37 + (bizbank != null ? bizbank.hashCode() : 0);
    result = result * 37 + (fees != null ? fees.hashCode() : 0);
    result = result * 37 + (readerfw != null ? readerfw.hashCode() : 0);
    result = result * 37 + (support != null ? support.hashCode() : 0);
    result = result * 37 + (billing != null ? billing.hashCode() : 0);
    result = result * 37 + (items != null ? items.hashCode() : 0);
    result = result * 37 + (squaredevice != null ? squaredevice.hashCode() : 0);
    result = result * 37 + (employeejobs != null ? employeejobs.hashCode() : 0);
    result = result * 37 + (restaurants != null ? restaurants.hashCode() : 0);
    result = result * 37 + (appointments != null ? appointments.hashCode() : 0);
    result = result * 37 + (discount != null ? discount.hashCode() : 0);
    result = result * 37 + (spoc != null ? spoc.hashCode() : 0);
    result = result * 37 + (retailer != null ? retailer.hashCode() : 0);
    result = result * 37 + (prices != null ? prices.hashCode() : 0);
    result = result * 37 + (orderhub != null ? orderhub.hashCode() : 0);
    result = result * 37 + (payments != null ? payments.hashCode() : 0);
    result = result * 37 + (ecom != null ? ecom.hashCode() : 0);
    result = result * 37 + (printers != null ? printers.hashCode() : 0);
    result = result * 37 + (capital != null ? capital.hashCode() : 0);
    result = result * 37 + (marketing != null ? marketing.hashCode() : 0);
    result = result * 37 + (auth != null ? auth.hashCode() : 0);
    result = result * 37 + (externalpayments != null ? externalpayments.hashCode() : 0);
    result = result * 37 + (ackpush != null ? ackpush.hashCode() : 0);
    result = result * 37 + (kds != null ? kds.hashCode() : 0);
    result = result * 37 + (regis != null ? regis.hashCode() : 0);
    result = result * 37 + (coupons != null ? coupons.hashCode() : 0);
    result = result * 37 + (identities != null ? identities.hashCode() : 0);
    result = result * 37 + (buyersubs != null ? buyersubs.hashCode() : 0);
    result = result * 37 + (addons != null ? addons.hashCode() : 0);
    result = result * 37 + (banking != null ? banking.hashCode() : 0);
    result = result * 37 + (orderssdk != null ? orderssdk.hashCode() : 0);
    result = result * 37 + (bbqualifier != null ? bbqualifier.hashCode() : 0);
    // Stored only after the full computation, so a concurrent reader sees either 0, and
    // recomputes, or the finished value, never a partial sum.
    hashCode = result;
    return result;
  }
}
