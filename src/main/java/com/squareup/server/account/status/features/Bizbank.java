/*
 * Holds 24 optional Boolean values as an immutable Wire protobuf message, each tied to a fixed
 * field tag, and moves them between Java objects, protobuf bytes and Android Parcels. Values are
 * set on the nested Builder, frozen by build() into final fields, and read back by
 * ProtoAdapter_Bizbank, whose decode fills a Builder tag by tag and keeps unrecognised tags as
 * unknown fields. populateDefaults() replaces each unset (null) value with false, and overlay()
 * copies each set value of a second message over this one. Both go through requireBuilder, so a
 * copy is made only when something changes. equals, hashCode and toString all treat null as
 * distinct from false.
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
 * Instances are immutable: every field is final and only the constructor, fed by a Builder,
 * assigns them. A null field means the value was absent from the decoded bytes or never set, which
 * is why the fields use the boxed Boolean rather than boolean.
 */
public final class Bizbank extends AndroidMessage<Bizbank, Bizbank.Builder> implements PopulatesDefaults<Bizbank>, OverlaysMessage<Bizbank> {
  /**
   * Single shared adapter used by the constructor's super call, by CREATOR and by every encode and
   * decode of this type. Static fields initialise in textual order, so it must stay above CREATOR,
   * which reads it.
   */
  public static final ProtoAdapter<Bizbank> ADAPTER = new ProtoAdapter_Bizbank();

  /**
   * Builds instances from an Android Parcel by way of ADAPTER, so this message can be passed
   * wherever a Parcelable is accepted.
   */
  public static final Parcelable.Creator<Bizbank> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Root of a chain: each DEFAULT_ constant below is initialised from the one before it, so all 24
   * resolve to this same boxed false. For example, DEFAULT_SHOW_ADD_TO_WALLET reads
   * DEFAULT_SHOW_CARD_ACTIVATION_BILLING_ADDRESS, which leads back step by step to here. Changing
   * this one value changes every default at once; to change a single default, give that constant
   * its own literal.
   */
  public static final Boolean DEFAULT_USE_BALANCE_APPLET = false;

  /**
   * Reordering the chain so that a constant sits above the one it reads would not compile, because
   * Java rejects forward references by simple name in static initialisers.
   */
  public static final Boolean DEFAULT_BALANCE_APPLET_MASTER_SWITCH = DEFAULT_USE_BALANCE_APPLET;

  public static final Boolean DEFAULT_CAN_MANAGE_SQUARE_CARD_MASTER_SWITCH = DEFAULT_BALANCE_APPLET_MASTER_SWITCH;

  public static final Boolean DEFAULT_SHOW_ACTIVE_CARD_FREEZE_TOGGLE = DEFAULT_CAN_MANAGE_SQUARE_CARD_MASTER_SWITCH;

  public static final Boolean DEFAULT_SHOW_CARD_ACTIVATION_BILLING_ADDRESS = DEFAULT_SHOW_ACTIVE_CARD_FREEZE_TOGGLE;

  public static final Boolean DEFAULT_SHOW_ADD_TO_WALLET = DEFAULT_SHOW_CARD_ACTIVATION_BILLING_ADDRESS;

  public static final Boolean DEFAULT_SHOW_SERVER_STAMPS_FOR_CARD_CUSTOMIZATION = DEFAULT_SHOW_ADD_TO_WALLET;

  public static final Boolean DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_DEPOSITS = DEFAULT_SHOW_SERVER_STAMPS_FOR_CARD_CUSTOMIZATION;

  public static final Boolean DEFAULT_VIEW_DASHBOARD_RESET_PIN = DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_DEPOSITS;

  public static final Boolean DEFAULT_COLLECT_MOBILE_NUMBER_AFTER_CARD_ORDERING_FLOW = DEFAULT_VIEW_DASHBOARD_RESET_PIN;

  public static final Boolean DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_INSTANT_DEPOSITS = DEFAULT_COLLECT_MOBILE_NUMBER_AFTER_CARD_ORDERING_FLOW;

  public static final Boolean DEFAULT_SHOW_UNIFIED_ACTIVITY = DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_INSTANT_DEPOSITS;

  public static final Boolean DEFAULT_SHOW_NOTIFICATION_PREFERENCES = DEFAULT_SHOW_UNIFIED_ACTIVITY;

  public static final Boolean DEFAULT_SHOW_SQUARE_CARD_PAN = DEFAULT_SHOW_NOTIFICATION_PREFERENCES;

  public static final Boolean DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_BALANCE_APPLET = DEFAULT_SHOW_SQUARE_CARD_PAN;

  public static final Boolean DEFAULT_SHOW_BILLING_ADDRESS = DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_BALANCE_APPLET;

  public static final Boolean DEFAULT_SHOW_SET_PIN_IN_ORDER_FLOW = DEFAULT_SHOW_BILLING_ADDRESS;

  public static final Boolean DEFAULT_SHOW_CARD_CUSTOMIZATION_FONTS_EXPERIENCE = DEFAULT_SHOW_SET_PIN_IN_ORDER_FLOW;

  public static final Boolean DEFAULT_STORED_BALANCE_AS_DEFAULT = DEFAULT_SHOW_CARD_CUSTOMIZATION_FONTS_EXPERIENCE;

  public static final Boolean DEFAULT_STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH = DEFAULT_STORED_BALANCE_AS_DEFAULT;

  public static final Boolean DEFAULT_SHOULD_SHOW_CHECKING_REBRAND = DEFAULT_STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH;

  public static final Boolean DEFAULT_SQUARE_CHECKING_REMOTE_CAROUSEL = DEFAULT_SHOULD_SHOW_CHECKING_REBRAND;

  public static final Boolean DEFAULT_SHOW_SQUARE_CARD_DISPUTES_IN_PRODUCT = DEFAULT_SQUARE_CHECKING_REMOTE_CAROUSEL;

