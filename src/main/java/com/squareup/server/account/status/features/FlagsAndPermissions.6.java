package com.squareup.server.account.status.features;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

/**
 * Wire message carrying the account's feature flags and permissions. Every scalar field is a boxed
 * type, so null can mean the value was not sent, which is different from an explicit false, zero
 * or empty string. The class and its fields are final, so a different value needs a new instance.
 */
public final class FlagsAndPermissions
    extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * The tag identifies a field on the wire; its name and its place in this file do not.
   * Declarations here are not in tag order (108, then 102, then 124, then 1), so a new field needs
   * an unused tag, not the number after the field above it. Changing or reusing a tag breaks
   * decoding of messages written with the old number. Renaming a field does not.
   */
  @WireField(tag = 108, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean accept_third_party_gift_cards;

  /**
   * Null and "" are different here. Null means absent. An empty string is a value that was sent,
   * and toString prints it as "activation_url=".
   */
  @WireField(tag = 102, adapter = "com.squareup.wire.ProtoAdapter#STRING") public final String activation_url;

  @WireField(tag = 124, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean allow_payment_for_invoice_android;

  // Do we automatically capture authorized payments?
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean auto_capture_payments;

  @WireField(tag = 105, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean can_allow_swipe_for_chip_cards_android;

  @WireField(tag = 103, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean can_bulk_delete_open_tickets_android;

  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean can_enable_tipping;

  @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean can_onboard;

  @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean print_logo_on_paper_android;

  @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean can_publish_merchant_card;

  @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean can_refer_friend_in_app;

  @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean can_skip_receipt_screen;

  @WireField(tag = 211, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean can_swipe_to_dismiss_notifications;

  /**
   * The preferred and required flags are separate fields, and nothing in this class ties them
   * together. A message can carry required=true with preferred false or null, so the reader must
   * decide which one wins.
   */
  @WireField(tag = 138, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean collect_tip_before_authorization_preferred;

  @WireField(tag = 139, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean collect_tip_before_authorization_required;

  @WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING") public final String contact_support_phone_number;

  @WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING") public final String contact_support_twitter;

  /**
   * These two country flags are independent in the same way. Both can be true or both null, and
   * this class does not make them disagree.
   */
  @WireField(tag = 122, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean country_prefers_contactless_cards;

  @WireField(tag = 123, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean country_prefers_no_contactless_cards;

  @WireField(tag = 143, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean country_prefers_emv;

  @WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean disable_item_editing;

  @WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean disable_mobile_reports_applet_android;

  @WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean eligible_for_square_card_processing;

  @WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean eligible_for_third_party_card_processing;

  @WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean email_transaction_ledger;

  @WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#STRING") public final String help_center_url;

  @WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean hide_modifiers_on_receipts_in_android;

  /**
   * INT64 maps to a Java Long. Null means no batch size was sent, so unboxing it without a null
   * check throws NullPointerException.
   */
  @WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#INT64") public final Long items_batch_size;

  @WireField(tag = 146, adapter = "com.squareup.wire.ProtoAdapter#STRING") public final String login_type;

  @WireField(tag = 125, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean merge_open_tickets_android;

  @WireField(tag = 26, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean opt_in_to_open_tickets_with_beta_ui_android;

  @WireField(tag = 27, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean opt_in_to_store_and_forward_payments;

  @WireField(tag = 28, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean payment_cards;

  /**
   * Builds "FlagsAndPermissions{name=value, ...}" from the fields that are set, in the order this
   * method lists them, not in tag order. If only can_onboard=true and items_batch_size=50 are set,
   * the result is "FlagsAndPermissions{can_onboard=true, items_batch_size=50}".
   */
  @Override public String toString() {
    // Every entry starts with ", ", so no field has to check whether it comes first. The separator
    // in front of the first entry is cut off at the end.
    StringBuilder builder = new StringBuilder();
    if (accept_third_party_gift_cards != null) {
      builder.append(", accept_third_party_gift_cards=")
        .append(accept_third_party_gift_cards);
    }
    if (activation_url != null) {
      builder.append(", activation_url=")
        .append(activation_url);
    }
    if (allow_payment_for_invoice_android != null) {
      builder.append(", allow_payment_for_invoice_android=")
        .append(allow_payment_for_invoice_android);
    }
    if (auto_capture_payments != null) {
      builder.append(", auto_capture_payments=")
        .append(auto_capture_payments);
    }
    if (can_allow_swipe_for_chip_cards_android != null) {
      builder.append(", can_allow_swipe_for_chip_cards_android=")
        .append(can_allow_swipe_for_chip_cards_android);
    }
    if (can_bulk_delete_open_tickets_android != null) {
      builder.append(", can_bulk_delete_open_tickets_android=")
        .append(can_bulk_delete_open_tickets_android);
    }
    if (can_enable_tipping != null) {
      builder.append(", can_enable_tipping=")
        .append(can_enable_tipping);
    }
    if (can_onboard != null) {
      builder.append(", can_onboard=")
        .append(can_onboard);
    }
    if (print_logo_on_paper_android != null) {
      builder.append(", print_logo_on_paper_android=")
        .append(print_logo_on_paper_android);
    }
    if (can_publish_merchant_card != null) {
      builder.append(", can_publish_merchant_card=")
        .append(can_publish_merchant_card);
    }
    if (can_refer_friend_in_app != null) {
      builder.append(", can_refer_friend_in_app=")
        .append(can_refer_friend_in_app);
    }
    if (can_skip_receipt_screen != null) {
      builder.append(", can_skip_receipt_screen=")
        .append(can_skip_receipt_screen);
    }
    if (can_swipe_to_dismiss_notifications != null) {
      builder.append(", can_swipe_to_dismiss_notifications=")
        .append(can_swipe_to_dismiss_notifications);
    }
    if (collect_tip_before_authorization_preferred != null) {
      builder.append(", collect_tip_before_authorization_preferred=")
        .append(collect_tip_before_authorization_preferred);
    }
    if (collect_tip_before_authorization_required != null) {
      builder.append(", collect_tip_before_authorization_required=")
        .append(collect_tip_before_authorization_required);
    }
    // Strings are appended as they are, without quotes or escaping. A value containing ", " or "="
    // makes the text ambiguous, so read values from the fields rather than by parsing this output.
    if (contact_support_phone_number != null) {
      builder.append(", contact_support_phone_number=")
        .append(contact_support_phone_number);
    }
    if (contact_support_twitter != null) {
      builder.append(", contact_support_twitter=")
        .append(contact_support_twitter);
    }
    if (country_prefers_contactless_cards != null) {
      builder.append(", country_prefers_contactless_cards=")
        .append(country_prefers_contactless_cards);
    }
    if (country_prefers_no_contactless_cards != null) {
      builder.append(", country_prefers_no_contactless_cards=")
        .append(country_prefers_no_contactless_cards);
    }
    if (country_prefers_emv != null) {
      builder.append(", country_prefers_emv=")
        .append(country_prefers_emv);
    }
    if (disable_item_editing != null) {
      builder.append(", disable_item_editing=")
        .append(disable_item_editing);
    }
    if (disable_mobile_reports_applet_android != null) {
      builder.append(", disable_mobile_reports_applet_android=")
        .append(disable_mobile_reports_applet_android);
    }
    if (eligible_for_square_card_processing != null) {
      builder.append(", eligible_for_square_card_processing=")
        .append(eligible_for_square_card_processing);
    }
    if (eligible_for_third_party_card_processing != null) {
      builder.append(", eligible_for_third_party_card_processing=")
        .append(eligible_for_third_party_card_processing);
    }
    if (email_transaction_ledger != null) {
      builder.append(", email_transaction_ledger=")
        .append(email_transaction_ledger);
    }
    if (help_center_url != null) {
      builder.append(", help_center_url=")
        .append(help_center_url);
    }
    if (hide_modifiers_on_receipts_in_android != null) {
      builder.append(", hide_modifiers_on_receipts_in_android=")
        .append(hide_modifiers_on_receipts_in_android);
    }
    if (items_batch_size != null) {
      builder.append(", items_batch_size=")
        .append(items_batch_size);
    }
    if (login_type != null) {
      builder.append(", login_type=")
        .append(login_type);
    }
    if (merge_open_tickets_android != null) {
      builder.append(", merge_open_tickets_android=")
        .append(merge_open_tickets_android);
    }
    if (opt_in_to_open_tickets_with_beta_ui_android != null) {
      builder.append(", opt_in_to_open_tickets_with_beta_ui_android=")
        .append(opt_in_to_open_tickets_with_beta_ui_android);
    }
    if (opt_in_to_store_and_forward_payments != null) {
      builder.append(", opt_in_to_store_and_forward_payments=")
        .append(opt_in_to_store_and_forward_payments);
    }
    if (payment_cards != null) {
      builder.append(", payment_cards=")
        .append(payment_cards);
    }
    if (protect_edit_tax != null) {
      builder.append(", protect_edit_tax=")
        .append(protect_edit_tax);
    }
    if (privacy_policy_url != null) {
      builder.append(", privacy_policy_url=")
        .append(privacy_policy_url);
    }
    if (reduce_printing_waste_android != null) {
      builder.append(", reduce_printing_waste_android=")
        .append(reduce_printing_waste_android);
    }
    if (require_secure_session_for_r6_swipe != null) {
      builder.append(", require_secure_session_for_r6_swipe=")
        .append(require_secure_session_for_r6_swipe);
    }
    if (requires_track_2_if_not_amex != null) {
      builder.append(", requires_track_2_if_not_amex=")
        .append(requires_track_2_if_not_amex);
    }
    if (rounding_type != null) {
      builder.append(", rounding_type=")
        .append(rounding_type);
    }
    if (see_payroll_register_feature_tour != null) {
      builder.append(", see_payroll_register_feature_tour=")
        .append(see_payroll_register_feature_tour);
    }
    if (see_payroll_register_learn_more_android != null) {
      builder.append(", see_payroll_register_learn_more_android=")
        .append(see_payroll_register_learn_more_android);
    }
    if (seller_agreement_url != null) {
      builder.append(", seller_agreement_url=")
        .append(seller_agreement_url);
    }
    if (skip_modifier_detail_screen_in_android != null) {
      builder.append(", skip_modifier_detail_screen_in_android=")
        .append(skip_modifier_detail_screen_in_android);
    }
    if (skip_signatures_for_small_payments != null) {
      builder.append(", skip_signatures_for_small_payments=")
        .append(skip_signatures_for_small_payments);
    }
    if (show_inclusive_taxes_in_cart != null) {
      builder.append(", show_inclusive_taxes_in_cart=")
        .append(show_inclusive_taxes_in_cart);
    }
    if (show_o1_jp_deprecation_warning_in_app != null) {
      builder.append(", show_o1_jp_deprecation_warning_in_app=")
        .append(show_o1_jp_deprecation_warning_in_app);
    }
    if (show_items_library_after_login != null) {
      builder.append(", show_items_library_after_login=")
        .append(show_items_library_after_login);
    }
    if (sms != null) {
      builder.append(", sms=")
        .append(sms);
    }
    // Repeated fields are tested with isEmpty() instead of != null, so they must never be null,
    // and an absent list has to be empty. A null list here would make toString throw
    // NullPointerException.
    if (!supported_card_brands_offline.isEmpty()) {
      builder.append(", supported_card_brands_offline=")
        .append(supported_card_brands_offline);
    }
    if (!supported_card_brands_online.isEmpty()) {
      builder.append(", supported_card_brands_online=")
        .append(supported_card_brands_online);
    }
    if (swipe_to_create_open_ticket_with_name != null) {
      builder.append(", swipe_to_create_open_ticket_with_name=")
        .append(swipe_to_create_open_ticket_with_name);
    }
    if (transfer_open_tickets_android != null) {
      builder.append(", transfer_open_tickets_android=")
        .append(transfer_open_tickets_android);
    }
    if (upload_support_ledger != null) {
      builder.append(", upload_support_ledger=")
        .append(upload_support_ledger);
    }
    if (use_android_barcode_scanning != null) {
      builder.append(", use_android_barcode_scanning=")
        .append(use_android_barcode_scanning);
    }
    if (use_android_employee_management != null) {
      builder.append(", use_android_employee_management=")
        .append(use_android_employee_management);
    }
    if (use_card_associated_coupons != null) {
      builder.append(", use_card_associated_coupons=")
        .append(use_card_associated_coupons);
    }
    if (use_card_on_file_in_android_register != null) {
      builder.append(", use_card_on_file_in_android_register=")
        .append(use_card_on_file_in_android_register);
    }
    if (use_card_on_file_in_android_register_on_mobile != null) {
      builder.append(", use_card_on_file_in_android_register_on_mobile=")
        .append(use_card_on_file_in_android_register_on_mobile);
    }
    if (use_conditional_taxes != null) {
      builder.append(", use_conditional_taxes=")
        .append(use_conditional_taxes);
    }
    if (use_customer_directory_with_invoices != null) {
      builder.append(", use_customer_directory_with_invoices=")
        .append(use_customer_directory_with_invoices);
    }
    if (use_dining_options != null) {
      builder.append(", use_dining_options=")
        .append(use_dining_options);
    }
    if (employee_cancel_transaction != null) {
      builder.append(", employee_cancel_transaction=")
        .append(employee_cancel_transaction);
    }
    if (use_employee_filtering_for_open_tickets_android != null) {
      builder.append(", use_employee_filtering_for_open_tickets_android=")
        .append(use_employee_filtering_for_open_tickets_android);
    }
    if (use_employee_filtering_for_paper_signature_android != null) {
      builder.append(", use_employee_filtering_for_paper_signature_android=")
        .append(use_employee_filtering_for_paper_signature_android);
    }
    if (use_employee_timecards != null) {
      builder.append(", use_employee_timecards=")
        .append(use_employee_timecards);
    }
    if (use_enforce_location_fix != null) {
      builder.append(", use_enforce_location_fix=")
        .append(use_enforce_location_fix);
    }
    if (use_gift_cards_v2 != null) {
      builder.append(", use_gift_cards_v2=")
        .append(use_gift_cards_v2);
    }
    if (use_in_app_timecards != null) {
      builder.append(", use_in_app_timecards=")
        .append(use_in_app_timecards);
    }
    if (use_inventory_plus != null) {
      builder.append(", use_inventory_plus=")
        .append(use_inventory_plus);
    }
    if (use_invoice_applet_in_android != null) {
      builder.append(", use_invoice_applet_in_android=")
        .append(use_invoice_applet_in_android);
    }
    if (use_magstripe_only_readers != null) {
      builder.append(", use_magstripe_only_readers=")
        .append(use_magstripe_only_readers);
    }
    if (use_mobile_invoices != null) {
      builder.append(", use_mobile_invoices=")
        .append(use_mobile_invoices);
    }
    if (use_mobile_invoices_with_discounts != null) {
      builder.append(", use_mobile_invoices_with_discounts=")
        .append(use_mobile_invoices_with_discounts);
    }
    if (use_mobile_invoices_with_modifiers != null) {
      builder.append(", use_mobile_invoices_with_modifiers=")
        .append(use_mobile_invoices_with_modifiers);
    }
    if (use_open_tickets_android != null) {
      builder.append(", use_open_tickets_android=")
        .append(use_open_tickets_android);
    }
    if (use_open_tickets_mobile_android != null) {
      builder.append(", use_open_tickets_mobile_android=")
        .append(use_open_tickets_mobile_android);
    }
    if (use_predefined_tickets_android != null) {
      builder.append(", use_predefined_tickets_android=")
        .append(use_predefined_tickets_android);
    }
    if (use_r12 != null) {
      builder.append(", use_r12=")
        .append(use_r12);
    }
    if (use_r6 != null) {
      builder.append(", use_r6=")
        .append(use_r6);
    }
    if (use_safetynet != null) {
      builder.append(", use_safetynet=")
        .append(use_safetynet);
    }
    if (use_split_tickets_android != null) {
      builder.append(", use_split_tickets_android=")
        .append(use_split_tickets_android);
    }
    if (use_split_tender != null) {
      builder.append(", use_split_tender=")
        .append(use_split_tender);
    }
    if (use_v3_catalog != null) {
      builder.append(", use_v3_catalog=")
        .append(use_v3_catalog);
    }
    if (use_void_comp_android != null) {
      builder.append(", use_void_comp_android=")
        .append(use_void_comp_android);
    }
    if (use_zero_amount_tender != null) {
      builder.append(", use_zero_amount_tender=")
        .append(use_zero_amount_tender);
    }
    if (uses_device_profile != null) {
      builder.append(", uses_device_profile=")
        .append(uses_device_profile);
    }
    if (using_time_tracking != null) {
      builder.append(", using_time_tracking=")
        .append(using_time_tracking);
    }
    if (zero_amount_contactless_arqc_experiment != null) {
      builder.append(", zero_amount_contactless_arqc_experiment=")
        .append(zero_amount_contactless_arqc_experiment);
    }
    if (order_hub_sync_period_with_notifications != null) {
      builder.append(", order_hub_sync_period_with_notifications=")
        .append(order_hub_sync_period_with_notifications);
    }
    if (order_hub_sync_period_without_notifications != null) {
      builder.append(", order_hub_sync_period_without_notifications=")
        .append(order_hub_sync_period_without_notifications);
    }
    if (has_bazaar_online_store != null) {
      builder.append(", has_bazaar_online_store=")
        .append(has_bazaar_online_store);
    }
    if (display_learn_more_r4 != null) {
      builder.append(", display_learn_more_r4=")
        .append(display_learn_more_r4);
    }
    // From here on the values are nested messages. Each one adds whatever its own toString
    // returns, so the output nests.
    if (androidnavigationlogs != null) {
      builder.append(", androidnavigationlogs=")
        .append(androidnavigationlogs);
    }
    if (cardreaders != null) {
      builder.append(", cardreaders=")
        .append(cardreaders);
    }
    if (catalog != null) {
      builder.append(", catalog=")
        .append(catalog);
    }
    if (consent != null) {
      builder.append(", consent=")
        .append(consent);
    }
    if (conversations != null) {
      builder.append(", conversations=")
        .append(conversations);
    }
    if (crm != null) {
      builder.append(", crm=")
        .append(crm);
    }
    if (deposits != null) {
      builder.append(", deposits=")
        .append(deposits);
    }
    if (eventstream != null) {
      builder.append(", eventstream=")
        .append(eventstream);
    }
    if (giftcard != null) {
      builder.append(", giftcard=")
        .append(giftcard);
    }
    if (inventory != null) {
      builder.append(", inventory=")
        .append(inventory);
    }
    if (invoices != null) {
      builder.append(", invoices=")
        .append(invoices);
    }
    if (loyalty != null) {
      builder.append(", loyalty=")
        .append(loyalty);
    }
    if (onboard != null) {
      builder.append(", onboard=")
        .append(onboard);
    }
    if (paymentflow != null) {
      builder.append(", paymentflow=")
        .append(paymentflow);
    }
    if (pos != null) {
      builder.append(", pos=")
        .append(pos);
    }
    if (regex != null) {
      builder.append(", regex=")
        .append(regex);
    }
    if (reports != null) {
      builder.append(", reports=")
        .append(reports);
    }
    if (employee != null) {
      builder.append(", employee=")
        .append(employee);
    }
    if (terminal != null) {
      builder.append(", terminal=")
        .append(terminal);
    }
    if (timecards != null) {
      builder.append(", timecards=")
        .append(timecards);
    }
    if (devplatmobile != null) {
      builder.append(", devplatmobile=")
        .append(devplatmobile);
    }
    if (bizbank != null) {
      builder.append(", bizbank=")
        .append(bizbank);
    }
    if (fees != null) {
      builder.append(", fees=")
        .append(fees);
    }
    if (readerfw != null) {
      builder.append(", readerfw=")
        .append(readerfw);
    }
    if (support != null) {
      builder.append(", support=")
        .append(support);
    }
    if (billing != null) {
      builder.append(", billing=")
        .append(billing);
    }
    if (items != null) {
      builder.append(", items=")
        .append(items);
    }
    if (squaredevice != null) {
      builder.append(", squaredevice=")
        .append(squaredevice);
    }
    if (employeejobs != null) {
      builder.append(", employeejobs=")
        .append(employeejobs);
    }
    if (restaurants != null) {
      builder.append(", restaurants=")
        .append(restaurants);
    }
    if (appointments != null) {
      builder.append(", appointments=")
        .append(appointments);
    }
    if (discount != null) {
      builder.append(", discount=")
        .append(discount);
    }
    if (spoc != null) {
      builder.append(", spoc=")
        .append(spoc);
    }
    if (retailer != null) {
      builder.append(", retailer=")
        .append(retailer);
    }
    if (prices != null) {
      builder.append(", prices=")
        .append(prices);
    }
    if (orderhub != null) {
      builder.append(", orderhub=")
        .append(orderhub);
    }
    if (payments != null) {
      builder.append(", payments=")
        .append(payments);
    }
    if (ecom != null) {
      builder.append(", ecom=")
        .append(ecom);
    }
    if (printers != null) {
      builder.append(", printers=")
        .append(printers);
    }
    if (capital != null) {
      builder.append(", capital=")
        .append(capital);
    }
    if (marketing != null) {
      builder.append(", marketing=")
        .append(marketing);
    }
    if (auth != null) {
      builder.append(", auth=")
        .append(auth);
    }
    if (externalpayments != null) {
      builder.append(", externalpayments=")
        .append(externalpayments);
    }
    if (ackpush != null) {
      builder.append(", ackpush=")
        .append(ackpush);
    }
    if (kds != null) {
      builder.append(", kds=")
        .append(kds);
    }
    if (regis != null) {
      builder.append(", regis=")
        .append(regis);
    }
    if (coupons != null) {
      builder.append(", coupons=")
        .append(coupons);
    }
    if (identities != null) {
      builder.append(", identities=")
        .append(identities);
    }
    if (buyersubs != null) {
      builder.append(", buyersubs=")
        .append(buyersubs);
    }
    if (addons != null) {
      builder.append(", addons=")
        .append(addons);
    }
    if (banking != null) {
      builder.append(", banking=")
        .append(banking);
    }
    if (orderssdk != null) {
      builder.append(", orderssdk=")
        .append(orderssdk);
    }
    if (bbqualifier != null) {
      builder.append(", bbqualifier=")
        .append(bbqualifier);
    }
    // Replaces the first two characters, which are the leading ", " of the first entry, with the
    // class prefix. If no field is set the builder is empty. StringBuilder.replace then clamps the
    // end index 2 to the length 0, so the result is "FlagsAndPermissions{}" and no exception is
    // thrown.
    return builder.replace(0, 2, "FlagsAndPermissions{")
        .append('}')
        .toString();
  }
}
