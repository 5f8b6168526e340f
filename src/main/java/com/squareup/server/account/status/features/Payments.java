/*
 * Holds a set of payment-related on/off switches and one millisecond throttle value as an
 * immutable Wire protobuf message that can also be passed through Android parcels. Instances come
 * from the nested Builder or from ProtoAdapter_Payments decoding bytes, and each field stays null
 * when absent, so "unset" can be told apart from an explicit false. populateDefaults fills null
 * fields from the DEFAULT_ constants, and overlay lays the non-null fields of a second message
 * over this one. Both work on a copy made by newBuilder, so unrecognised wire fields survive. The
 * adapter's encodedSize, encode and decode must keep the same tag-to-field mapping, and they carry
 * unknown tags along untouched.
 */
package com.squareup.server.account.status.features;

import android.os.Parcelable;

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

import java.io.IOException;

import okio.ByteString;

/**
 * Feature flags related to payments.
 */
public final class Payments extends AndroidMessage<Payments, Payments.Builder> implements PopulatesDefaults<Payments>, OverlaysMessage<Payments> {
  /**
   * One shared adapter, used by the constructor (handed to the superclass), by CREATOR for
   * parcelling, and by callers that encode or decode this message. It has to be declared before
   * CREATOR, because static fields initialise top to bottom and CREATOR reads it while
   * initialising; above CREATOR it would still be null at that point.
   */
  public static final ProtoAdapter<Payments> ADAPTER = new ProtoAdapter_Payments();

  /**
   * An explicit stream id for Java serialization. Because it is fixed instead of computed from the
   * class shape, adding or removing fields does not change it by itself.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Android parcel factory built from ADAPTER. A parcelled copy is read back by decoding the same
   * protobuf bytes the adapter writes, so parcel and network copies share one format.
   */
  public static final Parcelable.Creator<Payments> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Root of a chain: each Boolean default below is assigned from the one above it, so all of them
   * resolve to false through this value. Editing this line changes every Boolean default at once.
   * To change a single default, give that constant its own literal rather than editing a link in
   * the chain.
   */
  public static final Boolean DEFAULT_REQUEST_BUSINESS_ADDRESS = false;

  public static final Boolean DEFAULT_REQUEST_BUSINESS_ADDRESS_BADGE = DEFAULT_REQUEST_BUSINESS_ADDRESS;

  public static final Boolean DEFAULT_REQUEST_BUSINESS_ADDRESS_POBOX_VALIDATION = DEFAULT_REQUEST_BUSINESS_ADDRESS_BADGE;

  public static final Boolean DEFAULT_QUICK_AMOUNTS_V2 = DEFAULT_REQUEST_BUSINESS_ADDRESS_POBOX_VALIDATION;

  public static final Boolean DEFAULT_CAN_USE_PIN_PAD_WORKFLOW = DEFAULT_QUICK_AMOUNTS_V2;

  public static final Boolean DEFAULT_CAN_USE_CARD_PRESENT_WORKFLOW = DEFAULT_CAN_USE_PIN_PAD_WORKFLOW;

  public static final Boolean DEFAULT_SHOW_TRANSACTION_FEE_TRANSPARENCY = DEFAULT_CAN_USE_CARD_PRESENT_WORKFLOW;

  public static final Boolean DEFAULT_TERMINAL_API_USE_CHECKOUT_V2 = DEFAULT_SHOW_TRANSACTION_FEE_TRANSPARENCY;

  public static final Boolean DEFAULT_REFERRALS_V2 = DEFAULT_TERMINAL_API_USE_CHECKOUT_V2;

  public static final Boolean DEFAULT_REFERRALS_V2_REWARDS = DEFAULT_REFERRALS_V2;

  public static final Boolean DEFAULT_TERMINAL_API_ORDERS_INTEGRATION_FOR_THIRD_PARTY = DEFAULT_REFERRALS_V2_REWARDS;

  public static final Boolean DEFAULT_CAN_USE_ONBOARDING_ADDRESS_AUTOCOMPLETE = DEFAULT_TERMINAL_API_ORDERS_INTEGRATION_FOR_THIRD_PARTY;

  /**
   * The only non-Boolean default and the only one outside the chain. populateDefaults writes it
   * into address_autocomplete_request_throttle_ms when that field is null. For example, a decoded
   * message without tag 17 reads 300 after populateDefaults.
   */
  public static final Long DEFAULT_ADDRESS_AUTOCOMPLETE_REQUEST_THROTTLE_MS = 300L;

  /**
   * Takes its value from the onboarding-autocomplete default two constants up, skipping the Long
   * throttle default. This constant and every Boolean default after it follow any change made to
   * that constant or to anything earlier in the chain.
   */
  public static final Boolean DEFAULT_TERMINAL_API_ACTIVITY_APPLET = DEFAULT_CAN_USE_ONBOARDING_ADDRESS_AUTOCOMPLETE;

  public static final Boolean DEFAULT_SHOW_TRANSACTION_FEE_VAT = DEFAULT_TERMINAL_API_ACTIVITY_APPLET;

  public static final Boolean DEFAULT_HIDE_TRANSACTION_FREE_PROCESSING_TRANSPARENCY = DEFAULT_SHOW_TRANSACTION_FEE_VAT;

  public static final Boolean DEFAULT_TERMINAL_API_START_TIMEOUT_COUNT_AFTER_CHECKOUT_BEGINS = DEFAULT_HIDE_TRANSACTION_FREE_PROCESSING_TRANSPARENCY;

  public static final Boolean DEFAULT_TERMINAL_API_CARD_ON_FILE = DEFAULT_TERMINAL_API_START_TIMEOUT_COUNT_AFTER_CHECKOUT_BEGINS;

  public static final Boolean DEFAULT_TRANSACTION_DETAIL_REDESIGN = DEFAULT_TERMINAL_API_CARD_ON_FILE;

  public static final Boolean DEFAULT_TERMINAL_API_QR_CODE = DEFAULT_TRANSACTION_DETAIL_REDESIGN;

  public static final Boolean DEFAULT_SHOW_REFERRAL_BANNER_IN_REPORTS = DEFAULT_TERMINAL_API_QR_CODE;

  public static final Boolean DEFAULT_SHOW_CHECKOUT_KEYPAD_REDESIGN = DEFAULT_SHOW_REFERRAL_BANNER_IN_REPORTS;

  public static final Boolean DEFAULT_SHOW_CHECKOUT_KEYPAD_REDESIGN_MARKET_UI = DEFAULT_SHOW_CHECKOUT_KEYPAD_REDESIGN;

  public static final Boolean DEFAULT_TERMINAL_API_SIGNATURE_CAPTURE = DEFAULT_SHOW_CHECKOUT_KEYPAD_REDESIGN_MARKET_UI;

