package com.squareup.server.account.status.features;

import com.squareup.server.account.status.AndroidNavigationLogs;
import com.squareup.server.account.status.Eventstream;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;
import java.util.List;

/**
 * Immutable protobuf message generated for Wire. Every field is optional on the wire, so each one
 * is a boxed type or a message reference that stays null when the sender left it out. Callers must
 * null-check before unboxing, or a plain if (payment_cards) throws NullPointerException on an
 * absent flag.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder> implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * Each field is identified on the wire by its tag number, not by its name or its position in
   * this class. Renumbering a field makes already-encoded messages decode into the wrong field or
   * into unknown fields. Because tag is the only identity, fields may be declared in any order, as
   * tag 120 here sits between 28 and 29.
   */
  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean payment_cards;

  /**
   * Tag 120 is declared between 28 and 29. Reordering declarations is harmless, but a new field
   * must not reuse any tag number already taken in this message.
   */
  @WireField(
      tag = 120,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean protect_edit_tax;

  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String privacy_policy_url;

  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean reduce_printing_waste_android;

  @WireField(
      tag = 106,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean require_secure_session_for_r6_swipe;

  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean requires_track_2_if_not_amex;

  /**
   * The adapter string names the nested enum with a $ separator, as a binary class name. Wire
   * resolves it by reflection, so renaming RoundingType or its ADAPTER field breaks encoding and
   * decoding at runtime, not at compile time.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$RoundingType#ADAPTER"
  )
  public final RoundingType rounding_type;

  @WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean see_payroll_register_feature_tour;

  @WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean see_payroll_register_learn_more_android;

  @WireField(
      tag = 36,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String seller_agreement_url;

  @WireField(
      tag = 37,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean skip_modifier_detail_screen_in_android;

  @WireField(
      tag = 38,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean skip_signatures_for_small_payments;

  @WireField(
      tag = 40,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_inclusive_taxes_in_cart;

  @WireField(
      tag = 41,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_o1_jp_deprecation_warning_in_app;

  @WireField(
      tag = 42,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_items_library_after_login;

  @WireField(
      tag = 44,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sms;

  /**
   * Repeated fields are lists rather than single values. An absent field decodes to an empty list,
   * and each element is one string in the order it was received. Duplicates are kept as sent.
   */
  @WireField(
      tag = 45,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> supported_card_brands_offline;

  /**
   * This list is kept separate from supported_card_brands_offline, and the two may hold different
   * entries.
   */
  @WireField(
      tag = 46,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> supported_card_brands_online;

  @WireField(
      tag = 47,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean swipe_to_create_open_ticket_with_name;

  @WireField(
      tag = 107,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean transfer_open_tickets_android;

  @WireField(
      tag = 48,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean upload_support_ledger;

  @WireField(
      tag = 50,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_android_barcode_scanning;

  @WireField(
      tag = 51,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_android_employee_management;

  @WireField(
      tag = 55,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_card_associated_coupons;

  @WireField(
      tag = 90,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_card_on_file_in_android_register;

  @WireField(
      tag = 119,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_card_on_file_in_android_register_on_mobile;

  @WireField(
      tag = 56,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_conditional_taxes;

  @WireField(
      tag = 109,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_customer_directory_with_invoices;

  @WireField(
      tag = 63,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_dining_options;

  @WireField(
      tag = 112,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean employee_cancel_transaction;

  @WireField(
      tag = 93,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_employee_filtering_for_open_tickets_android;

  @WireField(
      tag = 65,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_employee_filtering_for_paper_signature_android;

  @WireField(
      tag = 66,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_employee_timecards;

  @WireField(
      tag = 67,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_enforce_location_fix;

  @WireField(
      tag = 68,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_gift_cards_v2;

  @WireField(
      tag = 115,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_in_app_timecards;

  @WireField(
      tag = 151,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_inventory_plus;

  @WireField(
      tag = 118,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_invoice_applet_in_android;

  @WireField(
      tag = 70,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_magstripe_only_readers;

  @WireField(
      tag = 71,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_mobile_invoices;

  @WireField(
      tag = 72,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_mobile_invoices_with_discounts;

  @WireField(
      tag = 73,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_mobile_invoices_with_modifiers;

  @WireField(
      tag = 75,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_open_tickets_android;

  @WireField(
      tag = 76,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_open_tickets_mobile_android;

  @WireField(
      tag = 78,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_predefined_tickets_android;

  @WireField(
      tag = 80,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_r12;

  @WireField(
      tag = 82,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_r6;

  @WireField(
      tag = 83,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_safetynet;

  @WireField(
      tag = 84,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_split_tickets_android;

  @WireField(
      tag = 85,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_split_tender;

  @WireField(
      tag = 87,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_v3_catalog;

  @WireField(
      tag = 88,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_void_comp_android;

  @WireField(
      tag = 89,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_zero_amount_tender;

  @WireField(
      tag = 163,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean uses_device_profile;

  @WireField(
      tag = 150,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean using_time_tracking;

  @WireField(
      tag = 104,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean zero_amount_contactless_arqc_experiment;

  /**
   * This is an int64 carried as a boxed Long, so null means the field was not sent, which is
   * distinct from 0. Nothing here states its unit.
   */
  @WireField(
      tag = 174,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long order_hub_sync_period_with_notifications;

  @WireField(
      tag = 175,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long order_hub_sync_period_without_notifications;

  @WireField(
      tag = 186,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_bazaar_online_store;

  @WireField(
      tag = 191,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean display_learn_more_r4;

  /**
   * Nested messages are decoded by the adapter named in the string, which lives in another class.
   * A null reference means that whole group of settings was absent, not that every setting inside
   * it is false.
   */
  @WireField(
      tag = 207,
      adapter = "com.squareup.server.account.status.AndroidNavigationLogs#ADAPTER"
  )
  public final AndroidNavigationLogs androidnavigationlogs;

  @WireField(
      tag = 130,
      adapter = "com.squareup.server.account.status.features.Cardreaders#ADAPTER"
  )
  public final Cardreaders cardreaders;

  @WireField(
      tag = 127,
      adapter = "com.squareup.server.account.status.features.Catalog#ADAPTER"
  )
  public final Catalog catalog;

  @WireField(
      tag = 144,
      adapter = "com.squareup.server.account.status.features.Consent#ADAPTER"
  )
  public final Consent consent;

  @WireField(
      tag = 202,
      adapter = "com.squareup.server.account.status.features.Conversations#ADAPTER"
  )
  public final Conversations conversations;

  @WireField(
      tag = 133,
      adapter = "com.squareup.server.account.status.features.Crm#ADAPTER"
  )
  public final Crm crm;

  @WireField(
      tag = 137,
      adapter = "com.squareup.server.account.status.features.Deposits#ADAPTER"
  )
  public final Deposits deposits;

  @WireField(
      tag = 204,
      adapter = "com.squareup.server.account.status.Eventstream#ADAPTER"
  )
  public final Eventstream eventstream;

  @WireField(
      tag = 140,
      adapter = "com.squareup.server.account.status.features.Giftcard#ADAPTER"
  )
  public final Giftcard giftcard;

  @WireField(
      tag = 208,
      adapter = "com.squareup.server.account.status.features.Inventory#ADAPTER"
  )
  public final Inventory inventory;

  @WireField(
      tag = 136,
      adapter = "com.squareup.server.account.status.features.Invoices#ADAPTER"
  )
  public final Invoices invoices;

  @WireField(
      tag = 129,
      adapter = "com.squareup.server.account.status.features.Loyalty#ADAPTER"
  )
  public final Loyalty loyalty;

  @WireField(
      tag = 132,
      adapter = "com.squareup.server.account.status.features.Onboard#ADAPTER"
  )
  public final Onboard onboard;

  @WireField(
      tag = 141,
      adapter = "com.squareup.server.account.status.features.PaymentFlow#ADAPTER"
  )
  public final PaymentFlow paymentflow;

  @WireField(
      tag = 148,
      adapter = "com.squareup.server.account.status.features.Pos#ADAPTER"
  )
  public final Pos pos;

  @WireField(
      tag = 135,
      adapter = "com.squareup.server.account.status.features.RegEx#ADAPTER"
  )
  public final RegEx regex;

  @WireField(
      tag = 134,
      adapter = "com.squareup.server.account.status.features.Reports#ADAPTER"
  )
  public final Reports reports;

  /**
   * Adapter strings ending in FlagsAndPermissions$Name point at classes nested in this file. They
   * must stay in step with the nested class names, because the lookup happens reflectively when
   * the adapter is first used.
   */
  @WireField(
      tag = 142,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Employee#ADAPTER"
  )
  public final Employee employee;

  @WireField(
      tag = 145,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Terminal#ADAPTER"
  )
  public final Terminal terminal;

  @WireField(
      tag = 147,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Timecards#ADAPTER"
  )
  public final Timecards timecards;

  @WireField(
      tag = 149,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Devplatmobile#ADAPTER"
  )
  public final Devplatmobile devplatmobile;

  @WireField(
      tag = 153,
      adapter = "com.squareup.server.account.status.features.Bizbank#ADAPTER"
  )
  public final Bizbank bizbank;

  @WireField(
      tag = 154,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Fees#ADAPTER"
  )
  public final Fees fees;

  @WireField(
      tag = 156,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$ReaderFw#ADAPTER"
  )
  public final ReaderFw readerfw;

  @WireField(
      tag = 157,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Support#ADAPTER"
  )
  public final Support support;

  @WireField(
      tag = 158,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Billing#ADAPTER"
  )
  public final Billing billing;

  @WireField(
      tag = 159,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Items#ADAPTER"
  )
  public final Items items;

  @WireField(
      tag = 160,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$SquareDevice#ADAPTER"
  )
  public final SquareDevice squaredevice;

  @WireField(
      tag = 162,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$EmployeeJobs#ADAPTER"
  )
  public final EmployeeJobs employeejobs;

  @WireField(
      tag = 164,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Restaurants#ADAPTER"
  )
  public final Restaurants restaurants;

  @WireField(
      tag = 168,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Appointments#ADAPTER"
  )
  public final Appointments appointments;

  @WireField(
      tag = 169,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Discount#ADAPTER"
  )
  public final Discount discount;

  @WireField(
      tag = 176,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$SPoC#ADAPTER"
  )
  public final SPoC spoc;

  @WireField(
      tag = 177,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Retailer#ADAPTER"
  )
  public final Retailer retailer;

  @WireField(
      tag = 178,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Prices#ADAPTER"
  )
  public final Prices prices;

  @WireField(
      tag = 181,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$OrderHub#ADAPTER"
  )
  public final OrderHub orderhub;

  @WireField(
      tag = 187,
      adapter = "com.squareup.server.account.status.features.Payments#ADAPTER"
  )
  public final Payments payments;

  @WireField(
      tag = 188,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Ecom#ADAPTER"
  )
  public final Ecom ecom;

  @WireField(
      tag = 189,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Printers#ADAPTER"
  )
  public final Printers printers;

  @WireField(
      tag = 190,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Capital#ADAPTER"
  )
  public final Capital capital;

  @WireField(
      tag = 192,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Marketing#ADAPTER"
  )
  public final Marketing marketing;

  @WireField(
      tag = 194,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Auth#ADAPTER"
  )
  public final Auth auth;

  @WireField(
      tag = 195,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$ExternalPayments#ADAPTER"
  )
  public final ExternalPayments externalpayments;

  @WireField(
      tag = 196,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$AckPush#ADAPTER"
  )
  public final AckPush ackpush;

  @WireField(
      tag = 197,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Kds#ADAPTER"
  )
  public final Kds kds;

  @WireField(
      tag = 199,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Regis#ADAPTER"
  )
  public final Regis regis;

  @WireField(
      tag = 200,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Coupons#ADAPTER"
  )
  public final Coupons coupons;

  @WireField(
      tag = 201,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Identities#ADAPTER"
  )
  public final Identities identities;

  @WireField(
      tag = 203,
      adapter = "com.squareup.server.account.status.features.BuyerSubscriptions#ADAPTER"
  )
  public final BuyerSubscriptions buyersubs;

  @WireField(
      tag = 205,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Addons#ADAPTER"
  )
  public final Addons addons;

  @WireField(
      tag = 206,
      adapter = "com.squareup.server.account.status.features.Banking#ADAPTER"
  )
  public final Banking banking;

  @WireField(
      tag = 209,
      adapter = "com.squareup.server.account.status.features.OrdersSdk#ADAPTER"
  )
  public final OrdersSdk orderssdk;

  @WireField(
      tag = 210,
      adapter = "com.squareup.server.account.status.features.BbQualifier#ADAPTER"
  )
  public final BbQualifier bbqualifier;

  /**
   * Wire enum whose constants carry fixed wire numbers. The numbers, not the Java ordinals, are
   * what is encoded, so reordering constants is harmless but changing a number is not.
   */
  public enum RoundingType implements WireEnum {
    /**
     * Wire number 0 maps to BANKERS.
     */
    BANKERS(0),

    TRUNCATE(1);

    /**
     * The message adapter finds this by the name ADAPTER through the string on rounding_type.
     * Renaming it breaks that lookup.
     */
    public static final ProtoAdapter<RoundingType> ADAPTER = new ProtoAdapter_RoundingType();

    /**
     * This is the number written to and read from the wire.
     */
    private final int value;

    RoundingType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static RoundingType fromValue(int value) {
      // Only 0 and 1 are known. Any other number, including one added by a newer sender, has no
      // constant here.
      switch (value) {
        case 0: return BANKERS;
        case 1: return TRUNCATE;
        // Returning null rather than throwing lets the enum adapter detect an unrecognised number
        // itself. Code that calls fromValue directly gets null for an unknown number and must
        // handle it.
        default: return null;
      }
    }

    /**
     * This returns the wire number, which WireEnum uses when encoding. For example, TRUNCATE
     * encodes as 1.
     */
    @Override public int getValue() {
      return value;
    }

    /**
     * Bridges the generic EnumAdapter to this enum's number-to-constant mapping. It is private
     * because it is reached only through ADAPTER.
     */
    private static final class ProtoAdapter_RoundingType extends EnumAdapter<RoundingType> {
      ProtoAdapter_RoundingType() {
        super(RoundingType.class);
      }

      /**
       * This delegates to the static lookup so decoding and direct callers share one mapping. A
       * new constant needs only one new case in the switch.
       */
      @Override protected RoundingType fromValue(int value) {
        return RoundingType.fromValue(value);
      }
    }
  }

}
