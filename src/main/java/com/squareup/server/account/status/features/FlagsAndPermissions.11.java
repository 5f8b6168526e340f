package com.squareup.server.account.status.features;

import com.squareup.server.account.status.AndroidNavigationLogs;
import com.squareup.server.account.status.Eventstream;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

/**
 * Wire message holding per-account feature flags, permissions and nested feature groups. Fields
 * are boxed, so a flag the decoder never saw stays distinct from an explicit false or zero.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions,
    FlagsAndPermissions.Builder> implements PopulatesDefaults<FlagsAndPermissions>,
    OverlaysMessage<FlagsAndPermissions> {
  /**
   * Shared decoder for this message. It is stateless, so one instance serves every decode.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * The tag number, not the field name or declaration order, identifies a field on the wire.
   * Fields here are sorted by name while tags are not. Changing or reusing a tag makes existing
   * encoded data decode into the wrong field.
   */
  @WireField(tag = 108, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean accept_third_party_gift_cards;
  @WireField(tag = 102, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String activation_url;
  @WireField(tag = 124, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean allow_payment_for_invoice_android;
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean auto_capture_payments;
  @WireField(tag = 105, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean can_allow_swipe_for_chip_cards_android;
  @WireField(tag = 103, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean can_bulk_delete_open_tickets_android;
  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean can_enable_tipping;
  @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean can_onboard;
  @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean print_logo_on_paper_android;
  @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean can_publish_merchant_card;
  @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean can_refer_friend_in_app;
  @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean can_skip_receipt_screen;
  @WireField(tag = 211, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean can_swipe_to_dismiss_notifications;
  @WireField(tag = 138, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean collect_tip_before_authorization_preferred;
  @WireField(tag = 139, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean collect_tip_before_authorization_required;
  @WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String contact_support_phone_number;
  @WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String contact_support_twitter;
  @WireField(tag = 122, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean country_prefers_contactless_cards;
  @WireField(tag = 123, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean country_prefers_no_contactless_cards;
  @WireField(tag = 143, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean country_prefers_emv;
  @WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean disable_item_editing;
  @WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean disable_mobile_reports_applet_android;
  @WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean eligible_for_square_card_processing;
  @WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean eligible_for_third_party_card_processing;
  @WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean email_transaction_ledger;
  @WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String help_center_url;
  @WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean hide_modifiers_on_receipts_in_android;
  /**
   * Declared as INT64, so the value is carried as a Long and can hold the full signed 64-bit
   * range.
   */
  @WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long items_batch_size;
  @WireField(tag = 146, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String login_type;
  @WireField(tag = 125, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean merge_open_tickets_android;
  @WireField(tag = 26, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean opt_in_to_open_tickets_with_beta_ui_android;
  @WireField(tag = 27, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean opt_in_to_store_and_forward_payments;

  private static final class ProtoAdapter_FlagsAndPermissions extends ProtoAdapter<FlagsAndPermissions> {

    /**
     * Builds the message from the fields present in the input, in whatever order they arrive. Tags
     * with no case are kept as unknown fields rather than rejected. An empty message produces a
     * builder with nothing set.
     */
    @Override public FlagsAndPermissions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here must be handed back to endMessageAndGetUnknownFields below. It
      // marks where this message ends inside an enclosing stream.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of a tag calls its setter again, so a scalar tag repeated in the input
          // is applied once per occurrence.
          case 1: builder.auto_capture_payments(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.can_enable_tipping(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.can_onboard(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.print_logo_on_paper_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.can_publish_merchant_card(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.can_refer_friend_in_app(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.can_skip_receipt_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.contact_support_phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.contact_support_twitter(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.disable_item_editing(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: builder.disable_mobile_reports_applet_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.eligible_for_square_card_processing(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.eligible_for_third_party_card_processing(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.email_transaction_ledger(ProtoAdapter.BOOL.decode(reader)); break;
          case 21: builder.help_center_url(ProtoAdapter.STRING.decode(reader)); break;
          case 22: builder.hide_modifiers_on_receipts_in_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.items_batch_size(ProtoAdapter.INT64.decode(reader)); break;
          case 26: builder.opt_in_to_open_tickets_with_beta_ui_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 27: builder.opt_in_to_store_and_forward_payments(ProtoAdapter.BOOL.decode(reader)); break;
          case 28: builder.payment_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 29: builder.privacy_policy_url(ProtoAdapter.STRING.decode(reader)); break;
          case 30: builder.reduce_printing_waste_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 31: builder.requires_track_2_if_not_amex(ProtoAdapter.BOOL.decode(reader)); break;
          // If RoundingType has no constant for the decoded number, decoding does not abort.
          // rounding_type stays as it was, and the raw number is stored under tag 32 so it is not
          // lost when the message is encoded again.
          case 32: {
            try {
              builder.rounding_type(RoundingType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Unknown enum values are kept as unknown varint fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            // Needed because this case is a block; without it, control would fall into case 34.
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
          // Repeated field. Every occurrence appends one element, so duplicates and input order
          // are both kept. An absent tag leaves the list as the builder created it.
          case 45: builder.supported_card_brands_offline.add(ProtoAdapter.STRING.decode(reader)); break;
          // Same append behaviour as tag 45, kept in a separate list.
          case 46: builder.supported_card_brands_online.add(ProtoAdapter.STRING.decode(reader)); break;
          case 47: builder.swipe_to_create_open_ticket_with_name(ProtoAdapter.BOOL.decode(reader)); break;
          case 48: builder.upload_support_ledger(ProtoAdapter.BOOL.decode(reader)); break;
          case 50: builder.use_android_barcode_scanning(ProtoAdapter.BOOL.decode(reader)); break;
          case 51: builder.use_android_employee_management(ProtoAdapter.BOOL.decode(reader)); break;
          case 55: builder.use_card_associated_coupons(ProtoAdapter.BOOL.decode(reader)); break;
          case 56: builder.use_conditional_taxes(ProtoAdapter.BOOL.decode(reader)); break;
          case 63: builder.use_dining_options(ProtoAdapter.BOOL.decode(reader)); break;
          case 65: builder.use_employee_filtering_for_paper_signature_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 66: builder.use_employee_timecards(ProtoAdapter.BOOL.decode(reader)); break;
          case 67: builder.use_enforce_location_fix(ProtoAdapter.BOOL.decode(reader)); break;
          case 68: builder.use_gift_cards_v2(ProtoAdapter.BOOL.decode(reader)); break;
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
          case 90: builder.use_card_on_file_in_android_register(ProtoAdapter.BOOL.decode(reader)); break;
          case 93: builder.use_employee_filtering_for_open_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 102: builder.activation_url(ProtoAdapter.STRING.decode(reader)); break;
          case 103: builder.can_bulk_delete_open_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 104: builder.zero_amount_contactless_arqc_experiment(ProtoAdapter.BOOL.decode(reader)); break;
          case 105: builder.can_allow_swipe_for_chip_cards_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 106: builder.require_secure_session_for_r6_swipe(ProtoAdapter.BOOL.decode(reader)); break;
          case 107: builder.transfer_open_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 108: builder.accept_third_party_gift_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 109: builder.use_customer_directory_with_invoices(ProtoAdapter.BOOL.decode(reader)); break;
          case 112: builder.employee_cancel_transaction(ProtoAdapter.BOOL.decode(reader)); break;
          case 115: builder.use_in_app_timecards(ProtoAdapter.BOOL.decode(reader)); break;
          case 118: builder.use_invoice_applet_in_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 119: builder.use_card_on_file_in_android_register_on_mobile(ProtoAdapter.BOOL.decode(reader)); break;
          case 120: builder.protect_edit_tax(ProtoAdapter.BOOL.decode(reader)); break;
          case 122: builder.country_prefers_contactless_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 123: builder.country_prefers_no_contactless_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 124: builder.allow_payment_for_invoice_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 125: builder.merge_open_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          // Nested messages are decoded by their own adapter. Any unknown fields inside them stay
          // with that nested message, not with this one.
          case 127: builder.catalog(Catalog.ADAPTER.decode(reader)); break;
          case 129: builder.loyalty(Loyalty.ADAPTER.decode(reader)); break;
          case 130: builder.cardreaders(Cardreaders.ADAPTER.decode(reader)); break;
          case 132: builder.onboard(Onboard.ADAPTER.decode(reader)); break;
          case 133: builder.crm(Crm.ADAPTER.decode(reader)); break;
          case 134: builder.reports(Reports.ADAPTER.decode(reader)); break;
          case 135: builder.regex(RegEx.ADAPTER.decode(reader)); break;
          case 136: builder.invoices(Invoices.ADAPTER.decode(reader)); break;
          case 137: builder.deposits(Deposits.ADAPTER.decode(reader)); break;
          case 138: builder.collect_tip_before_authorization_preferred(ProtoAdapter.BOOL.decode(reader)); break;
          case 139: builder.collect_tip_before_authorization_required(ProtoAdapter.BOOL.decode(reader)); break;
          case 140: builder.giftcard(Giftcard.ADAPTER.decode(reader)); break;
          case 141: builder.paymentflow(PaymentFlow.ADAPTER.decode(reader)); break;
          case 142: builder.employee(Employee.ADAPTER.decode(reader)); break;
          case 143: builder.country_prefers_emv(ProtoAdapter.BOOL.decode(reader)); break;
          case 144: builder.consent(Consent.ADAPTER.decode(reader)); break;
          case 145: builder.terminal(Terminal.ADAPTER.decode(reader)); break;
          case 146: builder.login_type(ProtoAdapter.STRING.decode(reader)); break;
          case 147: builder.timecards(Timecards.ADAPTER.decode(reader)); break;
          case 148: builder.pos(Pos.ADAPTER.decode(reader)); break;
          case 149: builder.devplatmobile(Devplatmobile.ADAPTER.decode(reader)); break;
          case 150: builder.using_time_tracking(ProtoAdapter.BOOL.decode(reader)); break;
          case 151: builder.use_inventory_plus(ProtoAdapter.BOOL.decode(reader)); break;
          case 153: builder.bizbank(Bizbank.ADAPTER.decode(reader)); break;
          case 154: builder.fees(Fees.ADAPTER.decode(reader)); break;
          case 156: builder.readerfw(ReaderFw.ADAPTER.decode(reader)); break;
          case 157: builder.support(Support.ADAPTER.decode(reader)); break;
          case 158: builder.billing(Billing.ADAPTER.decode(reader)); break;
          case 159: builder.items(Items.ADAPTER.decode(reader)); break;
          case 160: builder.squaredevice(SquareDevice.ADAPTER.decode(reader)); break;
          case 162: builder.employeejobs(EmployeeJobs.ADAPTER.decode(reader)); break;
          case 163: builder.uses_device_profile(ProtoAdapter.BOOL.decode(reader)); break;
          case 164: builder.restaurants(Restaurants.ADAPTER.decode(reader)); break;
          case 168: builder.appointments(Appointments.ADAPTER.decode(reader)); break;
          case 169: builder.discount(Discount.ADAPTER.decode(reader)); break;
          // These two periods and items_batch_size are the only INT64 values decoded here; all
          // other scalars are BOOL or STRING.
          case 174: builder.order_hub_sync_period_with_notifications(ProtoAdapter.INT64.decode(reader)); break;
          case 175: builder.order_hub_sync_period_without_notifications(ProtoAdapter.INT64.decode(reader)); break;
          case 176: builder.spoc(SPoC.ADAPTER.decode(reader)); break;
          case 177: builder.retailer(Retailer.ADAPTER.decode(reader)); break;
          case 178: builder.prices(Prices.ADAPTER.decode(reader)); break;
          case 181: builder.orderhub(OrderHub.ADAPTER.decode(reader)); break;
          case 186: builder.has_bazaar_online_store(ProtoAdapter.BOOL.decode(reader)); break;
          case 187: builder.payments(Payments.ADAPTER.decode(reader)); break;
          case 188: builder.ecom(Ecom.ADAPTER.decode(reader)); break;
          case 189: builder.printers(Printers.ADAPTER.decode(reader)); break;
          case 190: builder.capital(Capital.ADAPTER.decode(reader)); break;
          case 191: builder.display_learn_more_r4(ProtoAdapter.BOOL.decode(reader)); break;
          case 192: builder.marketing(Marketing.ADAPTER.decode(reader)); break;
          case 194: builder.auth(Auth.ADAPTER.decode(reader)); break;
          case 195: builder.externalpayments(ExternalPayments.ADAPTER.decode(reader)); break;
          case 196: builder.ackpush(AckPush.ADAPTER.decode(reader)); break;
          case 197: builder.kds(Kds.ADAPTER.decode(reader)); break;
          case 199: builder.regis(Regis.ADAPTER.decode(reader)); break;
          case 200: builder.coupons(Coupons.ADAPTER.decode(reader)); break;
          case 201: builder.identities(Identities.ADAPTER.decode(reader)); break;
          case 202: builder.conversations(Conversations.ADAPTER.decode(reader)); break;
          case 203: builder.buyersubs(BuyerSubscriptions.ADAPTER.decode(reader)); break;
          // Eventstream and AndroidNavigationLogs come from the parent status package, not this
          // features package.
          case 204: builder.eventstream(Eventstream.ADAPTER.decode(reader)); break;
          case 205: builder.addons(Addons.ADAPTER.decode(reader)); break;
          case 206: builder.banking(Banking.ADAPTER.decode(reader)); break;
          case 207: builder.androidnavigationlogs(AndroidNavigationLogs.ADAPTER.decode(reader)); break;
          case 208: builder.inventory(Inventory.ADAPTER.decode(reader)); break;
          case 209: builder.orderssdk(OrdersSdk.ADAPTER.decode(reader)); break;
          case 210: builder.bbqualifier(BbQualifier.ADAPTER.decode(reader)); break;
          case 211: builder.can_swipe_to_dismiss_notifications(ProtoAdapter.BOOL.decode(reader)); break;
          // Covers tag numbers with no case above, such as the gaps at 2, 4, 10–12 and 20. Their
          // bytes must still be consumed here, or the next nextTag call would read from the middle
          // of a field.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop. It closes the message opened by beginMessage and attaches every
      // field that went through readUnknownField. Those fields sit alongside the unknown enum
      // value added directly under tag 32.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Any field never seen in the input is left exactly as the builder holds it.
      return builder.build();
    }

  }
}