  public static final Boolean DEFAULT_REFERRALS_APPLET_LANDING_EXPERIENCE = DEFAULT_TERMINAL_API_SIGNATURE_CAPTURE;

  /**
   * Last link of the chain. Since it resolves to the root value, a new flag assigned from it
   * inherits false, and inherits any later edit to the root as well.
   */
  public static final Boolean DEFAULT_TERMINAL_API_CONFIRMATION = DEFAULT_REFERRALS_APPLET_LANDING_EXPERIENCE;

  /**
   * Enables requesting the business address.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean request_business_address;

  /**
   * Enables the badge shown with the business address.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean request_business_address_badge;

  /**
   * Wire tag 3, read and written with the BOOL adapter. Like the other flags it is null when the
   * tag is absent from the bytes, and it becomes false
   * (DEFAULT_REQUEST_BUSINESS_ADDRESS_POBOX_VALIDATION) only after populateDefaults.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean request_business_address_pobox_validation;

  /**
   * Enables showing the "v2" quick amounts UI.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean quick_amounts_v2;

  /**
   * Allows using the pin pad workflow.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_pin_pad_workflow;

  /**
   * Allows using the card present workflow.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_card_present_workflow;

  /**
   * Show transaction fee transparency messaging.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_transaction_fee_transparency;

  /**
   * Enables using v2 of the Checkout API for Terminal API transactions.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean terminal_api_use_checkout_v2;

  /**
   * Rolls out refer-a-friend
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean referrals_v2;

  /**
   * Rolls out the rewards section of refer-a-friend
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean referrals_v2_rewards;

  /**
   * Enables the Terminal API orders integration for third parties.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean terminal_api_orders_integration_for_third_party;

  /**
   * Enables address autocomplete during onboarding.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_onboarding_address_autocomplete;

  /**
   * Throttling value for address autocomplete requests, in milliseconds.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long address_autocomplete_request_throttle_ms;

  /**
   * Enables the Terminal API Activity Applet
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean terminal_api_activity_applet;

  /**
   * Show transaction fee VAT messaging.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_transaction_fee_vat;

  /**
   * Hide the Free Processing messaging when showing transaction fee transparency
   */
  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hide_transaction_free_processing_transparency;

  /**
   * Count the Terminal API start timeout after checkout begins.
   */
  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean terminal_api_start_timeout_count_after_checkout_begins;

  /**
   * Enable Terminal API CARD_ON_FILE feature.
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean terminal_api_card_on_file;

  /**
   * Enables the redesigned transaction detail.
   */
  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean transaction_detail_redesign;

  /**
   * Enables Terminal API QR codes.
   */
  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean terminal_api_qr_code;

  /**
   * Show referral banner on reports page
   */
  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_referral_banner_in_reports;

  /**
   * Enables the redesigned checkout keypad.
   */
  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_checkout_keypad_redesign;

  /**
   * Enables the Market UI version of the redesigned checkout keypad.
   */
  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_checkout_keypad_redesign_market_ui;

  /**
   * Enables Terminal API signature capture.
   */
  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean terminal_api_signature_capture;

  /**
   * Wire tag 29, BOOL adapter. It is null when absent and becomes false through
   * DEFAULT_REFERRALS_APPLET_LANDING_EXPERIENCE only when populateDefaults runs.
   */
  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean referrals_applet_landing_experience;

  /**
   * Enables Terminal API confirmation.
   */
  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean terminal_api_confirmation;

  /**
   * Copies each builder field into the matching final field at build time, so later changes to the
   * same Builder leave this instance alone. A field added to the class must also be copied here
   * and in newBuilder; otherwise it is silently dropped whenever a message is built or rebuilt.
   */
  public Payments(Builder builder, ByteString unknownFields) {
    // Java requires this call first. It hands the adapter and the raw unknown bytes to the
    // superclass, which then serves unknownFields() to equals, hashCode, encode, redact and
    // newBuilder.
    super(ADAPTER, unknownFields);
    this.request_business_address = builder.request_business_address;
    this.request_business_address_badge = builder.request_business_address_badge;
    this.request_business_address_pobox_validation = builder.request_business_address_pobox_validation;
    this.quick_amounts_v2 = builder.quick_amounts_v2;
    this.can_use_pin_pad_workflow = builder.can_use_pin_pad_workflow;
    this.can_use_card_present_workflow = builder.can_use_card_present_workflow;
    this.show_transaction_fee_transparency = builder.show_transaction_fee_transparency;
    this.terminal_api_use_checkout_v2 = builder.terminal_api_use_checkout_v2;
    this.referrals_v2 = builder.referrals_v2;
    this.referrals_v2_rewards = builder.referrals_v2_rewards;
    this.terminal_api_orders_integration_for_third_party = builder.terminal_api_orders_integration_for_third_party;
    this.can_use_onboarding_address_autocomplete = builder.can_use_onboarding_address_autocomplete;
    // The one Long field. It is copied as the boxed value, so null stays null here and is only
    // replaced by 300 through populateDefaults.
    this.address_autocomplete_request_throttle_ms = builder.address_autocomplete_request_throttle_ms;
    this.terminal_api_activity_applet = builder.terminal_api_activity_applet;
    this.show_transaction_fee_vat = builder.show_transaction_fee_vat;
    this.hide_transaction_free_processing_transparency = builder.hide_transaction_free_processing_transparency;
    this.terminal_api_start_timeout_count_after_checkout_begins = builder.terminal_api_start_timeout_count_after_checkout_begins;
    this.terminal_api_card_on_file = builder.terminal_api_card_on_file;
    this.transaction_detail_redesign = builder.transaction_detail_redesign;
    this.terminal_api_qr_code = builder.terminal_api_qr_code;
    this.show_referral_banner_in_reports = builder.show_referral_banner_in_reports;
    this.show_checkout_keypad_redesign = builder.show_checkout_keypad_redesign;
    this.show_checkout_keypad_redesign_market_ui = builder.show_checkout_keypad_redesign_market_ui;
    this.terminal_api_signature_capture = builder.terminal_api_signature_capture;
    this.referrals_applet_landing_experience = builder.referrals_applet_landing_experience;
    this.terminal_api_confirmation = builder.terminal_api_confirmation;
  }

