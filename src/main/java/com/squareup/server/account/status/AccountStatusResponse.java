/*
 * Defines an immutable protobuf message built from booleans, strings, an int32, nested messages
 * and repeated lists, each tied to a wire tag by its @WireField annotation. Instances come from
 * the nested Builder, whose build() passes its fields to the constructor, which freezes every
 * list; newBuilder() goes the other way and hands out mutable copies. The private ProtoAdapter
 * sizes, writes, reads and redacts the message, and it keeps any tag it does not model as
 * unknown-field bytes that are written back on encode. populateDefaults() and overlay() derive new
 * messages through a builder that is created only at the first change, so each returns this itself
 * when nothing differs.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.server.account.status.features.FlagsAndPermissions;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;
import com.squareup.wired.Wired;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Extends AndroidMessage so one instance can go both to a Parcel and to protobuf bytes.
 * PopulatesDefaults and OverlaysMessage add the two derivation methods. Every field is final and
 * every list is an immutable copy, so the only state that changes after construction is the hash
 * cached by hashCode().
 */
public final class AccountStatusResponse extends AndroidMessage<AccountStatusResponse, AccountStatusResponse.Builder>
        implements PopulatesDefaults<AccountStatusResponse>, OverlaysMessage<AccountStatusResponse> {

  /**
   * The one adapter instance, used by the constructor, by CREATOR and by anyone encoding or
   * decoding this type. It must stay declared above CREATOR because static fields initialise in
   * declaration order, and CREATOR reads it at that time.
   */
  public static final ProtoAdapter<AccountStatusResponse> ADAPTER = new ProtoAdapter_AccountStatusResponse();

  /**
   * Parcel support built on ADAPTER: a parceled instance travels as its protobuf encoding, unknown
   * fields included, and is rebuilt through decode().
   */
  public static final Parcelable.Creator<AccountStatusResponse> CREATOR
      = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The value populateDefaults() writes into success when success is null. It is the only default
   * constant that method applies.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  /**
   * The string defaults here are all the empty string. No method in this class assigns them, so a
   * title that never arrived stays null on the message rather than becoming "".
   */
  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_MESSAGE = "";

  public static final String DEFAULT_ERROR_TITLE = "";

  public static final String DEFAULT_ERROR_MESSAGE = "";

  public static final String DEFAULT_RETURN_POLICY = "";

  public static final String DEFAULT_API_URL = "";

  /**
   * Default for the int32 expiration field. populateDefaults() does not apply it, so the field
   * stays null when its tag is absent.
   */
  public static final Integer DEFAULT_STORE_AND_FORWARD_PAYMENT_EXPIRATION_SECONDS = 0;

  public static final String DEFAULT_SERVER_TIME = "";

  public static final String DEFAULT_R12_GETTING_STARTED_VIDEO_URL = "";

  /**
   * Initialised from DEFAULT_SUCCESS, so it is false. Changing DEFAULT_SUCCESS therefore also
   * changes this constant and, through it, DEFAULT_RECEIPT_SHOW_TOTAL_SAVINGS_ROW.
   */
  public static final Boolean DEFAULT_HAS_RESTAURANTS_PRO_SUBSCRIPTION = DEFAULT_SUCCESS;

  /**
   * Chained to DEFAULT_HAS_RESTAURANTS_PRO_SUBSCRIPTION, which is DEFAULT_SUCCESS, so it resolves
   * to false. The chain compiles only because each referenced constant is declared above the one
   * that reads it, since Java rejects forward references in static initialisers.
   */
  public static final Boolean DEFAULT_RECEIPT_SHOW_TOTAL_SAVINGS_ROW = DEFAULT_HAS_RESTAURANTS_PRO_SUBSCRIPTION;

  /**
   * Tag 1, a protobuf bool. The boxed Boolean lets null mean the tag never arrived: encode writes
   * nothing for null, toString() omits it, hashCode() counts it as 0, and populateDefaults() turns
   * it into false.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  /**
   * Tags 2 to 5 are plain strings, each null when its tag was absent. An empty string is different
   * from null: it is written as a zero-length field, while null is not written at all.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  /**
   * Tags 4 and 5 are handled exactly like tags 2 and 3. overlay() replaces each one on its own, so
   * an overlay that sets only error_message keeps this message's error_title.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_title;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_message;

  /**
   * Nested message under tag 6. decode builds it with User.ADAPTER, populateDefaults() recurses
   * into it, overlay() replaces it whole, and redact() swaps in its redacted form.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.server.account.status.User#ADAPTER"
  )
  public final User user;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String return_policy;

  /**
   * Tag 8. As with every nested message here, a null value is skipped by the null checks in
   * populateDefaults(), overlay() and redact(), and it is encoded as nothing.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.server.account.status.Limits#ADAPTER"
  )
  public final Limits limits;

  /**
   * Tag 9, typed from the features subpackage. It goes through encode, decode, populateDefaults(),
   * overlay() and redact() like the other nested messages.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions#ADAPTER"
  )
  public final FlagsAndPermissions features;

  /**
   * Repeated tag 10. The constructor stores an immutable copy, so on a built message this list is
   * never null but may be empty. decode adds one element for each occurrence of tag 10, in wire
   * order. Tag 11 below uses the same OtherTenderType adapter but holds a single value, so on the
   * wire the two are told apart only by tag number.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.server.account.status.OtherTenderType#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<OtherTenderType> other_tenders;

  /**
   * Custom third party card tender.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.server.account.status.OtherTenderType#ADAPTER"
  )
  public final OtherTenderType third_party_card_tender;

  @WireField(
      tag = 12,
      adapter = "com.squareup.server.account.status.Notification#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Notification> notifications;

  @WireField(
      tag = 13,
      adapter = "com.squareup.server.account.status.Preferences#ADAPTER"
  )
  public final Preferences preferences;

  /**
   * Tag numbers jump from 13 to 16 here and skip more values further down. A skipped tag that
   * arrives on the wire is kept as unknown-field bytes rather than failing decode.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.server.account.status.ProcessingFees#ADAPTER"
  )
  public final ProcessingFees fees;

  @WireField(
      tag = 17,
      adapter = "com.squareup.server.account.status.FeeTypesProto#ADAPTER"
  )
  public final FeeTypesProto fee_types;

  /**
   * Tag 21; tags 18 to 20 have no field in this class and would be kept as unknown fields if
   * received.
   */
  @WireField(
      tag = 21,
      adapter = "com.squareup.server.account.status.MerchantRegisterSettings#ADAPTER"
  )
  public final MerchantRegisterSettings merchant_register_settings;

  /**
   * Repeated message under tag 22. redact() redacts its elements in place on a builder copy, and
   * populateDefaults() hands the whole list to Wired.populateDefaults.
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.server.account.status.MerchantUnit#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MerchantUnit> merchant_units;

  @WireField(
      tag = 23,
      adapter = "com.squareup.server.account.status.GiftCards#ADAPTER"
  )
  public final GiftCards gift_cards;

  @WireField(
      tag = 24,
      adapter = "com.squareup.server.account.status.InstantDeposits#ADAPTER"
  )
  public final InstantDeposits instant_deposits;

  /**
   * Repeated tag 25, followed directly by tag 27; tag 26 has no field here.
   */
  @WireField(
      tag = 25,
      adapter = "com.squareup.server.account.status.TaxId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TaxId> tax_ids;

  /**
   * Single string under tag 27, independent of the repeated api_url_list under tag 40. Each one is
   * encoded, decoded and overlaid on its own.
   */
  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String api_url;

  /**
   * Tags 28 and 29 share the StoreAndForwardKey type and adapter but stay separate fields.
   * populateDefaults(), overlay() and redact() each handle the two independently.
   */
  @WireField(
      tag = 28,
      adapter = "com.squareup.server.account.status.StoreAndForwardKey#ADAPTER"
  )
  public final StoreAndForwardKey store_and_forward_key;

  @WireField(
      tag = 29,
      adapter = "com.squareup.server.account.status.StoreAndForwardKey#ADAPTER"
  )
  public final StoreAndForwardKey store_and_forward_bill_key;

  /**
   * Tag 30, a protobuf int32 written as a varint. A negative value costs ten bytes on the wire
   * because int32 varints are sign-extended to 64 bits. Null means the tag was absent.
   */
  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer store_and_forward_payment_expiration_seconds;

  /**
   * Tag 31, a nested message. When present, redact() passes it through its own adapter's redact().
   */
  @WireField(
      tag = 31,
      adapter = "com.squareup.server.account.status.StoreAndForwardUserCredential#ADAPTER"
  )
  public final StoreAndForwardUserCredential store_and_forward_user_credential;

  /**
   * Kept as the raw string received under tag 32; nothing in this class parses it.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String server_time;

  @WireField(
      tag = 33,
      adapter = "com.squareup.server.account.status.Tipping#ADAPTER"
  )
  public final Tipping tipping;

  @WireField(
      tag = 34,
      adapter = "com.squareup.server.account.status.Tutorial#ADAPTER"
  )
  public final Tutorial tutorial;

  /**
   * Tag 35 holds an EmployeesEntity. Field name and type differ, so the builder setter is
   * employee(...) and the redaction call goes through EmployeesEntity.ADAPTER.
   */
  @WireField(
      tag = 35,
      adapter = "com.squareup.server.account.status.EmployeesEntity#ADAPTER"
  )
  public final EmployeesEntity employee;

  /**
   * A URL to fetch a video for R12 users
   */
  @WireField(
      tag = 39,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String r12_getting_started_video_url;

  /**
   * Repeated string under tag 40. Strings are never packed, so each element is its own tagged
   * field, and decode adds them one at a time.
   */
  @WireField(
      tag = 40,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> api_url_list;

  @WireField(
      tag = 42,
      adapter = "com.squareup.server.account.status.LoyaltyProgram#ADAPTER"
  )
  public final LoyaltyProgram loyalty_program;

  @WireField(
      tag = 43,
      adapter = "com.squareup.server.account.status.BusinessBanking#ADAPTER"
  )
  public final BusinessBanking business_banking;

  /**
   * Tag 44 is declared before tag 36 below. Declaration order only sets the order of checks in
   * equals(), hashCode(), toString() and encode; decode matches by tag number, so it has no effect
   * on what can be read.
   */
  @WireField(
      tag = 44,
      adapter = "com.squareup.server.account.status.Subscription#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Subscription> subscriptions;

  /**
   * A list of third-party api application ids that have been authorized for this merchant.
   */
  @WireField(
      tag = 36,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> api_authorized_application_ids;

  @WireField(
      tag = 37,
      adapter = "com.squareup.server.account.status.OpenTickets#ADAPTER"
  )
  public final OpenTickets open_tickets;

  /**
   * Tag 38, a nested message that redact() passes through DeviceCredential.ADAPTER when present.
   */
  @WireField(
      tag = 38,
      adapter = "com.squareup.server.account.status.DeviceCredential#ADAPTER"
  )
  public final DeviceCredential device_credential;

  /**
   * Repeated string under tag 41. Like the other string lists, it is copied but neither filled
   * with defaults nor redacted.
   */
  @WireField(
      tag = 41,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> forced_offline_mode_server_urls;

  /**
   * Tag 45; tags 46 and 47 have no field, so the next one is tag 48.
   */
  @WireField(
      tag = 45,
      adapter = "com.squareup.server.account.status.Disputes#ADAPTER"
  )
  public final Disputes disputes;

  @WireField(
      tag = 48,
      adapter = "com.squareup.server.account.status.AppointmentSettings#ADAPTER"
  )
  public final AppointmentSettings appointment_settings;

  @WireField(
      tag = 49,
      adapter = "com.squareup.server.account.status.ProductIntent#ADAPTER"
  )
  public final ProductIntent product_intent;

  /**
   * Tag 51, after product_intent at 49; tag 50 has no field here.
   */
  @WireField(
      tag = 51,
      adapter = "com.squareup.server.account.status.UnitDetails#ADAPTER"
  )
  public final UnitDetails unit_details;

  /**
   * Tag 52, a bool. Its default constant is false, but populateDefaults() does not fill it, so it
   * stays null when absent.
   */
  @WireField(
      tag = 52,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_restaurants_pro_subscription;

  @WireField(
      tag = 53,
      adapter = "com.squareup.server.account.status.KdsPosSettings#ADAPTER"
  )
  public final KdsPosSettings kds_pos_settings;

  @WireField(
      tag = 54,
      adapter = "com.squareup.server.account.status.MarketingSettings#ADAPTER"
  )
  public final MarketingSettings marketing_settings;

  @WireField(
      tag = 55,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> can_adjust_fulfillment_time_integrator_allowlist;

  /**
   * Repeated string under tag 56. overlay() replaces it only when the overlay's list is non-empty.
   */
  @WireField(
      tag = 56,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> supported_felica_brands;

  @WireField(
      tag = 57,
      adapter = "com.squareup.server.account.status.PricingSettings#ADAPTER"
  )
  public final PricingSettings pricing_settings;

  /**
   * Repeated message under tag 58. populateDefaults() and redact() reach its elements, and
   * overlay() replaces the list as a whole.
   */
  @WireField(
      tag = 58,
      adapter = "com.squareup.server.account.status.ApplePassTypeInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ApplePassTypeInfo> apple_pass_type_info;

  @WireField(
      tag = 59,
      adapter = "com.squareup.server.account.status.BusinessId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<BusinessId> business_ids;

  /**
   * Tag 60 is declared ahead of global (62) and the tag-61 field. encode writes 60, 62, 61 in that
   * order, which protobuf readers accept because they dispatch on the tag and not on position.
   */
  @WireField(
      tag = 60,
      adapter = "com.squareup.server.account.status.MerchantCapabilities#ADAPTER"
  )
  public final MerchantCapabilities merchant_capabilities;
  /** Settings that apply to every account, beside this account's own. */
  @WireField(
      tag = 62,
      adapter = "com.squareup.server.account.status.Global#ADAPTER"
  )
  public final Global global;

  /**
   * Tag 61, declared last even though its number is below global's 62. It is null when absent, and
   * populateDefaults() does not fill it.
   */
  @WireField(
      tag = 61,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean receipt_show_total_savings_row;

  /**
   * Reached from Builder.build(). It copies every builder field and passes the builder's
   * unknown-field bytes up to the base message, so encode can write them back later. Scalars and
   * nested messages are stored by reference; only the lists are copied.
   */
  public AccountStatusResponse(AccountStatusResponse.Builder builder, ByteString unknownFields) {
    // Gives the adapter and unknown fields to AndroidMessage before any field is set, since Java
    // requires the super call to come first.
    super(ADAPTER, unknownFields);
    this.success = builder.success;
    this.title = builder.title;
    this.message = builder.message;
    this.error_title = builder.error_title;
    this.error_message = builder.error_message;
    this.user = builder.user;
    this.return_policy = builder.return_policy;
    this.limits = builder.limits;
    this.features = builder.features;
    // immutableCopyOf takes its own immutable copy, so adding to the builder's list after build()
    // cannot change this message. The name argument labels the NullPointerException thrown if the
    // builder's list field was set to null.
    this.other_tenders = Internal.immutableCopyOf("other_tenders", builder.other_tenders);
    this.third_party_card_tender = builder.third_party_card_tender;
    this.notifications = Internal.immutableCopyOf("notifications", builder.notifications);
    this.preferences = builder.preferences;
    this.fees = builder.fees;
    this.fee_types = builder.fee_types;
    this.merchant_register_settings = builder.merchant_register_settings;
    this.merchant_units = Internal.immutableCopyOf("merchant_units", builder.merchant_units);
    this.gift_cards = builder.gift_cards;
    this.instant_deposits = builder.instant_deposits;
    this.tax_ids = Internal.immutableCopyOf("tax_ids", builder.tax_ids);
    this.api_url = builder.api_url;
    this.store_and_forward_key = builder.store_and_forward_key;
    this.store_and_forward_bill_key = builder.store_and_forward_bill_key;
    this.store_and_forward_payment_expiration_seconds = builder.store_and_forward_payment_expiration_seconds;
    this.store_and_forward_user_credential = builder.store_and_forward_user_credential;
    this.server_time = builder.server_time;
    this.tipping = builder.tipping;
    this.tutorial = builder.tutorial;
    this.employee = builder.employee;
    this.r12_getting_started_video_url = builder.r12_getting_started_video_url;
    this.api_url_list = Internal.immutableCopyOf("api_url_list", builder.api_url_list);
    this.loyalty_program = builder.loyalty_program;
    this.business_banking = builder.business_banking;
    this.subscriptions = Internal.immutableCopyOf("subscriptions", builder.subscriptions);
    this.api_authorized_application_ids = Internal.immutableCopyOf("api_authorized_application_ids", builder.api_authorized_application_ids);
    this.open_tickets = builder.open_tickets;
    this.device_credential = builder.device_credential;
    this.forced_offline_mode_server_urls = Internal.immutableCopyOf("forced_offline_mode_server_urls", builder.forced_offline_mode_server_urls);
    this.disputes = builder.disputes;
    this.appointment_settings = builder.appointment_settings;
    this.product_intent = builder.product_intent;
    this.unit_details = builder.unit_details;
    this.has_restaurants_pro_subscription = builder.has_restaurants_pro_subscription;
    this.kds_pos_settings = builder.kds_pos_settings;
    this.marketing_settings = builder.marketing_settings;
    this.can_adjust_fulfillment_time_integrator_allowlist = Internal.immutableCopyOf("can_adjust_fulfillment_time_integrator_allowlist", builder.can_adjust_fulfillment_time_integrator_allowlist);
    this.supported_felica_brands = Internal.immutableCopyOf("supported_felica_brands", builder.supported_felica_brands);
    this.pricing_settings = builder.pricing_settings;
    this.apple_pass_type_info = Internal.immutableCopyOf("apple_pass_type_info", builder.apple_pass_type_info);
    this.business_ids = Internal.immutableCopyOf("business_ids", builder.business_ids);
    this.merchant_capabilities = builder.merchant_capabilities;
    this.global = builder.global;
    this.receipt_show_total_savings_row = builder.receipt_show_total_savings_row;
  }

  /**
   * Returns a builder that rebuilds an equal message: scalars and nested messages carry over as
   * they are, lists go into fresh mutable copies, and unknown fields are re-added.
   * populateDefaults(), overlay() and redact() all start from this method.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    builder.title = title;
    builder.message = message;
    builder.error_title = error_title;
    builder.error_message = error_message;
    // Nested messages are shared with the new builder, not copied.
    builder.user = user;
    builder.return_policy = return_policy;
    builder.limits = limits;
    builder.features = features;
    // Internal.copyOf returns a mutable copy, so edits made through the builder, such as the
    // in-place redaction in redact(), never touch this message's immutable list.
    builder.other_tenders = Internal.copyOf(other_tenders);
    builder.third_party_card_tender = third_party_card_tender;
    builder.notifications = Internal.copyOf(notifications);
    builder.preferences = preferences;
    builder.fees = fees;
    builder.fee_types = fee_types;
    builder.merchant_register_settings = merchant_register_settings;
    builder.merchant_units = Internal.copyOf(merchant_units);
    builder.gift_cards = gift_cards;
    builder.instant_deposits = instant_deposits;
    builder.tax_ids = Internal.copyOf(tax_ids);
    builder.api_url = api_url;
    builder.store_and_forward_key = store_and_forward_key;
    builder.store_and_forward_bill_key = store_and_forward_bill_key;
    builder.store_and_forward_payment_expiration_seconds = store_and_forward_payment_expiration_seconds;
    builder.store_and_forward_user_credential = store_and_forward_user_credential;
    builder.server_time = server_time;
    builder.tipping = tipping;
    builder.tutorial = tutorial;
    builder.employee = employee;
    builder.r12_getting_started_video_url = r12_getting_started_video_url;
    builder.api_url_list = Internal.copyOf(api_url_list);
    builder.loyalty_program = loyalty_program;
    builder.business_banking = business_banking;
    builder.subscriptions = Internal.copyOf(subscriptions);
    builder.api_authorized_application_ids = Internal.copyOf(api_authorized_application_ids);
    builder.open_tickets = open_tickets;
    builder.device_credential = device_credential;
    builder.forced_offline_mode_server_urls = Internal.copyOf(forced_offline_mode_server_urls);
    builder.disputes = disputes;
    builder.appointment_settings = appointment_settings;
    builder.product_intent = product_intent;
    builder.unit_details = unit_details;
    builder.has_restaurants_pro_subscription = has_restaurants_pro_subscription;
    builder.kds_pos_settings = kds_pos_settings;
    builder.marketing_settings = marketing_settings;
    builder.can_adjust_fulfillment_time_integrator_allowlist = Internal.copyOf(can_adjust_fulfillment_time_integrator_allowlist);
    builder.supported_felica_brands = Internal.copyOf(supported_felica_brands);
    builder.pricing_settings = pricing_settings;
    builder.apple_pass_type_info = Internal.copyOf(apple_pass_type_info);
    builder.business_ids = Internal.copyOf(business_ids);
    builder.merchant_capabilities = merchant_capabilities;
    builder.global = global;
    builder.receipt_show_total_savings_row = receipt_show_total_savings_row;
    // Without this step, a newBuilder().build() round trip would drop every tag this class does
    // not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal when their unknown-field bytes match and every field matches.
   * Internal.equals treats two nulls as equal. Lists use List.equals, which depends on order, so a
   * list [a, b] does not equal [b, a].
   */
  @Override
  public boolean equals(Object other) {
    // Shortcut for comparing an instance with itself.
    if (other == this) return true;
    // instanceof is false for null, so equals(null) returns false without touching any field.
    if (!(other instanceof AccountStatusResponse)) return false;
    AccountStatusResponse o = (AccountStatusResponse) other;
    // The list fields can call equals directly because the constructor never leaves them null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(success, o.success)
        && Internal.equals(title, o.title)
        && Internal.equals(message, o.message)
        && Internal.equals(error_title, o.error_title)
        && Internal.equals(error_message, o.error_message)
        && Internal.equals(user, o.user)
        && Internal.equals(return_policy, o.return_policy)
        && Internal.equals(limits, o.limits)
        && Internal.equals(features, o.features)
        && other_tenders.equals(o.other_tenders)
        && Internal.equals(third_party_card_tender, o.third_party_card_tender)
        && notifications.equals(o.notifications)
        && Internal.equals(preferences, o.preferences)
        && Internal.equals(fees, o.fees)
        && Internal.equals(fee_types, o.fee_types)
        && Internal.equals(merchant_register_settings, o.merchant_register_settings)
        && merchant_units.equals(o.merchant_units)
        && Internal.equals(gift_cards, o.gift_cards)
        && Internal.equals(instant_deposits, o.instant_deposits)
        && tax_ids.equals(o.tax_ids)
        && Internal.equals(api_url, o.api_url)
        && Internal.equals(store_and_forward_key, o.store_and_forward_key)
        && Internal.equals(store_and_forward_bill_key, o.store_and_forward_bill_key)
        && Internal.equals(store_and_forward_payment_expiration_seconds, o.store_and_forward_payment_expiration_seconds)
        && Internal.equals(store_and_forward_user_credential, o.store_and_forward_user_credential)
        && Internal.equals(server_time, o.server_time)
        && Internal.equals(tipping, o.tipping)
        && Internal.equals(tutorial, o.tutorial)
        && Internal.equals(employee, o.employee)
        && Internal.equals(r12_getting_started_video_url, o.r12_getting_started_video_url)
        && api_url_list.equals(o.api_url_list)
        && Internal.equals(loyalty_program, o.loyalty_program)
        && Internal.equals(business_banking, o.business_banking)
        && subscriptions.equals(o.subscriptions)
        && api_authorized_application_ids.equals(o.api_authorized_application_ids)
        && Internal.equals(open_tickets, o.open_tickets)
        && Internal.equals(device_credential, o.device_credential)
        && forced_offline_mode_server_urls.equals(o.forced_offline_mode_server_urls)
        && Internal.equals(disputes, o.disputes)
        && Internal.equals(appointment_settings, o.appointment_settings)
        && Internal.equals(product_intent, o.product_intent)
        && Internal.equals(unit_details, o.unit_details)
        && Internal.equals(has_restaurants_pro_subscription, o.has_restaurants_pro_subscription)
        && Internal.equals(kds_pos_settings, o.kds_pos_settings)
        && Internal.equals(marketing_settings, o.marketing_settings)
        && can_adjust_fulfillment_time_integrator_allowlist.equals(o.can_adjust_fulfillment_time_integrator_allowlist)
        && supported_felica_brands.equals(o.supported_felica_brands)
        && Internal.equals(pricing_settings, o.pricing_settings)
        && apple_pass_type_info.equals(o.apple_pass_type_info)
        && business_ids.equals(o.business_ids)
        && Internal.equals(global, o.global)
        && Internal.equals(merchant_capabilities, o.merchant_capabilities)
        && Internal.equals(receipt_show_total_savings_row, o.receipt_show_total_savings_row);
  }

  /**
   * Computed once and cached in the inherited hashCode field, where 0 means not yet computed. A
   * message whose real hash comes out as 0 therefore recomputes it on every call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field multiplies the running value by 37 before adding its own hash, and a null field
      // adds 0. For example, with an unknown-fields hash h and success = true
      // (Boolean.TRUE.hashCode() is 1231), the value is h * 37 + 1231 before title is mixed in.
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      result = result * 37 + (error_title != null ? error_title.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (return_policy != null ? return_policy.hashCode() : 0);
      result = result * 37 + (limits != null ? limits.hashCode() : 0);
      result = result * 37 + (features != null ? features.hashCode() : 0);
      // Lists hash through List.hashCode, which depends on element order and on each element's
      // hash; they are never null, so no guard is needed.
      result = result * 37 + other_tenders.hashCode();
      result = result * 37 + (third_party_card_tender != null ? third_party_card_tender.hashCode() : 0);
      result = result * 37 + notifications.hashCode();
      result = result * 37 + (preferences != null ? preferences.hashCode() : 0);
      result = result * 37 + (fees != null ? fees.hashCode() : 0);
      result = result * 37 + (fee_types != null ? fee_types.hashCode() : 0);
      result = result * 37 + (merchant_register_settings != null ? merchant_register_settings.hashCode() : 0);
      result = result * 37 + merchant_units.hashCode();
      result = result * 37 + (gift_cards != null ? gift_cards.hashCode() : 0);
      result = result * 37 + (instant_deposits != null ? instant_deposits.hashCode() : 0);
      result = result * 37 + tax_ids.hashCode();
      result = result * 37 + (api_url != null ? api_url.hashCode() : 0);
      result = result * 37 + (store_and_forward_key != null ? store_and_forward_key.hashCode() : 0);
      result = result * 37 + (store_and_forward_bill_key != null ? store_and_forward_bill_key.hashCode() : 0);
      result = result * 37 + (store_and_forward_payment_expiration_seconds != null ? store_and_forward_payment_expiration_seconds.hashCode() : 0);
      result = result * 37 + (store_and_forward_user_credential != null ? store_and_forward_user_credential.hashCode() : 0);
      result = result * 37 + (server_time != null ? server_time.hashCode() : 0);
      result = result * 37 + (tipping != null ? tipping.hashCode() : 0);
      result = result * 37 + (tutorial != null ? tutorial.hashCode() : 0);
      result = result * 37 + (employee != null ? employee.hashCode() : 0);
      result = result * 37 + (r12_getting_started_video_url != null ? r12_getting_started_video_url.hashCode() : 0);
      result = result * 37 + api_url_list.hashCode();
      result = result * 37 + (loyalty_program != null ? loyalty_program.hashCode() : 0);
      result = result * 37 + (business_banking != null ? business_banking.hashCode() : 0);
      result = result * 37 + subscriptions.hashCode();
      result = result * 37 + api_authorized_application_ids.hashCode();
      result = result * 37 + (open_tickets != null ? open_tickets.hashCode() : 0);
      result = result * 37 + (device_credential != null ? device_credential.hashCode() : 0);
      result = result * 37 + forced_offline_mode_server_urls.hashCode();
      result = result * 37 + (disputes != null ? disputes.hashCode() : 0);
      result = result * 37 + (appointment_settings != null ? appointment_settings.hashCode() : 0);
      result = result * 37 + (product_intent != null ? product_intent.hashCode() : 0);
      result = result * 37 + (unit_details != null ? unit_details.hashCode() : 0);
      result = result * 37 + (has_restaurants_pro_subscription != null ? has_restaurants_pro_subscription.hashCode() : 0);
      result = result * 37 + (kds_pos_settings != null ? kds_pos_settings.hashCode() : 0);
      result = result * 37 + (marketing_settings != null ? marketing_settings.hashCode() : 0);
      result = result * 37 + can_adjust_fulfillment_time_integrator_allowlist.hashCode();
      result = result * 37 + supported_felica_brands.hashCode();
      result = result * 37 + (pricing_settings != null ? pricing_settings.hashCode() : 0);
      result = result * 37 + apple_pass_type_info.hashCode();
      result = result * 37 + business_ids.hashCode();
      result = result * 37 + (merchant_capabilities != null ? merchant_capabilities.hashCode() : 0);
      result = result * 37 + (global != null ? global.hashCode() : 0);
      result = result * 37 + (receipt_show_total_savings_row != null ? receipt_show_total_savings_row.hashCode() : 0);
      // The fields read above are final, so the cached value cannot fall out of date.
      hashCode = result;
    }
    return result;
  }

  /**
   * Prints only the fields that are present: scalars and nested messages when non-null, lists when
   * non-empty. Each present field appends a leading ", name=value".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (success != null) builder.append(", success=").append(success);
    if (title != null) builder.append(", title=").append(title);
    if (message != null) builder.append(", message=").append(message);
    if (error_title != null) builder.append(", error_title=").append(error_title);
    if (error_message != null) builder.append(", error_message=").append(error_message);
    if (user != null) builder.append(", user=").append(user);
    if (return_policy != null) builder.append(", return_policy=").append(return_policy);
    if (limits != null) builder.append(", limits=").append(limits);
    if (features != null) builder.append(", features=").append(features);
    // An empty list is left out just as an unset scalar is, so the output cannot tell "empty"
    // apart from "never set".
    if (!other_tenders.isEmpty()) builder.append(", other_tenders=").append(other_tenders);
    if (third_party_card_tender != null) builder.append(", third_party_card_tender=").append(third_party_card_tender);
    if (!notifications.isEmpty()) builder.append(", notifications=").append(notifications);
    if (preferences != null) builder.append(", preferences=").append(preferences);
    if (fees != null) builder.append(", fees=").append(fees);
    if (fee_types != null) builder.append(", fee_types=").append(fee_types);
    if (merchant_register_settings != null) builder.append(", merchant_register_settings=").append(merchant_register_settings);
    if (!merchant_units.isEmpty()) builder.append(", merchant_units=").append(merchant_units);
    if (gift_cards != null) builder.append(", gift_cards=").append(gift_cards);
    if (instant_deposits != null) builder.append(", instant_deposits=").append(instant_deposits);
    if (!tax_ids.isEmpty()) builder.append(", tax_ids=").append(tax_ids);
    if (api_url != null) builder.append(", api_url=").append(api_url);
    if (store_and_forward_key != null) builder.append(", store_and_forward_key=").append(store_and_forward_key);
    if (store_and_forward_bill_key != null) builder.append(", store_and_forward_bill_key=").append(store_and_forward_bill_key);
    if (store_and_forward_payment_expiration_seconds != null) builder.append(", store_and_forward_payment_expiration_seconds=").append(store_and_forward_payment_expiration_seconds);
    if (store_and_forward_user_credential != null) builder.append(", store_and_forward_user_credential=").append(store_and_forward_user_credential);
    if (server_time != null) builder.append(", server_time=").append(server_time);
    if (tipping != null) builder.append(", tipping=").append(tipping);
    if (tutorial != null) builder.append(", tutorial=").append(tutorial);
    if (employee != null) builder.append(", employee=").append(employee);
    if (r12_getting_started_video_url != null) builder.append(", r12_getting_started_video_url=").append(r12_getting_started_video_url);
    if (!api_url_list.isEmpty()) builder.append(", api_url_list=").append(api_url_list);
    if (loyalty_program != null) builder.append(", loyalty_program=").append(loyalty_program);
    if (business_banking != null) builder.append(", business_banking=").append(business_banking);
    if (!subscriptions.isEmpty()) builder.append(", subscriptions=").append(subscriptions);
    if (!api_authorized_application_ids.isEmpty()) builder.append(", api_authorized_application_ids=").append(api_authorized_application_ids);
    if (open_tickets != null) builder.append(", open_tickets=").append(open_tickets);
    if (device_credential != null) builder.append(", device_credential=").append(device_credential);
    if (!forced_offline_mode_server_urls.isEmpty()) builder.append(", forced_offline_mode_server_urls=").append(forced_offline_mode_server_urls);
    if (disputes != null) builder.append(", disputes=").append(disputes);
    if (appointment_settings != null) builder.append(", appointment_settings=").append(appointment_settings);
    if (product_intent != null) builder.append(", product_intent=").append(product_intent);
    if (unit_details != null) builder.append(", unit_details=").append(unit_details);
    if (has_restaurants_pro_subscription != null) builder.append(", has_restaurants_pro_subscription=").append(has_restaurants_pro_subscription);
    if (kds_pos_settings != null) builder.append(", kds_pos_settings=").append(kds_pos_settings);
    if (marketing_settings != null) builder.append(", marketing_settings=").append(marketing_settings);
    if (!can_adjust_fulfillment_time_integrator_allowlist.isEmpty()) builder.append(", can_adjust_fulfillment_time_integrator_allowlist=").append(can_adjust_fulfillment_time_integrator_allowlist);
    if (!supported_felica_brands.isEmpty()) builder.append(", supported_felica_brands=").append(supported_felica_brands);
    if (pricing_settings != null) builder.append(", pricing_settings=").append(pricing_settings);
    if (!apple_pass_type_info.isEmpty()) builder.append(", apple_pass_type_info=").append(apple_pass_type_info);
    if (!business_ids.isEmpty()) builder.append(", business_ids=").append(business_ids);
    if (merchant_capabilities != null) builder.append(", merchant_capabilities=").append(merchant_capabilities);
    if (global != null) builder.append(", global=").append(global);
    if (receipt_show_total_savings_row != null) builder.append(", receipt_show_total_savings_row=").append(receipt_show_total_savings_row);
    // replace(0, 2, ...) swaps the first ", " for the type name and an opening brace. With only
    // success = true, the buffer ", success=true" becomes "AccountStatusResponse{success=true}".
    // With nothing set, the buffer is empty, StringBuilder clamps the end index to 0, and the
    // result is "AccountStatusResponse{}".
    return builder.replace(0, 2, "AccountStatusResponse{").append('}').toString();
  }

  /**
   * Returns a message where a null success becomes DEFAULT_SUCCESS and where each nested message
   * and message list is replaced by its own populateDefaults() result. Change is detected by
   * reference, so a nested call that returns its own receiver counts as no change. If nothing
   * changes, the method returns this itself.
   */
  @Override
  public AccountStatusResponse populateDefaults() {
    // Stays null until the first change. requireBuilder() then creates it from newBuilder(), and
    // each later step edits that same builder, so earlier changes are kept.
    AccountStatusResponse.Builder builder = null;
    // Of the scalar fields, only success is filled here; the others keep null.
    if (success == null) {
      builder = requireBuilder(builder).success(DEFAULT_SUCCESS);
    }
    if (user != null) {
      final User new_user = user.populateDefaults();
      // Uses reference comparison, not equals, so any new instance returned by the nested call is
      // stored, even one equal in value to the old one.
      if (new_user != user) {
        builder = requireBuilder(builder).user(new_user);
      }
    }
    if (limits != null) {
      final Limits new_limits = limits.populateDefaults();
      if (new_limits != limits) {
        builder = requireBuilder(builder).limits(new_limits);
      }
    }
    if (features != null) {
      final FlagsAndPermissions new_features = features.populateDefaults();
      if (new_features != features) {
        builder = requireBuilder(builder).features(new_features);
      }
    }
    // Each message list goes through Wired.populateDefaults. A returned list with a different
    // reference is stored through the builder's list setter, which rejects null elements.
    if (other_tenders != null) {
      final List<OtherTenderType> new_other_tenders = Wired.populateDefaults(other_tenders);
      if (new_other_tenders != other_tenders) {
        builder = requireBuilder(builder).other_tenders(new_other_tenders);
      }
    }
    if (third_party_card_tender != null) {
      final OtherTenderType new_third_party_card_tender = third_party_card_tender.populateDefaults();
      if (new_third_party_card_tender != third_party_card_tender) {
        builder = requireBuilder(builder).third_party_card_tender(new_third_party_card_tender);
      }
    }
    if (notifications != null) {
      final List<Notification> new_notifications = Wired.populateDefaults(notifications);
      if (new_notifications != notifications) {
        builder = requireBuilder(builder).notifications(new_notifications);
      }
    }
    if (preferences != null) {
      final Preferences new_preferences = preferences.populateDefaults();
      if (new_preferences != preferences) {
        builder = requireBuilder(builder).preferences(new_preferences);
      }
    }
    if (fees != null) {
      final ProcessingFees new_fees = fees.populateDefaults();
      if (new_fees != fees) {
        builder = requireBuilder(builder).fees(new_fees);
      }
    }
    if (fee_types != null) {
      final FeeTypesProto new_fee_types = fee_types.populateDefaults();
      if (new_fee_types != fee_types) {
        builder = requireBuilder(builder).fee_types(new_fee_types);
      }
    }
    if (merchant_register_settings != null) {
      final MerchantRegisterSettings new_merchant_register_settings = merchant_register_settings.populateDefaults();
      if (new_merchant_register_settings != merchant_register_settings) {
        builder = requireBuilder(builder).merchant_register_settings(new_merchant_register_settings);
      }
    }
    if (merchant_units != null) {
      final List<MerchantUnit> new_merchant_units = Wired.populateDefaults(merchant_units);
      if (new_merchant_units != merchant_units) {
        builder = requireBuilder(builder).merchant_units(new_merchant_units);
      }
    }
    if (gift_cards != null) {
      final GiftCards new_gift_cards = gift_cards.populateDefaults();
      if (new_gift_cards != gift_cards) {
        builder = requireBuilder(builder).gift_cards(new_gift_cards);
      }
    }
    if (instant_deposits != null) {
      final InstantDeposits new_instant_deposits = instant_deposits.populateDefaults();
      if (new_instant_deposits != instant_deposits) {
        builder = requireBuilder(builder).instant_deposits(new_instant_deposits);
      }
    }
    if (tax_ids != null) {
      final List<TaxId> new_tax_ids = Wired.populateDefaults(tax_ids);
      if (new_tax_ids != tax_ids) {
        builder = requireBuilder(builder).tax_ids(new_tax_ids);
      }
    }
    if (store_and_forward_key != null) {
      final StoreAndForwardKey new_store_and_forward_key = store_and_forward_key.populateDefaults();
      if (new_store_and_forward_key != store_and_forward_key) {
        builder = requireBuilder(builder).store_and_forward_key(new_store_and_forward_key);
      }
    }
    if (store_and_forward_bill_key != null) {
      final StoreAndForwardKey new_store_and_forward_bill_key = store_and_forward_bill_key.populateDefaults();
      if (new_store_and_forward_bill_key != store_and_forward_bill_key) {
        builder = requireBuilder(builder).store_and_forward_bill_key(new_store_and_forward_bill_key);
      }
    }
    if (store_and_forward_user_credential != null) {
      final StoreAndForwardUserCredential new_store_and_forward_user_credential = store_and_forward_user_credential.populateDefaults();
      if (new_store_and_forward_user_credential != store_and_forward_user_credential) {
        builder = requireBuilder(builder).store_and_forward_user_credential(new_store_and_forward_user_credential);
      }
    }
    if (tipping != null) {
      final Tipping new_tipping = tipping.populateDefaults();
      if (new_tipping != tipping) {
        builder = requireBuilder(builder).tipping(new_tipping);
      }
    }
    if (tutorial != null) {
      final Tutorial new_tutorial = tutorial.populateDefaults();
      if (new_tutorial != tutorial) {
        builder = requireBuilder(builder).tutorial(new_tutorial);
      }
    }
    if (employee != null) {
      final EmployeesEntity new_employee = employee.populateDefaults();
      if (new_employee != employee) {
        builder = requireBuilder(builder).employee(new_employee);
      }
    }
    if (loyalty_program != null) {
      final LoyaltyProgram new_loyalty_program = loyalty_program.populateDefaults();
      if (new_loyalty_program != loyalty_program) {
        builder = requireBuilder(builder).loyalty_program(new_loyalty_program);
      }
    }
    if (business_banking != null) {
      final BusinessBanking new_business_banking = business_banking.populateDefaults();
      if (new_business_banking != business_banking) {
        builder = requireBuilder(builder).business_banking(new_business_banking);
      }
    }
    if (subscriptions != null) {
      final List<Subscription> new_subscriptions = Wired.populateDefaults(subscriptions);
      if (new_subscriptions != subscriptions) {
        builder = requireBuilder(builder).subscriptions(new_subscriptions);
      }
    }
    if (open_tickets != null) {
      final OpenTickets new_open_tickets = open_tickets.populateDefaults();
      if (new_open_tickets != open_tickets) {
        builder = requireBuilder(builder).open_tickets(new_open_tickets);
      }
    }
    if (device_credential != null) {
      final DeviceCredential new_device_credential = device_credential.populateDefaults();
      if (new_device_credential != device_credential) {
        builder = requireBuilder(builder).device_credential(new_device_credential);
      }
    }
    if (disputes != null) {
      final Disputes new_disputes = disputes.populateDefaults();
      if (new_disputes != disputes) {
        builder = requireBuilder(builder).disputes(new_disputes);
      }
    }
    if (appointment_settings != null) {
      final AppointmentSettings new_appointment_settings = appointment_settings.populateDefaults();
      if (new_appointment_settings != appointment_settings) {
        builder = requireBuilder(builder).appointment_settings(new_appointment_settings);
      }
    }
    if (product_intent != null) {
      final ProductIntent new_product_intent = product_intent.populateDefaults();
      if (new_product_intent != product_intent) {
        builder = requireBuilder(builder).product_intent(new_product_intent);
      }
    }
    if (unit_details != null) {
      final UnitDetails new_unit_details = unit_details.populateDefaults();
      if (new_unit_details != unit_details) {
        builder = requireBuilder(builder).unit_details(new_unit_details);
      }
    }
    if (kds_pos_settings != null) {
      final KdsPosSettings new_kds_pos_settings = kds_pos_settings.populateDefaults();
      if (new_kds_pos_settings != kds_pos_settings) {
        builder = requireBuilder(builder).kds_pos_settings(new_kds_pos_settings);
      }
    }
    if (marketing_settings != null) {
      final MarketingSettings new_marketing_settings = marketing_settings.populateDefaults();
      if (new_marketing_settings != marketing_settings) {
        builder = requireBuilder(builder).marketing_settings(new_marketing_settings);
      }
    }
    if (pricing_settings != null) {
      final PricingSettings new_pricing_settings = pricing_settings.populateDefaults();
      if (new_pricing_settings != pricing_settings) {
        builder = requireBuilder(builder).pricing_settings(new_pricing_settings);
      }
    }
    if (apple_pass_type_info != null) {
      final List<ApplePassTypeInfo> new_apple_pass_type_info = Wired.populateDefaults(apple_pass_type_info);
      if (new_apple_pass_type_info != apple_pass_type_info) {
        builder = requireBuilder(builder).apple_pass_type_info(new_apple_pass_type_info);
      }
    }
    if (business_ids != null) {
      final List<BusinessId> new_business_ids = Wired.populateDefaults(business_ids);
      if (new_business_ids != business_ids) {
        builder = requireBuilder(builder).business_ids(new_business_ids);
      }
    }
    if (merchant_capabilities != null) {
      final MerchantCapabilities new_merchant_capabilities = merchant_capabilities.populateDefaults();
      if (new_merchant_capabilities != merchant_capabilities) {
        builder = requireBuilder(builder).merchant_capabilities(new_merchant_capabilities);
      }
    }
    // Example: if success is null and nothing nested changes, one builder is made, success is set
    // to false, and build() returns a new message with every other field and the unknown fields
    // carried over. If success is already set and nothing nested changes, the same instance comes
    // back.
    return builder == null ? this : builder.build();
  }

  /**
   * Layers another message on top of this one. Each scalar or nested field that is non-null in
   * overlay replaces this message's value, each list that is non-empty in overlay replaces this
   * message's list as a whole, and anything absent in overlay keeps this message's value.
   */
  @Override
  public AccountStatusResponse overlay(AccountStatusResponse overlay) {
    // As in populateDefaults(), a builder exists only once overlay contributes something. If
    // overlay has no field set and every list is empty, this is returned unchanged.
    AccountStatusResponse.Builder builder = null;
    // overlay itself must not be null, or reading overlay.success throws NullPointerException.
    // Example: this message has title "A" and message "B", and overlay has only message "C"; the
    // result has title "A" and message "C".
    if (overlay.success != null) {
      builder = requireBuilder(builder).success(overlay.success);
    }
    if (overlay.title != null) {
      builder = requireBuilder(builder).title(overlay.title);
    }
    if (overlay.message != null) {
      builder = requireBuilder(builder).message(overlay.message);
    }
    if (overlay.error_title != null) {
      builder = requireBuilder(builder).error_title(overlay.error_title);
    }
    if (overlay.error_message != null) {
      builder = requireBuilder(builder).error_message(overlay.error_message);
    }
    // A nested message from overlay replaces this one whole; fields set only in this message's
    // user are lost, not merged.
    if (overlay.user != null) {
      builder = requireBuilder(builder).user(overlay.user);
    }
    if (overlay.return_policy != null) {
      builder = requireBuilder(builder).return_policy(overlay.return_policy);
    }
    if (overlay.limits != null) {
      builder = requireBuilder(builder).limits(overlay.limits);
    }
    if (overlay.features != null) {
      builder = requireBuilder(builder).features(overlay.features);
    }
    // Lists are tested for emptiness rather than null because a built message never holds a null
    // list. As a result, an overlay cannot reset a list to empty.
    if (!overlay.other_tenders.isEmpty()) {
      builder = requireBuilder(builder).other_tenders(overlay.other_tenders);
    }
    if (overlay.third_party_card_tender != null) {
      builder = requireBuilder(builder).third_party_card_tender(overlay.third_party_card_tender);
    }
    if (!overlay.notifications.isEmpty()) {
      builder = requireBuilder(builder).notifications(overlay.notifications);
    }
    if (overlay.preferences != null) {
      builder = requireBuilder(builder).preferences(overlay.preferences);
    }
    if (overlay.fees != null) {
      builder = requireBuilder(builder).fees(overlay.fees);
    }
    if (overlay.fee_types != null) {
      builder = requireBuilder(builder).fee_types(overlay.fee_types);
    }
    if (overlay.merchant_register_settings != null) {
      builder = requireBuilder(builder).merchant_register_settings(overlay.merchant_register_settings);
    }
    if (!overlay.merchant_units.isEmpty()) {
      builder = requireBuilder(builder).merchant_units(overlay.merchant_units);
    }
    if (overlay.gift_cards != null) {
      builder = requireBuilder(builder).gift_cards(overlay.gift_cards);
    }
    if (overlay.instant_deposits != null) {
      builder = requireBuilder(builder).instant_deposits(overlay.instant_deposits);
    }
    if (!overlay.tax_ids.isEmpty()) {
      builder = requireBuilder(builder).tax_ids(overlay.tax_ids);
    }
    if (overlay.api_url != null) {
      builder = requireBuilder(builder).api_url(overlay.api_url);
    }
    if (overlay.store_and_forward_key != null) {
      builder = requireBuilder(builder).store_and_forward_key(overlay.store_and_forward_key);
    }
    if (overlay.store_and_forward_bill_key != null) {
      builder = requireBuilder(builder).store_and_forward_bill_key(overlay.store_and_forward_bill_key);
    }
    if (overlay.store_and_forward_payment_expiration_seconds != null) {
      builder = requireBuilder(builder).store_and_forward_payment_expiration_seconds(overlay.store_and_forward_payment_expiration_seconds);
    }
    if (overlay.store_and_forward_user_credential != null) {
      builder = requireBuilder(builder).store_and_forward_user_credential(overlay.store_and_forward_user_credential);
    }
    if (overlay.server_time != null) {
      builder = requireBuilder(builder).server_time(overlay.server_time);
    }
    if (overlay.tipping != null) {
      builder = requireBuilder(builder).tipping(overlay.tipping);
    }
    if (overlay.tutorial != null) {
      builder = requireBuilder(builder).tutorial(overlay.tutorial);
    }
    if (overlay.employee != null) {
      builder = requireBuilder(builder).employee(overlay.employee);
    }
    if (overlay.r12_getting_started_video_url != null) {
      builder = requireBuilder(builder).r12_getting_started_video_url(overlay.r12_getting_started_video_url);
    }
    if (!overlay.api_url_list.isEmpty()) {
      builder = requireBuilder(builder).api_url_list(overlay.api_url_list);
    }
    if (overlay.loyalty_program != null) {
      builder = requireBuilder(builder).loyalty_program(overlay.loyalty_program);
    }
    if (overlay.business_banking != null) {
      builder = requireBuilder(builder).business_banking(overlay.business_banking);
    }
    if (!overlay.subscriptions.isEmpty()) {
      builder = requireBuilder(builder).subscriptions(overlay.subscriptions);
    }
    if (!overlay.api_authorized_application_ids.isEmpty()) {
      builder = requireBuilder(builder).api_authorized_application_ids(overlay.api_authorized_application_ids);
    }
    if (overlay.open_tickets != null) {
      builder = requireBuilder(builder).open_tickets(overlay.open_tickets);
    }
    if (overlay.device_credential != null) {
      builder = requireBuilder(builder).device_credential(overlay.device_credential);
    }
    if (!overlay.forced_offline_mode_server_urls.isEmpty()) {
      builder = requireBuilder(builder).forced_offline_mode_server_urls(overlay.forced_offline_mode_server_urls);
    }
    if (overlay.disputes != null) {
      builder = requireBuilder(builder).disputes(overlay.disputes);
    }
    if (overlay.appointment_settings != null) {
      builder = requireBuilder(builder).appointment_settings(overlay.appointment_settings);
    }
    if (overlay.product_intent != null) {
      builder = requireBuilder(builder).product_intent(overlay.product_intent);
    }
    if (overlay.unit_details != null) {
      builder = requireBuilder(builder).unit_details(overlay.unit_details);
    }
    if (overlay.has_restaurants_pro_subscription != null) {
      builder = requireBuilder(builder).has_restaurants_pro_subscription(overlay.has_restaurants_pro_subscription);
    }
    if (overlay.kds_pos_settings != null) {
      builder = requireBuilder(builder).kds_pos_settings(overlay.kds_pos_settings);
    }
    if (overlay.marketing_settings != null) {
      builder = requireBuilder(builder).marketing_settings(overlay.marketing_settings);
    }
    if (!overlay.can_adjust_fulfillment_time_integrator_allowlist.isEmpty()) {
      builder = requireBuilder(builder).can_adjust_fulfillment_time_integrator_allowlist(overlay.can_adjust_fulfillment_time_integrator_allowlist);
    }
    if (!overlay.supported_felica_brands.isEmpty()) {
      builder = requireBuilder(builder).supported_felica_brands(overlay.supported_felica_brands);
    }
    if (overlay.pricing_settings != null) {
      builder = requireBuilder(builder).pricing_settings(overlay.pricing_settings);
    }
    if (!overlay.apple_pass_type_info.isEmpty()) {
      builder = requireBuilder(builder).apple_pass_type_info(overlay.apple_pass_type_info);
    }
    if (!overlay.business_ids.isEmpty()) {
      builder = requireBuilder(builder).business_ids(overlay.business_ids);
    }
    if (overlay.merchant_capabilities != null) {
      builder = requireBuilder(builder).merchant_capabilities(overlay.merchant_capabilities);
    }
    if (overlay.global != null) {
      builder = requireBuilder(builder).global(overlay.global);
    }
    if (overlay.receipt_show_total_savings_row != null) {
      builder = requireBuilder(builder).receipt_show_total_savings_row(overlay.receipt_show_total_savings_row);
    }
    // The result keeps this message's unknown fields, which come from newBuilder(); overlay's
    // unknown fields are not carried over.
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the shared builder lazily from newBuilder(). Every call site reassigns the returned
   * builder to its local variable; without that, the local would stay null and each change would
   * go to a throwaway builder.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Converts the message to and from protobuf bytes and produces redacted copies. encodedSize()
   * and encode() must cover the same fields under the same tags, because the computed size is what
   * frames this message when it is written length-delimited.
   */
  private static final class ProtoAdapter_AccountStatusResponse extends ProtoAdapter<AccountStatusResponse> {
    public ProtoAdapter_AccountStatusResponse() {
      // LENGTH_DELIMITED is the protobuf wire type for embedded messages; the class argument ties
      // the adapter to this type.
      super(FieldEncoding.LENGTH_DELIMITED, AccountStatusResponse.class);
    }

    @Override
    public int encodedSize(AccountStatusResponse value) {
      // Adds up each field's tagged size plus the raw unknown-field bytes; null scalars, null
      // nested messages and empty lists add 0. For example, success = true under tag 1 costs 2
      // bytes: one key byte for tag 1 with varint wire type, and one value byte. asRepeated()
      // sizes every list element with its own tag.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.error_message)
          + User.ADAPTER.encodedSizeWithTag(6, value.user)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.return_policy)
          + Limits.ADAPTER.encodedSizeWithTag(8, value.limits)
          + FlagsAndPermissions.ADAPTER.encodedSizeWithTag(9, value.features)
          + OtherTenderType.ADAPTER.asRepeated().encodedSizeWithTag(10, value.other_tenders)
          + OtherTenderType.ADAPTER.encodedSizeWithTag(11, value.third_party_card_tender)
          + Notification.ADAPTER.asRepeated().encodedSizeWithTag(12, value.notifications)
          + Preferences.ADAPTER.encodedSizeWithTag(13, value.preferences)
          + ProcessingFees.ADAPTER.encodedSizeWithTag(16, value.fees)
          + FeeTypesProto.ADAPTER.encodedSizeWithTag(17, value.fee_types)
          + MerchantRegisterSettings.ADAPTER.encodedSizeWithTag(21, value.merchant_register_settings)
          + MerchantUnit.ADAPTER.asRepeated().encodedSizeWithTag(22, value.merchant_units)
          + GiftCards.ADAPTER.encodedSizeWithTag(23, value.gift_cards)
          + InstantDeposits.ADAPTER.encodedSizeWithTag(24, value.instant_deposits)
          + TaxId.ADAPTER.asRepeated().encodedSizeWithTag(25, value.tax_ids)
          + ProtoAdapter.STRING.encodedSizeWithTag(27, value.api_url)
          + StoreAndForwardKey.ADAPTER.encodedSizeWithTag(28, value.store_and_forward_key)
          + StoreAndForwardKey.ADAPTER.encodedSizeWithTag(29, value.store_and_forward_bill_key)
          + ProtoAdapter.INT32.encodedSizeWithTag(30, value.store_and_forward_payment_expiration_seconds)
          + StoreAndForwardUserCredential.ADAPTER.encodedSizeWithTag(31, value.store_and_forward_user_credential)
          + ProtoAdapter.STRING.encodedSizeWithTag(32, value.server_time)
          + Tipping.ADAPTER.encodedSizeWithTag(33, value.tipping)
          + Tutorial.ADAPTER.encodedSizeWithTag(34, value.tutorial)
          + EmployeesEntity.ADAPTER.encodedSizeWithTag(35, value.employee)
          + ProtoAdapter.STRING.encodedSizeWithTag(39, value.r12_getting_started_video_url)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(40, value.api_url_list)
          + LoyaltyProgram.ADAPTER.encodedSizeWithTag(42, value.loyalty_program)
          + BusinessBanking.ADAPTER.encodedSizeWithTag(43, value.business_banking)
          + Subscription.ADAPTER.asRepeated().encodedSizeWithTag(44, value.subscriptions)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(36, value.api_authorized_application_ids)
          + OpenTickets.ADAPTER.encodedSizeWithTag(37, value.open_tickets)
          + DeviceCredential.ADAPTER.encodedSizeWithTag(38, value.device_credential)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(41, value.forced_offline_mode_server_urls)
          + Disputes.ADAPTER.encodedSizeWithTag(45, value.disputes)
          + AppointmentSettings.ADAPTER.encodedSizeWithTag(48, value.appointment_settings)
          + ProductIntent.ADAPTER.encodedSizeWithTag(49, value.product_intent)
          + UnitDetails.ADAPTER.encodedSizeWithTag(51, value.unit_details)
          + ProtoAdapter.BOOL.encodedSizeWithTag(52, value.has_restaurants_pro_subscription)
          + KdsPosSettings.ADAPTER.encodedSizeWithTag(53, value.kds_pos_settings)
          + MarketingSettings.ADAPTER.encodedSizeWithTag(54, value.marketing_settings)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(55, value.can_adjust_fulfillment_time_integrator_allowlist)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(56, value.supported_felica_brands)
          + PricingSettings.ADAPTER.encodedSizeWithTag(57, value.pricing_settings)
          + ApplePassTypeInfo.ADAPTER.asRepeated().encodedSizeWithTag(58, value.apple_pass_type_info)
          + BusinessId.ADAPTER.asRepeated().encodedSizeWithTag(59, value.business_ids)
          + Global.ADAPTER.encodedSizeWithTag(62, value.global)
          + MerchantCapabilities.ADAPTER.encodedSizeWithTag(60, value.merchant_capabilities)
          + ProtoAdapter.BOOL.encodedSizeWithTag(61, value.receipt_show_total_savings_row)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AccountStatusResponse value) throws IOException {
      // Writes fields in declaration order, which does not strictly follow tag numbers (36 comes
      // after 44, and 62 before 61); readers accept this because decode dispatches on each tag.
      // Null values and empty lists write nothing.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_message);
      User.ADAPTER.encodeWithTag(writer, 6, value.user);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.return_policy);
      Limits.ADAPTER.encodeWithTag(writer, 8, value.limits);
      FlagsAndPermissions.ADAPTER.encodeWithTag(writer, 9, value.features);
      OtherTenderType.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.other_tenders);
      OtherTenderType.ADAPTER.encodeWithTag(writer, 11, value.third_party_card_tender);
      Notification.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.notifications);
      Preferences.ADAPTER.encodeWithTag(writer, 13, value.preferences);
      ProcessingFees.ADAPTER.encodeWithTag(writer, 16, value.fees);
      FeeTypesProto.ADAPTER.encodeWithTag(writer, 17, value.fee_types);
      MerchantRegisterSettings.ADAPTER.encodeWithTag(writer, 21, value.merchant_register_settings);
      MerchantUnit.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.merchant_units);
      GiftCards.ADAPTER.encodeWithTag(writer, 23, value.gift_cards);
      InstantDeposits.ADAPTER.encodeWithTag(writer, 24, value.instant_deposits);
      TaxId.ADAPTER.asRepeated().encodeWithTag(writer, 25, value.tax_ids);
      ProtoAdapter.STRING.encodeWithTag(writer, 27, value.api_url);
      StoreAndForwardKey.ADAPTER.encodeWithTag(writer, 28, value.store_and_forward_key);
      StoreAndForwardKey.ADAPTER.encodeWithTag(writer, 29, value.store_and_forward_bill_key);
      ProtoAdapter.INT32.encodeWithTag(writer, 30, value.store_and_forward_payment_expiration_seconds);
      StoreAndForwardUserCredential.ADAPTER.encodeWithTag(writer, 31, value.store_and_forward_user_credential);
      ProtoAdapter.STRING.encodeWithTag(writer, 32, value.server_time);
      Tipping.ADAPTER.encodeWithTag(writer, 33, value.tipping);
      Tutorial.ADAPTER.encodeWithTag(writer, 34, value.tutorial);
      EmployeesEntity.ADAPTER.encodeWithTag(writer, 35, value.employee);
      ProtoAdapter.STRING.encodeWithTag(writer, 39, value.r12_getting_started_video_url);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 40, value.api_url_list);
      LoyaltyProgram.ADAPTER.encodeWithTag(writer, 42, value.loyalty_program);
      BusinessBanking.ADAPTER.encodeWithTag(writer, 43, value.business_banking);
      Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 44, value.subscriptions);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 36, value.api_authorized_application_ids);
      OpenTickets.ADAPTER.encodeWithTag(writer, 37, value.open_tickets);
      DeviceCredential.ADAPTER.encodeWithTag(writer, 38, value.device_credential);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 41, value.forced_offline_mode_server_urls);
      Disputes.ADAPTER.encodeWithTag(writer, 45, value.disputes);
      AppointmentSettings.ADAPTER.encodeWithTag(writer, 48, value.appointment_settings);
      ProductIntent.ADAPTER.encodeWithTag(writer, 49, value.product_intent);
      UnitDetails.ADAPTER.encodeWithTag(writer, 51, value.unit_details);
      ProtoAdapter.BOOL.encodeWithTag(writer, 52, value.has_restaurants_pro_subscription);
      KdsPosSettings.ADAPTER.encodeWithTag(writer, 53, value.kds_pos_settings);
      MarketingSettings.ADAPTER.encodeWithTag(writer, 54, value.marketing_settings);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 55, value.can_adjust_fulfillment_time_integrator_allowlist);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 56, value.supported_felica_brands);
      PricingSettings.ADAPTER.encodeWithTag(writer, 57, value.pricing_settings);
      ApplePassTypeInfo.ADAPTER.asRepeated().encodeWithTag(writer, 58, value.apple_pass_type_info);
      BusinessId.ADAPTER.asRepeated().encodeWithTag(writer, 59, value.business_ids);
      MerchantCapabilities.ADAPTER.encodeWithTag(writer, 60, value.merchant_capabilities);
      Global.ADAPTER.encodeWithTag(writer, 62, value.global);
      ProtoAdapter.BOOL.encodeWithTag(writer, 61, value.receipt_show_total_savings_row);
      // Unknown fields go last, as the exact bytes captured at decode time, so tags this class
      // does not model survive a decode-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tag by tag into a fresh builder until nextTag() returns -1 at the end of the message.
     * Singular fields take the last value seen for their tag, repeated fields add one element per
     * occurrence, and tags without a field are collected as unknown fields.
     */
    @Override
    public AccountStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message began. It must be passed back to
      // endMessageAndGetUnknownFields() so that reading stops at this message's own boundary.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second occurrence of tag 1 overwrites the first through the setter, so the last
          // value wins.
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.error_title(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.user(User.ADAPTER.decode(reader)); break;
          case 7: builder.return_policy(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.limits(Limits.ADAPTER.decode(reader)); break;
          case 9: builder.features(FlagsAndPermissions.ADAPTER.decode(reader)); break;
          // Adds directly to the builder's list, which the Builder constructor already created
          // empty, so there is no list to create first.
          case 10: builder.other_tenders.add(OtherTenderType.ADAPTER.decode(reader)); break;
          case 11: builder.third_party_card_tender(OtherTenderType.ADAPTER.decode(reader)); break;
          case 12: builder.notifications.add(Notification.ADAPTER.decode(reader)); break;
          case 13: builder.preferences(Preferences.ADAPTER.decode(reader)); break;
          case 16: builder.fees(ProcessingFees.ADAPTER.decode(reader)); break;
          case 17: builder.fee_types(FeeTypesProto.ADAPTER.decode(reader)); break;
          case 21: builder.merchant_register_settings(MerchantRegisterSettings.ADAPTER.decode(reader)); break;
          case 22: builder.merchant_units.add(MerchantUnit.ADAPTER.decode(reader)); break;
          case 23: builder.gift_cards(GiftCards.ADAPTER.decode(reader)); break;
          case 24: builder.instant_deposits(InstantDeposits.ADAPTER.decode(reader)); break;
          case 25: builder.tax_ids.add(TaxId.ADAPTER.decode(reader)); break;
          case 27: builder.api_url(ProtoAdapter.STRING.decode(reader)); break;
          case 28: builder.store_and_forward_key(StoreAndForwardKey.ADAPTER.decode(reader)); break;
          case 29: builder.store_and_forward_bill_key(StoreAndForwardKey.ADAPTER.decode(reader)); break;
          case 30: builder.store_and_forward_payment_expiration_seconds(ProtoAdapter.INT32.decode(reader)); break;
          case 31: builder.store_and_forward_user_credential(StoreAndForwardUserCredential.ADAPTER.decode(reader)); break;
          case 32: builder.server_time(ProtoAdapter.STRING.decode(reader)); break;
          case 33: builder.tipping(Tipping.ADAPTER.decode(reader)); break;
          case 34: builder.tutorial(Tutorial.ADAPTER.decode(reader)); break;
          case 35: builder.employee(EmployeesEntity.ADAPTER.decode(reader)); break;
          case 39: builder.r12_getting_started_video_url(ProtoAdapter.STRING.decode(reader)); break;
          case 40: builder.api_url_list.add(ProtoAdapter.STRING.decode(reader)); break;
          case 42: builder.loyalty_program(LoyaltyProgram.ADAPTER.decode(reader)); break;
          case 43: builder.business_banking(BusinessBanking.ADAPTER.decode(reader)); break;
          case 44: builder.subscriptions.add(Subscription.ADAPTER.decode(reader)); break;
          // Tag 36 sits after 44 in this switch; case order does not matter because the switch
          // jumps by value.
          case 36: builder.api_authorized_application_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          case 37: builder.open_tickets(OpenTickets.ADAPTER.decode(reader)); break;
          case 38: builder.device_credential(DeviceCredential.ADAPTER.decode(reader)); break;
          case 41: builder.forced_offline_mode_server_urls.add(ProtoAdapter.STRING.decode(reader)); break;
          case 45: builder.disputes(Disputes.ADAPTER.decode(reader)); break;
          case 48: builder.appointment_settings(AppointmentSettings.ADAPTER.decode(reader)); break;
          case 49: builder.product_intent(ProductIntent.ADAPTER.decode(reader)); break;
          case 51: builder.unit_details(UnitDetails.ADAPTER.decode(reader)); break;
          case 52: builder.has_restaurants_pro_subscription(ProtoAdapter.BOOL.decode(reader)); break;
          case 53: builder.kds_pos_settings(KdsPosSettings.ADAPTER.decode(reader)); break;
          case 54: builder.marketing_settings(MarketingSettings.ADAPTER.decode(reader)); break;
          case 55: builder.can_adjust_fulfillment_time_integrator_allowlist.add(ProtoAdapter.STRING.decode(reader)); break;
          case 56: builder.supported_felica_brands.add(ProtoAdapter.STRING.decode(reader)); break;
          case 57: builder.pricing_settings(PricingSettings.ADAPTER.decode(reader)); break;
          case 58: builder.apple_pass_type_info.add(ApplePassTypeInfo.ADAPTER.decode(reader)); break;
          case 59: builder.business_ids.add(BusinessId.ADAPTER.decode(reader)); break;
          case 60: builder.merchant_capabilities(MerchantCapabilities.ADAPTER.decode(reader)); break;
          case 62: builder.global(Global.ADAPTER.decode(reader)); break;
          case 61: builder.receipt_show_total_savings_row(ProtoAdapter.BOOL.decode(reader)); break;
          // Tags such as 14, 15 or 46 have no field here. readUnknownField keeps their bytes
          // instead of failing, and they rejoin the message through the builder's unknown fields.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaching the unknown fields before build() is what lets encode() write them back later.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a copy in which every nested message and message list has passed through its own
     * adapter's redact(), and in which unknown fields are removed. Strings, booleans, the integer
     * and the string lists are copied unchanged, because no field here is marked redacted.
     */
    @Override
    public AccountStatusResponse redact(AccountStatusResponse value) {
      // newBuilder() provides copied lists, so the in-place redaction below changes only the copy
      // and leaves value untouched.
      Builder builder = value.newBuilder();
      if (builder.user != null) builder.user = User.ADAPTER.redact(builder.user);
      if (builder.limits != null) builder.limits = Limits.ADAPTER.redact(builder.limits);
      if (builder.features != null) builder.features = FlagsAndPermissions.ADAPTER.redact(builder.features);
      // redactElements replaces each element of the builder's list, in place, with its redacted
      // form.
      Internal.redactElements(builder.other_tenders, OtherTenderType.ADAPTER);
      if (builder.third_party_card_tender != null) builder.third_party_card_tender = OtherTenderType.ADAPTER.redact(builder.third_party_card_tender);
      Internal.redactElements(builder.notifications, Notification.ADAPTER);
      if (builder.preferences != null) builder.preferences = Preferences.ADAPTER.redact(builder.preferences);
      if (builder.fees != null) builder.fees = ProcessingFees.ADAPTER.redact(builder.fees);
      if (builder.fee_types != null) builder.fee_types = FeeTypesProto.ADAPTER.redact(builder.fee_types);
      if (builder.merchant_register_settings != null) builder.merchant_register_settings = MerchantRegisterSettings.ADAPTER.redact(builder.merchant_register_settings);
      Internal.redactElements(builder.merchant_units, MerchantUnit.ADAPTER);
      if (builder.gift_cards != null) builder.gift_cards = GiftCards.ADAPTER.redact(builder.gift_cards);
      if (builder.instant_deposits != null) builder.instant_deposits = InstantDeposits.ADAPTER.redact(builder.instant_deposits);
      Internal.redactElements(builder.tax_ids, TaxId.ADAPTER);
      if (builder.store_and_forward_key != null) builder.store_and_forward_key = StoreAndForwardKey.ADAPTER.redact(builder.store_and_forward_key);
      if (builder.store_and_forward_bill_key != null) builder.store_and_forward_bill_key = StoreAndForwardKey.ADAPTER.redact(builder.store_and_forward_bill_key);
      if (builder.store_and_forward_user_credential != null) builder.store_and_forward_user_credential = StoreAndForwardUserCredential.ADAPTER.redact(builder.store_and_forward_user_credential);
      if (builder.tipping != null) builder.tipping = Tipping.ADAPTER.redact(builder.tipping);
      if (builder.tutorial != null) builder.tutorial = Tutorial.ADAPTER.redact(builder.tutorial);
      if (builder.employee != null) builder.employee = EmployeesEntity.ADAPTER.redact(builder.employee);
      if (builder.loyalty_program != null) builder.loyalty_program = LoyaltyProgram.ADAPTER.redact(builder.loyalty_program);
      if (builder.business_banking != null) builder.business_banking = BusinessBanking.ADAPTER.redact(builder.business_banking);
      Internal.redactElements(builder.subscriptions, Subscription.ADAPTER);
      if (builder.open_tickets != null) builder.open_tickets = OpenTickets.ADAPTER.redact(builder.open_tickets);
      if (builder.device_credential != null) builder.device_credential = DeviceCredential.ADAPTER.redact(builder.device_credential);
      if (builder.disputes != null) builder.disputes = Disputes.ADAPTER.redact(builder.disputes);
      if (builder.appointment_settings != null) builder.appointment_settings = AppointmentSettings.ADAPTER.redact(builder.appointment_settings);
      if (builder.product_intent != null) builder.product_intent = ProductIntent.ADAPTER.redact(builder.product_intent);
      if (builder.unit_details != null) builder.unit_details = UnitDetails.ADAPTER.redact(builder.unit_details);
      if (builder.kds_pos_settings != null) builder.kds_pos_settings = KdsPosSettings.ADAPTER.redact(builder.kds_pos_settings);
      if (builder.marketing_settings != null) builder.marketing_settings = MarketingSettings.ADAPTER.redact(builder.marketing_settings);
      if (builder.pricing_settings != null) builder.pricing_settings = PricingSettings.ADAPTER.redact(builder.pricing_settings);
      Internal.redactElements(builder.apple_pass_type_info, ApplePassTypeInfo.ADAPTER);
      Internal.redactElements(builder.business_ids, BusinessId.ADAPTER);
      if (builder.merchant_capabilities != null) builder.merchant_capabilities = MerchantCapabilities.ADAPTER.redact(builder.merchant_capabilities);
      if (builder.global != null) builder.global = Global.ADAPTER.redact(builder.global);
      // Unknown fields are opaque bytes that cannot be redacted field by field, so they are
      // dropped entirely.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder filled by decode(), newBuilder() and callers. Its fields are public and read
   * directly by the message constructor and by redact(), and its setters return this for chaining.
   */
  public static final class Builder extends Message.Builder<AccountStatusResponse, Builder> {
    /**
     * Scalars start null, meaning unset; build() keeps null rather than applying a default.
     */
    public Boolean success;

    public String title;

    public String message;

    public String error_title;

    public String error_message;

    public User user;

    public String return_policy;

    public Limits limits;

    public FlagsAndPermissions features;

    /**
     * List fields start as empty mutable lists in the constructor below. A list setter replaces
     * the list with the caller's own instance instead of copying it; the copy is taken only in
     * build().
     */
    public List<OtherTenderType> other_tenders;

    public OtherTenderType third_party_card_tender;

    public List<Notification> notifications;

    public Preferences preferences;

    public ProcessingFees fees;

    public FeeTypesProto fee_types;

    public MerchantRegisterSettings merchant_register_settings;

    public List<MerchantUnit> merchant_units;

    public GiftCards gift_cards;

    public InstantDeposits instant_deposits;

    public List<TaxId> tax_ids;

    public String api_url;

    public StoreAndForwardKey store_and_forward_key;

    public StoreAndForwardKey store_and_forward_bill_key;

    public Integer store_and_forward_payment_expiration_seconds;

    public StoreAndForwardUserCredential store_and_forward_user_credential;

    public String server_time;

    public Tipping tipping;

    public Tutorial tutorial;

    public EmployeesEntity employee;

    public String r12_getting_started_video_url;

    public List<String> api_url_list;

    public LoyaltyProgram loyalty_program;

    public BusinessBanking business_banking;

    public List<Subscription> subscriptions;

    public List<String> api_authorized_application_ids;

    public OpenTickets open_tickets;

    public DeviceCredential device_credential;

    public List<String> forced_offline_mode_server_urls;

    public Disputes disputes;

    public AppointmentSettings appointment_settings;

    public ProductIntent product_intent;

    public UnitDetails unit_details;

    public Boolean has_restaurants_pro_subscription;

    public KdsPosSettings kds_pos_settings;

    public MarketingSettings marketing_settings;

    public List<String> can_adjust_fulfillment_time_integrator_allowlist;

    public List<String> supported_felica_brands;

    public PricingSettings pricing_settings;

    public List<ApplePassTypeInfo> apple_pass_type_info;

    public List<BusinessId> business_ids;

    public MerchantCapabilities merchant_capabilities;
    public Global global;

    public Boolean receipt_show_total_savings_row;

    /**
     * Starting every list empty and mutable lets decode() add elements at once and lets build()
     * succeed even when no list was ever set.
     */
    public Builder() {
      this.other_tenders = Internal.newMutableList();
      this.notifications = Internal.newMutableList();
      this.merchant_units = Internal.newMutableList();
      this.tax_ids = Internal.newMutableList();
      this.api_url_list = Internal.newMutableList();
      this.subscriptions = Internal.newMutableList();
      this.api_authorized_application_ids = Internal.newMutableList();
      this.forced_offline_mode_server_urls = Internal.newMutableList();
      this.can_adjust_fulfillment_time_integrator_allowlist = Internal.newMutableList();
      this.supported_felica_brands = Internal.newMutableList();
      this.apple_pass_type_info = Internal.newMutableList();
      this.business_ids = Internal.newMutableList();
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder error_title(String error_title) {
      this.error_title = error_title;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    /**
     * Nested-message setters store the reference as given, and passing null clears the field.
     */
    public Builder user(User user) {
      this.user = user;
      return this;
    }

    public Builder return_policy(String return_policy) {
      this.return_policy = return_policy;
      return this;
    }

    public Builder limits(Limits limits) {
      this.limits = limits;
      return this;
    }

    public Builder features(FlagsAndPermissions features) {
      this.features = features;
      return this;
    }

    /**
     * checkElementsNotNull throws NullPointerException if any element is null. The setter then
     * keeps the caller's list itself, so changes to that list made before build() appear in the
     * built message.
     */
    public Builder other_tenders(List<OtherTenderType> other_tenders) {
      Internal.checkElementsNotNull(other_tenders);
      this.other_tenders = other_tenders;
      return this;
    }

    public Builder third_party_card_tender(OtherTenderType third_party_card_tender) {
      this.third_party_card_tender = third_party_card_tender;
      return this;
    }

    public Builder notifications(List<Notification> notifications) {
      Internal.checkElementsNotNull(notifications);
      this.notifications = notifications;
      return this;
    }

    public Builder preferences(Preferences preferences) {
      this.preferences = preferences;
      return this;
    }

    public Builder fees(ProcessingFees fees) {
      this.fees = fees;
      return this;
    }

    public Builder fee_types(FeeTypesProto fee_types) {
      this.fee_types = fee_types;
      return this;
    }

    public Builder merchant_register_settings(MerchantRegisterSettings merchant_register_settings) {
      this.merchant_register_settings = merchant_register_settings;
      return this;
    }

    public Builder merchant_units(List<MerchantUnit> merchant_units) {
      Internal.checkElementsNotNull(merchant_units);
      this.merchant_units = merchant_units;
      return this;
    }

    public Builder gift_cards(GiftCards gift_cards) {
      this.gift_cards = gift_cards;
      return this;
    }

    public Builder instant_deposits(InstantDeposits instant_deposits) {
      this.instant_deposits = instant_deposits;
      return this;
    }

    public Builder tax_ids(List<TaxId> tax_ids) {
      Internal.checkElementsNotNull(tax_ids);
      this.tax_ids = tax_ids;
      return this;
    }

    public Builder api_url(String api_url) {
      this.api_url = api_url;
      return this;
    }

    public Builder store_and_forward_key(StoreAndForwardKey store_and_forward_key) {
      this.store_and_forward_key = store_and_forward_key;
      return this;
    }

    public Builder store_and_forward_bill_key(StoreAndForwardKey store_and_forward_bill_key) {
      this.store_and_forward_bill_key = store_and_forward_bill_key;
      return this;
    }

    public Builder store_and_forward_payment_expiration_seconds(
        Integer store_and_forward_payment_expiration_seconds) {
      this.store_and_forward_payment_expiration_seconds = store_and_forward_payment_expiration_seconds;
      return this;
    }

    public Builder store_and_forward_user_credential(
        StoreAndForwardUserCredential store_and_forward_user_credential) {
      this.store_and_forward_user_credential = store_and_forward_user_credential;
      return this;
    }

    public Builder server_time(String server_time) {
      this.server_time = server_time;
      return this;
    }

    public Builder tipping(Tipping tipping) {
      this.tipping = tipping;
      return this;
    }

    public Builder tutorial(Tutorial tutorial) {
      this.tutorial = tutorial;
      return this;
    }

    public Builder employee(EmployeesEntity employee) {
      this.employee = employee;
      return this;
    }

    public Builder r12_getting_started_video_url(String r12_getting_started_video_url) {
      this.r12_getting_started_video_url = r12_getting_started_video_url;
      return this;
    }

    public Builder api_url_list(List<String> api_url_list) {
      Internal.checkElementsNotNull(api_url_list);
      this.api_url_list = api_url_list;
      return this;
    }

    public Builder loyalty_program(LoyaltyProgram loyalty_program) {
      this.loyalty_program = loyalty_program;
      return this;
    }

    public Builder business_banking(BusinessBanking business_banking) {
      this.business_banking = business_banking;
      return this;
    }

    public Builder subscriptions(List<Subscription> subscriptions) {
      Internal.checkElementsNotNull(subscriptions);
      this.subscriptions = subscriptions;
      return this;
    }

    public Builder api_authorized_application_ids(List<String> api_authorized_application_ids) {
      Internal.checkElementsNotNull(api_authorized_application_ids);
      this.api_authorized_application_ids = api_authorized_application_ids;
      return this;
    }

    public Builder open_tickets(OpenTickets open_tickets) {
      this.open_tickets = open_tickets;
      return this;
    }

    public Builder device_credential(DeviceCredential device_credential) {
      this.device_credential = device_credential;
      return this;
    }

    public Builder forced_offline_mode_server_urls(List<String> forced_offline_mode_server_urls) {
      Internal.checkElementsNotNull(forced_offline_mode_server_urls);
      this.forced_offline_mode_server_urls = forced_offline_mode_server_urls;
      return this;
    }

    public Builder disputes(Disputes disputes) {
      this.disputes = disputes;
      return this;
    }

    public Builder appointment_settings(AppointmentSettings appointment_settings) {
      this.appointment_settings = appointment_settings;
      return this;
    }

    public Builder product_intent(ProductIntent product_intent) {
      this.product_intent = product_intent;
      return this;
    }

    public Builder unit_details(UnitDetails unit_details) {
      this.unit_details = unit_details;
      return this;
    }

    public Builder has_restaurants_pro_subscription(Boolean has_restaurants_pro_subscription) {
      this.has_restaurants_pro_subscription = has_restaurants_pro_subscription;
      return this;
    }

    public Builder kds_pos_settings(KdsPosSettings kds_pos_settings) {
      this.kds_pos_settings = kds_pos_settings;
      return this;
    }

    public Builder marketing_settings(MarketingSettings marketing_settings) {
      this.marketing_settings = marketing_settings;
      return this;
    }

    public Builder can_adjust_fulfillment_time_integrator_allowlist(
        List<String> can_adjust_fulfillment_time_integrator_allowlist) {
      Internal.checkElementsNotNull(can_adjust_fulfillment_time_integrator_allowlist);
      this.can_adjust_fulfillment_time_integrator_allowlist = can_adjust_fulfillment_time_integrator_allowlist;
      return this;
    }

    public Builder supported_felica_brands(List<String> supported_felica_brands) {
      Internal.checkElementsNotNull(supported_felica_brands);
      this.supported_felica_brands = supported_felica_brands;
      return this;
    }

    public Builder pricing_settings(PricingSettings pricing_settings) {
      this.pricing_settings = pricing_settings;
      return this;
    }

    public Builder apple_pass_type_info(List<ApplePassTypeInfo> apple_pass_type_info) {
      Internal.checkElementsNotNull(apple_pass_type_info);
      this.apple_pass_type_info = apple_pass_type_info;
      return this;
    }

    public Builder business_ids(List<BusinessId> business_ids) {
      Internal.checkElementsNotNull(business_ids);
      this.business_ids = business_ids;
      return this;
    }

    public Builder merchant_capabilities(MerchantCapabilities merchant_capabilities) {
      this.merchant_capabilities = merchant_capabilities;
      return this;
    }
    public Builder global(Global global) {
      this.global = global;
      return this;
    }

    public Builder receipt_show_total_savings_row(Boolean receipt_show_total_savings_row) {
      this.receipt_show_total_savings_row = receipt_show_total_savings_row;
      return this;
    }

    /**
     * Passes this builder and the unknown-field bytes it has collected to the constructor, which
     * takes immutable copies of the lists.
     */
    @Override
    public AccountStatusResponse build() {
      return new AccountStatusResponse(this, super.buildUnknownFields());
    }
  }
}
