package com.squareup.server.account.status.features;

import com.squareup.server.account.status.AndroidNavigationLogs;
import com.squareup.server.account.status.Eventstream;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

/**
 * Protocol buffer message carrying boolean flags, strings and nested groups. Each field's tag
 * number, not its position in this file, identifies it on the wire. Renumbering a tag breaks
 * reading of data already encoded with the old number.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder> implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    /**
     * Single shared adapter used to size, encode and decode this message. Nested messages that
     * embed it go through this instance too.
     */
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

    /**
     * Fields are boxed, so null means the field was absent from the payload. That is a different
     * state from an explicit false, and callers must not unbox without a null check.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean auto_capture_payments;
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
    /**
     * Tags 138 and 139 sit among much lower tags in this list. Declaration order has no effect on
     * the encoding, so fields can be reordered here freely, but their tags must stay as they are.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 138)
    public final Boolean collect_tip_before_authorization_preferred;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 139)
    public final Boolean collect_tip_before_authorization_required;
    /**
     * String fields stay null when the sender omitted them. An empty string is a present value and
     * still costs its tag and a zero length byte on the wire.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 13)
    public final String contact_support_phone_number;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 14)
    public final String contact_support_twitter;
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
     * INT64 is written as a varint. Small non-negative values take one or two bytes, but any
     * negative value always takes ten bytes of payload.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 24)
    public final Long items_batch_size;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 26)
    public final Boolean opt_in_to_open_tickets_with_beta_ui_android;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 27)
    public final Boolean opt_in_to_store_and_forward_payments;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 108)
    public final Boolean accept_third_party_gift_cards;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 102)
    public final String activation_url;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 103)
    public final Boolean can_bulk_delete_open_tickets_android;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 105)
    public final Boolean can_allow_swipe_for_chip_cards_android;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 124)
    public final Boolean allow_payment_for_invoice_android;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 146)
    public final String login_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 125)
    public final Boolean merge_open_tickets_android;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 122)
    public final Boolean country_prefers_contactless_cards;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 123)
    public final Boolean country_prefers_no_contactless_cards;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 143)
    public final Boolean country_prefers_emv;
    /**
     * Tags from 16 upward need a two-byte key. For example, 211 shifted left by three gives a key
     * of 1688, which needs two varint bytes, so a present boolean here costs 3 bytes instead of 2.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 211)
    public final Boolean can_swipe_to_dismiss_notifications;

    /**
     * Lets callers pass null and still get a usable builder. A null argument yields a fresh
     * builder from newBuilder(); any other argument is returned unchanged.
     */
    private FlagsAndPermissions.Builder requireBuilder(FlagsAndPermissions.Builder builder) {
        return builder == null ? newBuilder() : builder;
    }

    /**
     * Hand-written Wire adapter for this message. Every field added to the class must appear in
     * its sizing with the same tag and adapter, or encoded output will not match the reported
     * size.
     */
    private static final class ProtoAdapter_FlagsAndPermissions extends ProtoAdapter<FlagsAndPermissions> {
        public ProtoAdapter_FlagsAndPermissions() {
            // LENGTH_DELIMITED because a message embedded in another one is written as a length
            // prefix followed by its bytes. The prefix is computed from encodedSize, so that
            // method must be exact.
            super(FieldEncoding.LENGTH_DELIMITED, FlagsAndPermissions.class);
        }

        /**
         * Computes the exact byte count of the encoded message. Wire uses this to write the length
         * prefix before the body, so an undercount or overcount corrupts the framing for whatever
         * follows in the outer message.
         */
        @Override
        public int encodedSize(FlagsAndPermissions value) {
            // Each term adds the key and value bytes of one field, and a null field adds nothing,
            // so absent flags cost zero bytes. As worked examples, a present boolean at tag 1
            // costs 2 bytes (one key byte, one value byte), and a string "abc" at tag 13 costs 5
            // bytes (key 1, length 1, UTF-8 bytes 3). Repeated string lists add one key and length
            // per element, and an empty list adds 0. Nested message terms include their own length
            // prefix. The terms can appear in any order, since addition does not depend on order,
            // but each tag and adapter must match the corresponding encode call exactly.
            // unknownFields().size() is added last so that tags this class does not declare are
            // still counted. Without it, a message decoded from a newer sender and then re-encoded
            // would report a size smaller than what is written.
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
                    + FlagsAndPermissions.RoundingType.ADAPTER.encodedSizeWithTag(32, value.rounding_type)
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
                    + BbQualifier.ADAPTER.encodedSizeWithTag(210, value.bbqualifier) + value.unknownFields().size();
        }
    }

}
