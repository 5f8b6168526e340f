/*
 * Holds one set of account preference values as an immutable Wire protocol-buffer message and
 * converts it to and from the protobuf wire format. Values are staged on the nested Builder,
 * frozen into final fields by build(), and turned back into a Builder by newBuilder(). overlay()
 * and redact() both work by that copy, change and rebuild path. The nested adapter writes each
 * non-null field under its fixed tag and reads tags back into a fresh Builder. It keeps any tag it
 * has no case for as raw unknown-field bytes, so those survive a decode and encode round trip.
 * Every field is boxed and nullable, null means not set, and toString and overlay skip null
 * fields.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.protos.common.Money;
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
 * Instances never change after construction: every public field is final and assigned only in the
 * constructor from a Builder. Extending AndroidMessage lets an instance travel in an Android
 * Parcel, and the two interfaces are met by overlay() and populateDefaults() near the end of the
 * class.
 */
public final class PreferencesRequest
    extends AndroidMessage<PreferencesRequest, PreferencesRequest.Builder>
    implements PopulatesDefaults<PreferencesRequest>, OverlaysMessage<PreferencesRequest> {

  /**
   * Empty-string default for a string field. An absent string field is still held as null in an
   * instance, not as this value, because neither the constructor, the Builder nor decode fills it
   * in.
   */
  public static final String DEFAULT_CASH_MANAGEMENT_REPORT_RECIPIENT_EMAIL = "";

  public static final String DEFAULT_CUSTOM_TENDER_OPTIONS_PROTO = "";

  public static final String DEFAULT_EMPLOYEE_MANAGEMENT_INACTIVITY_TIMEOUT = "";

  public static final String DEFAULT_EMPLOYEE_MANAGEMENT_TRACKING_LEVEL = "";

  public static final String DEFAULT_TIPPING_CALCULATION_PHASE = "";

  public static final String DEFAULT_TIPPING_CUSTOM_PERCENTAGES = "";

  /**
   * Fixed serial version for Java serialization. Changing it makes instances serialized under the
   * old value fail to deserialize.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Single shared adapter that handles encoding, decoding, size computation and redaction. The
   * constructor hands it to the superclass, so every instance is tied to it.
   */
  public static final ProtoAdapter<PreferencesRequest> ADAPTER = new ProtoAdapter_PreferencesRequest();

  /**
   * Static initializers run top to bottom, so ADAPTER is already assigned when this line runs.
   * Declaring CREATOR above ADAPTER would pass null to newCreator. Parcels are written and read
   * through ADAPTER's proto encoding.
   */
  public static final Parcelable.Creator<PreferencesRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * The Boolean defaults are all false, but like the string defaults they are never applied to
   * instances. A flag left unset reads as null, so callers must handle null apart from
   * Boolean.FALSE, and auto-unboxing a null field throws NullPointerException.
   */
  public static final Boolean DEFAULT_TIPPING_ENABLED = false;

  public static final Boolean DEFAULT_TIPPING_USE_CUSTOM_PERCENTAGES = false;

  public static final Boolean DEFAULT_TIPPING_USE_MANUAL_TIP_ENTRY = false;

  public static final Boolean DEFAULT_SKIP_SIGNATURE = false;

  public static final Boolean DEFAULT_STORE_AND_FORWARD_ENABLED = false;

  public static final Boolean DEFAULT_USE_CURATED_IMAGE_FOR_RECEIPT = false;

  public static final Boolean DEFAULT_USE_SEPARATE_TIPPING_SCREEN = false;

  public static final Boolean DEFAULT_OPEN_TICKETS_ENABLED = false;

  public static final Boolean DEFAULT_USE_PAPER_SIGNATURE = false;

  public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_ALWAYS_PRINT_CUSTOMER_COPY = false;

  public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_USE_QUICK_TIP_RECEIPT = false;

  public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_PRINT_ADDITIONAL_AUTH_SLIP = false;

  public static final Boolean DEFAULT_EMPLOYEE_MANAGEMENT_ENABLED_FOR_ACCOUNT = false;

  public static final Boolean DEFAULT_EMPLOYEE_MANAGEMENT_ENABLED_FOR_DEVICE = false;

  public static final Boolean DEFAULT_USE_ALLOW_SWIPE_FOR_CHIP_CARDS = false;

  public static final Boolean DEFAULT_USING_TIME_TRACKING = false;

  public static final Boolean DEFAULT_SKIP_SIGNATURE_ALWAYS = false;

  public static final Boolean DEFAULT_USE_OPEN_TICKETS_MENU_AS_HOME_SCREEN = false;

  public static final Boolean DEFAULT_USE_PREDEFINED_TICKETS = false;

  public static final Boolean DEFAULT_CASH_MANAGEMENT_ENABLED = false;

  public static final Boolean DEFAULT_CASH_MANAGEMENT_EMAIL_REPORT = false;

  public static final Boolean DEFAULT_CASH_MANAGEMENT_PRINT_REPORT = false;

  public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_COLLECT_BEFORE_CHECKOUT = false;

  public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_COLLECT_AFTER_CHECKOUT = false;

  public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_USE_CARD_ON_FILE = false;

  public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_SHOW_SAVE_CARD_BUTTON_AFTER_CHECKOUT = false;

  public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_SHOW_EMAIL_COLLECTION_SCREEN = false;

  public static final Boolean DEFAULT_ALLOW_INSTANT_DEPOSIT = false;

  public static final Boolean DEFAULT_REQUIRES_EMPLOYEE_LOGOUT_AFTER_COMPLETED_TRANSACTION = false;

  public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_PRINT_ITEMIZED_AUTH_SLIP = false;

  /**
   * Declared first but carries the highest tag, 41. Declaration order has no effect on the wire,
   * because encode lists fields explicitly in ascending tag order and writes this one last.
   */
  @WireField(
      tag = 41,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean for_paper_signature_print_itemized_auth_slip;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tipping_enabled;

  /**
   * Tags 1 through 15 fit with their wire type in one key byte. A set Boolean here therefore costs
   * two bytes on the wire: one key byte and one value byte.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tipping_use_custom_percentages;

  /**
   * Like the other flags, this can be true, false or null. All three are distinct values for
   * equals and hashCode.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tipping_use_manual_tip_entry;

  /**
   * A single string, not a repeated field. This class stores and transmits it as given and never
   * splits, trims or validates its content.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tipping_custom_percentages;

  /**
   * Independent of skip_signature_always at tag 25. No code here keeps the two flags consistent
   * with each other.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean skip_signature;

  /**
   * Tag numbering jumps from 5 to 8. Incoming tags 6 and 7 have no case in decode, so they are
   * kept as unknown-field bytes rather than dropped.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean store_and_forward_enabled;

  /**
   * Nested Money message, written length-delimited by Money.ADAPTER. It is one of only two fields
   * that redact() rewrites.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money store_and_forward_single_transaction_limit;

  /**
   * Tags 10 to 15 are still one-byte keys, so each set flag in this run costs two bytes in
   * encodedSize.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_curated_image_for_receipt;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_separate_tipping_screen;

  /**
   * Not linked in code to use_open_tickets_menu_as_home_screen or use_predefined_tickets. Any
   * combination of these flags can be built and encoded.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean open_tickets_enabled;

  /**
   * No checks tie the for_paper_signature_* flags that follow to this one. Each is stored and
   * encoded on its own.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_paper_signature;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean for_paper_signature_always_print_customer_copy;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean for_paper_signature_use_quick_tip_receipt;

  /**
   * First field at tag 16. From here on the key needs two varint bytes, because 16 shifted left by
   * 3 is 128, so a set Boolean costs three bytes instead of two.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean for_paper_signature_print_additional_auth_slip;

  /**
   * The account-level and device-level flags are separate fields with separate tags. Neither
   * overrides the other inside this class.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean employee_management_enabled_for_account;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean employee_management_enabled_for_device;

  /**
   * Carried as a string, not a number. Nothing here parses or range-checks it, so any text,
   * including an empty string, passes through unchanged.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_management_inactivity_timeout;

  /**
   * Free-form string like the timeout above. decode accepts any text under tag 20 and build() does
   * not restrict it.
   */
  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_management_tracking_level;

  /**
   * Plain tristate flag under tag 21. It is encoded as three bytes when set, for the two-byte key
   * reason given at tag 16.
   */
  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_allow_swipe_for_chip_cards;

  /**
   * Held as text. This class never maps it to a fixed set of phases.
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tipping_calculation_phase;

  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean using_time_tracking;

  /**
   * Typed as a String and encoded with the STRING adapter. This class never treats its content as
   * a nested message.
   */
  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String custom_tender_options_proto;

  /**
   * Independent of skip_signature at tag 5. Both can be set at once and are encoded separately.
   */
  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean skip_signature_always;

  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_open_tickets_menu_as_home_screen;

  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_predefined_tickets;

  /**
   * The cash management group spans tags 28 to 32 and mixes Boolean flags, a Money amount and an
   * email string.
   */
  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cash_management_enabled;

  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cash_management_email_report;

  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cash_management_print_report;

  /**
   * Second Money field. Like tag 9, redact() replaces it with its redacted form.
   */
  @WireField(
      tag = 31,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_management_default_starting_amount;

  /**
   * Email address kept as plain text. redact() leaves it unchanged, and toString prints it in full
   * when set.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cash_management_report_recipient_email;

  /**
   * The customer management flags span tags 33 to 37. Each is independent, and none implies
   * another in this class.
   */
  @WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean customer_management_collect_before_checkout;

  @WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean customer_management_collect_after_checkout;

  @WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean customer_management_use_card_on_file;

  @WireField(
      tag = 36,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean customer_management_show_save_card_button_after_checkout;

  @WireField(
      tag = 37,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean customer_management_show_email_collection_screen;

  /**
   * Last field before a gap in the numbering. Tag 39 has no field, so an incoming tag-39 entry
   * lands in the unknown fields.
   */
  @WireField(
      tag = 38,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_instant_deposit;

  /**
   * Tag 40 follows the gap at 39. Its number must stay in step with the matching lines in
   * encodedSize, encode and decode.
   */
  @WireField(
      tag = 40,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean requires_employee_logout_after_completed_transaction;

  /**
   * Copies each Builder field into the final fields. The Builder is not retained, so changing it
   * after build() does not affect this instance. The unknown-field bytes go to the superclass, and
   * newBuilder, equals, hashCode and the adapter read them back through unknownFields().
   */
  public PreferencesRequest(Builder builder, ByteString unknownFields) {
    // Passing ADAPTER up lets the base message encode, size and parcel this instance without a
    // type-specific lookup.
    super(ADAPTER, unknownFields);
    this.tipping_enabled = builder.tipping_enabled;
    this.tipping_use_custom_percentages = builder.tipping_use_custom_percentages;
    this.tipping_use_manual_tip_entry = builder.tipping_use_manual_tip_entry;
    this.tipping_custom_percentages = builder.tipping_custom_percentages;
    this.skip_signature = builder.skip_signature;
    this.store_and_forward_enabled = builder.store_and_forward_enabled;
    this.store_and_forward_single_transaction_limit = builder.store_and_forward_single_transaction_limit;
    this.use_curated_image_for_receipt = builder.use_curated_image_for_receipt;
    this.use_separate_tipping_screen = builder.use_separate_tipping_screen;
    this.open_tickets_enabled = builder.open_tickets_enabled;
    this.use_paper_signature = builder.use_paper_signature;
    this.for_paper_signature_always_print_customer_copy = builder.for_paper_signature_always_print_customer_copy;
    this.for_paper_signature_use_quick_tip_receipt = builder.for_paper_signature_use_quick_tip_receipt;
    this.for_paper_signature_print_additional_auth_slip = builder.for_paper_signature_print_additional_auth_slip;
    this.employee_management_enabled_for_account = builder.employee_management_enabled_for_account;
    this.employee_management_enabled_for_device = builder.employee_management_enabled_for_device;
    this.employee_management_inactivity_timeout = builder.employee_management_inactivity_timeout;
    this.employee_management_tracking_level = builder.employee_management_tracking_level;
    this.use_allow_swipe_for_chip_cards = builder.use_allow_swipe_for_chip_cards;
    this.tipping_calculation_phase = builder.tipping_calculation_phase;
    this.using_time_tracking = builder.using_time_tracking;
    this.custom_tender_options_proto = builder.custom_tender_options_proto;
    this.skip_signature_always = builder.skip_signature_always;
    this.use_open_tickets_menu_as_home_screen = builder.use_open_tickets_menu_as_home_screen;
    this.use_predefined_tickets = builder.use_predefined_tickets;
    this.cash_management_enabled = builder.cash_management_enabled;
    this.cash_management_email_report = builder.cash_management_email_report;
    this.cash_management_print_report = builder.cash_management_print_report;
    this.cash_management_default_starting_amount = builder.cash_management_default_starting_amount;
    this.cash_management_report_recipient_email = builder.cash_management_report_recipient_email;
    this.customer_management_collect_before_checkout = builder.customer_management_collect_before_checkout;
    this.customer_management_collect_after_checkout = builder.customer_management_collect_after_checkout;
    this.customer_management_use_card_on_file = builder.customer_management_use_card_on_file;
    this.customer_management_show_save_card_button_after_checkout = builder.customer_management_show_save_card_button_after_checkout;
    this.customer_management_show_email_collection_screen = builder.customer_management_show_email_collection_screen;
    this.allow_instant_deposit = builder.allow_instant_deposit;
    this.requires_employee_logout_after_completed_transaction = builder.requires_employee_logout_after_completed_transaction;
    // Assigned last although declared first. Assignment order does not matter, since each final
    // field is set exactly once here.
    this.for_paper_signature_print_itemized_auth_slip = builder.for_paper_signature_print_itemized_auth_slip;
  }

  /**
   * Returns a mutable Builder holding the same field references and the same unknown fields.
   * Calling build() on an untouched result yields an instance equal to this one. overlay() and
   * redact() both start from this copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tipping_enabled = tipping_enabled;
    builder.tipping_use_custom_percentages = tipping_use_custom_percentages;
    builder.tipping_use_manual_tip_entry = tipping_use_manual_tip_entry;
    builder.tipping_custom_percentages = tipping_custom_percentages;
    builder.skip_signature = skip_signature;
    builder.store_and_forward_enabled = store_and_forward_enabled;
    builder.store_and_forward_single_transaction_limit = store_and_forward_single_transaction_limit;
    builder.use_curated_image_for_receipt = use_curated_image_for_receipt;
    builder.use_separate_tipping_screen = use_separate_tipping_screen;
    builder.open_tickets_enabled = open_tickets_enabled;
    builder.use_paper_signature = use_paper_signature;
    builder.for_paper_signature_always_print_customer_copy = for_paper_signature_always_print_customer_copy;
    builder.for_paper_signature_use_quick_tip_receipt = for_paper_signature_use_quick_tip_receipt;
    builder.for_paper_signature_print_additional_auth_slip = for_paper_signature_print_additional_auth_slip;
    builder.employee_management_enabled_for_account = employee_management_enabled_for_account;
    builder.employee_management_enabled_for_device = employee_management_enabled_for_device;
    builder.employee_management_inactivity_timeout = employee_management_inactivity_timeout;
    builder.employee_management_tracking_level = employee_management_tracking_level;
    builder.use_allow_swipe_for_chip_cards = use_allow_swipe_for_chip_cards;
    builder.tipping_calculation_phase = tipping_calculation_phase;
    builder.using_time_tracking = using_time_tracking;
    builder.custom_tender_options_proto = custom_tender_options_proto;
    builder.skip_signature_always = skip_signature_always;
    builder.use_open_tickets_menu_as_home_screen = use_open_tickets_menu_as_home_screen;
    builder.use_predefined_tickets = use_predefined_tickets;
    builder.cash_management_enabled = cash_management_enabled;
    builder.cash_management_email_report = cash_management_email_report;
    builder.cash_management_print_report = cash_management_print_report;
    builder.cash_management_default_starting_amount = cash_management_default_starting_amount;
    builder.cash_management_report_recipient_email = cash_management_report_recipient_email;
    builder.customer_management_collect_before_checkout = customer_management_collect_before_checkout;
    builder.customer_management_collect_after_checkout = customer_management_collect_after_checkout;
    builder.customer_management_use_card_on_file = customer_management_use_card_on_file;
    builder.customer_management_show_save_card_button_after_checkout = customer_management_show_save_card_button_after_checkout;
    builder.customer_management_show_email_collection_screen = customer_management_show_email_collection_screen;
    builder.allow_instant_deposit = allow_instant_deposit;
    builder.requires_employee_logout_after_completed_transaction = requires_employee_logout_after_completed_transaction;
    builder.for_paper_signature_print_itemized_auth_slip = for_paper_signature_print_itemized_auth_slip;
    // Copies the unknown fields into the Builder, so rebuilding keeps tags this class does not
    // model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two instances are equal only if their unknown-field bytes and every field value match. A flag
   * set to false is not equal to one left null. Internal.equals compares null-safely, so two null
   * fields count as equal.
   */
  @Override
  public boolean equals(Object other) {
    // Identity shortcut that skips the field-by-field comparison.
    if (other == this) return true;
    // instanceof also rejects null, so equals(null) returns false without reading any field.
    if (!(other instanceof PreferencesRequest)) return false;
    PreferencesRequest o = (PreferencesRequest) other;
    // Unknown fields are compared first. Two messages with the same known fields are still unequal
    // if they carry different unrecognized tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tipping_enabled, o.tipping_enabled)
        && Internal.equals(tipping_use_custom_percentages, o.tipping_use_custom_percentages)
        && Internal.equals(tipping_use_manual_tip_entry, o.tipping_use_manual_tip_entry)
        && Internal.equals(tipping_custom_percentages, o.tipping_custom_percentages)
        && Internal.equals(skip_signature, o.skip_signature)
        && Internal.equals(store_and_forward_enabled, o.store_and_forward_enabled)
        && Internal.equals(store_and_forward_single_transaction_limit, o.store_and_forward_single_transaction_limit)
        && Internal.equals(use_curated_image_for_receipt, o.use_curated_image_for_receipt)
        && Internal.equals(use_separate_tipping_screen, o.use_separate_tipping_screen)
        && Internal.equals(open_tickets_enabled, o.open_tickets_enabled)
        && Internal.equals(use_paper_signature, o.use_paper_signature)
        && Internal.equals(for_paper_signature_always_print_customer_copy, o.for_paper_signature_always_print_customer_copy)
        && Internal.equals(for_paper_signature_use_quick_tip_receipt, o.for_paper_signature_use_quick_tip_receipt)
        && Internal.equals(for_paper_signature_print_additional_auth_slip, o.for_paper_signature_print_additional_auth_slip)
        && Internal.equals(employee_management_enabled_for_account, o.employee_management_enabled_for_account)
        && Internal.equals(employee_management_enabled_for_device, o.employee_management_enabled_for_device)
        && Internal.equals(employee_management_inactivity_timeout, o.employee_management_inactivity_timeout)
        && Internal.equals(employee_management_tracking_level, o.employee_management_tracking_level)
        && Internal.equals(use_allow_swipe_for_chip_cards, o.use_allow_swipe_for_chip_cards)
        && Internal.equals(tipping_calculation_phase, o.tipping_calculation_phase)
        && Internal.equals(using_time_tracking, o.using_time_tracking)
        && Internal.equals(custom_tender_options_proto, o.custom_tender_options_proto)
        && Internal.equals(skip_signature_always, o.skip_signature_always)
        && Internal.equals(use_open_tickets_menu_as_home_screen, o.use_open_tickets_menu_as_home_screen)
        && Internal.equals(use_predefined_tickets, o.use_predefined_tickets)
        && Internal.equals(cash_management_enabled, o.cash_management_enabled)
        && Internal.equals(cash_management_email_report, o.cash_management_email_report)
        && Internal.equals(cash_management_print_report, o.cash_management_print_report)
        && Internal.equals(cash_management_default_starting_amount, o.cash_management_default_starting_amount)
        && Internal.equals(cash_management_report_recipient_email, o.cash_management_report_recipient_email)
        && Internal.equals(customer_management_collect_before_checkout, o.customer_management_collect_before_checkout)
        && Internal.equals(customer_management_collect_after_checkout, o.customer_management_collect_after_checkout)
        && Internal.equals(customer_management_use_card_on_file, o.customer_management_use_card_on_file)
        && Internal.equals(customer_management_show_save_card_button_after_checkout, o.customer_management_show_save_card_button_after_checkout)
        && Internal.equals(customer_management_show_email_collection_screen, o.customer_management_show_email_collection_screen)
        && Internal.equals(allow_instant_deposit, o.allow_instant_deposit)
        && Internal.equals(requires_employee_logout_after_completed_transaction, o.requires_employee_logout_after_completed_transaction)
        && Internal.equals(for_paper_signature_print_itemized_auth_slip, o.for_paper_signature_print_itemized_auth_slip);
  }

  /**
   * Computes the hash once and caches it in the inherited hashCode field. Because 0 marks "not yet
   * computed", a message whose hash comes out as exactly 0 is recomputed on every call, giving the
   * same answer each time.
   */
  @Override
  public int hashCode() {
    // The message is immutable, so a cached hash never goes stale.
    int result = hashCode;
    if (result == 0) {
      // Seeded with the unknown-field hash to stay consistent with equals, which also compares
      // unknown fields.
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, and null adds 0. From a running
      // value r, tipping_enabled = true gives r * 37 + 1231 (Boolean.TRUE.hashCode()), false gives
      // r * 37 + 1237, and null gives r * 37. Int overflow simply wraps.
      result = result * 37 + (tipping_enabled != null ? tipping_enabled.hashCode() : 0);
      result = result * 37 + (tipping_use_custom_percentages != null ? tipping_use_custom_percentages.hashCode() : 0);
      result = result * 37 + (tipping_use_manual_tip_entry != null ? tipping_use_manual_tip_entry.hashCode() : 0);
      result = result * 37 + (tipping_custom_percentages != null ? tipping_custom_percentages.hashCode() : 0);
      result = result * 37 + (skip_signature != null ? skip_signature.hashCode() : 0);
      result = result * 37 + (store_and_forward_enabled != null ? store_and_forward_enabled.hashCode() : 0);
      result = result * 37 + (store_and_forward_single_transaction_limit != null ? store_and_forward_single_transaction_limit.hashCode() : 0);
      result = result * 37 + (use_curated_image_for_receipt != null ? use_curated_image_for_receipt.hashCode() : 0);
      result = result * 37 + (use_separate_tipping_screen != null ? use_separate_tipping_screen.hashCode() : 0);
      result = result * 37 + (open_tickets_enabled != null ? open_tickets_enabled.hashCode() : 0);
      result = result * 37 + (use_paper_signature != null ? use_paper_signature.hashCode() : 0);
      result = result * 37 + (for_paper_signature_always_print_customer_copy != null ? for_paper_signature_always_print_customer_copy.hashCode() : 0);
      result = result * 37 + (for_paper_signature_use_quick_tip_receipt != null ? for_paper_signature_use_quick_tip_receipt.hashCode() : 0);
      result = result * 37 + (for_paper_signature_print_additional_auth_slip != null ? for_paper_signature_print_additional_auth_slip.hashCode() : 0);
      result = result * 37 + (employee_management_enabled_for_account != null ? employee_management_enabled_for_account.hashCode() : 0);
      result = result * 37 + (employee_management_enabled_for_device != null ? employee_management_enabled_for_device.hashCode() : 0);
      result = result * 37 + (employee_management_inactivity_timeout != null ? employee_management_inactivity_timeout.hashCode() : 0);
      result = result * 37 + (employee_management_tracking_level != null ? employee_management_tracking_level.hashCode() : 0);
      result = result * 37 + (use_allow_swipe_for_chip_cards != null ? use_allow_swipe_for_chip_cards.hashCode() : 0);
      result = result * 37 + (tipping_calculation_phase != null ? tipping_calculation_phase.hashCode() : 0);
      result = result * 37 + (using_time_tracking != null ? using_time_tracking.hashCode() : 0);
      result = result * 37 + (custom_tender_options_proto != null ? custom_tender_options_proto.hashCode() : 0);
      result = result * 37 + (skip_signature_always != null ? skip_signature_always.hashCode() : 0);
      result = result * 37 + (use_open_tickets_menu_as_home_screen != null ? use_open_tickets_menu_as_home_screen.hashCode() : 0);
      result = result * 37 + (use_predefined_tickets != null ? use_predefined_tickets.hashCode() : 0);
      result = result * 37 + (cash_management_enabled != null ? cash_management_enabled.hashCode() : 0);
      result = result * 37 + (cash_management_email_report != null ? cash_management_email_report.hashCode() : 0);
      result = result * 37 + (cash_management_print_report != null ? cash_management_print_report.hashCode() : 0);
      result = result * 37 + (cash_management_default_starting_amount != null ? cash_management_default_starting_amount.hashCode() : 0);
      result = result * 37 + (cash_management_report_recipient_email != null ? cash_management_report_recipient_email.hashCode() : 0);
      result = result * 37 + (customer_management_collect_before_checkout != null ? customer_management_collect_before_checkout.hashCode() : 0);
      result = result * 37 + (customer_management_collect_after_checkout != null ? customer_management_collect_after_checkout.hashCode() : 0);
      result = result * 37 + (customer_management_use_card_on_file != null ? customer_management_use_card_on_file.hashCode() : 0);
      result = result * 37 + (customer_management_show_save_card_button_after_checkout != null ? customer_management_show_save_card_button_after_checkout.hashCode() : 0);
      result = result * 37 + (customer_management_show_email_collection_screen != null ? customer_management_show_email_collection_screen.hashCode() : 0);
      result = result * 37 + (allow_instant_deposit != null ? allow_instant_deposit.hashCode() : 0);
      result = result * 37 + (requires_employee_logout_after_completed_transaction != null ? requires_employee_logout_after_completed_transaction.hashCode() : 0);
      result = result * 37 + (for_paper_signature_print_itemized_auth_slip != null ? for_paper_signature_print_itemized_auth_slip.hashCode() : 0);
      // Written only after all fields are folded in. Int writes are atomic, so another thread sees
      // either 0, and recomputes, or the finished value.
      hashCode = result;
    }
    return result;
  }

  /**
   * Builds a readable form from the non-null fields only, each prefixed with ", ", then swaps the
   * first two characters for the class name and an opening brace. With tipping_enabled = true and
   * skip_signature = false, the buffer holds ", tipping_enabled=true, skip_signature=false" and
   * the result is PreferencesRequest{tipping_enabled=true, skip_signature=false}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tipping_enabled != null) builder.append(", tipping_enabled=").append(tipping_enabled);
    if (tipping_use_custom_percentages != null) builder.append(", tipping_use_custom_percentages=").append(tipping_use_custom_percentages);
    if (tipping_use_manual_tip_entry != null) builder.append(", tipping_use_manual_tip_entry=").append(tipping_use_manual_tip_entry);
    if (tipping_custom_percentages != null) builder.append(", tipping_custom_percentages=").append(tipping_custom_percentages);
    if (skip_signature != null) builder.append(", skip_signature=").append(skip_signature);
    if (store_and_forward_enabled != null) builder.append(", store_and_forward_enabled=").append(store_and_forward_enabled);
    // A Money value is appended through its own toString, so its format comes from that class.
    if (store_and_forward_single_transaction_limit != null) builder.append(", store_and_forward_single_transaction_limit=").append(store_and_forward_single_transaction_limit);
    if (use_curated_image_for_receipt != null) builder.append(", use_curated_image_for_receipt=").append(use_curated_image_for_receipt);
    if (use_separate_tipping_screen != null) builder.append(", use_separate_tipping_screen=").append(use_separate_tipping_screen);
    if (open_tickets_enabled != null) builder.append(", open_tickets_enabled=").append(open_tickets_enabled);
    if (use_paper_signature != null) builder.append(", use_paper_signature=").append(use_paper_signature);
    if (for_paper_signature_always_print_customer_copy != null) builder.append(", for_paper_signature_always_print_customer_copy=").append(for_paper_signature_always_print_customer_copy);
    if (for_paper_signature_use_quick_tip_receipt != null) builder.append(", for_paper_signature_use_quick_tip_receipt=").append(for_paper_signature_use_quick_tip_receipt);
    if (for_paper_signature_print_additional_auth_slip != null) builder.append(", for_paper_signature_print_additional_auth_slip=").append(for_paper_signature_print_additional_auth_slip);
    if (employee_management_enabled_for_account != null) builder.append(", employee_management_enabled_for_account=").append(employee_management_enabled_for_account);
    if (employee_management_enabled_for_device != null) builder.append(", employee_management_enabled_for_device=").append(employee_management_enabled_for_device);
    if (employee_management_inactivity_timeout != null) builder.append(", employee_management_inactivity_timeout=").append(employee_management_inactivity_timeout);
    if (employee_management_tracking_level != null) builder.append(", employee_management_tracking_level=").append(employee_management_tracking_level);
    if (use_allow_swipe_for_chip_cards != null) builder.append(", use_allow_swipe_for_chip_cards=").append(use_allow_swipe_for_chip_cards);
    if (tipping_calculation_phase != null) builder.append(", tipping_calculation_phase=").append(tipping_calculation_phase);
    if (using_time_tracking != null) builder.append(", using_time_tracking=").append(using_time_tracking);
    if (custom_tender_options_proto != null) builder.append(", custom_tender_options_proto=").append(custom_tender_options_proto);
    if (skip_signature_always != null) builder.append(", skip_signature_always=").append(skip_signature_always);
    if (use_open_tickets_menu_as_home_screen != null) builder.append(", use_open_tickets_menu_as_home_screen=").append(use_open_tickets_menu_as_home_screen);
    if (use_predefined_tickets != null) builder.append(", use_predefined_tickets=").append(use_predefined_tickets);
    if (cash_management_enabled != null) builder.append(", cash_management_enabled=").append(cash_management_enabled);
    if (cash_management_email_report != null) builder.append(", cash_management_email_report=").append(cash_management_email_report);
    if (cash_management_print_report != null) builder.append(", cash_management_print_report=").append(cash_management_print_report);
    if (cash_management_default_starting_amount != null) builder.append(", cash_management_default_starting_amount=").append(cash_management_default_starting_amount);
    // Appended verbatim, so any log line that prints this message includes the full recipient
    // address.
    if (cash_management_report_recipient_email != null) builder.append(", cash_management_report_recipient_email=").append(cash_management_report_recipient_email);
    if (customer_management_collect_before_checkout != null) builder.append(", customer_management_collect_before_checkout=").append(customer_management_collect_before_checkout);
    if (customer_management_collect_after_checkout != null) builder.append(", customer_management_collect_after_checkout=").append(customer_management_collect_after_checkout);
    if (customer_management_use_card_on_file != null) builder.append(", customer_management_use_card_on_file=").append(customer_management_use_card_on_file);
    if (customer_management_show_save_card_button_after_checkout != null) builder.append(", customer_management_show_save_card_button_after_checkout=").append(customer_management_show_save_card_button_after_checkout);
    if (customer_management_show_email_collection_screen != null) builder.append(", customer_management_show_email_collection_screen=").append(customer_management_show_email_collection_screen);
    if (allow_instant_deposit != null) builder.append(", allow_instant_deposit=").append(allow_instant_deposit);
    if (requires_employee_logout_after_completed_transaction != null) builder.append(", requires_employee_logout_after_completed_transaction=").append(requires_employee_logout_after_completed_transaction);
    if (for_paper_signature_print_itemized_auth_slip != null) builder.append(", for_paper_signature_print_itemized_auth_slip=").append(for_paper_signature_print_itemized_auth_slip);
    // If every field is null the buffer is empty. StringBuilder.replace clamps the end index to
    // the length, so the result is PreferencesRequest{} rather than an exception.
    return builder.replace(0, 2, "PreferencesRequest{").append('}').toString();
  }

  /**
   * Returns a message that takes each non-null field of that and keeps this message's value
   * wherever that holds null, so a null in that never clears a value. For example, if this has
   * tipping_enabled = false and skip_signature = true, and that has only tipping_enabled = true,
   * the result has tipping_enabled = true and skip_signature = true. Unknown fields come from
   * this, never from that.
   */
  @Override public PreferencesRequest overlay(PreferencesRequest that) {
    // Created lazily on the first non-null field, so an overlay that sets nothing allocates no
    // builder.
    Builder builder = null;
    // Reads that directly, so passing null throws NullPointerException. A non-null value equal to
    // this one's still forces a new builder and a new instance.
    if (that.tipping_enabled != null) {
      builder = requireBuilder(builder).tipping_enabled(that.tipping_enabled);
    }
    if (that.tipping_use_custom_percentages != null) {
      builder = requireBuilder(builder).tipping_use_custom_percentages(that.tipping_use_custom_percentages);
    }
    if (that.tipping_use_manual_tip_entry != null) {
      builder = requireBuilder(builder).tipping_use_manual_tip_entry(that.tipping_use_manual_tip_entry);
    }
    if (that.tipping_custom_percentages != null) {
      builder = requireBuilder(builder).tipping_custom_percentages(that.tipping_custom_percentages);
    }
    if (that.skip_signature != null) {
      builder = requireBuilder(builder).skip_signature(that.skip_signature);
    }
    if (that.store_and_forward_enabled != null) {
      builder = requireBuilder(builder).store_and_forward_enabled(that.store_and_forward_enabled);
    }
    if (that.store_and_forward_single_transaction_limit != null) {
      builder = requireBuilder(builder).store_and_forward_single_transaction_limit(that.store_and_forward_single_transaction_limit);
    }
    if (that.use_curated_image_for_receipt != null) {
      builder = requireBuilder(builder).use_curated_image_for_receipt(that.use_curated_image_for_receipt);
    }
    if (that.use_separate_tipping_screen != null) {
      builder = requireBuilder(builder).use_separate_tipping_screen(that.use_separate_tipping_screen);
    }
    if (that.open_tickets_enabled != null) {
      builder = requireBuilder(builder).open_tickets_enabled(that.open_tickets_enabled);
    }
    if (that.use_paper_signature != null) {
      builder = requireBuilder(builder).use_paper_signature(that.use_paper_signature);
    }
    if (that.for_paper_signature_always_print_customer_copy != null) {
      builder = requireBuilder(builder).for_paper_signature_always_print_customer_copy(that.for_paper_signature_always_print_customer_copy);
    }
    if (that.for_paper_signature_use_quick_tip_receipt != null) {
      builder = requireBuilder(builder).for_paper_signature_use_quick_tip_receipt(that.for_paper_signature_use_quick_tip_receipt);
    }
    if (that.for_paper_signature_print_additional_auth_slip != null) {
      builder = requireBuilder(builder).for_paper_signature_print_additional_auth_slip(that.for_paper_signature_print_additional_auth_slip);
    }
    if (that.employee_management_enabled_for_account != null) {
      builder = requireBuilder(builder).employee_management_enabled_for_account(that.employee_management_enabled_for_account);
    }
    if (that.employee_management_enabled_for_device != null) {
      builder = requireBuilder(builder).employee_management_enabled_for_device(that.employee_management_enabled_for_device);
    }
    if (that.employee_management_inactivity_timeout != null) {
      builder = requireBuilder(builder).employee_management_inactivity_timeout(that.employee_management_inactivity_timeout);
    }
    if (that.employee_management_tracking_level != null) {
      builder = requireBuilder(builder).employee_management_tracking_level(that.employee_management_tracking_level);
    }
    if (that.use_allow_swipe_for_chip_cards != null) {
      builder = requireBuilder(builder).use_allow_swipe_for_chip_cards(that.use_allow_swipe_for_chip_cards);
    }
    if (that.tipping_calculation_phase != null) {
      builder = requireBuilder(builder).tipping_calculation_phase(that.tipping_calculation_phase);
    }
    if (that.using_time_tracking != null) {
      builder = requireBuilder(builder).using_time_tracking(that.using_time_tracking);
    }
    if (that.custom_tender_options_proto != null) {
      builder = requireBuilder(builder).custom_tender_options_proto(that.custom_tender_options_proto);
    }
    if (that.skip_signature_always != null) {
      builder = requireBuilder(builder).skip_signature_always(that.skip_signature_always);
    }
    if (that.use_open_tickets_menu_as_home_screen != null) {
      builder = requireBuilder(builder).use_open_tickets_menu_as_home_screen(that.use_open_tickets_menu_as_home_screen);
    }
    if (that.use_predefined_tickets != null) {
      builder = requireBuilder(builder).use_predefined_tickets(that.use_predefined_tickets);
    }
    if (that.cash_management_enabled != null) {
      builder = requireBuilder(builder).cash_management_enabled(that.cash_management_enabled);
    }
    if (that.cash_management_email_report != null) {
      builder = requireBuilder(builder).cash_management_email_report(that.cash_management_email_report);
    }
    if (that.cash_management_print_report != null) {
      builder = requireBuilder(builder).cash_management_print_report(that.cash_management_print_report);
    }
    if (that.cash_management_default_starting_amount != null) {
      builder = requireBuilder(builder).cash_management_default_starting_amount(that.cash_management_default_starting_amount);
    }
    if (that.cash_management_report_recipient_email != null) {
      builder = requireBuilder(builder).cash_management_report_recipient_email(that.cash_management_report_recipient_email);
    }
    if (that.customer_management_collect_before_checkout != null) {
      builder = requireBuilder(builder).customer_management_collect_before_checkout(that.customer_management_collect_before_checkout);
    }
    if (that.customer_management_collect_after_checkout != null) {
      builder = requireBuilder(builder).customer_management_collect_after_checkout(that.customer_management_collect_after_checkout);
    }
    if (that.customer_management_use_card_on_file != null) {
      builder = requireBuilder(builder).customer_management_use_card_on_file(that.customer_management_use_card_on_file);
    }
    if (that.customer_management_show_save_card_button_after_checkout != null) {
      builder = requireBuilder(builder).customer_management_show_save_card_button_after_checkout(that.customer_management_show_save_card_button_after_checkout);
    }
    if (that.customer_management_show_email_collection_screen != null) {
      builder = requireBuilder(builder).customer_management_show_email_collection_screen(that.customer_management_show_email_collection_screen);
    }
    if (that.allow_instant_deposit != null) {
      builder = requireBuilder(builder).allow_instant_deposit(that.allow_instant_deposit);
    }
    if (that.requires_employee_logout_after_completed_transaction != null) {
      builder = requireBuilder(builder).requires_employee_logout_after_completed_transaction(that.requires_employee_logout_after_completed_transaction);
    }
    if (that.for_paper_signature_print_itemized_auth_slip != null) {
      builder = requireBuilder(builder).for_paper_signature_print_itemized_auth_slip(that.for_paper_signature_print_itemized_auth_slip);
    }
    // When that has no non-null field, the result is this very instance (==), not a copy.
    // Otherwise it is a new instance built from the copied and overridden values.
    return builder == null ? this : builder.build();
  }

  /**
   * Lazy start for overlay: returns the builder passed in, or a fresh copy of this message when it
   * is still null, so every later setter writes to the same builder.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Returns this same instance. Null fields stay null, and none of the DEFAULT_ constants are
   * written into it.
   */
  @Override public PreferencesRequest populateDefaults() {
    return this;
  }

  /**
   * Mutable staging area for a message. Fields can be set directly or through the chained setters,
   * and build() takes a snapshot of them. One Builder can keep being changed and built again,
   * because each message copies the field references rather than holding the Builder.
   */
  public static final class Builder extends Message.Builder<PreferencesRequest, Builder> {
    /**
     * Every field starts as null, meaning not set. The Builder does no validation, so build()
     * succeeds with any mix of null and non-null values.
     */
    public Boolean tipping_enabled;

    public Boolean tipping_use_custom_percentages;

    public Boolean tipping_use_manual_tip_entry;

    public String tipping_custom_percentages;

    public Boolean skip_signature;

    public Boolean store_and_forward_enabled;

    /**
     * Holds the Money object passed in, not a copy. A message built from this Builder refers to
     * that same object.
     */
    public Money store_and_forward_single_transaction_limit;

    public Boolean use_curated_image_for_receipt;

    public Boolean use_separate_tipping_screen;

    public Boolean open_tickets_enabled;

    public Boolean use_paper_signature;

    public Boolean for_paper_signature_always_print_customer_copy;

    public Boolean for_paper_signature_use_quick_tip_receipt;

    public Boolean for_paper_signature_print_additional_auth_slip;

    public Boolean employee_management_enabled_for_account;

    public Boolean employee_management_enabled_for_device;

    public String employee_management_inactivity_timeout;

    public String employee_management_tracking_level;

    public Boolean use_allow_swipe_for_chip_cards;

    public String tipping_calculation_phase;

    public Boolean using_time_tracking;

    public String custom_tender_options_proto;

    public Boolean skip_signature_always;

    public Boolean use_open_tickets_menu_as_home_screen;

    public Boolean use_predefined_tickets;

    public Boolean cash_management_enabled;

    public Boolean cash_management_email_report;

    public Boolean cash_management_print_report;

    /**
     * Same handling as the other Money field: stored by reference and left null until set.
     */
    public Money cash_management_default_starting_amount;

    public String cash_management_report_recipient_email;

    public Boolean customer_management_collect_before_checkout;

    public Boolean customer_management_collect_after_checkout;

    public Boolean customer_management_use_card_on_file;

    public Boolean customer_management_show_save_card_button_after_checkout;

    public Boolean customer_management_show_email_collection_screen;

    public Boolean allow_instant_deposit;

    public Boolean requires_employee_logout_after_completed_transaction;

    public Boolean for_paper_signature_print_itemized_auth_slip;

    /**
     * Starts with all fields null and no unknown fields. decode and newBuilder both begin from a
     * Builder made here.
     */
    public Builder() {
    }

    /**
     * Whether to enable tipping.
     */
    public Builder tipping_enabled(Boolean tipping_enabled) {
      this.tipping_enabled = tipping_enabled;
      return this;
    }

    /**
     * Whether to use custom percentages for tipping.
     */
    public Builder tipping_use_custom_percentages(Boolean tipping_use_custom_percentages) {
      this.tipping_use_custom_percentages = tipping_use_custom_percentages;
      return this;
    }

    /**
     * Whether to enable manual tip entry.
     */
    public Builder tipping_use_manual_tip_entry(Boolean tipping_use_manual_tip_entry) {
      this.tipping_use_manual_tip_entry = tipping_use_manual_tip_entry;
      return this;
    }

    /**
     * The list of custom tip percentages.
     */
    public Builder tipping_custom_percentages(String tipping_custom_percentages) {
      this.tipping_custom_percentages = tipping_custom_percentages;
      return this;
    }

    /**
     * Whether to skip asking for signature.
     */
    public Builder skip_signature(Boolean skip_signature) {
      this.skip_signature = skip_signature;
      return this;
    }

    /**
     * Like every setter here, this assigns the value as given, null included, and returns this
     * Builder so calls can be chained. Passing null unsets the field.
     */
    public Builder store_and_forward_enabled(Boolean store_and_forward_enabled) {
      this.store_and_forward_enabled = store_and_forward_enabled;
      return this;
    }

    /**
     * Accepts null to clear the limit. No currency or amount check is made here, and the value is
     * not compared with store_and_forward_enabled.
     */
    public Builder store_and_forward_single_transaction_limit(
        Money store_and_forward_single_transaction_limit) {
      this.store_and_forward_single_transaction_limit = store_and_forward_single_transaction_limit;
      return this;
    }

    /**
     * Should we show a shared image for printed receipts
     */
    public Builder use_curated_image_for_receipt(Boolean use_curated_image_for_receipt) {
      this.use_curated_image_for_receipt = use_curated_image_for_receipt;
      return this;
    }

    /**
     * Should a separate screen be used for adding tip.
     */
    public Builder use_separate_tipping_screen(Boolean use_separate_tipping_screen) {
      this.use_separate_tipping_screen = use_separate_tipping_screen;
      return this;
    }

    /**
     * Should open tickets be used.
     */
    public Builder open_tickets_enabled(Boolean open_tickets_enabled) {
      this.open_tickets_enabled = open_tickets_enabled;
      return this;
    }

    /**
     * Stores the flag on its own. The for_paper_signature_* flags below are not cleared or checked
     * when this is false or null.
     */
    public Builder use_paper_signature(Boolean use_paper_signature) {
      this.use_paper_signature = use_paper_signature;
      return this;
    }

    public Builder for_paper_signature_always_print_customer_copy(
        Boolean for_paper_signature_always_print_customer_copy) {
      this.for_paper_signature_always_print_customer_copy = for_paper_signature_always_print_customer_copy;
      return this;
    }

    /**
     * Kept independent of use_paper_signature. Setting it alone builds without complaint.
     */
    public Builder for_paper_signature_use_quick_tip_receipt(Boolean for_paper_signature_use_quick_tip_receipt) {
      this.for_paper_signature_use_quick_tip_receipt = for_paper_signature_use_quick_tip_receipt;
      return this;
    }

    public Builder for_paper_signature_print_additional_auth_slip(
        Boolean for_paper_signature_print_additional_auth_slip) {
      this.for_paper_signature_print_additional_auth_slip = for_paper_signature_print_additional_auth_slip;
      return this;
    }

    public Builder employee_management_enabled_for_account(
        Boolean employee_management_enabled_for_account) {
      this.employee_management_enabled_for_account = employee_management_enabled_for_account;
      return this;
    }

    public Builder employee_management_enabled_for_device(
        Boolean employee_management_enabled_for_device) {
      this.employee_management_enabled_for_device = employee_management_enabled_for_device;
      return this;
    }

    /**
     * Takes the timeout as text. No parsing or range check is done, so any string, including an
     * empty one, is stored.
     */
    public Builder employee_management_inactivity_timeout(String employee_management_inactivity_timeout) {
      this.employee_management_inactivity_timeout = employee_management_inactivity_timeout;
      return this;
    }

    /**
     * Stored as free text. Nothing here limits which levels are accepted.
     */
    public Builder employee_management_tracking_level(String employee_management_tracking_level) {
      this.employee_management_tracking_level = employee_management_tracking_level;
      return this;
    }

    /**
     * Whether to enable listening for swipe input when a chip card is inserted.
     */
    public Builder use_allow_swipe_for_chip_cards(Boolean use_allow_swipe_for_chip_cards) {
      this.use_allow_swipe_for_chip_cards = use_allow_swipe_for_chip_cards;
      return this;
    }

    /**
     * When tips should be calculated in the payment flow.
     */
    public Builder tipping_calculation_phase(String tipping_calculation_phase) {
      this.tipping_calculation_phase = tipping_calculation_phase;
      return this;
    }

    /**
     * Plain flag with no link to the employee management settings. Any combination can be built.
     */
    public Builder using_time_tracking(Boolean using_time_tracking) {
      this.using_time_tracking = using_time_tracking;
      return this;
    }

    /**
     * The string is stored as is, and its content is never interpreted by this Builder or the
     * adapter.
     */
    public Builder custom_tender_options_proto(String custom_tender_options_proto) {
      this.custom_tender_options_proto = custom_tender_options_proto;
      return this;
    }

    /**
     * Whether to skip asking for signature for charges of any amount
     */
    public Builder skip_signature_always(Boolean skip_signature_always) {
      this.skip_signature_always = skip_signature_always;
      return this;
    }

    /**
     * Whether the open tickets menu should be used as the home screen
     */
    public Builder use_open_tickets_menu_as_home_screen(
        Boolean use_open_tickets_menu_as_home_screen) {
      this.use_open_tickets_menu_as_home_screen = use_open_tickets_menu_as_home_screen;
      return this;
    }

    /**
     * Whether it's possible for merchants to create predefined tickets
     */
    public Builder use_predefined_tickets(Boolean use_predefined_tickets) {
      this.use_predefined_tickets = use_predefined_tickets;
      return this;
    }

    /**
     * Does not require or set the other cash management fields. Each of them is stored on its own.
     */
    public Builder cash_management_enabled(Boolean cash_management_enabled) {
      this.cash_management_enabled = cash_management_enabled;
      return this;
    }

    public Builder cash_management_email_report(Boolean cash_management_email_report) {
      this.cash_management_email_report = cash_management_email_report;
      return this;
    }

    public Builder cash_management_print_report(Boolean cash_management_print_report) {
      this.cash_management_print_report = cash_management_print_report;
      return this;
    }

    /**
     * Stored by reference. A null clears the amount and leaves nothing to encode for tag 31.
     */
    public Builder cash_management_default_starting_amount(
        Money cash_management_default_starting_amount) {
      this.cash_management_default_starting_amount = cash_management_default_starting_amount;
      return this;
    }

    /**
     * No format check is applied to the address. Any string, including empty, is accepted.
     */
    public Builder cash_management_report_recipient_email(
        String cash_management_report_recipient_email) {
      this.cash_management_report_recipient_email = cash_management_report_recipient_email;
      return this;
    }

    public Builder customer_management_collect_before_checkout(
        Boolean customer_management_collect_before_checkout) {
      this.customer_management_collect_before_checkout = customer_management_collect_before_checkout;
      return this;
    }

    public Builder customer_management_collect_after_checkout(
        Boolean customer_management_collect_after_checkout) {
      this.customer_management_collect_after_checkout = customer_management_collect_after_checkout;
      return this;
    }

    public Builder customer_management_use_card_on_file(Boolean customer_management_use_card_on_file) {
      this.customer_management_use_card_on_file = customer_management_use_card_on_file;
      return this;
    }

    public Builder customer_management_show_save_card_button_after_checkout(
        Boolean customer_management_show_save_card_button_after_checkout) {
      this.customer_management_show_save_card_button_after_checkout = customer_management_show_save_card_button_after_checkout;
      return this;
    }

    public Builder customer_management_show_email_collection_screen(
        Boolean customer_management_show_email_collection_screen) {
      this.customer_management_show_email_collection_screen = customer_management_show_email_collection_screen;
      return this;
    }

    /**
     * Stored as given under tag 38. Leaving it null and setting false produce different encodings:
     * nothing at all versus a tag plus a zero byte.
     */
    public Builder allow_instant_deposit(Boolean allow_instant_deposit) {
      this.allow_instant_deposit = allow_instant_deposit;
      return this;
    }

    /**
     * Whether employees are required to logout after taking payment.
     */
    public Builder requires_employee_logout_after_completed_transaction(
        Boolean requires_employee_logout_after_completed_transaction) {
      this.requires_employee_logout_after_completed_transaction = requires_employee_logout_after_completed_transaction;
      return this;
    }

    /**
     * Sets the tag-41 field. Like the other paper signature flags, it is not checked against
     * use_paper_signature.
     */
    public Builder for_paper_signature_print_itemized_auth_slip(
        Boolean for_paper_signature_print_itemized_auth_slip) {
      this.for_paper_signature_print_itemized_auth_slip = for_paper_signature_print_itemized_auth_slip;
      return this;
    }

    /**
     * Pairs the current field values with the unknown fields gathered by addUnknownFields. Each
     * call creates a new message, so repeated calls give distinct instances with equal contents.
     */
    @Override
    public PreferencesRequest build() {
      return new PreferencesRequest(this, super.buildUnknownFields());
    }
  }

  /**
   * Converts PreferencesRequest to and from protobuf bytes. encodedSize, encode and decode each
   * list the same tag-to-field pairs. A field added to the message must appear in all three, and
   * in redact if its value needs redacting.
   */
  private static final class ProtoAdapter_PreferencesRequest extends ProtoAdapter<PreferencesRequest> {
    public ProtoAdapter_PreferencesRequest() {
      // LENGTH_DELIMITED because a message embedded in another is written as a length prefix
      // followed by its bytes. The class object names the type this adapter handles.
      super(FieldEncoding.LENGTH_DELIMITED, PreferencesRequest.class);
    }

    /**
     * Returns the exact byte count encode will write: the sum over all fields plus the raw
     * unknown-field bytes. encodedSizeWithTag counts 0 for a null field. Only tipping_enabled =
     * true gives 2 bytes, only the tag-41 flag set gives 3, and both together give 5.
     */
    @Override
    public int encodedSize(PreferencesRequest value) {
      // Must agree exactly with encode. A wrong size would give an enclosing message a length
      // prefix that does not match the bytes written.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.tipping_enabled)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.tipping_use_custom_percentages)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.tipping_use_manual_tip_entry)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.tipping_custom_percentages)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.skip_signature)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.store_and_forward_enabled)
          + Money.ADAPTER.encodedSizeWithTag(9, value.store_and_forward_single_transaction_limit)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.use_curated_image_for_receipt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.use_separate_tipping_screen)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.open_tickets_enabled)
          + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.use_paper_signature)
          + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.for_paper_signature_always_print_customer_copy)
          + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.for_paper_signature_use_quick_tip_receipt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.for_paper_signature_print_additional_auth_slip)
          + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.employee_management_enabled_for_account)
          + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.employee_management_enabled_for_device)
          + ProtoAdapter.STRING.encodedSizeWithTag(19, value.employee_management_inactivity_timeout)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.employee_management_tracking_level)
          + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.use_allow_swipe_for_chip_cards)
          + ProtoAdapter.STRING.encodedSizeWithTag(22, value.tipping_calculation_phase)
          + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.using_time_tracking)
          + ProtoAdapter.STRING.encodedSizeWithTag(24, value.custom_tender_options_proto)
          + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.skip_signature_always)
          + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.use_open_tickets_menu_as_home_screen)
          + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.use_predefined_tickets)
          + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.cash_management_enabled)
          + ProtoAdapter.BOOL.encodedSizeWithTag(29, value.cash_management_email_report)
          + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.cash_management_print_report)
          + Money.ADAPTER.encodedSizeWithTag(31, value.cash_management_default_starting_amount)
          + ProtoAdapter.STRING.encodedSizeWithTag(32, value.cash_management_report_recipient_email)
          + ProtoAdapter.BOOL.encodedSizeWithTag(33, value.customer_management_collect_before_checkout)
          + ProtoAdapter.BOOL.encodedSizeWithTag(34, value.customer_management_collect_after_checkout)
          + ProtoAdapter.BOOL.encodedSizeWithTag(35, value.customer_management_use_card_on_file)
          + ProtoAdapter.BOOL.encodedSizeWithTag(36, value.customer_management_show_save_card_button_after_checkout)
          + ProtoAdapter.BOOL.encodedSizeWithTag(37, value.customer_management_show_email_collection_screen)
          + ProtoAdapter.BOOL.encodedSizeWithTag(38, value.allow_instant_deposit)
          + ProtoAdapter.BOOL.encodedSizeWithTag(40, value.requires_employee_logout_after_completed_transaction)
          + ProtoAdapter.BOOL.encodedSizeWithTag(41, value.for_paper_signature_print_itemized_auth_slip)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in ascending tag order, skipping null ones, then appends the unknown-field
     * bytes unchanged, so tags this class does not model are passed through.
     */
    @Override
    public void encode(ProtoWriter writer, PreferencesRequest value) throws IOException {
      // A flag set to false is still written as a key plus a zero byte, so a receiver can tell
      // false from unset, which is never written.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.tipping_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.tipping_use_custom_percentages);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.tipping_use_manual_tip_entry);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tipping_custom_percentages);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.skip_signature);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.store_and_forward_enabled);
      // Money.ADAPTER writes the nested message with its own length prefix, sized by the matching
      // encodedSizeWithTag call above.
      Money.ADAPTER.encodeWithTag(writer, 9, value.store_and_forward_single_transaction_limit);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.use_curated_image_for_receipt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.use_separate_tipping_screen);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.open_tickets_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.use_paper_signature);
      ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.for_paper_signature_always_print_customer_copy);
      ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.for_paper_signature_use_quick_tip_receipt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.for_paper_signature_print_additional_auth_slip);
      ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.employee_management_enabled_for_account);
      ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.employee_management_enabled_for_device);
      ProtoAdapter.STRING.encodeWithTag(writer, 19, value.employee_management_inactivity_timeout);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.employee_management_tracking_level);
      ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.use_allow_swipe_for_chip_cards);
      ProtoAdapter.STRING.encodeWithTag(writer, 22, value.tipping_calculation_phase);
      ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.using_time_tracking);
      ProtoAdapter.STRING.encodeWithTag(writer, 24, value.custom_tender_options_proto);
      ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.skip_signature_always);
      ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.use_open_tickets_menu_as_home_screen);
      ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.use_predefined_tickets);
      ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.cash_management_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.cash_management_email_report);
      ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.cash_management_print_report);
      Money.ADAPTER.encodeWithTag(writer, 31, value.cash_management_default_starting_amount);
      ProtoAdapter.STRING.encodeWithTag(writer, 32, value.cash_management_report_recipient_email);
      ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.customer_management_collect_before_checkout);
      ProtoAdapter.BOOL.encodeWithTag(writer, 34, value.customer_management_collect_after_checkout);
      ProtoAdapter.BOOL.encodeWithTag(writer, 35, value.customer_management_use_card_on_file);
      ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.customer_management_show_save_card_button_after_checkout);
      ProtoAdapter.BOOL.encodeWithTag(writer, 37, value.customer_management_show_email_collection_screen);
      ProtoAdapter.BOOL.encodeWithTag(writer, 38, value.allow_instant_deposit);
      ProtoAdapter.BOOL.encodeWithTag(writer, 40, value.requires_employee_logout_after_completed_transaction);
      ProtoAdapter.BOOL.encodeWithTag(writer, 41, value.for_paper_signature_print_itemized_auth_slip);
      // Unknown bytes follow the known fields. decode below accepts tags in any order, so this
      // placement does not affect reading back.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tag by tag into a new Builder until nextTag returns -1 at the end of this message. If
     * a tag appears more than once, the later value replaces the earlier one, because each case
     * just calls the setter.
     */
    @Override
    public PreferencesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks the start of this message. Passing it to endMessageAndGetUnknownFields at
      // the end closes the same nesting level, which matters when this message sits inside
      // another.
      long token = reader.beginMessage();
      // The value of each tag must be consumed, by a case or by readUnknownField, before the next
      // call to nextTag.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Case labels repeat the @WireField tags. Tags 6, 7 and 39 have no label and fall
          // through to the default branch.
          case 1: builder.tipping_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.tipping_use_custom_percentages(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.tipping_use_manual_tip_entry(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.tipping_custom_percentages(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.skip_signature(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.store_and_forward_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          // Money.ADAPTER reads the whole nested length-delimited message and leaves the reader at
          // the next tag of this message.
          case 9: builder.store_and_forward_single_transaction_limit(Money.ADAPTER.decode(reader)); break;
          case 10: builder.use_curated_image_for_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.use_separate_tipping_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.open_tickets_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.use_paper_signature(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.for_paper_signature_always_print_customer_copy(ProtoAdapter.BOOL.decode(reader)); break;
          case 15: builder.for_paper_signature_use_quick_tip_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: builder.for_paper_signature_print_additional_auth_slip(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.employee_management_enabled_for_account(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.employee_management_enabled_for_device(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.employee_management_inactivity_timeout(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.employee_management_tracking_level(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.use_allow_swipe_for_chip_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.tipping_calculation_phase(ProtoAdapter.STRING.decode(reader)); break;
          case 23: builder.using_time_tracking(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.custom_tender_options_proto(ProtoAdapter.STRING.decode(reader)); break;
          case 25: builder.skip_signature_always(ProtoAdapter.BOOL.decode(reader)); break;
          case 26: builder.use_open_tickets_menu_as_home_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 27: builder.use_predefined_tickets(ProtoAdapter.BOOL.decode(reader)); break;
          case 28: builder.cash_management_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 29: builder.cash_management_email_report(ProtoAdapter.BOOL.decode(reader)); break;
          case 30: builder.cash_management_print_report(ProtoAdapter.BOOL.decode(reader)); break;
          case 31: builder.cash_management_default_starting_amount(Money.ADAPTER.decode(reader)); break;
          case 32: builder.cash_management_report_recipient_email(ProtoAdapter.STRING.decode(reader)); break;
          case 33: builder.customer_management_collect_before_checkout(ProtoAdapter.BOOL.decode(reader)); break;
          case 34: builder.customer_management_collect_after_checkout(ProtoAdapter.BOOL.decode(reader)); break;
          case 35: builder.customer_management_use_card_on_file(ProtoAdapter.BOOL.decode(reader)); break;
          case 36: builder.customer_management_show_save_card_button_after_checkout(ProtoAdapter.BOOL.decode(reader)); break;
          case 37: builder.customer_management_show_email_collection_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 38: builder.allow_instant_deposit(ProtoAdapter.BOOL.decode(reader)); break;
          case 40: builder.requires_employee_logout_after_completed_transaction(ProtoAdapter.BOOL.decode(reader)); break;
          case 41: builder.for_paper_signature_print_itemized_auth_slip(ProtoAdapter.BOOL.decode(reader)); break;
          // Tags without a case are read and buffered rather than failing the decode, so they
          // survive a later re-encode.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the buffered unknown fields before build(), so re-encoding the result writes them
      // back out.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a new message with both Money fields passed through Money.ADAPTER.redact and all
     * unknown fields removed. Every Boolean and String field, including the report recipient
     * email, is kept as is.
     */
    @Override
    public PreferencesRequest redact(PreferencesRequest value) {
      // Starts from newBuilder, so the input message is left untouched and the caller gets a
      // separate instance.
      Builder builder = value.newBuilder();
      // The null check skips a limit that was never set, so it stays null instead of being handed
      // to the Money adapter.
      if (builder.store_and_forward_single_transaction_limit != null) {
        builder.store_and_forward_single_transaction_limit = Money.ADAPTER.redact(builder.store_and_forward_single_transaction_limit);
      }
      if (builder.cash_management_default_starting_amount != null) {
        builder.cash_management_default_starting_amount = Money.ADAPTER.redact(builder.cash_management_default_starting_amount);
      }
      // Unknown-field bytes are removed entirely, as nothing here can inspect them to redact
      // parts. The copy keeps only the modelled fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
