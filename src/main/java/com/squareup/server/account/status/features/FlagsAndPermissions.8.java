package com.squareup.server.account.status.features;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions,
    FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * Reading this as a primitive boolean unboxes it, which throws NullPointerException when the
   * field was absent. Check for null or supply a default first.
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

  /**
   * The protobuf STRING adapter carries UTF-8 text. Null means absent, while an empty string is a
   * sent value and is kept by overlay.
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

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_item_editing;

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

  /**
   * INT64 maps to Long. Narrowing it to int wraps silently above 2147483647, so 2147483648 becomes
   * -2147483648.
   */
  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long items_batch_size;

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

  /**
   * Tag 211 is declared among the 100-range tags. Wire encodes by tag, so moving this declaration
   * changes nothing on the wire.
   */
  @WireField(
      tag = 211,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_swipe_to_dismiss_notifications;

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
   * Tags 16, 26 and 22 appear after 143 here. The unordered listing is harmless because encoding
   * follows the tag numbers.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_mobile_reports_applet_android;

  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean opt_in_to_open_tickets_with_beta_ui_android;

  @WireField(
      tag = 146,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String login_type;

  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hide_modifiers_on_receipts_in_android;

  // Copies every field that is set on the overlay onto a builder; returns this when none is set.
  @Override
  public FlagsAndPermissions overlay(FlagsAndPermissions overlay) {
    // The builder stays null until the first field the overlay actually sets. If the overlay sets
    // nothing, no builder is made and the method returns this without building a copy.
    Builder builder = null;

    // The overlay is dereferenced here with no null check, so a null overlay throws
    // NullPointerException. Each non-null overlay value replaces this message's value for that
    // field, and a null one leaves it alone. For example, with can_onboard true here, an overlay
    // value of false gives false and an overlay value of null keeps true. A consequence is that an
    // overlay can never reset a field back to unset. The checks are independent of one another, so
    // their order only decides which field first creates the builder, never the result.
    if (overlay.accept_third_party_gift_cards != null) {
      // The return value is reassigned each time so every set field accumulates on one builder.
      // Dropping the assignment would leave builder null for the next check and lose what was
      // already set.
      builder = requireBuilder(builder).accept_third_party_gift_cards(overlay.accept_third_party_gift_cards);
    }

    if (overlay.activation_url != null) {
      builder = requireBuilder(builder).activation_url(overlay.activation_url);
    }

    if (overlay.allow_payment_for_invoice_android != null) {
      builder = requireBuilder(builder).allow_payment_for_invoice_android(overlay.allow_payment_for_invoice_android);
    }

    if (overlay.auto_capture_payments != null) {
      builder = requireBuilder(builder).auto_capture_payments(overlay.auto_capture_payments);
    }

    if (overlay.can_allow_swipe_for_chip_cards_android != null) {
      builder = requireBuilder(builder).can_allow_swipe_for_chip_cards_android(overlay.can_allow_swipe_for_chip_cards_android);
    }

    if (overlay.can_bulk_delete_open_tickets_android != null) {
      builder = requireBuilder(builder).can_bulk_delete_open_tickets_android(overlay.can_bulk_delete_open_tickets_android);
    }

    if (overlay.can_enable_tipping != null) {
      builder = requireBuilder(builder).can_enable_tipping(overlay.can_enable_tipping);
    }

    if (overlay.can_onboard != null) {
      builder = requireBuilder(builder).can_onboard(overlay.can_onboard);
    }

    if (overlay.print_logo_on_paper_android != null) {
      builder = requireBuilder(builder).print_logo_on_paper_android(overlay.print_logo_on_paper_android);
    }

    if (overlay.can_publish_merchant_card != null) {
      builder = requireBuilder(builder).can_publish_merchant_card(overlay.can_publish_merchant_card);
    }

    if (overlay.can_refer_friend_in_app != null) {
      builder = requireBuilder(builder).can_refer_friend_in_app(overlay.can_refer_friend_in_app);
    }

    if (overlay.can_skip_receipt_screen != null) {
      builder = requireBuilder(builder).can_skip_receipt_screen(overlay.can_skip_receipt_screen);
    }

    if (overlay.can_swipe_to_dismiss_notifications != null) {
      builder = requireBuilder(builder).can_swipe_to_dismiss_notifications(overlay.can_swipe_to_dismiss_notifications);
    }

    if (overlay.collect_tip_before_authorization_preferred != null) {
      builder = requireBuilder(builder).collect_tip_before_authorization_preferred(overlay.collect_tip_before_authorization_preferred);
    }

    if (overlay.collect_tip_before_authorization_required != null) {
      builder = requireBuilder(builder).collect_tip_before_authorization_required(overlay.collect_tip_before_authorization_required);
    }

    if (overlay.contact_support_phone_number != null) {
      builder = requireBuilder(builder).contact_support_phone_number(overlay.contact_support_phone_number);
    }

    if (overlay.contact_support_twitter != null) {
      builder = requireBuilder(builder).contact_support_twitter(overlay.contact_support_twitter);
    }

    if (overlay.country_prefers_contactless_cards != null) {
      builder = requireBuilder(builder).country_prefers_contactless_cards(overlay.country_prefers_contactless_cards);
    }

    if (overlay.country_prefers_no_contactless_cards != null) {
      builder = requireBuilder(builder).country_prefers_no_contactless_cards(overlay.country_prefers_no_contactless_cards);
    }

    if (overlay.country_prefers_emv != null) {
      builder = requireBuilder(builder).country_prefers_emv(overlay.country_prefers_emv);
    }

    if (overlay.disable_item_editing != null) {
      builder = requireBuilder(builder).disable_item_editing(overlay.disable_item_editing);
    }

    if (overlay.disable_mobile_reports_applet_android != null) {
      builder = requireBuilder(builder).disable_mobile_reports_applet_android(overlay.disable_mobile_reports_applet_android);
    }

    if (overlay.eligible_for_square_card_processing != null) {
      builder = requireBuilder(builder).eligible_for_square_card_processing(overlay.eligible_for_square_card_processing);
    }

    if (overlay.eligible_for_third_party_card_processing != null) {
      builder = requireBuilder(builder).eligible_for_third_party_card_processing(overlay.eligible_for_third_party_card_processing);
    }

    if (overlay.email_transaction_ledger != null) {
      builder = requireBuilder(builder).email_transaction_ledger(overlay.email_transaction_ledger);
    }

    if (overlay.help_center_url != null) {
      builder = requireBuilder(builder).help_center_url(overlay.help_center_url);
    }

    if (overlay.hide_modifiers_on_receipts_in_android != null) {
      builder = requireBuilder(builder).hide_modifiers_on_receipts_in_android(overlay.hide_modifiers_on_receipts_in_android);
    }

    if (overlay.items_batch_size != null) {
      builder = requireBuilder(builder).items_batch_size(overlay.items_batch_size);
    }

    if (overlay.login_type != null) {
      builder = requireBuilder(builder).login_type(overlay.login_type);
    }

    if (overlay.merge_open_tickets_android != null) {
      builder = requireBuilder(builder).merge_open_tickets_android(overlay.merge_open_tickets_android);
    }

    if (overlay.opt_in_to_open_tickets_with_beta_ui_android != null) {
      builder = requireBuilder(builder).opt_in_to_open_tickets_with_beta_ui_android(overlay.opt_in_to_open_tickets_with_beta_ui_android);
    }

    if (overlay.opt_in_to_store_and_forward_payments != null) {
      builder = requireBuilder(builder).opt_in_to_store_and_forward_payments(overlay.opt_in_to_store_and_forward_payments);
    }

    if (overlay.payment_cards != null) {
      builder = requireBuilder(builder).payment_cards(overlay.payment_cards);
    }

    // Whatever the field's type, the overlay value is handed to the builder as a single value.
    // This method does not combine it with this message's own value for that field.
    if (overlay.protect_edit_tax != null) {
      builder = requireBuilder(builder).protect_edit_tax(overlay.protect_edit_tax);
    }

    if (overlay.privacy_policy_url != null) {
      builder = requireBuilder(builder).privacy_policy_url(overlay.privacy_policy_url);
    }

    if (overlay.reduce_printing_waste_android != null) {
      builder = requireBuilder(builder).reduce_printing_waste_android(overlay.reduce_printing_waste_android);
    }

    if (overlay.require_secure_session_for_r6_swipe != null) {
      builder = requireBuilder(builder).require_secure_session_for_r6_swipe(overlay.require_secure_session_for_r6_swipe);
    }

    if (overlay.requires_track_2_if_not_amex != null) {
      builder = requireBuilder(builder).requires_track_2_if_not_amex(overlay.requires_track_2_if_not_amex);
    }

    if (overlay.rounding_type != null) {
      builder = requireBuilder(builder).rounding_type(overlay.rounding_type);
    }

    if (overlay.see_payroll_register_feature_tour != null) {
      builder = requireBuilder(builder).see_payroll_register_feature_tour(overlay.see_payroll_register_feature_tour);
    }

    if (overlay.see_payroll_register_learn_more_android != null) {
      builder = requireBuilder(builder).see_payroll_register_learn_more_android(overlay.see_payroll_register_learn_more_android);
    }

    if (overlay.seller_agreement_url != null) {
      builder = requireBuilder(builder).seller_agreement_url(overlay.seller_agreement_url);
    }

    if (overlay.skip_modifier_detail_screen_in_android != null) {
      builder = requireBuilder(builder).skip_modifier_detail_screen_in_android(overlay.skip_modifier_detail_screen_in_android);
    }

    if (overlay.skip_signatures_for_small_payments != null) {
      builder = requireBuilder(builder).skip_signatures_for_small_payments(overlay.skip_signatures_for_small_payments);
    }

    if (overlay.show_inclusive_taxes_in_cart != null) {
      builder = requireBuilder(builder).show_inclusive_taxes_in_cart(overlay.show_inclusive_taxes_in_cart);
    }

    if (overlay.show_o1_jp_deprecation_warning_in_app != null) {
      builder = requireBuilder(builder).show_o1_jp_deprecation_warning_in_app(overlay.show_o1_jp_deprecation_warning_in_app);
    }

    if (overlay.show_items_library_after_login != null) {
      builder = requireBuilder(builder).show_items_library_after_login(overlay.show_items_library_after_login);
    }

    if (overlay.sms != null) {
      builder = requireBuilder(builder).sms(overlay.sms);
    }

    // This list is dereferenced without a null check, so it must be non-null. An empty overlay
    // list counts as unset, which means an overlay cannot empty a non-empty base list. A non-empty
    // overlay list is passed as a whole and is not appended to the base list here. For example, a
    // base of [A, B] with an overlay of [C] yields [C].
    if (!overlay.supported_card_brands_offline.isEmpty()) {
      builder = requireBuilder(builder).supported_card_brands_offline(overlay.supported_card_brands_offline);
    }

    // The same rule applies as for the offline list: empty means unset, and a non-empty list
    // replaces the whole base list.
    if (!overlay.supported_card_brands_online.isEmpty()) {
      builder = requireBuilder(builder).supported_card_brands_online(overlay.supported_card_brands_online);
    }

    if (overlay.swipe_to_create_open_ticket_with_name != null) {
      builder = requireBuilder(builder).swipe_to_create_open_ticket_with_name(overlay.swipe_to_create_open_ticket_with_name);
    }

    if (overlay.transfer_open_tickets_android != null) {
      builder = requireBuilder(builder).transfer_open_tickets_android(overlay.transfer_open_tickets_android);
    }

    if (overlay.upload_support_ledger != null) {
      builder = requireBuilder(builder).upload_support_ledger(overlay.upload_support_ledger);
    }

    if (overlay.use_android_barcode_scanning != null) {
      builder = requireBuilder(builder).use_android_barcode_scanning(overlay.use_android_barcode_scanning);
    }

    if (overlay.use_android_employee_management != null) {
      builder = requireBuilder(builder).use_android_employee_management(overlay.use_android_employee_management);
    }

    if (overlay.use_card_associated_coupons != null) {
      builder = requireBuilder(builder).use_card_associated_coupons(overlay.use_card_associated_coupons);
    }

    if (overlay.use_card_on_file_in_android_register != null) {
      builder = requireBuilder(builder).use_card_on_file_in_android_register(overlay.use_card_on_file_in_android_register);
    }

    if (overlay.use_card_on_file_in_android_register_on_mobile != null) {
      builder = requireBuilder(builder).use_card_on_file_in_android_register_on_mobile(overlay.use_card_on_file_in_android_register_on_mobile);
    }

    if (overlay.use_conditional_taxes != null) {
      builder = requireBuilder(builder).use_conditional_taxes(overlay.use_conditional_taxes);
    }

    if (overlay.use_customer_directory_with_invoices != null) {
      builder = requireBuilder(builder).use_customer_directory_with_invoices(overlay.use_customer_directory_with_invoices);
    }

    if (overlay.use_dining_options != null) {
      builder = requireBuilder(builder).use_dining_options(overlay.use_dining_options);
    }

    if (overlay.employee_cancel_transaction != null) {
      builder = requireBuilder(builder).employee_cancel_transaction(overlay.employee_cancel_transaction);
    }

    if (overlay.use_employee_filtering_for_open_tickets_android != null) {
      builder = requireBuilder(builder).use_employee_filtering_for_open_tickets_android(overlay.use_employee_filtering_for_open_tickets_android);
    }

    if (overlay.use_employee_filtering_for_paper_signature_android != null) {
      builder = requireBuilder(builder).use_employee_filtering_for_paper_signature_android(overlay.use_employee_filtering_for_paper_signature_android);
    }

    if (overlay.use_employee_timecards != null) {
      builder = requireBuilder(builder).use_employee_timecards(overlay.use_employee_timecards);
    }

    if (overlay.use_enforce_location_fix != null) {
      builder = requireBuilder(builder).use_enforce_location_fix(overlay.use_enforce_location_fix);
    }

    if (overlay.use_gift_cards_v2 != null) {
      builder = requireBuilder(builder).use_gift_cards_v2(overlay.use_gift_cards_v2);
    }

    if (overlay.use_in_app_timecards != null) {
      builder = requireBuilder(builder).use_in_app_timecards(overlay.use_in_app_timecards);
    }

    if (overlay.use_inventory_plus != null) {
      builder = requireBuilder(builder).use_inventory_plus(overlay.use_inventory_plus);
    }

    if (overlay.use_invoice_applet_in_android != null) {
      builder = requireBuilder(builder).use_invoice_applet_in_android(overlay.use_invoice_applet_in_android);
    }

    if (overlay.use_magstripe_only_readers != null) {
      builder = requireBuilder(builder).use_magstripe_only_readers(overlay.use_magstripe_only_readers);
    }

    if (overlay.use_mobile_invoices != null) {
      builder = requireBuilder(builder).use_mobile_invoices(overlay.use_mobile_invoices);
    }

    if (overlay.use_mobile_invoices_with_discounts != null) {
      builder = requireBuilder(builder).use_mobile_invoices_with_discounts(overlay.use_mobile_invoices_with_discounts);
    }

    if (overlay.use_mobile_invoices_with_modifiers != null) {
      builder = requireBuilder(builder).use_mobile_invoices_with_modifiers(overlay.use_mobile_invoices_with_modifiers);
    }

    if (overlay.use_open_tickets_android != null) {
      builder = requireBuilder(builder).use_open_tickets_android(overlay.use_open_tickets_android);
    }

    if (overlay.use_open_tickets_mobile_android != null) {
      builder = requireBuilder(builder).use_open_tickets_mobile_android(overlay.use_open_tickets_mobile_android);
    }

    if (overlay.use_predefined_tickets_android != null) {
      builder = requireBuilder(builder).use_predefined_tickets_android(overlay.use_predefined_tickets_android);
    }

    if (overlay.use_r12 != null) {
      builder = requireBuilder(builder).use_r12(overlay.use_r12);
    }

    if (overlay.use_r6 != null) {
      builder = requireBuilder(builder).use_r6(overlay.use_r6);
    }

    if (overlay.use_safetynet != null) {
      builder = requireBuilder(builder).use_safetynet(overlay.use_safetynet);
    }

    if (overlay.use_split_tickets_android != null) {
      builder = requireBuilder(builder).use_split_tickets_android(overlay.use_split_tickets_android);
    }

    if (overlay.use_split_tender != null) {
      builder = requireBuilder(builder).use_split_tender(overlay.use_split_tender);
    }

    if (overlay.use_v3_catalog != null) {
      builder = requireBuilder(builder).use_v3_catalog(overlay.use_v3_catalog);
    }

    if (overlay.use_void_comp_android != null) {
      builder = requireBuilder(builder).use_void_comp_android(overlay.use_void_comp_android);
    }

    if (overlay.use_zero_amount_tender != null) {
      builder = requireBuilder(builder).use_zero_amount_tender(overlay.use_zero_amount_tender);
    }

    if (overlay.uses_device_profile != null) {
      builder = requireBuilder(builder).uses_device_profile(overlay.uses_device_profile);
    }

    if (overlay.using_time_tracking != null) {
      builder = requireBuilder(builder).using_time_tracking(overlay.using_time_tracking);
    }

    if (overlay.zero_amount_contactless_arqc_experiment != null) {
      builder = requireBuilder(builder).zero_amount_contactless_arqc_experiment(overlay.zero_amount_contactless_arqc_experiment);
    }

    if (overlay.order_hub_sync_period_with_notifications != null) {
      builder = requireBuilder(builder).order_hub_sync_period_with_notifications(overlay.order_hub_sync_period_with_notifications);
    }

    if (overlay.order_hub_sync_period_without_notifications != null) {
      builder = requireBuilder(builder).order_hub_sync_period_without_notifications(overlay.order_hub_sync_period_without_notifications);
    }

    if (overlay.has_bazaar_online_store != null) {
      builder = requireBuilder(builder).has_bazaar_online_store(overlay.has_bazaar_online_store);
    }

    if (overlay.display_learn_more_r4 != null) {
      builder = requireBuilder(builder).display_learn_more_r4(overlay.display_learn_more_r4);
    }

    if (overlay.androidnavigationlogs != null) {
      builder = requireBuilder(builder).androidnavigationlogs(overlay.androidnavigationlogs);
    }

    // Fields from here on are also taken whole from the overlay when non-null. An overlay that
    // sets only part of such a value does not keep the rest of this message's value for that
    // field.
    if (overlay.cardreaders != null) {
      builder = requireBuilder(builder).cardreaders(overlay.cardreaders);
    }

    if (overlay.catalog != null) {
      builder = requireBuilder(builder).catalog(overlay.catalog);
    }

    if (overlay.consent != null) {
      builder = requireBuilder(builder).consent(overlay.consent);
    }

    if (overlay.conversations != null) {
      builder = requireBuilder(builder).conversations(overlay.conversations);
    }

    if (overlay.crm != null) {
      builder = requireBuilder(builder).crm(overlay.crm);
    }

    if (overlay.deposits != null) {
      builder = requireBuilder(builder).deposits(overlay.deposits);
    }

    if (overlay.eventstream != null) {
      builder = requireBuilder(builder).eventstream(overlay.eventstream);
    }

    if (overlay.giftcard != null) {
      builder = requireBuilder(builder).giftcard(overlay.giftcard);
    }

    if (overlay.inventory != null) {
      builder = requireBuilder(builder).inventory(overlay.inventory);
    }

    if (overlay.invoices != null) {
      builder = requireBuilder(builder).invoices(overlay.invoices);
    }

    if (overlay.loyalty != null) {
      builder = requireBuilder(builder).loyalty(overlay.loyalty);
    }

    if (overlay.onboard != null) {
      builder = requireBuilder(builder).onboard(overlay.onboard);
    }

    if (overlay.paymentflow != null) {
      builder = requireBuilder(builder).paymentflow(overlay.paymentflow);
    }

    if (overlay.pos != null) {
      builder = requireBuilder(builder).pos(overlay.pos);
    }

    if (overlay.regex != null) {
      builder = requireBuilder(builder).regex(overlay.regex);
    }

    if (overlay.reports != null) {
      builder = requireBuilder(builder).reports(overlay.reports);
    }

    if (overlay.employee != null) {
      builder = requireBuilder(builder).employee(overlay.employee);
    }

    if (overlay.terminal != null) {
      builder = requireBuilder(builder).terminal(overlay.terminal);
    }

    if (overlay.timecards != null) {
      builder = requireBuilder(builder).timecards(overlay.timecards);
    }

    if (overlay.devplatmobile != null) {
      builder = requireBuilder(builder).devplatmobile(overlay.devplatmobile);
    }

    if (overlay.bizbank != null) {
      builder = requireBuilder(builder).bizbank(overlay.bizbank);
    }

    if (overlay.fees != null) {
      builder = requireBuilder(builder).fees(overlay.fees);
    }

    if (overlay.readerfw != null) {
      builder = requireBuilder(builder).readerfw(overlay.readerfw);
    }

    if (overlay.support != null) {
      builder = requireBuilder(builder).support(overlay.support);
    }

    if (overlay.billing != null) {
      builder = requireBuilder(builder).billing(overlay.billing);
    }

    if (overlay.items != null) {
      builder = requireBuilder(builder).items(overlay.items);
    }

    if (overlay.squaredevice != null) {
      builder = requireBuilder(builder).squaredevice(overlay.squaredevice);
    }

    if (overlay.employeejobs != null) {
      builder = requireBuilder(builder).employeejobs(overlay.employeejobs);
    }

    if (overlay.restaurants != null) {
      builder = requireBuilder(builder).restaurants(overlay.restaurants);
    }

    if (overlay.appointments != null) {
      builder = requireBuilder(builder).appointments(overlay.appointments);
    }

    if (overlay.discount != null) {
      builder = requireBuilder(builder).discount(overlay.discount);
    }

    if (overlay.spoc != null) {
      builder = requireBuilder(builder).spoc(overlay.spoc);
    }

    if (overlay.retailer != null) {
      builder = requireBuilder(builder).retailer(overlay.retailer);
    }

    if (overlay.prices != null) {
      builder = requireBuilder(builder).prices(overlay.prices);
    }

    if (overlay.orderhub != null) {
      builder = requireBuilder(builder).orderhub(overlay.orderhub);
    }

    if (overlay.payments != null) {
      builder = requireBuilder(builder).payments(overlay.payments);
    }

    if (overlay.ecom != null) {
      builder = requireBuilder(builder).ecom(overlay.ecom);
    }

    if (overlay.printers != null) {
      builder = requireBuilder(builder).printers(overlay.printers);
    }

    if (overlay.capital != null) {
      builder = requireBuilder(builder).capital(overlay.capital);
    }

    if (overlay.marketing != null) {
      builder = requireBuilder(builder).marketing(overlay.marketing);
    }

    if (overlay.auth != null) {
      builder = requireBuilder(builder).auth(overlay.auth);
    }

    if (overlay.externalpayments != null) {
      builder = requireBuilder(builder).externalpayments(overlay.externalpayments);
    }

    if (overlay.ackpush != null) {
      builder = requireBuilder(builder).ackpush(overlay.ackpush);
    }

    if (overlay.kds != null) {
      builder = requireBuilder(builder).kds(overlay.kds);
    }

    if (overlay.regis != null) {
      builder = requireBuilder(builder).regis(overlay.regis);
    }

    if (overlay.coupons != null) {
      builder = requireBuilder(builder).coupons(overlay.coupons);
    }

    if (overlay.identities != null) {
      builder = requireBuilder(builder).identities(overlay.identities);
    }

    if (overlay.buyersubs != null) {
      builder = requireBuilder(builder).buyersubs(overlay.buyersubs);
    }

    if (overlay.addons != null) {
      builder = requireBuilder(builder).addons(overlay.addons);
    }

    if (overlay.banking != null) {
      builder = requireBuilder(builder).banking(overlay.banking);
    }

    if (overlay.orderssdk != null) {
      builder = requireBuilder(builder).orderssdk(overlay.orderssdk);
    }

    if (overlay.bbqualifier != null) {
      builder = requireBuilder(builder).bbqualifier(overlay.bbqualifier);
    }

    // Getting back the same instance only means the overlay had no set fields. An overlay whose
    // set values all equal the current ones still produces a new, equal instance, so an identity
    // check cannot tell whether values changed.
    return builder == null ? this : builder.build();
  }
}