  /**
   * Last link of the chain, still false; populateDefaults uses it for the tag 28 field.
   */
  public static final Boolean DEFAULT_SHOULD_SHOW_CHECKING_ONBOARDING_TWO_FACTOR_ENROLLMENT = DEFAULT_SHOW_SQUARE_CARD_DISPUTES_IN_PRODUCT;

  /**
   * Tag 1. The annotation records the tag and the BOOL adapter for reflection-based tools, but the
   * adapter class below does not read it and hard-codes the same numbers. A tag changed here must
   * therefore also be changed in encodedSize, encode and decode.
   */
  @WireField(
      tag = 1,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_balance_applet;

  @WireField(
      tag = 2,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean balance_applet_master_switch;

  @WireField(
      tag = 3,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_manage_square_card_master_switch;

  @WireField(
      tag = 4,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_active_card_freeze_toggle;

  @WireField(
      tag = 5,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_card_activation_billing_address;

  @WireField(
      tag = 6,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_add_to_wallet;

  @WireField(
      tag = 7,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_server_stamps_for_card_customization;

  @WireField(
      tag = 8,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_square_card_upsell_in_deposits;

  @WireField(
      tag = 9,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean view_dashboard_reset_pin;

  @WireField(
      tag = 10,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean collect_mobile_number_after_card_ordering_flow;

  @WireField(
      tag = 11,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_square_card_upsell_in_instant_deposits;

  @WireField(
      tag = 12,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_unified_activity;

  @WireField(
      tag = 13,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_notification_preferences;

  @WireField(
      tag = 14,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_square_card_pan;

  /**
   * Tag 17. The tags jump from 14 to 17, and later from 20 to 22 and from 25 to 27, so tags 15,
   * 16, 21 and 26 map to no field. If they appear in input, decode keeps them as unknown fields
   * and encode writes them back out.
   */
  @WireField(
      tag = 17,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_square_card_upsell_in_balance_applet;

  @WireField(
      tag = 18,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_billing_address;

  @WireField(
      tag = 19,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_set_pin_in_order_flow;

  @WireField(
      tag = 20,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_card_customization_fonts_experience;

  /**
   * Tag 22. Tag 21 is skipped; see the note on tag 17.
   */
  @WireField(
      tag = 22,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean stored_balance_as_default;

  @WireField(
      tag = 23,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean stored_balance_as_default_main_switch;

  @WireField(
      tag = 24,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean should_show_checking_rebrand;

  @WireField(
      tag = 25,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean square_checking_remote_carousel;

  /**
   * Tag 27. Tag 26 is skipped; see the note on tag 17.
   */
  @WireField(
      tag = 27,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_square_card_disputes_in_product;

  @WireField(
      tag = 28,
      label = WireField.Label.OPTIONAL,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean should_show_checking_onboarding_two_factor_enrollment;

  /**
   * Copies each value out of the builder. Boolean values are immutable, so later changes to the
   * builder do not reach this message, and one builder can be used to build several messages.
   */
  public Bizbank(Builder builder, ByteString unknownFields) {
    // The superclass keeps ADAPTER and the unknown-field bytes; unknownFields() returns these
    // later for equals, hashCode, encoding and newBuilder.
    super(ADAPTER, unknownFields);
    // Assignments follow tag order, as do newBuilder, equals, hashCode, toString,
    // populateDefaults, overlay and the adapter. A new field has to be added to every one of these
    // lists and to the Builder, or it is silently dropped by whichever method was missed.
    this.use_balance_applet = builder.use_balance_applet;
    this.balance_applet_master_switch = builder.balance_applet_master_switch;
    this.can_manage_square_card_master_switch = builder.can_manage_square_card_master_switch;
    this.show_active_card_freeze_toggle = builder.show_active_card_freeze_toggle;
    this.show_card_activation_billing_address = builder.show_card_activation_billing_address;
    this.show_add_to_wallet = builder.show_add_to_wallet;
    this.show_server_stamps_for_card_customization = builder.show_server_stamps_for_card_customization;
    this.show_square_card_upsell_in_deposits = builder.show_square_card_upsell_in_deposits;
    this.view_dashboard_reset_pin = builder.view_dashboard_reset_pin;
    this.collect_mobile_number_after_card_ordering_flow = builder.collect_mobile_number_after_card_ordering_flow;
    this.show_square_card_upsell_in_instant_deposits = builder.show_square_card_upsell_in_instant_deposits;
    this.show_unified_activity = builder.show_unified_activity;
    this.show_notification_preferences = builder.show_notification_preferences;
    this.show_square_card_pan = builder.show_square_card_pan;
    this.show_square_card_upsell_in_balance_applet = builder.show_square_card_upsell_in_balance_applet;
    this.show_billing_address = builder.show_billing_address;
    this.show_set_pin_in_order_flow = builder.show_set_pin_in_order_flow;
    this.show_card_customization_fonts_experience = builder.show_card_customization_fonts_experience;
    this.stored_balance_as_default = builder.stored_balance_as_default;
    this.stored_balance_as_default_main_switch = builder.stored_balance_as_default_main_switch;
    this.should_show_checking_rebrand = builder.should_show_checking_rebrand;
    this.square_checking_remote_carousel = builder.square_checking_remote_carousel;
    this.show_square_card_disputes_in_product = builder.show_square_card_disputes_in_product;
    this.should_show_checking_onboarding_two_factor_enrollment = builder.should_show_checking_onboarding_two_factor_enrollment;
  }

  /**
   * Returns a fresh Builder preloaded with all 24 values and the unknown fields. Edits to it
   * produce a new message and leave this one unchanged, and requireBuilder relies on this to start
   * its copies.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.use_balance_applet = use_balance_applet;
    builder.balance_applet_master_switch = balance_applet_master_switch;
    builder.can_manage_square_card_master_switch = can_manage_square_card_master_switch;
    builder.show_active_card_freeze_toggle = show_active_card_freeze_toggle;
    builder.show_card_activation_billing_address = show_card_activation_billing_address;
    builder.show_add_to_wallet = show_add_to_wallet;
    builder.show_server_stamps_for_card_customization = show_server_stamps_for_card_customization;
    builder.show_square_card_upsell_in_deposits = show_square_card_upsell_in_deposits;
    builder.view_dashboard_reset_pin = view_dashboard_reset_pin;
    builder.collect_mobile_number_after_card_ordering_flow = collect_mobile_number_after_card_ordering_flow;
    builder.show_square_card_upsell_in_instant_deposits = show_square_card_upsell_in_instant_deposits;
    builder.show_unified_activity = show_unified_activity;
    builder.show_notification_preferences = show_notification_preferences;
    builder.show_square_card_pan = show_square_card_pan;
    builder.show_square_card_upsell_in_balance_applet = show_square_card_upsell_in_balance_applet;
    builder.show_billing_address = show_billing_address;
    builder.show_set_pin_in_order_flow = show_set_pin_in_order_flow;
    builder.show_card_customization_fonts_experience = show_card_customization_fonts_experience;
    builder.stored_balance_as_default = stored_balance_as_default;
    builder.stored_balance_as_default_main_switch = stored_balance_as_default_main_switch;
    builder.should_show_checking_rebrand = should_show_checking_rebrand;
    builder.square_checking_remote_carousel = square_checking_remote_carousel;
    builder.show_square_card_disputes_in_product = show_square_card_disputes_in_product;
    builder.should_show_checking_onboarding_two_factor_enrollment = should_show_checking_onboarding_two_factor_enrollment;
    // Carrying the unknown fields over keeps unrecognised tags alive through a copy-and-modify
    // cycle, so they are still present when the new message is encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when their unknown-field bytes and all 24 values match. An unset
   * field (null) is not equal to an explicit false, so a decoded message lacking tag 6 differs
   * from one built with show_add_to_wallet(false) until both pass through populateDefaults.
   */
  @Override
  public boolean equals(Object other) {
    // Identity shortcut that skips all 25 comparisons when a message is compared with itself.
    if (other == this) return true;
    // instanceof is false for null, so equals(null) returns false instead of throwing. The class
    // is final, so no subclass can make this check asymmetric.
    if (!(other instanceof Bizbank)) return false;
    Bizbank o = (Bizbank) other;
    // Unknown fields are compared first. Internal.equals then compares each pair of values and
    // accepts null on either side, with two nulls counting as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(use_balance_applet, o.use_balance_applet)
        && Internal.equals(balance_applet_master_switch, o.balance_applet_master_switch)
        && Internal.equals(can_manage_square_card_master_switch, o.can_manage_square_card_master_switch)
        && Internal.equals(show_active_card_freeze_toggle, o.show_active_card_freeze_toggle)
        && Internal.equals(show_card_activation_billing_address, o.show_card_activation_billing_address)
        && Internal.equals(show_add_to_wallet, o.show_add_to_wallet)
        && Internal.equals(show_server_stamps_for_card_customization, o.show_server_stamps_for_card_customization)
        && Internal.equals(show_square_card_upsell_in_deposits, o.show_square_card_upsell_in_deposits)
        && Internal.equals(view_dashboard_reset_pin, o.view_dashboard_reset_pin)
        && Internal.equals(collect_mobile_number_after_card_ordering_flow, o.collect_mobile_number_after_card_ordering_flow)
        && Internal.equals(show_square_card_upsell_in_instant_deposits, o.show_square_card_upsell_in_instant_deposits)
        && Internal.equals(show_unified_activity, o.show_unified_activity)
        && Internal.equals(show_notification_preferences, o.show_notification_preferences)
        && Internal.equals(show_square_card_pan, o.show_square_card_pan)
        && Internal.equals(show_square_card_upsell_in_balance_applet, o.show_square_card_upsell_in_balance_applet)
        && Internal.equals(show_billing_address, o.show_billing_address)
        && Internal.equals(show_set_pin_in_order_flow, o.show_set_pin_in_order_flow)
        && Internal.equals(show_card_customization_fonts_experience, o.show_card_customization_fonts_experience)
        && Internal.equals(stored_balance_as_default, o.stored_balance_as_default)
        && Internal.equals(stored_balance_as_default_main_switch, o.stored_balance_as_default_main_switch)
        && Internal.equals(should_show_checking_rebrand, o.should_show_checking_rebrand)
        && Internal.equals(square_checking_remote_carousel, o.square_checking_remote_carousel)
        && Internal.equals(show_square_card_disputes_in_product, o.show_square_card_disputes_in_product)
        && Internal.equals(should_show_checking_onboarding_two_factor_enrollment, o.should_show_checking_onboarding_two_factor_enrollment);
  }

  /**
   * Computes the hash once and caches it in the inherited hashCode field. The cached value stays
   * valid because every input is final.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks a hash not yet computed. A message whose hash really comes out as 0 is recomputed
    // on every call, but it still returns the same value each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, or 0 for null;
      // Boolean hashes are 1231 for true and 1237 for false. For example, a running value r
      // followed by use_balance_applet=true gives r*37+1231, while null gives r*37. Int overflow
      // wraps around without error, so large intermediate values are fine.
      result = result * 37 + (use_balance_applet != null ? use_balance_applet.hashCode() : 0);
      result = result * 37 + (balance_applet_master_switch != null ? balance_applet_master_switch.hashCode() : 0);
      result = result * 37 + (can_manage_square_card_master_switch != null ? can_manage_square_card_master_switch.hashCode() : 0);
      result = result * 37 + (show_active_card_freeze_toggle != null ? show_active_card_freeze_toggle.hashCode() : 0);
      result = result * 37 + (show_card_activation_billing_address != null ? show_card_activation_billing_address.hashCode() : 0);
      result = result * 37 + (show_add_to_wallet != null ? show_add_to_wallet.hashCode() : 0);
      result = result * 37 + (show_server_stamps_for_card_customization != null ? show_server_stamps_for_card_customization.hashCode() : 0);
      result = result * 37 + (show_square_card_upsell_in_deposits != null ? show_square_card_upsell_in_deposits.hashCode() : 0);
      result = result * 37 + (view_dashboard_reset_pin != null ? view_dashboard_reset_pin.hashCode() : 0);
      result = result * 37 + (collect_mobile_number_after_card_ordering_flow != null ? collect_mobile_number_after_card_ordering_flow.hashCode() : 0);
      result = result * 37 + (show_square_card_upsell_in_instant_deposits != null ? show_square_card_upsell_in_instant_deposits.hashCode() : 0);
      result = result * 37 + (show_unified_activity != null ? show_unified_activity.hashCode() : 0);
      result = result * 37 + (show_notification_preferences != null ? show_notification_preferences.hashCode() : 0);
      result = result * 37 + (show_square_card_pan != null ? show_square_card_pan.hashCode() : 0);
      result = result * 37 + (show_square_card_upsell_in_balance_applet != null ? show_square_card_upsell_in_balance_applet.hashCode() : 0);
      result = result * 37 + (show_billing_address != null ? show_billing_address.hashCode() : 0);
      result = result * 37 + (show_set_pin_in_order_flow != null ? show_set_pin_in_order_flow.hashCode() : 0);
      result = result * 37 + (show_card_customization_fonts_experience != null ? show_card_customization_fonts_experience.hashCode() : 0);
      result = result * 37 + (stored_balance_as_default != null ? stored_balance_as_default.hashCode() : 0);
      result = result * 37 + (stored_balance_as_default_main_switch != null ? stored_balance_as_default_main_switch.hashCode() : 0);
      result = result * 37 + (should_show_checking_rebrand != null ? should_show_checking_rebrand.hashCode() : 0);
      result = result * 37 + (square_checking_remote_carousel != null ? square_checking_remote_carousel.hashCode() : 0);
      result = result * 37 + (show_square_card_disputes_in_product != null ? show_square_card_disputes_in_product.hashCode() : 0);
      result = result * 37 + (should_show_checking_onboarding_two_factor_enrollment != null ? should_show_checking_onboarding_two_factor_enrollment.hashCode() : 0);
      // Storing the result is what later calls find at the zero check. Concurrent first calls may
      // each compute it, but they all store the same number.
      hashCode = result;
    }
    return result;
  }

  /**
   * Builds a readable form that lists only set fields, in tag order; unknown-field bytes are not
   * shown, and a false value is printed while a null one is left out.
   */
  @Override
  public String toString() {
    // Every set field appends a chunk of the form comma, space, name, equals sign, value. The text
    // therefore begins with a two-character separator, which the last line replaces.
    StringBuilder builder = new StringBuilder();
    if (use_balance_applet != null) builder.append(", use_balance_applet=").append(use_balance_applet);
    if (balance_applet_master_switch != null) builder.append(", balance_applet_master_switch=").append(balance_applet_master_switch);
    if (can_manage_square_card_master_switch != null) builder.append(", can_manage_square_card_master_switch=").append(can_manage_square_card_master_switch);
    if (show_active_card_freeze_toggle != null) builder.append(", show_active_card_freeze_toggle=").append(show_active_card_freeze_toggle);
    if (show_card_activation_billing_address != null) builder.append(", show_card_activation_billing_address=").append(show_card_activation_billing_address);
    if (show_add_to_wallet != null) builder.append(", show_add_to_wallet=").append(show_add_to_wallet);
    if (show_server_stamps_for_card_customization != null) builder.append(", show_server_stamps_for_card_customization=").append(show_server_stamps_for_card_customization);
    if (show_square_card_upsell_in_deposits != null) builder.append(", show_square_card_upsell_in_deposits=").append(show_square_card_upsell_in_deposits);
    if (view_dashboard_reset_pin != null) builder.append(", view_dashboard_reset_pin=").append(view_dashboard_reset_pin);
    if (collect_mobile_number_after_card_ordering_flow != null) builder.append(", collect_mobile_number_after_card_ordering_flow=").append(collect_mobile_number_after_card_ordering_flow);
    if (show_square_card_upsell_in_instant_deposits != null) builder.append(", show_square_card_upsell_in_instant_deposits=").append(show_square_card_upsell_in_instant_deposits);
    if (show_unified_activity != null) builder.append(", show_unified_activity=").append(show_unified_activity);
    if (show_notification_preferences != null) builder.append(", show_notification_preferences=").append(show_notification_preferences);
    if (show_square_card_pan != null) builder.append(", show_square_card_pan=").append(show_square_card_pan);
    if (show_square_card_upsell_in_balance_applet != null) builder.append(", show_square_card_upsell_in_balance_applet=").append(show_square_card_upsell_in_balance_applet);
    if (show_billing_address != null) builder.append(", show_billing_address=").append(show_billing_address);
    if (show_set_pin_in_order_flow != null) builder.append(", show_set_pin_in_order_flow=").append(show_set_pin_in_order_flow);
    if (show_card_customization_fonts_experience != null) builder.append(", show_card_customization_fonts_experience=").append(show_card_customization_fonts_experience);
    if (stored_balance_as_default != null) builder.append(", stored_balance_as_default=").append(stored_balance_as_default);
    if (stored_balance_as_default_main_switch != null) builder.append(", stored_balance_as_default_main_switch=").append(stored_balance_as_default_main_switch);
    if (should_show_checking_rebrand != null) builder.append(", should_show_checking_rebrand=").append(should_show_checking_rebrand);
    if (square_checking_remote_carousel != null) builder.append(", square_checking_remote_carousel=").append(square_checking_remote_carousel);
    if (show_square_card_disputes_in_product != null) builder.append(", show_square_card_disputes_in_product=").append(show_square_card_disputes_in_product);
    if (should_show_checking_onboarding_two_factor_enrollment != null) builder.append(", should_show_checking_onboarding_two_factor_enrollment=").append(should_show_checking_onboarding_two_factor_enrollment);
    // replace(0, 2, ...) swaps the leading comma and space for the class name and an opening
    // brace. With only show_add_to_wallet=true the buffer reads ", show_add_to_wallet=true" and
    // the result is "Bizbank{show_add_to_wallet=true}". With nothing set the buffer is empty;
    // StringBuilder.replace clamps the end index to the length, so the output is "Bizbank{}" and
    // no exception is thrown.
    return builder.replace(0, 2, "Bizbank{").append('}').toString();
  }

  /**
   * Returns a message in which every field is non-null: values already set are kept, and each null
   * becomes its DEFAULT_ constant, false for all 24. If nothing is null the same instance is
   * returned with no copy. For example, a message with only use_balance_applet=true comes back
   * with use_balance_applet=true and the other 23 fields false. Unknown fields are kept, because
   * the copy comes from newBuilder.
   */
  @Override
  public Bizbank populateDefaults() {
    // Stays null until the first null field is found, so no Builder is allocated when every field
    // is already set.
    Builder builder = null;
    if (this.use_balance_applet == null) {
      // requireBuilder creates the copy on first use and returns the existing one afterwards. The
      // result must be assigned back to builder; otherwise the next null field would find builder
      // still null and start a second copy, losing this default.
      builder = requireBuilder(builder).use_balance_applet(DEFAULT_USE_BALANCE_APPLET);
    }
    if (this.balance_applet_master_switch == null) {
      builder = requireBuilder(builder).balance_applet_master_switch(DEFAULT_BALANCE_APPLET_MASTER_SWITCH);
    }
    if (this.can_manage_square_card_master_switch == null) {
      builder = requireBuilder(builder).can_manage_square_card_master_switch(DEFAULT_CAN_MANAGE_SQUARE_CARD_MASTER_SWITCH);
    }
    if (this.show_active_card_freeze_toggle == null) {
      builder = requireBuilder(builder).show_active_card_freeze_toggle(DEFAULT_SHOW_ACTIVE_CARD_FREEZE_TOGGLE);
    }
    if (this.show_card_activation_billing_address == null) {
      builder = requireBuilder(builder).show_card_activation_billing_address(DEFAULT_SHOW_CARD_ACTIVATION_BILLING_ADDRESS);
    }
    if (this.show_add_to_wallet == null) {
      builder = requireBuilder(builder).show_add_to_wallet(DEFAULT_SHOW_ADD_TO_WALLET);
    }
    if (this.show_server_stamps_for_card_customization == null) {
      builder = requireBuilder(builder).show_server_stamps_for_card_customization(DEFAULT_SHOW_SERVER_STAMPS_FOR_CARD_CUSTOMIZATION);
    }
    if (this.show_square_card_upsell_in_deposits == null) {
      builder = requireBuilder(builder).show_square_card_upsell_in_deposits(DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_DEPOSITS);
    }
    if (this.view_dashboard_reset_pin == null) {
      builder = requireBuilder(builder).view_dashboard_reset_pin(DEFAULT_VIEW_DASHBOARD_RESET_PIN);
    }
    if (this.collect_mobile_number_after_card_ordering_flow == null) {
      builder = requireBuilder(builder).collect_mobile_number_after_card_ordering_flow(DEFAULT_COLLECT_MOBILE_NUMBER_AFTER_CARD_ORDERING_FLOW);
    }
    if (this.show_square_card_upsell_in_instant_deposits == null) {
      builder = requireBuilder(builder).show_square_card_upsell_in_instant_deposits(DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_INSTANT_DEPOSITS);
    }
    if (this.show_unified_activity == null) {
      builder = requireBuilder(builder).show_unified_activity(DEFAULT_SHOW_UNIFIED_ACTIVITY);
    }
    if (this.show_notification_preferences == null) {
      builder = requireBuilder(builder).show_notification_preferences(DEFAULT_SHOW_NOTIFICATION_PREFERENCES);
    }
    if (this.show_square_card_pan == null) {
      builder = requireBuilder(builder).show_square_card_pan(DEFAULT_SHOW_SQUARE_CARD_PAN);
    }
    if (this.show_square_card_upsell_in_balance_applet == null) {
      builder = requireBuilder(builder).show_square_card_upsell_in_balance_applet(DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_BALANCE_APPLET);
    }
    if (this.show_billing_address == null) {
      builder = requireBuilder(builder).show_billing_address(DEFAULT_SHOW_BILLING_ADDRESS);
    }
    if (this.show_set_pin_in_order_flow == null) {
      builder = requireBuilder(builder).show_set_pin_in_order_flow(DEFAULT_SHOW_SET_PIN_IN_ORDER_FLOW);
    }
    if (this.show_card_customization_fonts_experience == null) {
      builder = requireBuilder(builder).show_card_customization_fonts_experience(DEFAULT_SHOW_CARD_CUSTOMIZATION_FONTS_EXPERIENCE);
    }
    if (this.stored_balance_as_default == null) {
      builder = requireBuilder(builder).stored_balance_as_default(DEFAULT_STORED_BALANCE_AS_DEFAULT);
    }
    if (this.stored_balance_as_default_main_switch == null) {
      builder = requireBuilder(builder).stored_balance_as_default_main_switch(DEFAULT_STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH);
    }
    if (this.should_show_checking_rebrand == null) {
      builder = requireBuilder(builder).should_show_checking_rebrand(DEFAULT_SHOULD_SHOW_CHECKING_REBRAND);
    }
    if (this.square_checking_remote_carousel == null) {
      builder = requireBuilder(builder).square_checking_remote_carousel(DEFAULT_SQUARE_CHECKING_REMOTE_CAROUSEL);
    }
    if (this.show_square_card_disputes_in_product == null) {
      builder = requireBuilder(builder).show_square_card_disputes_in_product(DEFAULT_SHOW_SQUARE_CARD_DISPUTES_IN_PRODUCT);
    }
    if (this.should_show_checking_onboarding_two_factor_enrollment == null) {
      builder = requireBuilder(builder).should_show_checking_onboarding_two_factor_enrollment(DEFAULT_SHOULD_SHOW_CHECKING_ONBOARDING_TWO_FACTOR_ENROLLMENT);
    }
    // A null builder means no field changed, so this instance is returned as is; otherwise build()
    // freezes the copy into a new message.
    return builder == null ? this : builder.build();
  }

  /**
   * Layers the set values of more over this message. Each field that is non-null in more replaces
   * this message's value, and each null in more leaves this message's value in place. For example,
   * if this has show_billing_address=true and use_balance_applet=true, and more has
   * show_billing_address=false and use_balance_applet unset, the result has
   * show_billing_address=false and use_balance_applet=true. Only this message's unknown fields
   * survive, and those of more are dropped. Passing null for more throws NullPointerException at
   * the first field read.
   */
  @Override
  public Bizbank overlay(Bizbank more) {
    // Same lazy-copy pattern as populateDefaults; the copy is always made from this, never from
    // more.
    Builder builder = null;
    // An explicit false in more counts as set and overrides a true here; only null is skipped.
    if (more.use_balance_applet != null) {
      builder = requireBuilder(builder).use_balance_applet(more.use_balance_applet);
    }
    if (more.balance_applet_master_switch != null) {
      builder = requireBuilder(builder).balance_applet_master_switch(more.balance_applet_master_switch);
    }
    if (more.can_manage_square_card_master_switch != null) {
      builder = requireBuilder(builder).can_manage_square_card_master_switch(more.can_manage_square_card_master_switch);
    }
    if (more.show_active_card_freeze_toggle != null) {
      builder = requireBuilder(builder).show_active_card_freeze_toggle(more.show_active_card_freeze_toggle);
    }
    if (more.show_card_activation_billing_address != null) {
      builder = requireBuilder(builder).show_card_activation_billing_address(more.show_card_activation_billing_address);
    }
    if (more.show_add_to_wallet != null) {
      builder = requireBuilder(builder).show_add_to_wallet(more.show_add_to_wallet);
    }
    if (more.show_server_stamps_for_card_customization != null) {
      builder = requireBuilder(builder).show_server_stamps_for_card_customization(more.show_server_stamps_for_card_customization);
    }
    if (more.show_square_card_upsell_in_deposits != null) {
      builder = requireBuilder(builder).show_square_card_upsell_in_deposits(more.show_square_card_upsell_in_deposits);
    }
    if (more.view_dashboard_reset_pin != null) {
      builder = requireBuilder(builder).view_dashboard_reset_pin(more.view_dashboard_reset_pin);
    }
    if (more.collect_mobile_number_after_card_ordering_flow != null) {
      builder = requireBuilder(builder).collect_mobile_number_after_card_ordering_flow(more.collect_mobile_number_after_card_ordering_flow);
    }
    if (more.show_square_card_upsell_in_instant_deposits != null) {
      builder = requireBuilder(builder).show_square_card_upsell_in_instant_deposits(more.show_square_card_upsell_in_instant_deposits);
    }
    if (more.show_unified_activity != null) {
      builder = requireBuilder(builder).show_unified_activity(more.show_unified_activity);
    }
    if (more.show_notification_preferences != null) {
      builder = requireBuilder(builder).show_notification_preferences(more.show_notification_preferences);
    }
    if (more.show_square_card_pan != null) {
      builder = requireBuilder(builder).show_square_card_pan(more.show_square_card_pan);
    }
    if (more.show_square_card_upsell_in_balance_applet != null) {
      builder = requireBuilder(builder).show_square_card_upsell_in_balance_applet(more.show_square_card_upsell_in_balance_applet);
    }
    if (more.show_billing_address != null) {
      builder = requireBuilder(builder).show_billing_address(more.show_billing_address);
    }
    if (more.show_set_pin_in_order_flow != null) {
      builder = requireBuilder(builder).show_set_pin_in_order_flow(more.show_set_pin_in_order_flow);
    }
    if (more.show_card_customization_fonts_experience != null) {
      builder = requireBuilder(builder).show_card_customization_fonts_experience(more.show_card_customization_fonts_experience);
    }
    if (more.stored_balance_as_default != null) {
      builder = requireBuilder(builder).stored_balance_as_default(more.stored_balance_as_default);
    }
    if (more.stored_balance_as_default_main_switch != null) {
      builder = requireBuilder(builder).stored_balance_as_default_main_switch(more.stored_balance_as_default_main_switch);
    }
    if (more.should_show_checking_rebrand != null) {
      builder = requireBuilder(builder).should_show_checking_rebrand(more.should_show_checking_rebrand);
    }
    if (more.square_checking_remote_carousel != null) {
      builder = requireBuilder(builder).square_checking_remote_carousel(more.square_checking_remote_carousel);
    }
    if (more.show_square_card_disputes_in_product != null) {
      builder = requireBuilder(builder).show_square_card_disputes_in_product(more.show_square_card_disputes_in_product);
    }
    if (more.should_show_checking_onboarding_two_factor_enrollment != null) {
      builder = requireBuilder(builder).should_show_checking_onboarding_two_factor_enrollment(more.should_show_checking_onboarding_two_factor_enrollment);
    }
    // When more has no set fields at all, this instance is returned unchanged.
    return builder == null ? this : builder.build();
  }

  /**
   * Shared by populateDefaults and overlay so that each call makes at most one copy. It returns
   * the given builder if there is one, otherwise a newBuilder() copy of this message.
   */
  private Builder requireBuilder(Builder builder) {
    if (builder == null) {
      builder = newBuilder();
    }
    return builder;
  }

  /**
   * Hand-written codec that maps each of the 24 fields to its fixed tag. encodedSize, encode and
   * decode must list the same tags. Otherwise the size reported for nesting would disagree with
   * the bytes written, or a field would be decoded as unknown.
   */
  private static final class ProtoAdapter_Bizbank extends ProtoAdapter<Bizbank> {
    public ProtoAdapter_Bizbank() {
      // LENGTH_DELIMITED means that when this message is nested in another one, it is written as a
      // length prefix followed by its bytes, and encodedSize supplies that length.
      super(FieldEncoding.LENGTH_DELIMITED, Bizbank.class);
    }

    /**
     * Sums the bytes each set field takes; BOOL.encodedSizeWithTag gives 0 for a null value, so
     * unset fields cost nothing. A set field with tag 1 to 14 takes 2 bytes: a one-byte key and a
     * one-byte value. Tags 17 to 28 take 3 bytes, because the key tag*8 reaches 128 or more and
     * needs a second varint byte. For example, show_square_card_pan (14) plus show_billing_address
     * (18) give 2 + 3 = 5 bytes, plus the raw length of any unknown fields.
     */
    @Override
    public int encodedSize(Bizbank value) {
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_balance_applet)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.balance_applet_master_switch)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_manage_square_card_master_switch)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.show_active_card_freeze_toggle)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.show_card_activation_billing_address)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.show_add_to_wallet)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.show_server_stamps_for_card_customization)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.show_square_card_upsell_in_deposits)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.view_dashboard_reset_pin)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.collect_mobile_number_after_card_ordering_flow)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.show_square_card_upsell_in_instant_deposits)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.show_unified_activity)
          + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.show_notification_preferences)
          + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.show_square_card_pan)
          + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.show_square_card_upsell_in_balance_applet)
          + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.show_billing_address)
          + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.show_set_pin_in_order_flow)
          + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.show_card_customization_fonts_experience)
          + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.stored_balance_as_default)
          + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.stored_balance_as_default_main_switch)
          + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.should_show_checking_rebrand)
          + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.square_checking_remote_carousel)
          + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.show_square_card_disputes_in_product)
          + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.should_show_checking_onboarding_two_factor_enrollment)
          + value.unknownFields().size();
    }

    /**
     * Writes each set field in ascending tag order, skipping nulls, then appends the unknown-field
     * bytes. The number of bytes written must equal encodedSize for the same value, since a length
     * prefix computed from encodedSize may already precede them.
     */
    @Override
    public void encode(ProtoWriter writer, Bizbank value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_balance_applet);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.balance_applet_master_switch);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_manage_square_card_master_switch);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.show_active_card_freeze_toggle);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.show_card_activation_billing_address);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.show_add_to_wallet);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.show_server_stamps_for_card_customization);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.show_square_card_upsell_in_deposits);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.view_dashboard_reset_pin);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.collect_mobile_number_after_card_ordering_flow);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.show_square_card_upsell_in_instant_deposits);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.show_unified_activity);
      ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.show_notification_preferences);
      ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.show_square_card_pan);
      // Tag 17 is the first to need a two-byte key, which matches the size counted in encodedSize.
      ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.show_square_card_upsell_in_balance_applet);
      ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.show_billing_address);
      ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.show_set_pin_in_order_flow);
      ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.show_card_customization_fonts_experience);
      ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.stored_balance_as_default);
      ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.stored_balance_as_default_main_switch);
      ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.should_show_checking_rebrand);
      ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.square_checking_remote_carousel);
      ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.show_square_card_disputes_in_product);
      ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.should_show_checking_onboarding_two_factor_enrollment);
      // Unknown fields go last, as raw bytes that already carry their own keys, so they round-trip
      // even though this class has no field for them.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads fields in whatever order they arrive until the end of this message. A tag seen twice
     * is decoded twice, and the setter keeps the later value. Fields absent from the input stay
     * null, because decode applies no defaults; a caller that needs non-null values can call
     * populateDefaults on the result.
     */
    @Override
    public Bizbank decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token for the current nesting level. It must be handed back to
      // endMessageAndGetUnknownFields below, so the reader closes the same message it opened.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each known tag decodes one bool and stores it through the matching setter.
          case 1: builder.use_balance_applet(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.balance_applet_master_switch(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.can_manage_square_card_master_switch(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.show_active_card_freeze_toggle(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.show_card_activation_billing_address(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.show_add_to_wallet(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.show_server_stamps_for_card_customization(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.show_square_card_upsell_in_deposits(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.view_dashboard_reset_pin(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.collect_mobile_number_after_card_ordering_flow(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.show_square_card_upsell_in_instant_deposits(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.show_unified_activity(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.show_notification_preferences(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.show_square_card_pan(ProtoAdapter.BOOL.decode(reader)); break;
          // Tags 15 and 16 have no case here and fall through to the default branch.
          case 17: builder.show_square_card_upsell_in_balance_applet(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.show_billing_address(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.show_set_pin_in_order_flow(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.show_card_customization_fonts_experience(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.stored_balance_as_default(ProtoAdapter.BOOL.decode(reader)); break;
          case 23: builder.stored_balance_as_default_main_switch(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.should_show_checking_rebrand(ProtoAdapter.BOOL.decode(reader)); break;
          case 25: builder.square_checking_remote_carousel(ProtoAdapter.BOOL.decode(reader)); break;
          case 27: builder.show_square_card_disputes_in_product(ProtoAdapter.BOOL.decode(reader)); break;
          case 28: builder.should_show_checking_onboarding_two_factor_enrollment(ProtoAdapter.BOOL.decode(reader)); break;
          // Any tag without a case, including 15, 16, 21, 26 and any tag above 28, is read and
          // kept by the reader so that it can be written out again.
          default: reader.readUnknownField(tag); break;
        }
      }
      // Attaches the bytes collected for unknown tags; without this step they would be lost the
      // next time the message is encoded.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Produces a copy with its unknown fields removed. None of the 24 fields is marked as
     * redacted, so every known value is kept as is.
     */
    @Override
    public Bizbank redact(Bizbank value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart of the message. Its public fields can be assigned directly or through the
   * chained setters, and nothing is validated until build() copies them into a new instance.
   */
  public static final class Builder extends Message.Builder<Bizbank, Builder> {
    /**
     * A null value here becomes an unset field in the built message: encode skips it, toString
     * omits it, and populateDefaults fills it in.
     */
    public Boolean use_balance_applet;

    public Boolean balance_applet_master_switch;

    public Boolean can_manage_square_card_master_switch;

    public Boolean show_active_card_freeze_toggle;

    public Boolean show_card_activation_billing_address;

    public Boolean show_add_to_wallet;

    public Boolean show_server_stamps_for_card_customization;

    public Boolean show_square_card_upsell_in_deposits;

    public Boolean view_dashboard_reset_pin;

    public Boolean collect_mobile_number_after_card_ordering_flow;

    public Boolean show_square_card_upsell_in_instant_deposits;

    public Boolean show_unified_activity;

    public Boolean show_notification_preferences;

    public Boolean show_square_card_pan;

    public Boolean show_square_card_upsell_in_balance_applet;

    public Boolean show_billing_address;

    public Boolean show_set_pin_in_order_flow;

    public Boolean show_card_customization_fonts_experience;

    public Boolean stored_balance_as_default;

    public Boolean stored_balance_as_default_main_switch;

    public Boolean should_show_checking_rebrand;

    public Boolean square_checking_remote_carousel;

    public Boolean show_square_card_disputes_in_product;

    public Boolean should_show_checking_onboarding_two_factor_enrollment;

    /**
     * Starts with every value null and no unknown fields.
     */
    public Builder() {
    }

    /**
     * Each setter stores its argument, null included, and returns this builder so calls can be
     * chained. Passing null clears a value set earlier.
     */
    public Builder use_balance_applet(Boolean use_balance_applet) {
      this.use_balance_applet = use_balance_applet;
      return this;
    }

    public Builder balance_applet_master_switch(Boolean balance_applet_master_switch) {
      this.balance_applet_master_switch = balance_applet_master_switch;
      return this;
    }

    public Builder can_manage_square_card_master_switch(Boolean can_manage_square_card_master_switch) {
      this.can_manage_square_card_master_switch = can_manage_square_card_master_switch;
      return this;
    }

    public Builder show_active_card_freeze_toggle(Boolean show_active_card_freeze_toggle) {
      this.show_active_card_freeze_toggle = show_active_card_freeze_toggle;
      return this;
    }

    public Builder show_card_activation_billing_address(
        Boolean show_card_activation_billing_address) {
      this.show_card_activation_billing_address = show_card_activation_billing_address;
      return this;
    }

    public Builder show_add_to_wallet(Boolean show_add_to_wallet) {
      this.show_add_to_wallet = show_add_to_wallet;
      return this;
    }

    public Builder show_server_stamps_for_card_customization(
        Boolean show_server_stamps_for_card_customization) {
      this.show_server_stamps_for_card_customization = show_server_stamps_for_card_customization;
      return this;
    }

    public Builder show_square_card_upsell_in_deposits(Boolean show_square_card_upsell_in_deposits) {
      this.show_square_card_upsell_in_deposits = show_square_card_upsell_in_deposits;
      return this;
    }

    public Builder view_dashboard_reset_pin(Boolean view_dashboard_reset_pin) {
      this.view_dashboard_reset_pin = view_dashboard_reset_pin;
      return this;
    }

    public Builder collect_mobile_number_after_card_ordering_flow(
        Boolean collect_mobile_number_after_card_ordering_flow) {
      this.collect_mobile_number_after_card_ordering_flow = collect_mobile_number_after_card_ordering_flow;
      return this;
    }

    public Builder show_square_card_upsell_in_instant_deposits(
        Boolean show_square_card_upsell_in_instant_deposits) {
      this.show_square_card_upsell_in_instant_deposits = show_square_card_upsell_in_instant_deposits;
      return this;
    }

    public Builder show_unified_activity(Boolean show_unified_activity) {
      this.show_unified_activity = show_unified_activity;
      return this;
    }

    public Builder show_notification_preferences(Boolean show_notification_preferences) {
      this.show_notification_preferences = show_notification_preferences;
      return this;
    }

    public Builder show_square_card_pan(Boolean show_square_card_pan) {
      this.show_square_card_pan = show_square_card_pan;
      return this;
    }

    public Builder show_square_card_upsell_in_balance_applet(
        Boolean show_square_card_upsell_in_balance_applet) {
      this.show_square_card_upsell_in_balance_applet = show_square_card_upsell_in_balance_applet;
      return this;
    }

    public Builder show_billing_address(Boolean show_billing_address) {
      this.show_billing_address = show_billing_address;
      return this;
    }

    public Builder show_set_pin_in_order_flow(Boolean show_set_pin_in_order_flow) {
      this.show_set_pin_in_order_flow = show_set_pin_in_order_flow;
      return this;
    }

    public Builder show_card_customization_fonts_experience(
        Boolean show_card_customization_fonts_experience) {
      this.show_card_customization_fonts_experience = show_card_customization_fonts_experience;
      return this;
    }

    public Builder stored_balance_as_default(Boolean stored_balance_as_default) {
      this.stored_balance_as_default = stored_balance_as_default;
      return this;
    }

    public Builder stored_balance_as_default_main_switch(
        Boolean stored_balance_as_default_main_switch) {
      this.stored_balance_as_default_main_switch = stored_balance_as_default_main_switch;
      return this;
    }

    public Builder should_show_checking_rebrand(Boolean should_show_checking_rebrand) {
      this.should_show_checking_rebrand = should_show_checking_rebrand;
      return this;
    }

    public Builder square_checking_remote_carousel(Boolean square_checking_remote_carousel) {
      this.square_checking_remote_carousel = square_checking_remote_carousel;
      return this;
    }

    public Builder show_square_card_disputes_in_product(Boolean show_square_card_disputes_in_product) {
      this.show_square_card_disputes_in_product = show_square_card_disputes_in_product;
      return this;
    }

    public Builder should_show_checking_onboarding_two_factor_enrollment(
        Boolean should_show_checking_onboarding_two_factor_enrollment) {
      this.should_show_checking_onboarding_two_factor_enrollment = should_show_checking_onboarding_two_factor_enrollment;
      return this;
    }

    /**
     * Freezes the current values into a new immutable message, together with any unknown fields
     * added through addUnknownFields by newBuilder or decode.
     */
    @Override
    public Bizbank build() {
      // buildUnknownFields comes from Message.Builder and yields the unknown-field bytes gathered
      // so far, which the constructor hands to the superclass.
      return new Bizbank(this, super.buildUnknownFields());
    }
  }
}
