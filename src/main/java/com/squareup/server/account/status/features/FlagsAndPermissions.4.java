package com.squareup.server.account.status.features;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

/**
 * This is an immutable message. Every field is public final and may be null when the sender left
 * it unset. New values come from the Builder, not from changing fields in place.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder> implements
        PopulatesDefaults<FlagsAndPermissions>,
        OverlaysMessage<FlagsAndPermissions> {

    /**
     * The tag number, not the field name or its place in this list, identifies the field on the
     * wire. Renaming or reordering fields keeps old payloads readable, but changing a tag breaks
     * them. Tags here are not in declaration order: 108 comes before 102. For a BOOL at tag 108
     * the key is 108 << 3 | 0 = 864, a two-byte varint, 0xE0 0x06.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 108)
    public final Boolean accept_third_party_gift_cards;
    /**
     * STRING fields are written with wire type 2 and are length-prefixed UTF-8. For tag 102 the
     * key is 102 << 3 | 2 = 818, encoded as 0xB2 0x06. A null string is left out of the encoding,
     * which is not the same as an empty string.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 102)
    public final String activation_url;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 124)
    public final Boolean allow_payment_for_invoice_android;
    /**
     * Tags 1 to 15 fit their key in one byte. For tag 1 as a varint the key is 1 << 3 | 0 = 8, a
     * single byte 0x08. Moving a field into or out of this range changes its encoded size, not its
     * meaning.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean auto_capture_payments;
    /**
     * Boolean fields are boxed on purpose, so each one has three states: true, false and unset
     * (null). Unboxing one without a null check throws a NullPointerException when the field was
     * absent.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 105)
    public final Boolean can_allow_swipe_for_chip_cards_android;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 103)
    public final Boolean can_bulk_delete_open_tickets_android;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
    public final Boolean can_enable_tipping;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 5)
    public final Boolean can_onboard;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean print_logo_on_paper_android;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
    public final Boolean can_publish_merchant_card;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
    public final Boolean can_refer_friend_in_app;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 9)
    public final Boolean can_skip_receipt_screen;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 211)
    public final Boolean can_swipe_to_dismiss_notifications;
    /**
     * The preferred and required tip flags are separate tags with separate null states. Nothing in
     * this class stops both from being set, or neither.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 138)
    public final Boolean collect_tip_before_authorization_preferred;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 139)
    public final Boolean collect_tip_before_authorization_required;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 13)
    public final String contact_support_phone_number;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 14)
    public final String contact_support_twitter;
    /**
     * Contactless preference is carried by two independent flags rather than one tri-state value.
     * Both are compared on their own in equals.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 122)
    public final Boolean country_prefers_contactless_cards;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 123)
    public final Boolean country_prefers_no_contactless_cards;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 143)
    public final Boolean country_prefers_emv;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
    public final Boolean disable_item_editing;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 16)
    public final Boolean disable_mobile_reports_applet_android;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
    public final Boolean eligible_for_square_card_processing;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
    public final Boolean eligible_for_third_party_card_processing;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 19)
    public final Boolean email_transaction_ledger;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 21)
    public final String help_center_url;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 22)
    public final Boolean hide_modifiers_on_receipts_in_android;
    /**
     * An unset batch size is null, not zero, so callers must supply their own default. INT64 is a
     * plain varint, so a negative value costs the full ten bytes on the wire.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 24)
    public final Long items_batch_size;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 146)
    public final String login_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 125)
    public final Boolean merge_open_tickets_android;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 26)
    public final Boolean opt_in_to_open_tickets_with_beta_ui_android;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 27)
    public final Boolean opt_in_to_store_and_forward_payments;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 28)
    public final Boolean payment_cards;

    /**
     * Equality covers every declared field plus the unknown fields. A field left out of this chain
     * would let messages that differ only in that field compare equal. Java requires equal objects
     * to have equal hash codes, so any field compared here must also feed the hash.
     */
    @Override public boolean equals(Object other) {
        // This identity check is a shortcut past the long chain of field comparisons below. It
        // also makes equals reflexive even when unknownFields is large.
        if (other == this) return true;
        // Because the class is final, instanceof here means the exact same class, and it also
        // returns false for null.
        if (!(other instanceof FlagsAndPermissions)) return false;
        FlagsAndPermissions o = (FlagsAndPermissions) other;
        // Unknown fields are compared first, so two messages with identical known fields but
        // different unrecognised tags from the wire are not equal. Each nullable field goes
        // through Internal.equals, which treats two nulls as equal and a null against a value as
        // different. The two supported_card_brands lists are compared with plain equals, so they
        // must never be null on any instance.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(accept_third_party_gift_cards, o.accept_third_party_gift_cards)
                && Internal.equals(activation_url, o.activation_url)
                && Internal.equals(allow_payment_for_invoice_android, o.allow_payment_for_invoice_android)
                && Internal.equals(auto_capture_payments, o.auto_capture_payments)
                && Internal.equals(can_allow_swipe_for_chip_cards_android, o.can_allow_swipe_for_chip_cards_android)
                && Internal.equals(can_bulk_delete_open_tickets_android, o.can_bulk_delete_open_tickets_android)
                && Internal.equals(can_enable_tipping, o.can_enable_tipping)
                && Internal.equals(can_onboard, o.can_onboard)
                && Internal.equals(print_logo_on_paper_android, o.print_logo_on_paper_android)
                && Internal.equals(can_publish_merchant_card, o.can_publish_merchant_card)
                && Internal.equals(can_refer_friend_in_app, o.can_refer_friend_in_app)
                && Internal.equals(can_skip_receipt_screen, o.can_skip_receipt_screen)
                && Internal.equals(can_swipe_to_dismiss_notifications, o.can_swipe_to_dismiss_notifications)
                && Internal.equals(collect_tip_before_authorization_preferred, o.collect_tip_before_authorization_preferred)
                && Internal.equals(collect_tip_before_authorization_required, o.collect_tip_before_authorization_required)
                && Internal.equals(contact_support_phone_number, o.contact_support_phone_number)
                && Internal.equals(contact_support_twitter, o.contact_support_twitter)
                && Internal.equals(country_prefers_contactless_cards, o.country_prefers_contactless_cards)
                && Internal.equals(country_prefers_no_contactless_cards, o.country_prefers_no_contactless_cards)
                && Internal.equals(country_prefers_emv, o.country_prefers_emv)
                && Internal.equals(disable_item_editing, o.disable_item_editing)
                && Internal.equals(disable_mobile_reports_applet_android, o.disable_mobile_reports_applet_android)
                && Internal.equals(eligible_for_square_card_processing, o.eligible_for_square_card_processing)
                && Internal.equals(eligible_for_third_party_card_processing, o.eligible_for_third_party_card_processing)
                && Internal.equals(email_transaction_ledger, o.email_transaction_ledger)
                && Internal.equals(help_center_url, o.help_center_url)
                && Internal.equals(hide_modifiers_on_receipts_in_android, o.hide_modifiers_on_receipts_in_android)
                && Internal.equals(items_batch_size, o.items_batch_size)
                && Internal.equals(login_type, o.login_type)
                && Internal.equals(merge_open_tickets_android, o.merge_open_tickets_android)
                && Internal.equals(opt_in_to_open_tickets_with_beta_ui_android, o.opt_in_to_open_tickets_with_beta_ui_android)
                && Internal.equals(opt_in_to_store_and_forward_payments, o.opt_in_to_store_and_forward_payments)
                && Internal.equals(payment_cards, o.payment_cards)
                && Internal.equals(protect_edit_tax, o.protect_edit_tax)
                && Internal.equals(privacy_policy_url, o.privacy_policy_url)
                && Internal.equals(reduce_printing_waste_android, o.reduce_printing_waste_android)
                && Internal.equals(require_secure_session_for_r6_swipe, o.require_secure_session_for_r6_swipe)
                && Internal.equals(requires_track_2_if_not_amex, o.requires_track_2_if_not_amex)
                && Internal.equals(rounding_type, o.rounding_type)
                && Internal.equals(see_payroll_register_feature_tour, o.see_payroll_register_feature_tour)
                && Internal.equals(see_payroll_register_learn_more_android, o.see_payroll_register_learn_more_android)
                && Internal.equals(seller_agreement_url, o.seller_agreement_url)
                && Internal.equals(skip_modifier_detail_screen_in_android, o.skip_modifier_detail_screen_in_android)
                && Internal.equals(skip_signatures_for_small_payments, o.skip_signatures_for_small_payments)
                && Internal.equals(show_inclusive_taxes_in_cart, o.show_inclusive_taxes_in_cart)
                && Internal.equals(show_o1_jp_deprecation_warning_in_app, o.show_o1_jp_deprecation_warning_in_app)
                && Internal.equals(show_items_library_after_login, o.show_items_library_after_login)
                && Internal.equals(sms, o.sms)
                && supported_card_brands_offline.equals(o.supported_card_brands_offline)
                && supported_card_brands_online.equals(o.supported_card_brands_online)
                && Internal.equals(swipe_to_create_open_ticket_with_name, o.swipe_to_create_open_ticket_with_name)
                && Internal.equals(transfer_open_tickets_android, o.transfer_open_tickets_android)
                && Internal.equals(upload_support_ledger, o.upload_support_ledger)
                && Internal.equals(use_android_barcode_scanning, o.use_android_barcode_scanning)
                && Internal.equals(use_android_employee_management, o.use_android_employee_management)
                && Internal.equals(use_card_associated_coupons, o.use_card_associated_coupons)
                && Internal.equals(use_card_on_file_in_android_register, o.use_card_on_file_in_android_register)
                && Internal.equals(use_card_on_file_in_android_register_on_mobile, o.use_card_on_file_in_android_register_on_mobile)
                && Internal.equals(use_conditional_taxes, o.use_conditional_taxes)
                && Internal.equals(use_customer_directory_with_invoices, o.use_customer_directory_with_invoices)
                && Internal.equals(use_dining_options, o.use_dining_options)
                && Internal.equals(employee_cancel_transaction, o.employee_cancel_transaction)
                && Internal.equals(use_employee_filtering_for_open_tickets_android, o.use_employee_filtering_for_open_tickets_android)
                && Internal.equals(use_employee_filtering_for_paper_signature_android, o.use_employee_filtering_for_paper_signature_android)
                && Internal.equals(use_employee_timecards, o.use_employee_timecards)
                && Internal.equals(use_enforce_location_fix, o.use_enforce_location_fix)
                && Internal.equals(use_gift_cards_v2, o.use_gift_cards_v2)
                && Internal.equals(use_in_app_timecards, o.use_in_app_timecards)
                && Internal.equals(use_inventory_plus, o.use_inventory_plus)
                && Internal.equals(use_invoice_applet_in_android, o.use_invoice_applet_in_android)
                && Internal.equals(use_magstripe_only_readers, o.use_magstripe_only_readers)
                && Internal.equals(use_mobile_invoices, o.use_mobile_invoices)
                && Internal.equals(use_mobile_invoices_with_discounts, o.use_mobile_invoices_with_discounts)
                && Internal.equals(use_mobile_invoices_with_modifiers, o.use_mobile_invoices_with_modifiers)
                && Internal.equals(use_open_tickets_android, o.use_open_tickets_android)
                && Internal.equals(use_open_tickets_mobile_android, o.use_open_tickets_mobile_android)
                && Internal.equals(use_predefined_tickets_android, o.use_predefined_tickets_android)
                && Internal.equals(use_r12, o.use_r12)
                && Internal.equals(use_r6, o.use_r6)
                && Internal.equals(use_safetynet, o.use_safetynet)
                && Internal.equals(use_split_tickets_android, o.use_split_tickets_android)
                && Internal.equals(use_split_tender, o.use_split_tender)
                && Internal.equals(use_v3_catalog, o.use_v3_catalog)
                && Internal.equals(use_void_comp_android, o.use_void_comp_android)
                && Internal.equals(use_zero_amount_tender, o.use_zero_amount_tender)
                && Internal.equals(uses_device_profile, o.uses_device_profile)
                && Internal.equals(using_time_tracking, o.using_time_tracking)
                && Internal.equals(zero_amount_contactless_arqc_experiment, o.zero_amount_contactless_arqc_experiment)
                && Internal.equals(order_hub_sync_period_with_notifications, o.order_hub_sync_period_with_notifications)
                && Internal.equals(order_hub_sync_period_without_notifications, o.order_hub_sync_period_without_notifications)
                && Internal.equals(has_bazaar_online_store, o.has_bazaar_online_store)
                && Internal.equals(display_learn_more_r4, o.display_learn_more_r4)
                && Internal.equals(androidnavigationlogs, o.androidnavigationlogs)
                && Internal.equals(cardreaders, o.cardreaders)
                && Internal.equals(catalog, o.catalog)
                && Internal.equals(consent, o.consent)
                && Internal.equals(conversations, o.conversations)
                && Internal.equals(crm, o.crm)
                && Internal.equals(deposits, o.deposits)
                && Internal.equals(eventstream, o.eventstream)
                && Internal.equals(giftcard, o.giftcard)
                && Internal.equals(inventory, o.inventory)
                && Internal.equals(invoices, o.invoices)
                && Internal.equals(loyalty, o.loyalty)
                && Internal.equals(onboard, o.onboard)
                && Internal.equals(paymentflow, o.paymentflow)
                && Internal.equals(pos, o.pos)
                && Internal.equals(regex, o.regex)
                && Internal.equals(reports, o.reports)
                && Internal.equals(employee, o.employee)
                && Internal.equals(terminal, o.terminal)
                && Internal.equals(timecards, o.timecards)
                && Internal.equals(devplatmobile, o.devplatmobile)
                && Internal.equals(bizbank, o.bizbank)
                && Internal.equals(fees, o.fees)
                && Internal.equals(readerfw, o.readerfw)
                && Internal.equals(support, o.support)
                && Internal.equals(billing, o.billing)
                && Internal.equals(items, o.items)
                && Internal.equals(squaredevice, o.squaredevice)
                && Internal.equals(employeejobs, o.employeejobs)
                && Internal.equals(restaurants, o.restaurants)
                && Internal.equals(appointments, o.appointments)
                && Internal.equals(discount, o.discount)
                && Internal.equals(spoc, o.spoc)
                && Internal.equals(retailer, o.retailer)
                && Internal.equals(prices, o.prices)
                && Internal.equals(orderhub, o.orderhub)
                && Internal.equals(payments, o.payments)
                && Internal.equals(ecom, o.ecom)
                && Internal.equals(printers, o.printers)
                && Internal.equals(capital, o.capital)
                && Internal.equals(marketing, o.marketing)
                && Internal.equals(auth, o.auth)
                && Internal.equals(externalpayments, o.externalpayments)
                && Internal.equals(ackpush, o.ackpush)
                && Internal.equals(kds, o.kds)
                && Internal.equals(regis, o.regis)
                && Internal.equals(coupons, o.coupons)
                && Internal.equals(identities, o.identities)
                && Internal.equals(buyersubs, o.buyersubs)
                && Internal.equals(addons, o.addons)
                && Internal.equals(banking, o.banking)
                && Internal.equals(orderssdk, o.orderssdk)
                && Internal.equals(bbqualifier, o.bbqualifier);
    }
}