  /**
   * The reverse of the constructor: returns a Builder holding every field value plus the unknown
   * bytes, so a changed copy can be built without touching this immutable instance.
   * populateDefaults and overlay both reach this method through requireBuilder.
   */
  @Override
  public Builder newBuilder() {
    // A fresh builder starts with all fields null. The assignments below write the public fields
    // directly rather than calling the setters; each assignment also copies nulls, so unset stays
    // unset in the copy.
    Builder builder = new Builder();
    builder.request_business_address = request_business_address;
    builder.request_business_address_badge = request_business_address_badge;
    builder.request_business_address_pobox_validation = request_business_address_pobox_validation;
    builder.quick_amounts_v2 = quick_amounts_v2;
    builder.can_use_pin_pad_workflow = can_use_pin_pad_workflow;
    builder.can_use_card_present_workflow = can_use_card_present_workflow;
    builder.show_transaction_fee_transparency = show_transaction_fee_transparency;
    builder.terminal_api_use_checkout_v2 = terminal_api_use_checkout_v2;
    builder.referrals_v2 = referrals_v2;
    builder.referrals_v2_rewards = referrals_v2_rewards;
    builder.terminal_api_orders_integration_for_third_party = terminal_api_orders_integration_for_third_party;
    builder.can_use_onboarding_address_autocomplete = can_use_onboarding_address_autocomplete;
    builder.address_autocomplete_request_throttle_ms = address_autocomplete_request_throttle_ms;
    builder.terminal_api_activity_applet = terminal_api_activity_applet;
    builder.show_transaction_fee_vat = show_transaction_fee_vat;
    builder.hide_transaction_free_processing_transparency = hide_transaction_free_processing_transparency;
    builder.terminal_api_start_timeout_count_after_checkout_begins = terminal_api_start_timeout_count_after_checkout_begins;
    builder.terminal_api_card_on_file = terminal_api_card_on_file;
    builder.transaction_detail_redesign = transaction_detail_redesign;
    builder.terminal_api_qr_code = terminal_api_qr_code;
    builder.show_referral_banner_in_reports = show_referral_banner_in_reports;
    builder.show_checkout_keypad_redesign = show_checkout_keypad_redesign;
    builder.show_checkout_keypad_redesign_market_ui = show_checkout_keypad_redesign_market_ui;
    builder.terminal_api_signature_capture = terminal_api_signature_capture;
    builder.referrals_applet_landing_experience = referrals_applet_landing_experience;
    builder.terminal_api_confirmation = terminal_api_confirmation;
    // Carries the unknown bytes over, so a rebuild keeps tags this class does not declare. redact
    // relies on clearing them again after this call.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Value equality over the unknown bytes and all declared fields. Internal.equals treats two
   * nulls as equal but null and false as different. So a decoded message with no tags is not equal
   * to its populateDefaults result, even though both read as "off".
   */
  @Override
  public boolean equals(Object other) {
    // Identity shortcut that skips the long field-by-field chain.
    if (other == this) return true;
    // The instanceof check also rejects null, so equals(null) returns false rather than throwing.
    if (!(other instanceof Payments)) return false;
    Payments o = (Payments) other;
    // Unknown bytes are compared first. Two messages whose declared fields match but which carried
    // different unrecognised tags are unequal. The chain stops at the first field that differs.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request_business_address, o.request_business_address)
        && Internal.equals(request_business_address_badge, o.request_business_address_badge)
        && Internal.equals(request_business_address_pobox_validation, o.request_business_address_pobox_validation)
        && Internal.equals(quick_amounts_v2, o.quick_amounts_v2)
        && Internal.equals(can_use_pin_pad_workflow, o.can_use_pin_pad_workflow)
        && Internal.equals(can_use_card_present_workflow, o.can_use_card_present_workflow)
        && Internal.equals(show_transaction_fee_transparency, o.show_transaction_fee_transparency)
        && Internal.equals(terminal_api_use_checkout_v2, o.terminal_api_use_checkout_v2)
        && Internal.equals(referrals_v2, o.referrals_v2)
        && Internal.equals(referrals_v2_rewards, o.referrals_v2_rewards)
        && Internal.equals(terminal_api_orders_integration_for_third_party, o.terminal_api_orders_integration_for_third_party)
        && Internal.equals(can_use_onboarding_address_autocomplete, o.can_use_onboarding_address_autocomplete)
        && Internal.equals(address_autocomplete_request_throttle_ms, o.address_autocomplete_request_throttle_ms)
        && Internal.equals(terminal_api_activity_applet, o.terminal_api_activity_applet)
        && Internal.equals(show_transaction_fee_vat, o.show_transaction_fee_vat)
        && Internal.equals(hide_transaction_free_processing_transparency, o.hide_transaction_free_processing_transparency)
        && Internal.equals(terminal_api_start_timeout_count_after_checkout_begins, o.terminal_api_start_timeout_count_after_checkout_begins)
        && Internal.equals(terminal_api_card_on_file, o.terminal_api_card_on_file)
        && Internal.equals(transaction_detail_redesign, o.transaction_detail_redesign)
        && Internal.equals(terminal_api_qr_code, o.terminal_api_qr_code)
        && Internal.equals(show_referral_banner_in_reports, o.show_referral_banner_in_reports)
        && Internal.equals(show_checkout_keypad_redesign, o.show_checkout_keypad_redesign)
        && Internal.equals(show_checkout_keypad_redesign_market_ui, o.show_checkout_keypad_redesign_market_ui)
        && Internal.equals(terminal_api_signature_capture, o.terminal_api_signature_capture)
        && Internal.equals(referrals_applet_landing_experience, o.referrals_applet_landing_experience)
        && Internal.equals(terminal_api_confirmation, o.terminal_api_confirmation);
  }

  /**
   * Lazily computed and stored in the inherited hashCode field. It can be cached because every
   * field is final and set once in the constructor. The fold covers the same values equals
   * compares, so equal messages hash the same.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero stands for "not yet computed". If the folded value itself comes out as 0, the sum is
    // simply recomputed on each call and yields the same 0 every time.
    if (result == 0) {
      // Starts from the hash of the unknown bytes, then folds in each field with multiplier 37 in
      // declaration order. A null field adds 0, and a Boolean adds 1231 for true or 1237 for
      // false. Example: with running value r and request_business_address true, the next value is
      // r * 37 + 1231. int overflow wraps around without error.
      result = unknownFields().hashCode();
      result = result * 37 + (request_business_address != null ? request_business_address.hashCode() : 0);
      result = result * 37 + (request_business_address_badge != null ? request_business_address_badge.hashCode() : 0);
      result = result * 37 + (request_business_address_pobox_validation != null ? request_business_address_pobox_validation.hashCode() : 0);
      result = result * 37 + (quick_amounts_v2 != null ? quick_amounts_v2.hashCode() : 0);
      result = result * 37 + (can_use_pin_pad_workflow != null ? can_use_pin_pad_workflow.hashCode() : 0);
      result = result * 37 + (can_use_card_present_workflow != null ? can_use_card_present_workflow.hashCode() : 0);
      result = result * 37 + (show_transaction_fee_transparency != null ? show_transaction_fee_transparency.hashCode() : 0);
      result = result * 37 + (terminal_api_use_checkout_v2 != null ? terminal_api_use_checkout_v2.hashCode() : 0);
      result = result * 37 + (referrals_v2 != null ? referrals_v2.hashCode() : 0);
      result = result * 37 + (referrals_v2_rewards != null ? referrals_v2_rewards.hashCode() : 0);
      result = result * 37 + (terminal_api_orders_integration_for_third_party != null ? terminal_api_orders_integration_for_third_party.hashCode() : 0);
      result = result * 37 + (can_use_onboarding_address_autocomplete != null ? can_use_onboarding_address_autocomplete.hashCode() : 0);
      // Long.hashCode XORs the high and low 32-bit halves. For the default 300L the high half is
      // 0, so this step adds 300.
      result = result * 37 + (address_autocomplete_request_throttle_ms != null ? address_autocomplete_request_throttle_ms.hashCode() : 0);
      result = result * 37 + (terminal_api_activity_applet != null ? terminal_api_activity_applet.hashCode() : 0);
      result = result * 37 + (show_transaction_fee_vat != null ? show_transaction_fee_vat.hashCode() : 0);
      result = result * 37 + (hide_transaction_free_processing_transparency != null ? hide_transaction_free_processing_transparency.hashCode() : 0);
      result = result * 37 + (terminal_api_start_timeout_count_after_checkout_begins != null ? terminal_api_start_timeout_count_after_checkout_begins.hashCode() : 0);
      result = result * 37 + (terminal_api_card_on_file != null ? terminal_api_card_on_file.hashCode() : 0);
      result = result * 37 + (transaction_detail_redesign != null ? transaction_detail_redesign.hashCode() : 0);
      result = result * 37 + (terminal_api_qr_code != null ? terminal_api_qr_code.hashCode() : 0);
      result = result * 37 + (show_referral_banner_in_reports != null ? show_referral_banner_in_reports.hashCode() : 0);
      result = result * 37 + (show_checkout_keypad_redesign != null ? show_checkout_keypad_redesign.hashCode() : 0);
      result = result * 37 + (show_checkout_keypad_redesign_market_ui != null ? show_checkout_keypad_redesign_market_ui.hashCode() : 0);
      result = result * 37 + (terminal_api_signature_capture != null ? terminal_api_signature_capture.hashCode() : 0);
      result = result * 37 + (referrals_applet_landing_experience != null ? referrals_applet_landing_experience.hashCode() : 0);
      result = result * 37 + (terminal_api_confirmation != null ? terminal_api_confirmation.hashCode() : 0);
      // Stores the result so the next call returns at once. A new field has to be added here in
      // the same way it is added to equals.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the non-null fields, each as ", name=value", then swaps the leading ", " for
   * "Payments{" and closes with '}'. Example: with only quick_amounts_v2 true and the throttle at
   * 300 the text is "Payments{quick_amounts_v2=true,
   * address_autocomplete_request_throttle_ms=300}". Unknown bytes are not printed.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (request_business_address != null) builder.append(", request_business_address=").append(request_business_address);
    if (request_business_address_badge != null) builder.append(", request_business_address_badge=").append(request_business_address_badge);
    if (request_business_address_pobox_validation != null) builder.append(", request_business_address_pobox_validation=").append(request_business_address_pobox_validation);
    if (quick_amounts_v2 != null) builder.append(", quick_amounts_v2=").append(quick_amounts_v2);
    if (can_use_pin_pad_workflow != null) builder.append(", can_use_pin_pad_workflow=").append(can_use_pin_pad_workflow);
    if (can_use_card_present_workflow != null) builder.append(", can_use_card_present_workflow=").append(can_use_card_present_workflow);
    if (show_transaction_fee_transparency != null) builder.append(", show_transaction_fee_transparency=").append(show_transaction_fee_transparency);
    if (terminal_api_use_checkout_v2 != null) builder.append(", terminal_api_use_checkout_v2=").append(terminal_api_use_checkout_v2);
    if (referrals_v2 != null) builder.append(", referrals_v2=").append(referrals_v2);
    if (referrals_v2_rewards != null) builder.append(", referrals_v2_rewards=").append(referrals_v2_rewards);
    if (terminal_api_orders_integration_for_third_party != null) builder.append(", terminal_api_orders_integration_for_third_party=").append(terminal_api_orders_integration_for_third_party);
    if (can_use_onboarding_address_autocomplete != null) builder.append(", can_use_onboarding_address_autocomplete=").append(can_use_onboarding_address_autocomplete);
    if (address_autocomplete_request_throttle_ms != null) builder.append(", address_autocomplete_request_throttle_ms=").append(address_autocomplete_request_throttle_ms);
    if (terminal_api_activity_applet != null) builder.append(", terminal_api_activity_applet=").append(terminal_api_activity_applet);
    if (show_transaction_fee_vat != null) builder.append(", show_transaction_fee_vat=").append(show_transaction_fee_vat);
    if (hide_transaction_free_processing_transparency != null) builder.append(", hide_transaction_free_processing_transparency=").append(hide_transaction_free_processing_transparency);
    if (terminal_api_start_timeout_count_after_checkout_begins != null) builder.append(", terminal_api_start_timeout_count_after_checkout_begins=").append(terminal_api_start_timeout_count_after_checkout_begins);
    if (terminal_api_card_on_file != null) builder.append(", terminal_api_card_on_file=").append(terminal_api_card_on_file);
    if (transaction_detail_redesign != null) builder.append(", transaction_detail_redesign=").append(transaction_detail_redesign);
    if (terminal_api_qr_code != null) builder.append(", terminal_api_qr_code=").append(terminal_api_qr_code);
    if (show_referral_banner_in_reports != null) builder.append(", show_referral_banner_in_reports=").append(show_referral_banner_in_reports);
    if (show_checkout_keypad_redesign != null) builder.append(", show_checkout_keypad_redesign=").append(show_checkout_keypad_redesign);
    if (show_checkout_keypad_redesign_market_ui != null) builder.append(", show_checkout_keypad_redesign_market_ui=").append(show_checkout_keypad_redesign_market_ui);
    if (terminal_api_signature_capture != null) builder.append(", terminal_api_signature_capture=").append(terminal_api_signature_capture);
    if (referrals_applet_landing_experience != null) builder.append(", referrals_applet_landing_experience=").append(referrals_applet_landing_experience);
    if (terminal_api_confirmation != null) builder.append(", terminal_api_confirmation=").append(terminal_api_confirmation);
    // When every field is null the buffer is empty. StringBuilder.replace clamps the end index to
    // the length, so the result is "Payments{}" and no index error is thrown.
    return builder.replace(0, 2, "Payments{").append('}').toString();
  }

  /**
   * Returns a copy in which each null field is replaced by its DEFAULT_ constant; set fields,
   * including an explicit false, are left as they are. Example: a message holding only
   * referrals_v2 true comes back with referrals_v2 true, every other Boolean false, and the
   * throttle at 300.
   */
  @Override
  public Payments populateDefaults() {
    // Stays null until some field needs a default. requireBuilder then makes one copy through
    // newBuilder, and each later line reuses that same copy.
    Builder builder = null;
    if (request_business_address == null) builder = requireBuilder(builder).request_business_address(DEFAULT_REQUEST_BUSINESS_ADDRESS);
    if (request_business_address_badge == null) builder = requireBuilder(builder).request_business_address_badge(DEFAULT_REQUEST_BUSINESS_ADDRESS_BADGE);
    if (request_business_address_pobox_validation == null) builder = requireBuilder(builder).request_business_address_pobox_validation(DEFAULT_REQUEST_BUSINESS_ADDRESS_POBOX_VALIDATION);
    if (quick_amounts_v2 == null) builder = requireBuilder(builder).quick_amounts_v2(DEFAULT_QUICK_AMOUNTS_V2);
    if (can_use_pin_pad_workflow == null) builder = requireBuilder(builder).can_use_pin_pad_workflow(DEFAULT_CAN_USE_PIN_PAD_WORKFLOW);
    if (can_use_card_present_workflow == null) builder = requireBuilder(builder).can_use_card_present_workflow(DEFAULT_CAN_USE_CARD_PRESENT_WORKFLOW);
    if (show_transaction_fee_transparency == null) builder = requireBuilder(builder).show_transaction_fee_transparency(DEFAULT_SHOW_TRANSACTION_FEE_TRANSPARENCY);
    if (terminal_api_use_checkout_v2 == null) builder = requireBuilder(builder).terminal_api_use_checkout_v2(DEFAULT_TERMINAL_API_USE_CHECKOUT_V2);
    if (referrals_v2 == null) builder = requireBuilder(builder).referrals_v2(DEFAULT_REFERRALS_V2);
    if (referrals_v2_rewards == null) builder = requireBuilder(builder).referrals_v2_rewards(DEFAULT_REFERRALS_V2_REWARDS);
    if (terminal_api_orders_integration_for_third_party == null) builder = requireBuilder(builder).terminal_api_orders_integration_for_third_party(DEFAULT_TERMINAL_API_ORDERS_INTEGRATION_FOR_THIRD_PARTY);
    if (can_use_onboarding_address_autocomplete == null) builder = requireBuilder(builder).can_use_onboarding_address_autocomplete(DEFAULT_CAN_USE_ONBOARDING_ADDRESS_AUTOCOMPLETE);
    // The only line that writes a non-false default. A message whose throttle was explicitly
    // encoded, even as 0, keeps that value here.
    if (address_autocomplete_request_throttle_ms == null) builder = requireBuilder(builder).address_autocomplete_request_throttle_ms(DEFAULT_ADDRESS_AUTOCOMPLETE_REQUEST_THROTTLE_MS);
    if (terminal_api_activity_applet == null) builder = requireBuilder(builder).terminal_api_activity_applet(DEFAULT_TERMINAL_API_ACTIVITY_APPLET);
    if (show_transaction_fee_vat == null) builder = requireBuilder(builder).show_transaction_fee_vat(DEFAULT_SHOW_TRANSACTION_FEE_VAT);
    if (hide_transaction_free_processing_transparency == null) builder = requireBuilder(builder).hide_transaction_free_processing_transparency(DEFAULT_HIDE_TRANSACTION_FREE_PROCESSING_TRANSPARENCY);
    if (terminal_api_start_timeout_count_after_checkout_begins == null) builder = requireBuilder(builder).terminal_api_start_timeout_count_after_checkout_begins(DEFAULT_TERMINAL_API_START_TIMEOUT_COUNT_AFTER_CHECKOUT_BEGINS);
    if (terminal_api_card_on_file == null) builder = requireBuilder(builder).terminal_api_card_on_file(DEFAULT_TERMINAL_API_CARD_ON_FILE);
    if (transaction_detail_redesign == null) builder = requireBuilder(builder).transaction_detail_redesign(DEFAULT_TRANSACTION_DETAIL_REDESIGN);
    if (terminal_api_qr_code == null) builder = requireBuilder(builder).terminal_api_qr_code(DEFAULT_TERMINAL_API_QR_CODE);
    if (show_referral_banner_in_reports == null) builder = requireBuilder(builder).show_referral_banner_in_reports(DEFAULT_SHOW_REFERRAL_BANNER_IN_REPORTS);
    if (show_checkout_keypad_redesign == null) builder = requireBuilder(builder).show_checkout_keypad_redesign(DEFAULT_SHOW_CHECKOUT_KEYPAD_REDESIGN);
    if (show_checkout_keypad_redesign_market_ui == null) builder = requireBuilder(builder).show_checkout_keypad_redesign_market_ui(DEFAULT_SHOW_CHECKOUT_KEYPAD_REDESIGN_MARKET_UI);
    if (terminal_api_signature_capture == null) builder = requireBuilder(builder).terminal_api_signature_capture(DEFAULT_TERMINAL_API_SIGNATURE_CAPTURE);
    if (referrals_applet_landing_experience == null) builder = requireBuilder(builder).referrals_applet_landing_experience(DEFAULT_REFERRALS_APPLET_LANDING_EXPERIENCE);
    if (terminal_api_confirmation == null) builder = requireBuilder(builder).terminal_api_confirmation(DEFAULT_TERMINAL_API_CONFIRMATION);
    // When no field was null, the same instance is returned and nothing is allocated, so callers
    // cannot count on getting a new object. When a copy is built, it keeps this message's unknown
    // bytes, which newBuilder carried over.
    return builder == null ? this : builder.build();
  }

  /**
   * Merges the argument on top of this message: each non-null field of the argument wins, and each
   * null field of the argument keeps this message's value. Only this message's unknown bytes
   * survive, because the copy comes from this message's newBuilder. Example: this has
   * quick_amounts_v2 true and referrals_v2 false, and the argument has only referrals_v2 true, so
   * the result has both true. A null argument throws NullPointerException on the first field read.
   */
  @Override
  public Payments overlay(Payments overlay) {
    // Same lazy pattern as populateDefaults. If the argument has no non-null field, this instance
    // is returned unchanged.
    Builder builder = null;
    if (overlay.request_business_address != null) builder = requireBuilder(builder).request_business_address(overlay.request_business_address);
    if (overlay.request_business_address_badge != null) builder = requireBuilder(builder).request_business_address_badge(overlay.request_business_address_badge);
    if (overlay.request_business_address_pobox_validation != null) builder = requireBuilder(builder).request_business_address_pobox_validation(overlay.request_business_address_pobox_validation);
    if (overlay.quick_amounts_v2 != null) builder = requireBuilder(builder).quick_amounts_v2(overlay.quick_amounts_v2);
    if (overlay.can_use_pin_pad_workflow != null) builder = requireBuilder(builder).can_use_pin_pad_workflow(overlay.can_use_pin_pad_workflow);
    if (overlay.can_use_card_present_workflow != null) builder = requireBuilder(builder).can_use_card_present_workflow(overlay.can_use_card_present_workflow);
    if (overlay.show_transaction_fee_transparency != null) builder = requireBuilder(builder).show_transaction_fee_transparency(overlay.show_transaction_fee_transparency);
    if (overlay.terminal_api_use_checkout_v2 != null) builder = requireBuilder(builder).terminal_api_use_checkout_v2(overlay.terminal_api_use_checkout_v2);
    if (overlay.referrals_v2 != null) builder = requireBuilder(builder).referrals_v2(overlay.referrals_v2);
    if (overlay.referrals_v2_rewards != null) builder = requireBuilder(builder).referrals_v2_rewards(overlay.referrals_v2_rewards);
    if (overlay.terminal_api_orders_integration_for_third_party != null) builder = requireBuilder(builder).terminal_api_orders_integration_for_third_party(overlay.terminal_api_orders_integration_for_third_party);
    if (overlay.can_use_onboarding_address_autocomplete != null) builder = requireBuilder(builder).can_use_onboarding_address_autocomplete(overlay.can_use_onboarding_address_autocomplete);
    // The throttle is overlaid like the flags: a non-null value in the argument, including 0 or a
    // negative number, replaces this message's value as given.
    if (overlay.address_autocomplete_request_throttle_ms != null) builder = requireBuilder(builder).address_autocomplete_request_throttle_ms(overlay.address_autocomplete_request_throttle_ms);
    if (overlay.terminal_api_activity_applet != null) builder = requireBuilder(builder).terminal_api_activity_applet(overlay.terminal_api_activity_applet);
    if (overlay.show_transaction_fee_vat != null) builder = requireBuilder(builder).show_transaction_fee_vat(overlay.show_transaction_fee_vat);
    if (overlay.hide_transaction_free_processing_transparency != null) builder = requireBuilder(builder).hide_transaction_free_processing_transparency(overlay.hide_transaction_free_processing_transparency);
    if (overlay.terminal_api_start_timeout_count_after_checkout_begins != null) builder = requireBuilder(builder).terminal_api_start_timeout_count_after_checkout_begins(overlay.terminal_api_start_timeout_count_after_checkout_begins);
    if (overlay.terminal_api_card_on_file != null) builder = requireBuilder(builder).terminal_api_card_on_file(overlay.terminal_api_card_on_file);
    if (overlay.transaction_detail_redesign != null) builder = requireBuilder(builder).transaction_detail_redesign(overlay.transaction_detail_redesign);
    if (overlay.terminal_api_qr_code != null) builder = requireBuilder(builder).terminal_api_qr_code(overlay.terminal_api_qr_code);
    if (overlay.show_referral_banner_in_reports != null) builder = requireBuilder(builder).show_referral_banner_in_reports(overlay.show_referral_banner_in_reports);
    if (overlay.show_checkout_keypad_redesign != null) builder = requireBuilder(builder).show_checkout_keypad_redesign(overlay.show_checkout_keypad_redesign);
    if (overlay.show_checkout_keypad_redesign_market_ui != null) builder = requireBuilder(builder).show_checkout_keypad_redesign_market_ui(overlay.show_checkout_keypad_redesign_market_ui);
    if (overlay.terminal_api_signature_capture != null) builder = requireBuilder(builder).terminal_api_signature_capture(overlay.terminal_api_signature_capture);
    if (overlay.referrals_applet_landing_experience != null) builder = requireBuilder(builder).referrals_applet_landing_experience(overlay.referrals_applet_landing_experience);
    if (overlay.terminal_api_confirmation != null) builder = requireBuilder(builder).terminal_api_confirmation(overlay.terminal_api_confirmation);
    return builder == null ? this : builder.build();
  }

  /**
   * Shared by populateDefaults and overlay. The first call passes null and gets a full copy from
   * newBuilder; later calls pass that copy back and receive it again, so all changes build up in
   * one builder.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable staging area for a Payments. Every field starts null, meaning unset, and can be filled
   * through the chained setters or by direct assignment of the public fields, as newBuilder does.
   */
  public static final class Builder extends Message.Builder<Payments, Builder> {
    /**
     * Declared first here although it is tag 17. Field order in the Builder has no effect on the
     * bytes, because the adapter writes fields from its own explicit tag list.
     */
    public Long address_autocomplete_request_throttle_ms;

    public Boolean request_business_address;

    public Boolean request_business_address_badge;

    public Boolean request_business_address_pobox_validation;

    public Boolean quick_amounts_v2;

    public Boolean can_use_pin_pad_workflow;

    public Boolean can_use_card_present_workflow;

    public Boolean show_transaction_fee_transparency;

    public Boolean terminal_api_use_checkout_v2;

    public Boolean referrals_v2;

    public Boolean referrals_v2_rewards;

    public Boolean terminal_api_orders_integration_for_third_party;

    public Boolean can_use_onboarding_address_autocomplete;

    public Boolean terminal_api_activity_applet;

    public Boolean show_transaction_fee_vat;

    public Boolean hide_transaction_free_processing_transparency;

    public Boolean terminal_api_start_timeout_count_after_checkout_begins;

    public Boolean terminal_api_card_on_file;

    public Boolean transaction_detail_redesign;

    public Boolean terminal_api_qr_code;

    public Boolean show_referral_banner_in_reports;

    public Boolean show_checkout_keypad_redesign;

    public Boolean show_checkout_keypad_redesign_market_ui;

    public Boolean terminal_api_signature_capture;

    public Boolean referrals_applet_landing_experience;

    public Boolean terminal_api_confirmation;

    /**
     * Enables requesting the business address.
     */
    public Builder request_business_address(Boolean request_business_address) {
      // Setters accept null, which puts the field back to unset: encode then omits it, and
      // populateDefaults later fills it. Each setter returns this so calls can be chained, as
      // decode, populateDefaults and overlay do.
      this.request_business_address = request_business_address;
      return this;
    }

    /**
     * Enables the badge shown with the business address.
     */
    public Builder request_business_address_badge(Boolean request_business_address_badge) {
      this.request_business_address_badge = request_business_address_badge;
      return this;
    }

    public Builder request_business_address_pobox_validation(
        Boolean request_business_address_pobox_validation) {
      // Setter for tag 3. It follows the same null and chaining rules as the other setters.
      this.request_business_address_pobox_validation = request_business_address_pobox_validation;
      return this;
    }

    /**
     * Enables showing the "v2" quick amounts UI.
     */
    public Builder quick_amounts_v2(Boolean quick_amounts_v2) {
      this.quick_amounts_v2 = quick_amounts_v2;
      return this;
    }

    /**
     * Allows using the pin pad workflow.
     */
    public Builder can_use_pin_pad_workflow(Boolean can_use_pin_pad_workflow) {
      this.can_use_pin_pad_workflow = can_use_pin_pad_workflow;
      return this;
    }

    /**
     * Allows using the card present workflow.
     */
    public Builder can_use_card_present_workflow(Boolean can_use_card_present_workflow) {
      this.can_use_card_present_workflow = can_use_card_present_workflow;
      return this;
    }

    /**
     * Show transaction fee transparency messaging.
     */
    public Builder show_transaction_fee_transparency(Boolean show_transaction_fee_transparency) {
      this.show_transaction_fee_transparency = show_transaction_fee_transparency;
      return this;
    }

    /**
     * Enables using v2 of the Checkout API for Terminal API transactions.
     */
    public Builder terminal_api_use_checkout_v2(Boolean terminal_api_use_checkout_v2) {
      this.terminal_api_use_checkout_v2 = terminal_api_use_checkout_v2;
      return this;
    }

    /**
     * Rolls out refer-a-friend
     */
    public Builder referrals_v2(Boolean referrals_v2) {
      this.referrals_v2 = referrals_v2;
      return this;
    }

    /**
     * Rolls out the rewards section of refer-a-friend
     */
    public Builder referrals_v2_rewards(Boolean referrals_v2_rewards) {
      this.referrals_v2_rewards = referrals_v2_rewards;
      return this;
    }

    /**
     * Enables the Terminal API orders integration for third parties.
     */
    public Builder terminal_api_orders_integration_for_third_party(
        Boolean terminal_api_orders_integration_for_third_party) {
      this.terminal_api_orders_integration_for_third_party = terminal_api_orders_integration_for_third_party;
      return this;
    }

    /**
     * Enables address autocomplete during onboarding.
     */
    public Builder can_use_onboarding_address_autocomplete(
        Boolean can_use_onboarding_address_autocomplete) {
      this.can_use_onboarding_address_autocomplete = can_use_onboarding_address_autocomplete;
      return this;
    }

    /**
     * Throttling value for address autocomplete requests, in milliseconds.
     */
    public Builder address_autocomplete_request_throttle_ms(
        Long address_autocomplete_request_throttle_ms) {
      // No range check is made: zero or a negative throttle is stored and later encoded exactly as
      // passed.
      this.address_autocomplete_request_throttle_ms = address_autocomplete_request_throttle_ms;
      return this;
    }

    /**
     * Enables the Terminal API Activity Applet
     */
    public Builder terminal_api_activity_applet(Boolean terminal_api_activity_applet) {
      this.terminal_api_activity_applet = terminal_api_activity_applet;
      return this;
    }

    /**
     * Show transaction fee VAT messaging.
     */
    public Builder show_transaction_fee_vat(Boolean show_transaction_fee_vat) {
      this.show_transaction_fee_vat = show_transaction_fee_vat;
      return this;
    }

    /**
     * Hide the Free Processing messaging when showing transaction fee transparency
     */
    public Builder hide_transaction_free_processing_transparency(
        Boolean hide_transaction_free_processing_transparency) {
      this.hide_transaction_free_processing_transparency = hide_transaction_free_processing_transparency;
      return this;
    }

    /**
     * Count the Terminal API start timeout after checkout begins.
     */
    public Builder terminal_api_start_timeout_count_after_checkout_begins(
        Boolean terminal_api_start_timeout_count_after_checkout_begins) {
      this.terminal_api_start_timeout_count_after_checkout_begins = terminal_api_start_timeout_count_after_checkout_begins;
      return this;
    }

    /**
     * Enable Terminal API CARD_ON_FILE feature.
     */
    public Builder terminal_api_card_on_file(Boolean terminal_api_card_on_file) {
      this.terminal_api_card_on_file = terminal_api_card_on_file;
      return this;
    }

    /**
     * Enables the redesigned transaction detail.
     */
    public Builder transaction_detail_redesign(Boolean transaction_detail_redesign) {
      this.transaction_detail_redesign = transaction_detail_redesign;
      return this;
    }

    /**
     * Enables Terminal API QR codes.
     */
    public Builder terminal_api_qr_code(Boolean terminal_api_qr_code) {
      this.terminal_api_qr_code = terminal_api_qr_code;
      return this;
    }

    /**
     * Show referral banner on reports page
     */
    public Builder show_referral_banner_in_reports(Boolean show_referral_banner_in_reports) {
      this.show_referral_banner_in_reports = show_referral_banner_in_reports;
      return this;
    }

    /**
     * Enables the redesigned checkout keypad.
     */
    public Builder show_checkout_keypad_redesign(Boolean show_checkout_keypad_redesign) {
      this.show_checkout_keypad_redesign = show_checkout_keypad_redesign;
      return this;
    }

    /**
     * Enables the Market UI version of the redesigned checkout keypad.
     */
    public Builder show_checkout_keypad_redesign_market_ui(
        Boolean show_checkout_keypad_redesign_market_ui) {
      this.show_checkout_keypad_redesign_market_ui = show_checkout_keypad_redesign_market_ui;
      return this;
    }

    /**
     * Enables Terminal API signature capture.
     */
    public Builder terminal_api_signature_capture(Boolean terminal_api_signature_capture) {
      this.terminal_api_signature_capture = terminal_api_signature_capture;
      return this;
    }

    public Builder referrals_applet_landing_experience(Boolean referrals_applet_landing_experience) {
      // Setter for tag 29. It follows the same null and chaining rules as the other setters.
      this.referrals_applet_landing_experience = referrals_applet_landing_experience;
      return this;
    }

    /**
     * Enables Terminal API confirmation.
     */
    public Builder terminal_api_confirmation(Boolean terminal_api_confirmation) {
      // Setter for tag 30, the highest tag this builder holds.
      this.terminal_api_confirmation = terminal_api_confirmation;
      return this;
    }

    @Override
    public Payments build() {
      // Passes the builder itself, plus the bytes collected through addUnknownFields, to the
      // constructor, which copies the values out. A further build from the same builder makes
      // another separate instance from its current values.
      return new Payments(this, super.buildUnknownFields());
    }
  }

  /**
   * Wire codec for Payments, reached through ADAPTER and CREATOR. encodedSize and encode must list
   * the same fields under the same tags and adapters. Otherwise the length prefix an enclosing
   * message writes for this one will not match the bytes that follow it.
   */
  private static final class ProtoAdapter_Payments extends ProtoAdapter<Payments> {
    public ProtoAdapter_Payments() {
      // LENGTH_DELIMITED is the protobuf wire type for an embedded message. When Payments is a
      // field of another message, its bytes follow a length prefix taken from encodedSize.
      super(FieldEncoding.LENGTH_DELIMITED, Payments.class);
    }

    @Override
    public int encodedSize(Payments value) {
      // Sums each field's tagged size plus the raw unknown bytes; a null value contributes 0.
      // Example: a true BOOL at tag 5 costs a 1-byte key (5 << 3 = 40) plus 1 value byte, so 2
      // bytes. The throttle at tag 17 needs a 2-byte key (17 << 3 = 136, over 127) plus a 2-byte
      // varint for 300, so 4 bytes. Tags 16 and up all take 2-byte keys.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.request_business_address)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.request_business_address_badge)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.request_business_address_pobox_validation)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.quick_amounts_v2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.can_use_pin_pad_workflow)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.can_use_card_present_workflow)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.show_transaction_fee_transparency)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.terminal_api_use_checkout_v2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.referrals_v2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.referrals_v2_rewards)
          + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.terminal_api_orders_integration_for_third_party)
          + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.can_use_onboarding_address_autocomplete)
          + ProtoAdapter.INT64.encodedSizeWithTag(17, value.address_autocomplete_request_throttle_ms)
          + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.terminal_api_activity_applet)
          + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.show_transaction_fee_vat)
          + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.hide_transaction_free_processing_transparency)
          + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.terminal_api_start_timeout_count_after_checkout_begins)
          + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.terminal_api_card_on_file)
          + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.transaction_detail_redesign)
          + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.terminal_api_qr_code)
          + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.show_referral_banner_in_reports)
          + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.show_checkout_keypad_redesign)
          + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.show_checkout_keypad_redesign_market_ui)
          + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.terminal_api_signature_capture)
          + ProtoAdapter.BOOL.encodedSizeWithTag(29, value.referrals_applet_landing_experience)
          + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.terminal_api_confirmation)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Payments value) throws IOException {
      // Writes fields in ascending tag order, skipping null values, so only set fields appear on
      // the wire. A message with every field null encodes to just its unknown bytes.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.request_business_address);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.request_business_address_badge);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.request_business_address_pobox_validation);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.quick_amounts_v2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.can_use_pin_pad_workflow);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_use_card_present_workflow);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.show_transaction_fee_transparency);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.terminal_api_use_checkout_v2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.referrals_v2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.referrals_v2_rewards);
      ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.terminal_api_orders_integration_for_third_party);
      ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.can_use_onboarding_address_autocomplete);
      // The only INT64 field. INT64 is a plain varint, not zigzag, so a negative throttle would
      // take 10 bytes on the wire.
      ProtoAdapter.INT64.encodeWithTag(writer, 17, value.address_autocomplete_request_throttle_ms);
      ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.terminal_api_activity_applet);
      ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.show_transaction_fee_vat);
      ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.hide_transaction_free_processing_transparency);
      ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.terminal_api_start_timeout_count_after_checkout_begins);
      ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.terminal_api_card_on_file);
      ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.transaction_detail_redesign);
      ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.terminal_api_qr_code);
      ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.show_referral_banner_in_reports);
      ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.show_checkout_keypad_redesign);
      ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.show_checkout_keypad_redesign_market_ui);
      ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.terminal_api_signature_capture);
      ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.referrals_applet_landing_experience);
      ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.terminal_api_confirmation);
      // Unknown bytes go last, after the declared fields, exactly as they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Payments decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here has to be passed to endMessageAndGetUnknownFields after the loop.
      // It marks where this message's bytes end, so reading stops at the correct boundary inside a
      // larger stream.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. If a tag appears twice, its
      // setter runs twice and the later value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            builder.request_business_address(ProtoAdapter.BOOL.decode(reader));
            break;
          case 2:
            builder.request_business_address_badge(ProtoAdapter.BOOL.decode(reader));
            break;
          case 3:
            builder.request_business_address_pobox_validation(ProtoAdapter.BOOL.decode(reader));
            break;
          case 4:
            builder.quick_amounts_v2(ProtoAdapter.BOOL.decode(reader));
            break;
          case 5:
            builder.can_use_pin_pad_workflow(ProtoAdapter.BOOL.decode(reader));
            break;
          case 6:
            builder.can_use_card_present_workflow(ProtoAdapter.BOOL.decode(reader));
            break;
          case 7:
            builder.show_transaction_fee_transparency(ProtoAdapter.BOOL.decode(reader));
            break;
          case 11:
            builder.terminal_api_use_checkout_v2(ProtoAdapter.BOOL.decode(reader));
            break;
          case 12:
            builder.referrals_v2(ProtoAdapter.BOOL.decode(reader));
            break;
          case 13:
            builder.referrals_v2_rewards(ProtoAdapter.BOOL.decode(reader));
            break;
          case 15:
            builder.terminal_api_orders_integration_for_third_party(ProtoAdapter.BOOL.decode(reader));
            break;
          case 16:
            builder.can_use_onboarding_address_autocomplete(ProtoAdapter.BOOL.decode(reader));
            break;
          case 17:
            // Tag 17 is the only case read with INT64. Reading it with BOOL, or the reverse, would
            // mis-parse the value, so the adapter here must match the one in encode and
            // encodedSize.
            builder.address_autocomplete_request_throttle_ms(ProtoAdapter.INT64.decode(reader));
            break;
          case 18:
            builder.terminal_api_activity_applet(ProtoAdapter.BOOL.decode(reader));
            break;
          case 19:
            builder.show_transaction_fee_vat(ProtoAdapter.BOOL.decode(reader));
            break;
          case 20:
            builder.hide_transaction_free_processing_transparency(ProtoAdapter.BOOL.decode(reader));
            break;
          case 21:
            builder.terminal_api_start_timeout_count_after_checkout_begins(ProtoAdapter.BOOL.decode(reader));
            break;
          case 22:
            builder.terminal_api_card_on_file(ProtoAdapter.BOOL.decode(reader));
            break;
          case 23:
            builder.transaction_detail_redesign(ProtoAdapter.BOOL.decode(reader));
            break;
          case 24:
            builder.terminal_api_qr_code(ProtoAdapter.BOOL.decode(reader));
            break;
          case 25:
            builder.show_referral_banner_in_reports(ProtoAdapter.BOOL.decode(reader));
            break;
          case 26:
            builder.show_checkout_keypad_redesign(ProtoAdapter.BOOL.decode(reader));
            break;
          case 27:
            builder.show_checkout_keypad_redesign_market_ui(ProtoAdapter.BOOL.decode(reader));
            break;
          case 28:
            builder.terminal_api_signature_capture(ProtoAdapter.BOOL.decode(reader));
            break;
          case 29:
            builder.referrals_applet_landing_experience(ProtoAdapter.BOOL.decode(reader));
            break;
          case 30:
            builder.terminal_api_confirmation(ProtoAdapter.BOOL.decode(reader));
            break;
          // Tags with no case, such as 8, 9, 10, 14 or anything above 30, are handed to
          // readUnknownField and kept rather than thrown away.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the collected unknown bytes before building, so they come back out on a later
      // encode and count in equals and hashCode.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Payments redact(Payments value) {
      // Starts from a full copy, so every declared field is kept. No field is removed here, and
      // the redacted copy still carries every flag and the throttle value.
      Builder builder = value.newBuilder();
      // Needed because newBuilder copied the unknown bytes in. Without this line redact would
      // return a copy equal to its input.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
