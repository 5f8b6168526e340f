/*
 * Defines the protocol buffer messages, built on the Wire library, that carry reader state,
 * firmware assets and reader commands. It has plain value messages, enums whose wire numbers match
 * the native values, and SendMessageToReader, which holds one of the CardReader commands under its
 * own tag. Every message is immutable with public final fields: its nested Builder gathers values
 * and build() passes them, plus the gathered unknown fields, to the constructor, while
 * newBuilder() copies a message back into a builder. Each class's ADAPTER encodes and decodes it
 * by reading the @WireField tags, so the tag numbers, not the field names or their order, decide
 * the bytes.
 */
package com.squareup.cardreader.protos;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * The messages the app and a remote reader exchange about the reader, its firmware and its payments.
 */
public final class ReaderProtos {
  /**
   * Private because the outer class only groups the messages and enums and is never instantiated.
   */
  private ReaderProtos() {
  }

  /**
   * The reader features the app turns on or off; an unset flag counts as off.
   */
  public static final class ReaderFeatureFlags extends Message<ReaderFeatureFlags, ReaderFeatureFlags.Builder> {
    public static final ProtoAdapter<ReaderFeatureFlags> ADAPTER = ProtoAdapter.newMessageAdapter(ReaderFeatureFlags.class);

    /**
     * Fixed at 0 so that Java serialization does not derive an id from the class shape, which
     * would change whenever a field is added.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Tags 1 to 28 follow declaration order here, but only the tag decides the bytes. Renaming a
     * flag keeps old messages readable, while changing or reusing a tag makes peers read the wrong
     * flag.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean quickchip_fw209030;

    /**
     * Like every flag here, this is a boxed Boolean: absent on the wire means null, which is a
     * separate state from false.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean pinblock_format_v2;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean account_type_selection;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean spoc_prng_seed;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean common_debit_support;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean sonic_branding;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean felica_notification;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean common_debit_visa;

    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean common_debit_mastercard;

    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean common_debit_discover;

    /**
     * Nothing in this class reads the flags; it only stores, compares and encodes them, so what
     * each one turns on is decided by whoever consumes the message.
     */
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean disable_swipe_pan_masking;

    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean emv_rrr;

    /**
     * Tag 13 and tag 14 are two independent flags; setting one does not set or imply the other in
     * this class.
     */
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_early_reset;

    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_early_reset_ble_fw322000;

    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_transaction_response_v2_fw316025;

    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean least_cost_routing_binlist;

    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean multiple_auth_requests;

    @WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean pair_from_connected;

    /**
     * The three shutdown_timer flags, tags 19 to 21, are independent fields, so any combination of
     * them can be sent.
     */
    @WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean shutdown_timer_add_2hr_fw313033;

    @WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean shutdown_timer_add_4hr_fw313033;

    @WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean shutdown_timer_extend_disconnect_fw313033;

    /**
     * The seven store_and_forward flags, tags 22 to 28, are separate per-brand switches; this
     * class does not tie them together or to any other flag.
     */
    @WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean store_and_forward_amex;

    @WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean store_and_forward_discover;

    @WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean store_and_forward_eftpos;

    @WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean store_and_forward_interac;

    @WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean store_and_forward_jcb;

    @WireField(
        tag = 27,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean store_and_forward_mastercard;

    @WireField(
        tag = 28,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean store_and_forward_visa;

    /**
     * Takes all 28 flags positionally in tag order, followed by the unknown fields. Because every
     * flag is a Boolean, swapping two arguments still compiles, so build() is the usual way to
     * create a message.
     */
    public ReaderFeatureFlags(Boolean quickchip_fw209030, Boolean pinblock_format_v2, Boolean account_type_selection, Boolean spoc_prng_seed, Boolean common_debit_support, Boolean sonic_branding, Boolean felica_notification, Boolean common_debit_visa, Boolean common_debit_mastercard, Boolean common_debit_discover, Boolean disable_swipe_pan_masking, Boolean emv_rrr, Boolean enable_early_reset, Boolean enable_early_reset_ble_fw322000, Boolean enable_transaction_response_v2_fw316025, Boolean least_cost_routing_binlist, Boolean multiple_auth_requests, Boolean pair_from_connected, Boolean shutdown_timer_add_2hr_fw313033, Boolean shutdown_timer_add_4hr_fw313033, Boolean shutdown_timer_extend_disconnect_fw313033, Boolean store_and_forward_amex, Boolean store_and_forward_discover, Boolean store_and_forward_eftpos, Boolean store_and_forward_interac, Boolean store_and_forward_jcb, Boolean store_and_forward_mastercard, Boolean store_and_forward_visa, ByteString unknownFields) {
      // Hands the adapter and the unknown bytes to Message, which keeps them for re-encoding and
      // for equals and hashCode.
      super(ADAPTER, unknownFields);
      // Each flag is stored as given, null included; no default is filled in here.
      this.quickchip_fw209030 = quickchip_fw209030;
      this.pinblock_format_v2 = pinblock_format_v2;
      this.account_type_selection = account_type_selection;
      this.spoc_prng_seed = spoc_prng_seed;
      this.common_debit_support = common_debit_support;
      this.sonic_branding = sonic_branding;
      this.felica_notification = felica_notification;
      this.common_debit_visa = common_debit_visa;
      this.common_debit_mastercard = common_debit_mastercard;
      this.common_debit_discover = common_debit_discover;
      this.disable_swipe_pan_masking = disable_swipe_pan_masking;
      this.emv_rrr = emv_rrr;
      this.enable_early_reset = enable_early_reset;
      this.enable_early_reset_ble_fw322000 = enable_early_reset_ble_fw322000;
      this.enable_transaction_response_v2_fw316025 = enable_transaction_response_v2_fw316025;
      this.least_cost_routing_binlist = least_cost_routing_binlist;
      this.multiple_auth_requests = multiple_auth_requests;
      this.pair_from_connected = pair_from_connected;
      this.shutdown_timer_add_2hr_fw313033 = shutdown_timer_add_2hr_fw313033;
      this.shutdown_timer_add_4hr_fw313033 = shutdown_timer_add_4hr_fw313033;
      this.shutdown_timer_extend_disconnect_fw313033 = shutdown_timer_extend_disconnect_fw313033;
      this.store_and_forward_amex = store_and_forward_amex;
      this.store_and_forward_discover = store_and_forward_discover;
      this.store_and_forward_eftpos = store_and_forward_eftpos;
      this.store_and_forward_interac = store_and_forward_interac;
      this.store_and_forward_jcb = store_and_forward_jcb;
      this.store_and_forward_mastercard = store_and_forward_mastercard;
      this.store_and_forward_visa = store_and_forward_visa;
    }

    /**
     * Copies every flag and the unknown fields into a fresh Builder, so editing the builder and
     * calling build() yields a new message and leaves this one unchanged.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.quickchip_fw209030 = quickchip_fw209030;
      builder.pinblock_format_v2 = pinblock_format_v2;
      builder.account_type_selection = account_type_selection;
      builder.spoc_prng_seed = spoc_prng_seed;
      builder.common_debit_support = common_debit_support;
      builder.sonic_branding = sonic_branding;
      builder.felica_notification = felica_notification;
      builder.common_debit_visa = common_debit_visa;
      builder.common_debit_mastercard = common_debit_mastercard;
      builder.common_debit_discover = common_debit_discover;
      builder.disable_swipe_pan_masking = disable_swipe_pan_masking;
      builder.emv_rrr = emv_rrr;
      builder.enable_early_reset = enable_early_reset;
      builder.enable_early_reset_ble_fw322000 = enable_early_reset_ble_fw322000;
      builder.enable_transaction_response_v2_fw316025 = enable_transaction_response_v2_fw316025;
      builder.least_cost_routing_binlist = least_cost_routing_binlist;
      builder.multiple_auth_requests = multiple_auth_requests;
      builder.pair_from_connected = pair_from_connected;
      builder.shutdown_timer_add_2hr_fw313033 = shutdown_timer_add_2hr_fw313033;
      builder.shutdown_timer_add_4hr_fw313033 = shutdown_timer_add_4hr_fw313033;
      builder.shutdown_timer_extend_disconnect_fw313033 = shutdown_timer_extend_disconnect_fw313033;
      builder.store_and_forward_amex = store_and_forward_amex;
      builder.store_and_forward_discover = store_and_forward_discover;
      builder.store_and_forward_eftpos = store_and_forward_eftpos;
      builder.store_and_forward_interac = store_and_forward_interac;
      builder.store_and_forward_jcb = store_and_forward_jcb;
      builder.store_and_forward_mastercard = store_and_forward_mastercard;
      builder.store_and_forward_visa = store_and_forward_visa;
      // Carries the unknown fields over, so fields this class does not declare survive a round
      // trip through the builder.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Two messages are equal only if all 28 flags match, with null counting as its own value, and
     * their unknown bytes are equal. For example, a flag that is null in one message and false in
     * the other makes them unequal.
     */
    @Override public boolean equals(Object other) {
      if (other == this) return true;
      // instanceof also rejects null, so equals(null) returns false without a separate check.
      if (!(other instanceof ReaderFeatureFlags)) return false;
      ReaderFeatureFlags o = (ReaderFeatureFlags) other;
      return unknownFields().equals(o.unknownFields()) &&
          java.util.Objects.equals(quickchip_fw209030, o.quickchip_fw209030) &&
          java.util.Objects.equals(pinblock_format_v2, o.pinblock_format_v2) &&
          java.util.Objects.equals(account_type_selection, o.account_type_selection) &&
          java.util.Objects.equals(spoc_prng_seed, o.spoc_prng_seed) &&
          java.util.Objects.equals(common_debit_support, o.common_debit_support) &&
          java.util.Objects.equals(sonic_branding, o.sonic_branding) &&
          java.util.Objects.equals(felica_notification, o.felica_notification) &&
          java.util.Objects.equals(common_debit_visa, o.common_debit_visa) &&
          java.util.Objects.equals(common_debit_mastercard, o.common_debit_mastercard) &&
          java.util.Objects.equals(common_debit_discover, o.common_debit_discover) &&
          java.util.Objects.equals(disable_swipe_pan_masking, o.disable_swipe_pan_masking) &&
          java.util.Objects.equals(emv_rrr, o.emv_rrr) &&
          java.util.Objects.equals(enable_early_reset, o.enable_early_reset) &&
          java.util.Objects.equals(enable_early_reset_ble_fw322000, o.enable_early_reset_ble_fw322000) &&
          java.util.Objects.equals(enable_transaction_response_v2_fw316025, o.enable_transaction_response_v2_fw316025) &&
          java.util.Objects.equals(least_cost_routing_binlist, o.least_cost_routing_binlist) &&
          java.util.Objects.equals(multiple_auth_requests, o.multiple_auth_requests) &&
          java.util.Objects.equals(pair_from_connected, o.pair_from_connected) &&
          java.util.Objects.equals(shutdown_timer_add_2hr_fw313033, o.shutdown_timer_add_2hr_fw313033) &&
          java.util.Objects.equals(shutdown_timer_add_4hr_fw313033, o.shutdown_timer_add_4hr_fw313033) &&
          java.util.Objects.equals(shutdown_timer_extend_disconnect_fw313033, o.shutdown_timer_extend_disconnect_fw313033) &&
          java.util.Objects.equals(store_and_forward_amex, o.store_and_forward_amex) &&
          java.util.Objects.equals(store_and_forward_discover, o.store_and_forward_discover) &&
          java.util.Objects.equals(store_and_forward_eftpos, o.store_and_forward_eftpos) &&
          java.util.Objects.equals(store_and_forward_interac, o.store_and_forward_interac) &&
          java.util.Objects.equals(store_and_forward_jcb, o.store_and_forward_jcb) &&
          java.util.Objects.equals(store_and_forward_mastercard, o.store_and_forward_mastercard) &&
          java.util.Objects.equals(store_and_forward_visa, o.store_and_forward_visa);
    }

    /**
     * Computes the hash once and caches it in the hashCode field inherited from Message; every
     * field is final, so the cached value stays valid.
     */
    @Override public int hashCode() {
      int result = hashCode;
      // 0 marks "not yet computed", so a message whose hash really is 0 recomputes it on each call
      // and still returns the same value.
      if (result == 0) {
        // Includes unknownFields so that the hash agrees with equals, which compares them too.
        result = java.util.Objects.hash(unknownFields(), quickchip_fw209030, pinblock_format_v2, account_type_selection, spoc_prng_seed, common_debit_support, sonic_branding, felica_notification, common_debit_visa, common_debit_mastercard, common_debit_discover, disable_swipe_pan_masking, emv_rrr, enable_early_reset, enable_early_reset_ble_fw322000, enable_transaction_response_v2_fw316025, least_cost_routing_binlist, multiple_auth_requests, pair_from_connected, shutdown_timer_add_2hr_fw313033, shutdown_timer_add_4hr_fw313033, shutdown_timer_extend_disconnect_fw313033, store_and_forward_amex, store_and_forward_discover, store_and_forward_eftpos, store_and_forward_interac, store_and_forward_jcb, store_and_forward_mastercard, store_and_forward_visa);
        hashCode = result;
      }
      return result;
    }

    /**
     * Mutable counterpart of ReaderFeatureFlags. Its public fields start null, each setter stores
     * its argument and returns the builder for chaining, and build() captures the current values
     * in a new immutable message.
     */
    public static final class Builder extends Message.Builder<ReaderFeatureFlags, Builder> {
      /**
       * Public so the reflective adapter can fill it while decoding; its name must keep matching
       * the message field of the same name.
       */
      public Boolean quickchip_fw209030;

      public Boolean pinblock_format_v2;

      public Boolean account_type_selection;

      public Boolean spoc_prng_seed;

      public Boolean common_debit_support;

      public Boolean sonic_branding;

      public Boolean felica_notification;

      public Boolean common_debit_visa;

      public Boolean common_debit_mastercard;

      public Boolean common_debit_discover;

      public Boolean disable_swipe_pan_masking;

      public Boolean emv_rrr;

      public Boolean enable_early_reset;

      public Boolean enable_early_reset_ble_fw322000;

      public Boolean enable_transaction_response_v2_fw316025;

      public Boolean least_cost_routing_binlist;

      public Boolean multiple_auth_requests;

      public Boolean pair_from_connected;

      public Boolean shutdown_timer_add_2hr_fw313033;

      public Boolean shutdown_timer_add_4hr_fw313033;

      public Boolean shutdown_timer_extend_disconnect_fw313033;

      public Boolean store_and_forward_amex;

      public Boolean store_and_forward_discover;

      public Boolean store_and_forward_eftpos;

      public Boolean store_and_forward_interac;

      public Boolean store_and_forward_jcb;

      public Boolean store_and_forward_mastercard;

      public Boolean store_and_forward_visa;

      /**
       * A fresh builder has every flag null and no unknown fields, so building it at once gives a
       * message with no flag set.
       */
      public Builder() {
      }

      /**
       * Passing null clears the flag, which is then left out when the message is encoded.
       */
      public Builder quickchip_fw209030(Boolean quickchip_fw209030) {
        this.quickchip_fw209030 = quickchip_fw209030;
        return this;
      }

      public Builder pinblock_format_v2(Boolean pinblock_format_v2) {
        this.pinblock_format_v2 = pinblock_format_v2;
        return this;
      }

      public Builder account_type_selection(Boolean account_type_selection) {
        this.account_type_selection = account_type_selection;
        return this;
      }

      public Builder spoc_prng_seed(Boolean spoc_prng_seed) {
        this.spoc_prng_seed = spoc_prng_seed;
        return this;
      }

      public Builder common_debit_support(Boolean common_debit_support) {
        this.common_debit_support = common_debit_support;
        return this;
      }

      public Builder sonic_branding(Boolean sonic_branding) {
        this.sonic_branding = sonic_branding;
        return this;
      }

      public Builder felica_notification(Boolean felica_notification) {
        this.felica_notification = felica_notification;
        return this;
      }

      public Builder common_debit_visa(Boolean common_debit_visa) {
        this.common_debit_visa = common_debit_visa;
        return this;
      }

      public Builder common_debit_mastercard(Boolean common_debit_mastercard) {
        this.common_debit_mastercard = common_debit_mastercard;
        return this;
      }

      public Builder common_debit_discover(Boolean common_debit_discover) {
        this.common_debit_discover = common_debit_discover;
        return this;
      }

      public Builder disable_swipe_pan_masking(Boolean disable_swipe_pan_masking) {
        this.disable_swipe_pan_masking = disable_swipe_pan_masking;
        return this;
      }

      public Builder emv_rrr(Boolean emv_rrr) {
        this.emv_rrr = emv_rrr;
        return this;
      }

      public Builder enable_early_reset(Boolean enable_early_reset) {
        this.enable_early_reset = enable_early_reset;
        return this;
      }

      public Builder enable_early_reset_ble_fw322000(Boolean enable_early_reset_ble_fw322000) {
        this.enable_early_reset_ble_fw322000 = enable_early_reset_ble_fw322000;
        return this;
      }

      public Builder enable_transaction_response_v2_fw316025(Boolean enable_transaction_response_v2_fw316025) {
        this.enable_transaction_response_v2_fw316025 = enable_transaction_response_v2_fw316025;
        return this;
      }

      public Builder least_cost_routing_binlist(Boolean least_cost_routing_binlist) {
        this.least_cost_routing_binlist = least_cost_routing_binlist;
        return this;
      }

      public Builder multiple_auth_requests(Boolean multiple_auth_requests) {
        this.multiple_auth_requests = multiple_auth_requests;
        return this;
      }

      public Builder pair_from_connected(Boolean pair_from_connected) {
        this.pair_from_connected = pair_from_connected;
        return this;
      }

      public Builder shutdown_timer_add_2hr_fw313033(Boolean shutdown_timer_add_2hr_fw313033) {
        this.shutdown_timer_add_2hr_fw313033 = shutdown_timer_add_2hr_fw313033;
        return this;
      }

      /**
       * Setters can be called in any order and any number of times; the last value set before
       * build() wins.
       */
      public Builder shutdown_timer_add_4hr_fw313033(Boolean shutdown_timer_add_4hr_fw313033) {
        this.shutdown_timer_add_4hr_fw313033 = shutdown_timer_add_4hr_fw313033;
        return this;
      }

      public Builder shutdown_timer_extend_disconnect_fw313033(Boolean shutdown_timer_extend_disconnect_fw313033) {
        this.shutdown_timer_extend_disconnect_fw313033 = shutdown_timer_extend_disconnect_fw313033;
        return this;
      }

      public Builder store_and_forward_amex(Boolean store_and_forward_amex) {
        this.store_and_forward_amex = store_and_forward_amex;
        return this;
      }

      public Builder store_and_forward_discover(Boolean store_and_forward_discover) {
        this.store_and_forward_discover = store_and_forward_discover;
        return this;
      }

      public Builder store_and_forward_eftpos(Boolean store_and_forward_eftpos) {
        this.store_and_forward_eftpos = store_and_forward_eftpos;
        return this;
      }

      public Builder store_and_forward_interac(Boolean store_and_forward_interac) {
        this.store_and_forward_interac = store_and_forward_interac;
        return this;
      }

      public Builder store_and_forward_jcb(Boolean store_and_forward_jcb) {
        this.store_and_forward_jcb = store_and_forward_jcb;
        return this;
      }

      public Builder store_and_forward_mastercard(Boolean store_and_forward_mastercard) {
        this.store_and_forward_mastercard = store_and_forward_mastercard;
        return this;
      }

      public Builder store_and_forward_visa(Boolean store_and_forward_visa) {
        this.store_and_forward_visa = store_and_forward_visa;
        return this;
      }

      /**
       * Passes the 28 flags in the constructor's parameter order plus the unknown fields gathered
       * through addUnknownFields. Adding a flag means adding it to the field list, the
       * constructor, newBuilder, equals, hashCode, the Builder and this call.
       */
      @Override public ReaderFeatureFlags build() {
        return new ReaderFeatureFlags(quickchip_fw209030, pinblock_format_v2, account_type_selection, spoc_prng_seed, common_debit_support, sonic_branding, felica_notification, common_debit_visa, common_debit_mastercard, common_debit_discover, disable_swipe_pan_masking, emv_rrr, enable_early_reset, enable_early_reset_ble_fw322000, enable_transaction_response_v2_fw316025, least_cost_routing_binlist, multiple_auth_requests, pair_from_connected, shutdown_timer_add_2hr_fw313033, shutdown_timer_add_4hr_fw313033, shutdown_timer_extend_disconnect_fw313033, store_and_forward_amex, store_and_forward_discover, store_and_forward_eftpos, store_and_forward_interac, store_and_forward_jcb, store_and_forward_mastercard, store_and_forward_visa, super.buildUnknownFields());
      }
    }
  }

  /**
   * The battery charging mode, numbered as the native side numbers it.
   */
  public enum BatteryMode implements WireEnum {
    /**
     * The number comes from the constructor argument, not from position, so getValue writes 0 for
     * DISCHARGING whatever order the constants are in.
     */
    CRS_BATTERY_MODE_DISCHARGING(0),
    CRS_BATTERY_MODE_CHARGING(1),
    CRS_BATTERY_MODE_CHARGED(2),
    /**
     * A number outside 0 to 3 has no constant, and fromValue returns null for it.
     */
    CRS_BATTERY_MODE_LOW_CRITICAL(3);

    /**
     * Decoding goes through fromValue, and encoding writes getValue, so the wire carries the
     * explicit number rather than the ordinal.
     */
    public static final ProtoAdapter<BatteryMode> ADAPTER = new EnumAdapter<BatteryMode>(BatteryMode.class) {
      @Override protected BatteryMode fromValue(int value) {
        return BatteryMode.fromValue(value);
      }
    };

    private final int value;

    BatteryMode(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static BatteryMode fromValue(int value) {
      // Scans all four constants on each call. For example, 2 matches CRS_BATTERY_MODE_CHARGED on
      // the third step, while 7 matches none and falls through to null.
      for (BatteryMode c : values()) {
        if (c.value == value) return c;
      }
      // An unknown number is signaled with null, not an exception, so callers of fromValue must
      // check for it.
      return null;
    }

    /**
     * Returns the number written on the wire, which is also what fromValue matches against.
     */
    @Override public int getValue() {
      return value;
    }
  }

  /**
   * A reader's battery readings.
   */
  public static final class CardReaderBatteryInfo extends Message<CardReaderBatteryInfo, CardReaderBatteryInfo.Builder> {
    /**
     * Reflective adapter over the six tagged fields below; a field absent from the bytes decodes
     * as null.
     */
    public static final ProtoAdapter<CardReaderBatteryInfo> ADAPTER = ProtoAdapter.newMessageAdapter(CardReaderBatteryInfo.class);

    private static final long serialVersionUID = 0L;

    /**
     * Stored as a plain int32; this class neither clamps it to any range nor checks it.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer percentage;

    /**
     * current, voltage and temperature are signed int32 values whose units are not fixed in this
     * class, which only carries what the sender wrote.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer current;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer voltage;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer temperature;

    /**
     * Kept separate from battery_mode, so a sender may set one without the other; nothing here
     * keeps is_critical consistent with CRS_BATTERY_MODE_LOW_CRITICAL.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_critical;

    /**
     * Decoded through BatteryMode.fromValue, so only the numbers 0 to 3 become a constant here.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$BatteryMode#ADAPTER"
    )
    public final BatteryMode battery_mode;

    /**
     * Each reading is stored as given, with null meaning the sender left it out.
     */
    public CardReaderBatteryInfo(Integer percentage, Integer current, Integer voltage, Integer temperature, Boolean is_critical, BatteryMode battery_mode, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.percentage = percentage;
      this.current = current;
      this.voltage = voltage;
      this.temperature = temperature;
      this.is_critical = is_critical;
      this.battery_mode = battery_mode;
    }

    /**
     * Copies the six fields and the unknown bytes, so building the result unchanged gives a
     * message equal to this one.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.percentage = percentage;
      builder.current = current;
      builder.voltage = voltage;
      builder.temperature = temperature;
      builder.is_critical = is_critical;
      builder.battery_mode = battery_mode;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only when all six fields and the unknown bytes match; battery_mode compares by enum
     * identity.
     */
    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CardReaderBatteryInfo)) return false;
      CardReaderBatteryInfo o = (CardReaderBatteryInfo) other;
      return unknownFields().equals(o.unknownFields()) &&
          java.util.Objects.equals(percentage, o.percentage) &&
          java.util.Objects.equals(current, o.current) &&
          java.util.Objects.equals(voltage, o.voltage) &&
          java.util.Objects.equals(temperature, o.temperature) &&
          java.util.Objects.equals(is_critical, o.is_critical) &&
          java.util.Objects.equals(battery_mode, o.battery_mode);
    }

    /**
     * Cached after the first call, like the other messages, and built from the same seven inputs
     * that equals compares.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = java.util.Objects.hash(unknownFields(), percentage, current, voltage, temperature, is_critical, battery_mode);
        hashCode = result;
      }
      return result;
    }

    /**
     * Mutable builder for CardReaderBatteryInfo; its fields start null and each setter returns the
     * builder so calls can be chained.
     */
    public static final class Builder extends Message.Builder<CardReaderBatteryInfo, Builder> {
      public Integer percentage;

      public Integer current;

      public Integer voltage;

      public Integer temperature;

      public Boolean is_critical;

      public BatteryMode battery_mode;

      public Builder() {
      }

      public Builder percentage(Integer percentage) {
        this.percentage = percentage;
        return this;
      }

      public Builder current(Integer current) {
        this.current = current;
        return this;
      }

      public Builder voltage(Integer voltage) {
        this.voltage = voltage;
        return this;
      }

      public Builder temperature(Integer temperature) {
        this.temperature = temperature;
        return this;
      }

      public Builder is_critical(Boolean is_critical) {
        this.is_critical = is_critical;
        return this;
      }

      /**
       * Takes the enum constant itself; its wire number comes from getValue when the message is
       * encoded.
       */
      public Builder battery_mode(BatteryMode battery_mode) {
        this.battery_mode = battery_mode;
        return this;
      }

      /**
       * Captures the six fields together with the unknown fields the builder gathered.
       */
      @Override public CardReaderBatteryInfo build() {
        return new CardReaderBatteryInfo(percentage, current, voltage, temperature, is_critical, battery_mode, super.buildUnknownFields());
      }
    }
  }

  /**
   * A snapshot of a reader and its state, as sent between the app and a remote reader.
   */
  public static final class CardReaderInfo extends Message<CardReaderInfo, CardReaderInfo.Builder> {
    /**
     * Reflective adapter over the 18 tagged fields; nested messages and enums are handled by the
     * adapters named in their annotations.
     */
    public static final ProtoAdapter<CardReaderInfo> ADAPTER = ProtoAdapter.newMessageAdapter(CardReaderInfo.class);

    private static final long serialVersionUID = 0L;

    /**
     * An int32 the sender assigns; nothing here checks that it is unique or positive.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer id;

    /**
     * Decoded through ConnectionType.fromValue. UNKNOWN is an explicit constant with number 0,
     * which differs from the field being absent and left null.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReaderInfo$ConnectionType#ADAPTER"
    )
    public final ConnectionType connection_type;

    /**
     * The field name differs from its type CommsVersionResult; the annotation ties them together,
     * and on the wire only the tag and the type matter.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReaderInfo$CommsVersionResult#ADAPTER"
    )
    public final CommsVersionResult comms_status;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean connected;

    /**
     * Holds the SecureSessionState enum, whose constant INVALID carries number 0.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReaderInfo$SecureSessionState#ADAPTER"
    )
    public final SecureSessionState secure_session;

    @WireField(
        tag = 6,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReaderInfo$TamperStatus#ADAPTER"
    )
    public final TamperStatus tamper_status;

    /**
     * Boxed, so null means "not reported", as opposed to false.
     */
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean card_presence;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String firmware_version;

    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String hardware_serial_number;

    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer charge_cycle_count;

    /**
     * A nested CardReaderBatteryInfo, encoded as its own length-delimited message; null when the
     * sender left out battery readings.
     */
    @WireField(
        tag = 11,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReaderBatteryInfo#ADAPTER"
    )
    public final CardReaderBatteryInfo battery_info;

    /**
     * firmware_update_in_progress and the two requires_firmware_update flags below are independent
     * fields; nothing here ties them together, so any combination can arrive.
     */
    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean firmware_update_in_progress;

    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean reader_requires_firmware_update;

    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean server_requires_firmware_update;

    /**
     * reader_type and lcr_reader_type use different numberings for the same models, so one cannot
     * be derived from the other by number; see the two enums below.
     */
    @WireField(
        tag = 15,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReaderInfo$ReaderType#ADAPTER"
    )
    public final ReaderType reader_type;

    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String reader_name;

    @WireField(
        tag = 17,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReaderInfo$LcrReaderType#ADAPTER"
    )
    public final LcrReaderType lcr_reader_type;

    /**
     * An INT64 held in a Long; the unit of the amount is not fixed in this class.
     */
    @WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long payment_amount_authorized;

    /**
     * Takes the 18 fields positionally in tag order, then the unknown fields. build() passes them
     * in the same order, so a new field must be added at the same place in both.
     */
    public CardReaderInfo(Integer id, ConnectionType connection_type, CommsVersionResult comms_status, Boolean connected, SecureSessionState secure_session, TamperStatus tamper_status, Boolean card_presence, String firmware_version, String hardware_serial_number, Integer charge_cycle_count, CardReaderBatteryInfo battery_info, Boolean firmware_update_in_progress, Boolean reader_requires_firmware_update, Boolean server_requires_firmware_update, ReaderType reader_type, String reader_name, LcrReaderType lcr_reader_type, Long payment_amount_authorized, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.id = id;
      this.connection_type = connection_type;
      this.comms_status = comms_status;
      this.connected = connected;
      this.secure_session = secure_session;
      this.tamper_status = tamper_status;
      this.card_presence = card_presence;
      this.firmware_version = firmware_version;
      this.hardware_serial_number = hardware_serial_number;
      this.charge_cycle_count = charge_cycle_count;
      this.battery_info = battery_info;
      this.firmware_update_in_progress = firmware_update_in_progress;
      this.reader_requires_firmware_update = reader_requires_firmware_update;
      this.server_requires_firmware_update = server_requires_firmware_update;
      this.reader_type = reader_type;
      this.reader_name = reader_name;
      this.lcr_reader_type = lcr_reader_type;
      this.payment_amount_authorized = payment_amount_authorized;
    }

    /**
     * battery_info is copied by reference; the nested message is itself immutable, so sharing it
     * does not let the builder change this message.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.id = id;
      builder.connection_type = connection_type;
      builder.comms_status = comms_status;
      builder.connected = connected;
      builder.secure_session = secure_session;
      builder.tamper_status = tamper_status;
      builder.card_presence = card_presence;
      builder.firmware_version = firmware_version;
      builder.hardware_serial_number = hardware_serial_number;
      builder.charge_cycle_count = charge_cycle_count;
      builder.battery_info = battery_info;
      builder.firmware_update_in_progress = firmware_update_in_progress;
      builder.reader_requires_firmware_update = reader_requires_firmware_update;
      builder.server_requires_firmware_update = server_requires_firmware_update;
      builder.reader_type = reader_type;
      builder.reader_name = reader_name;
      builder.lcr_reader_type = lcr_reader_type;
      builder.payment_amount_authorized = payment_amount_authorized;
      // Keeps the unknown bytes, so a remote peer's extra fields survive editing this snapshot.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * battery_info is compared with CardReaderBatteryInfo.equals, which includes its own unknown
     * bytes.
     */
    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CardReaderInfo)) return false;
      CardReaderInfo o = (CardReaderInfo) other;
      return unknownFields().equals(o.unknownFields()) &&
          java.util.Objects.equals(id, o.id) &&
          java.util.Objects.equals(connection_type, o.connection_type) &&
          java.util.Objects.equals(comms_status, o.comms_status) &&
          java.util.Objects.equals(connected, o.connected) &&
          java.util.Objects.equals(secure_session, o.secure_session) &&
          java.util.Objects.equals(tamper_status, o.tamper_status) &&
          java.util.Objects.equals(card_presence, o.card_presence) &&
          java.util.Objects.equals(firmware_version, o.firmware_version) &&
          java.util.Objects.equals(hardware_serial_number, o.hardware_serial_number) &&
          java.util.Objects.equals(charge_cycle_count, o.charge_cycle_count) &&
          java.util.Objects.equals(battery_info, o.battery_info) &&
          java.util.Objects.equals(firmware_update_in_progress, o.firmware_update_in_progress) &&
          java.util.Objects.equals(reader_requires_firmware_update, o.reader_requires_firmware_update) &&
          java.util.Objects.equals(server_requires_firmware_update, o.server_requires_firmware_update) &&
          java.util.Objects.equals(reader_type, o.reader_type) &&
          java.util.Objects.equals(reader_name, o.reader_name) &&
          java.util.Objects.equals(lcr_reader_type, o.lcr_reader_type) &&
          java.util.Objects.equals(payment_amount_authorized, o.payment_amount_authorized);
    }

    /**
     * The nested battery_info contributes its own cached hash, so the hash is consistent with the
     * nested comparison in equals.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = java.util.Objects.hash(unknownFields(), id, connection_type, comms_status, connected, secure_session, tamper_status, card_presence, firmware_version, hardware_serial_number, charge_cycle_count, battery_info, firmware_update_in_progress, reader_requires_firmware_update, server_requires_firmware_update, reader_type, reader_name, lcr_reader_type, payment_amount_authorized);
        hashCode = result;
      }
      return result;
    }

    /**
     * Mutable builder for CardReaderInfo; its 18 public fields start null, and the reflective
     * adapter fills them by name while decoding.
     */
    public static final class Builder extends Message.Builder<CardReaderInfo, Builder> {
      public Integer id;

      public ConnectionType connection_type;

      public CommsVersionResult comms_status;

      public Boolean connected;

      public SecureSessionState secure_session;

      public TamperStatus tamper_status;

      public Boolean card_presence;

      public String firmware_version;

      public String hardware_serial_number;

      public Integer charge_cycle_count;

      public CardReaderBatteryInfo battery_info;

      public Boolean firmware_update_in_progress;

      public Boolean reader_requires_firmware_update;

      public Boolean server_requires_firmware_update;

      public ReaderType reader_type;

      public String reader_name;

      public LcrReaderType lcr_reader_type;

      public Long payment_amount_authorized;

      public Builder() {
      }

      public Builder id(Integer id) {
        this.id = id;
        return this;
      }

      public Builder connection_type(ConnectionType connection_type) {
        this.connection_type = connection_type;
        return this;
      }

      public Builder comms_status(CommsVersionResult comms_status) {
        this.comms_status = comms_status;
        return this;
      }

      public Builder connected(Boolean connected) {
        this.connected = connected;
        return this;
      }

      public Builder secure_session(SecureSessionState secure_session) {
        this.secure_session = secure_session;
        return this;
      }

      public Builder tamper_status(TamperStatus tamper_status) {
        this.tamper_status = tamper_status;
        return this;
      }

      public Builder card_presence(Boolean card_presence) {
        this.card_presence = card_presence;
        return this;
      }

      public Builder firmware_version(String firmware_version) {
        this.firmware_version = firmware_version;
        return this;
      }

      public Builder hardware_serial_number(String hardware_serial_number) {
        this.hardware_serial_number = hardware_serial_number;
        return this;
      }

      public Builder charge_cycle_count(Integer charge_cycle_count) {
        this.charge_cycle_count = charge_cycle_count;
        return this;
      }

      /**
       * Takes a built CardReaderBatteryInfo; to change one reading, rebuild that message through
       * its newBuilder() and set it again.
       */
      public Builder battery_info(CardReaderBatteryInfo battery_info) {
        this.battery_info = battery_info;
        return this;
      }

      public Builder firmware_update_in_progress(Boolean firmware_update_in_progress) {
        this.firmware_update_in_progress = firmware_update_in_progress;
        return this;
      }

      public Builder reader_requires_firmware_update(Boolean reader_requires_firmware_update) {
        this.reader_requires_firmware_update = reader_requires_firmware_update;
        return this;
      }

      public Builder server_requires_firmware_update(Boolean server_requires_firmware_update) {
        this.server_requires_firmware_update = server_requires_firmware_update;
        return this;
      }

      public Builder reader_type(ReaderType reader_type) {
        this.reader_type = reader_type;
        return this;
      }

      public Builder reader_name(String reader_name) {
        this.reader_name = reader_name;
        return this;
      }

      public Builder lcr_reader_type(LcrReaderType lcr_reader_type) {
        this.lcr_reader_type = lcr_reader_type;
        return this;
      }

      public Builder payment_amount_authorized(Long payment_amount_authorized) {
        this.payment_amount_authorized = payment_amount_authorized;
        return this;
      }

      /**
       * Captures all 18 fields plus the gathered unknown fields in a new immutable CardReaderInfo.
       */
      @Override public CardReaderInfo build() {
        return new CardReaderInfo(id, connection_type, comms_status, connected, secure_session, tamper_status, card_presence, firmware_version, hardware_serial_number, charge_cycle_count, battery_info, firmware_update_in_progress, reader_requires_firmware_update, server_requires_firmware_update, reader_type, reader_name, lcr_reader_type, payment_amount_authorized, super.buildUnknownFields());
      }
    }

    /**
     * How the reader is connected; the names match CardReaderInfo.ConnectionType.
     */
    public enum ConnectionType implements WireEnum {
      /**
       * The numbers 0 to 5 are what is written on the wire; changing one makes peers that still
       * use the old number decode the wrong constant.
       */
      UNKNOWN(0),
      AUDIO(1),
      BLE(2),
      BLUETOOTH(3),
      RPC(4),
      ECR(5);

      /**
       * Decodes a number through fromValue; for a number with no constant, fromValue returns null.
       */
      public static final ProtoAdapter<ConnectionType> ADAPTER = new EnumAdapter<ConnectionType>(ConnectionType.class) {
        @Override protected ConnectionType fromValue(int value) {
          return ConnectionType.fromValue(value);
        }
      };

      private final int value;

      ConnectionType(int value) {
        this.value = value;
      }

      /** The constant for {@code value}, or null. */
      public static ConnectionType fromValue(int value) {
        // For example, fromValue(2) returns BLE, and fromValue(6) returns null.
        for (ConnectionType c : values()) {
          if (c.value == value) return c;
        }
        return null;
      }

      @Override public int getValue() {
        return value;
      }
    }

    /**
     * The comms version check, numbered as the native side numbers it.
     */
    public enum CommsVersionResult implements WireEnum {
      /**
       * Three codes, 0 to 2, in declaration order; the constant at 0 is also the smallest number
       * an encoder can write for this field.
       */
      CR_CARDREADER_COMMS_VERSION_RESULT_OK(0),
      CR_CARDREADER_COMMS_VERSION_RESULT_CARDREADER_UPDATE_REQUIRED(1),
      CR_CARDREADER_COMMS_VERSION_RESULT_FIRMWARE_UPDATE_REQUIRED(2);

      public static final ProtoAdapter<CommsVersionResult> ADAPTER = new EnumAdapter<CommsVersionResult>(CommsVersionResult.class) {
        @Override protected CommsVersionResult fromValue(int value) {
          return CommsVersionResult.fromValue(value);
        }
      };

      private final int value;

      CommsVersionResult(int value) {
        this.value = value;
      }

      /** The constant for {@code value}, or null. */
      public static CommsVersionResult fromValue(int value) {
        // For example, 1 gives CR_CARDREADER_COMMS_VERSION_RESULT_CARDREADER_UPDATE_REQUIRED, and
        // 3 gives null.
        for (CommsVersionResult c : values()) {
          if (c.value == value) return c;
        }
        return null;
      }

      @Override public int getValue() {
        return value;
      }
    }

    /**
     * The names match CardReaderInfo.SecureSessionState.
     */
    public enum SecureSessionState implements WireEnum {
      /**
       * INVALID takes 0, so a sender that writes number 0 reports INVALID, not VALID, which is 2.
       */
      INVALID(0),
      ABORTED(1),
      VALID(2),
      DENIED(3);

      public static final ProtoAdapter<SecureSessionState> ADAPTER = new EnumAdapter<SecureSessionState>(SecureSessionState.class) {
        @Override protected SecureSessionState fromValue(int value) {
          return SecureSessionState.fromValue(value);
        }
      };

      private final int value;

      SecureSessionState(int value) {
        this.value = value;
      }

      /** The constant for {@code value}, or null. */
      public static SecureSessionState fromValue(int value) {
        // For example, 3 gives DENIED, and -1 gives null.
        for (SecureSessionState c : values()) {
          if (c.value == value) return c;
        }
        return null;
      }

      @Override public int getValue() {
        return value;
      }
    }

    /**
     * The tamper status, numbered as the native side numbers it.
     */
    public enum TamperStatus implements WireEnum {
      /**
       * CR_TAMPER_STATUS_UNKNOWN is 3, not 0; a field left out decodes as null, not as UNKNOWN.
       */
      CR_TAMPER_STATUS_NORMAL(0),
      CR_TAMPER_STATUS_FLAGGED(1),
      CR_TAMPER_STATUS_TAMPERED(2),
      CR_TAMPER_STATUS_UNKNOWN(3);

      public static final ProtoAdapter<TamperStatus> ADAPTER = new EnumAdapter<TamperStatus>(TamperStatus.class) {
        @Override protected TamperStatus fromValue(int value) {
          return TamperStatus.fromValue(value);
        }
      };

      private final int value;

      TamperStatus(int value) {
        this.value = value;
      }

      /** The constant for {@code value}, or null. */
      public static TamperStatus fromValue(int value) {
        // For example, 1 gives CR_TAMPER_STATUS_FLAGGED, and 4 gives null.
        for (TamperStatus c : values()) {
          if (c.value == value) return c;
        }
        return null;
      }

      @Override public int getValue() {
        return value;
      }
    }

    /**
     * The names match CardData.ReaderType.
     */
    public enum ReaderType implements WireEnum {
      /**
       * Twelve constants numbered 0 to 11, from UNKNOWN to X2B.
       */
      UNKNOWN(0),
      O1(1),
      R4(2),
      /**
       * R6 is 3 here, while CR_CARDREADER_READER_TYPE_R6 is 0 in LcrReaderType, so converting
       * between the two must go by model and not by number.
       */
      R6(3),
      R12(4),
      X2(5),
      T2(6),
      MCR(7),
      R12C(8),
      R12D(9),
      T2B(10),
      X2B(11);

      public static final ProtoAdapter<ReaderType> ADAPTER = new EnumAdapter<ReaderType>(ReaderType.class) {
        @Override protected ReaderType fromValue(int value) {
          return ReaderType.fromValue(value);
        }
      };

      private final int value;

      ReaderType(int value) {
        this.value = value;
      }

      /** The constant for {@code value}, or null. */
      public static ReaderType fromValue(int value) {
        // For example, fromValue(4) gives R12, and fromValue(12) gives null.
        for (ReaderType c : values()) {
          if (c.value == value) return c;
        }
        return null;
      }

      @Override public int getValue() {
        return value;
      }
    }

    /**
     * The names match CrCardreaderType.
     */
    public enum LcrReaderType implements WireEnum {
      /**
       * Nine constants, 0 to 8. There is no UNKNOWN, so 0 is a real model, and ECR at 8 has no
       * counterpart in ReaderType.
       */
      CR_CARDREADER_READER_TYPE_R6(0),
      CR_CARDREADER_READER_TYPE_R12(1),
      CR_CARDREADER_READER_TYPE_R12C(2),
      CR_CARDREADER_READER_TYPE_R12D(3),
      CR_CARDREADER_READER_TYPE_X2(4),
      CR_CARDREADER_READER_TYPE_X2B(5),
      CR_CARDREADER_READER_TYPE_T2(6),
      CR_CARDREADER_READER_TYPE_T2B(7),
      CR_CARDREADER_READER_TYPE_ECR(8);

      public static final ProtoAdapter<LcrReaderType> ADAPTER = new EnumAdapter<LcrReaderType>(LcrReaderType.class) {
        @Override protected LcrReaderType fromValue(int value) {
          return LcrReaderType.fromValue(value);
        }
      };

      private final int value;

      LcrReaderType(int value) {
        this.value = value;
      }

      /** The constant for {@code value}, or null. */
      public static LcrReaderType fromValue(int value) {
        // For example, fromValue(4) gives CR_CARDREADER_READER_TYPE_X2, while
        // ReaderType.fromValue(4) gives R12.
        for (LcrReaderType c : values()) {
          if (c.value == value) return c;
        }
        return null;
      }

      @Override public int getValue() {
        return value;
      }
    }
  }

  /**
   * The names match Asset.Reboot.
   */
  public enum Reboot implements WireEnum {
    /**
     * Four separate values, not bit flags: BLE is 2 and AUDIO is 3, so none of them can be
     * combined with YES in one field.
     */
    NO(0),
    YES(1),
    BLE(2),
    AUDIO(3);

    /**
     * Shared by Asset and AssetDescriptor, which both decode their requires_reboot field through
     * this adapter.
     */
    public static final ProtoAdapter<Reboot> ADAPTER = new EnumAdapter<Reboot>(Reboot.class) {
      @Override protected Reboot fromValue(int value) {
        return Reboot.fromValue(value);
      }
    };

    private final int value;

    Reboot(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static Reboot fromValue(int value) {
      // For example, 3 gives AUDIO, and 4 gives null.
      for (Reboot c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }

  /**
   * The names match the app's NdefApplicationType.
   */
  public enum NdefApplicationType implements WireEnum {
    /**
     * NONE is 0; NdefCard and StartReadNdef both use this enum for their ndef_application_type.
     */
    NONE(0),
    LOYALTY(1),
    GIFT_CARD(2),
    MEMBERSHIP(3);

    public static final ProtoAdapter<NdefApplicationType> ADAPTER = new EnumAdapter<NdefApplicationType>(NdefApplicationType.class) {
      @Override protected NdefApplicationType fromValue(int value) {
        return NdefApplicationType.fromValue(value);
      }
    };

    private final int value;

    NdefApplicationType(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static NdefApplicationType fromValue(int value) {
      // For example, 2 gives GIFT_CARD, and 5 gives null.
      for (NdefApplicationType c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }

  /**
   * A firmware asset, its block index table carried as encoded bytes.
   */
  public static final class Asset extends Message<Asset, Asset.Builder> {
    /**
     * Reflective adapter over the five tagged fields; the byte fields decode as ByteString values.
     */
    public static final ProtoAdapter<Asset> ADAPTER = ProtoAdapter.newMessageAdapter(Asset.class);

    private static final long serialVersionUID = 0L;

    /**
     * The bytes are held in an immutable ByteString, and this class never looks inside them.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString encrypted_data;

    /**
     * Boxed, so null (not sent) can be told apart from false.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_blocking;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString header;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString block_index_table;

    /**
     * Uses the shared Reboot enum, decoded through Reboot.fromValue.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$Reboot#ADAPTER"
    )
    public final Reboot requires_reboot;

    /**
     * Each value is stored as given; no length or format check is made on the three byte fields.
     */
    public Asset(ByteString encrypted_data, Boolean is_blocking, ByteString header, ByteString block_index_table, Reboot requires_reboot, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.encrypted_data = encrypted_data;
      this.is_blocking = is_blocking;
      this.header = header;
      this.block_index_table = block_index_table;
      this.requires_reboot = requires_reboot;
    }

    /**
     * ByteString values are immutable, so the builder can share them without copying.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.encrypted_data = encrypted_data;
      builder.is_blocking = is_blocking;
      builder.header = header;
      builder.block_index_table = block_index_table;
      builder.requires_reboot = requires_reboot;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * ByteString equality compares contents, so two assets holding the same bytes in different
     * ByteString objects are equal.
     */
    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Asset)) return false;
      Asset o = (Asset) other;
      return unknownFields().equals(o.unknownFields()) &&
          java.util.Objects.equals(encrypted_data, o.encrypted_data) &&
          java.util.Objects.equals(is_blocking, o.is_blocking) &&
          java.util.Objects.equals(header, o.header) &&
          java.util.Objects.equals(block_index_table, o.block_index_table) &&
          java.util.Objects.equals(requires_reboot, o.requires_reboot);
    }

    /**
     * Cached after the first call; the ByteString hashes depend on the contents, matching equals.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = java.util.Objects.hash(unknownFields(), encrypted_data, is_blocking, header, block_index_table, requires_reboot);
        hashCode = result;
      }
      return result;
    }

    /**
     * Mutable builder for Asset; its setters return the builder for chaining.
     */
    public static final class Builder extends Message.Builder<Asset, Builder> {
      public ByteString encrypted_data;

      public Boolean is_blocking;

      public ByteString header;

      public ByteString block_index_table;

      public Reboot requires_reboot;

      public Builder() {
      }

      public Builder encrypted_data(ByteString encrypted_data) {
        this.encrypted_data = encrypted_data;
        return this;
      }

      public Builder is_blocking(Boolean is_blocking) {
        this.is_blocking = is_blocking;
        return this;
      }

      public Builder header(ByteString header) {
        this.header = header;
        return this;
      }

      public Builder block_index_table(ByteString block_index_table) {
        this.block_index_table = block_index_table;
        return this;
      }

      public Builder requires_reboot(Reboot requires_reboot) {
        this.requires_reboot = requires_reboot;
        return this;
      }

      /**
       * Captures the five fields and the gathered unknown fields in a new immutable Asset.
       */
      @Override public Asset build() {
        return new Asset(encrypted_data, is_blocking, header, block_index_table, requires_reboot, super.buildUnknownFields());
      }
    }
  }

  /**
   * The firmware assets a reader must take.
   */
  public static final class AssetUpdateResponse extends Message<AssetUpdateResponse, AssetUpdateResponse.Builder> {
    /**
     * Reflective adapter; the repeated assets field is read one Asset at a time.
     */
    public static final ProtoAdapter<AssetUpdateResponse> ADAPTER = ProtoAdapter.newMessageAdapter(AssetUpdateResponse.class);

    private static final long serialVersionUID = 0L;

    /**
     * Repeated: each Asset is written as a separate tag-1 entry, and decoding keeps the order in
     * which they arrive.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$Asset#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Asset> assets;

    @WireField(
        tag = 2,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$AssetUpdateResponse$AppUpdate#ADAPTER"
    )
    public final AppUpdate app_update;

    /**
     * The constructor does not keep the list it is given; it copies it, as below.
     */
    public AssetUpdateResponse(List<Asset> assets, AppUpdate app_update, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Copies into an immutable list, so later changes to the builder's list do not reach the
      // message.
      this.assets = Internal.immutableCopyOf("assets", assets);
      this.app_update = app_update;
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      // Gives the builder its own mutable copy, so adding to or removing from it leaves this
      // message's list untouched.
      builder.assets = new java.util.ArrayList<>(assets);
      builder.app_update = app_update;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof AssetUpdateResponse)) return false;
      AssetUpdateResponse o = (AssetUpdateResponse) other;
      // List equality is element by element and order-sensitive, so the same assets in a different
      // order make the messages unequal.
      return unknownFields().equals(o.unknownFields()) &&
          java.util.Objects.equals(assets, o.assets) &&
          java.util.Objects.equals(app_update, o.app_update);
    }

    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = java.util.Objects.hash(unknownFields(), assets, app_update);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<AssetUpdateResponse, Builder> {
      /**
       * Starts as an empty mutable list, so building without setting assets gives an empty list,
       * not null.
       */
      public List<Asset> assets = Internal.newMutableList();

      public AppUpdate app_update;

      public Builder() {
      }

      public Builder assets(List<Asset> assets) {
        // Rejects a list that contains null elements before storing it.
        Internal.checkElementsNotNull(assets);
        // Stores the caller's list itself, not a copy, so changes to that list before build()
        // still show up in the message; build() then copies it.
        this.assets = assets;
        return this;
      }

      public Builder app_update(AppUpdate app_update) {
        this.app_update = app_update;
        return this;
      }

      /**
       * The list copy happens inside the constructor, so later builder edits never affect the
       * built message.
       */
      @Override public AssetUpdateResponse build() {
        return new AssetUpdateResponse(assets, app_update, super.buildUnknownFields());
      }
    }

    /**
     * The names match tarkin AssetUpdateResponse.AppUpdate.
     */
    public enum AppUpdate implements WireEnum {
      /**
       * Three values, 0 to 2; NONE is 0.
       */
      NONE(0),
      SUGGESTED(1),
      REQUIRED(2);

      public static final ProtoAdapter<AppUpdate> ADAPTER = new EnumAdapter<AppUpdate>(AppUpdate.class) {
        @Override protected AppUpdate fromValue(int value) {
          return AppUpdate.fromValue(value);
        }
      };

      private final int value;

      AppUpdate(int value) {
        this.value = value;
      }

      /** The constant for {@code value}, or null. */
      public static AppUpdate fromValue(int value) {
        // For example, 2 gives REQUIRED, and 3 gives null.
        for (AppUpdate c : values()) {
          if (c.value == value) return c;
        }
        return null;
      }

      @Override public int getValue() {
        return value;
      }
    }
  }

  /**
   * A card application the buyer may choose.
   */
  public static final class EmvApplication extends Message<EmvApplication, EmvApplication.Builder> {
    /**
     * Reflective adapter over adf_name and label.
     */
    public static final ProtoAdapter<EmvApplication> ADAPTER = ProtoAdapter.newMessageAdapter(EmvApplication.class);

    private static final long serialVersionUID = 0L;

    /**
     * Raw bytes, kept as a ByteString; this class does not parse or check them.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString adf_name;

    /**
     * Text meant for display; nothing here limits its length or characters.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String label;

    /**
     * Both fields are stored as given; either may be null.
     */
    public EmvApplication(ByteString adf_name, String label, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.adf_name = adf_name;
      this.label = label;
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.adf_name = adf_name;
      builder.label = label;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Two applications are equal only when both the bytes and the label match, together with the
     * unknown fields.
     */
    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof EmvApplication)) return false;
      EmvApplication o = (EmvApplication) other;
      return unknownFields().equals(o.unknownFields()) &&
          java.util.Objects.equals(adf_name, o.adf_name) &&
          java.util.Objects.equals(label, o.label);
    }

    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = java.util.Objects.hash(unknownFields(), adf_name, label);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<EmvApplication, Builder> {
      public ByteString adf_name;

      public String label;

      public Builder() {
      }

      public Builder adf_name(ByteString adf_name) {
        this.adf_name = adf_name;
        return this;
      }

      public Builder label(String label) {
        this.label = label;
        return this;
      }

      /**
       * Captures adf_name, label and the gathered unknown fields.
       */
      @Override public EmvApplication build() {
        return new EmvApplication(adf_name, label, super.buildUnknownFields());
      }
    }
  }

  /**
   * Messages of the firmware update listener.
   */
  public static final class FirmwareUpdateListener extends Message<FirmwareUpdateListener, FirmwareUpdateListener.Builder> {
    /**
     * Reflective adapter for a message that has no fields of its own.
     */
    public static final ProtoAdapter<FirmwareUpdateListener> ADAPTER = ProtoAdapter.newMessageAdapter(FirmwareUpdateListener.class);

    private static final long serialVersionUID = 0L;

    /**
     * Carries only unknown bytes; the data lives in the messages nested inside this class.
     */
    public FirmwareUpdateListener(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FirmwareUpdateListener)) return false;
      FirmwareUpdateListener o = (FirmwareUpdateListener) other;
      // With no declared fields, equality depends only on the unknown bytes.
      return unknownFields().equals(o.unknownFields());
    }

    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = java.util.Objects.hash(unknownFields());
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<FirmwareUpdateListener, Builder> {
      public Builder() {
      }

      /**
       * Builds a message holding only the unknown fields the builder gathered.
       */
      @Override public FirmwareUpdateListener build() {
        return new FirmwareUpdateListener(super.buildUnknownFields());
      }
    }

    /**
     * The protocol versions of the comms layers.
     */
    public static final class CommsProtocolVersion extends Message<CommsProtocolVersion, CommsProtocolVersion.Builder> {
      /**
       * Reflective adapter over the three int32 version fields.
       */
      public static final ProtoAdapter<CommsProtocolVersion> ADAPTER = ProtoAdapter.newMessageAdapter(CommsProtocolVersion.class);

      private static final long serialVersionUID = 0L;

      /**
       * transport, app and ep are three independent int32 values; this class does not compare or
       * order them.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      public final Integer transport;

      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      public final Integer app;

      @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      public final Integer ep;

      /**
       * Each version is stored as given, with null meaning the sender left it out.
       */
      public CommsProtocolVersion(Integer transport, Integer app, Integer ep, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.transport = transport;
        this.app = app;
        this.ep = ep;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.transport = transport;
        builder.app = app;
        builder.ep = ep;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only when all three versions and the unknown bytes match.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CommsProtocolVersion)) return false;
        CommsProtocolVersion o = (CommsProtocolVersion) other;
        return unknownFields().equals(o.unknownFields()) &&
            java.util.Objects.equals(transport, o.transport) &&
            java.util.Objects.equals(app, o.app) &&
            java.util.Objects.equals(ep, o.ep);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields(), transport, app, ep);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<CommsProtocolVersion, Builder> {
        public Integer transport;

        public Integer app;

        public Integer ep;

        public Builder() {
        }

        public Builder transport(Integer transport) {
          this.transport = transport;
          return this;
        }

        public Builder app(Integer app) {
          this.app = app;
          return this;
        }

        public Builder ep(Integer ep) {
          this.ep = ep;
          return this;
        }

        /**
         * Captures the three versions and the gathered unknown fields.
         */
        @Override public CommsProtocolVersion build() {
          return new CommsProtocolVersion(transport, app, ep, super.buildUnknownFields());
        }
      }
    }

    /**
     * A firmware update failed.
     */
    public static final class OnFirmwareUpdateError extends Message<OnFirmwareUpdateError, OnFirmwareUpdateError.Builder> {
      /**
       * Reflective adapter over the single result field.
       */
      public static final ProtoAdapter<OnFirmwareUpdateError> ADAPTER = ProtoAdapter.newMessageAdapter(OnFirmwareUpdateError.class);

      private static final long serialVersionUID = 0L;

      /**
       * Decoded through FirmwareUpdateResult.fromValue, so only 0 and 1 become a constant here.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.cardreader.protos.ReaderProtos$FirmwareUpdateListener$OnFirmwareUpdateError$FirmwareUpdateResult#ADAPTER"
      )
      public final FirmwareUpdateResult result;

      /**
       * Stores the result as given; nothing here forbids CRS_FWUP_RESULT_SUCCESS.
       */
      public OnFirmwareUpdateError(FirmwareUpdateResult result, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only when the result constants and the unknown bytes match.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OnFirmwareUpdateError)) return false;
        OnFirmwareUpdateError o = (OnFirmwareUpdateError) other;
        return unknownFields().equals(o.unknownFields()) &&
            java.util.Objects.equals(result, o.result);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields(), result);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<OnFirmwareUpdateError, Builder> {
        public FirmwareUpdateResult result;

        public Builder() {
        }

        public Builder result(FirmwareUpdateResult result) {
          this.result = result;
          return this;
        }

        /**
         * Captures the result and the gathered unknown fields.
         */
        @Override public OnFirmwareUpdateError build() {
          return new OnFirmwareUpdateError(result, super.buildUnknownFields());
        }
      }

      /**
       * Numbered as the native side numbers it.
       */
      public enum FirmwareUpdateResult implements WireEnum {
        /**
         * Two codes: SUCCESS is 0 and ERROR_UNKNOWN is 1.
         */
        CRS_FWUP_RESULT_SUCCESS(0),
        CRS_FWUP_RESULT_ERROR_UNKNOWN(1);

        public static final ProtoAdapter<FirmwareUpdateResult> ADAPTER = new EnumAdapter<FirmwareUpdateResult>(FirmwareUpdateResult.class) {
          @Override protected FirmwareUpdateResult fromValue(int value) {
            return FirmwareUpdateResult.fromValue(value);
          }
        };

        private final int value;

        FirmwareUpdateResult(int value) {
          this.value = value;
        }

        /** The constant for {@code value}, or null. */
        public static FirmwareUpdateResult fromValue(int value) {
          // For example, 1 gives CRS_FWUP_RESULT_ERROR_UNKNOWN, and 2 gives null.
          for (FirmwareUpdateResult c : values()) {
            if (c.value == value) return c;
          }
          return null;
        }

        @Override public int getValue() {
          return value;
        }
      }
    }
  }

  /**
   * Messages of the presenter listener.
   */
  public static final class PresenterListener extends Message<PresenterListener, PresenterListener.Builder> {
    /**
     * Reflective adapter for a message with no fields of its own.
     */
    public static final ProtoAdapter<PresenterListener> ADAPTER = ProtoAdapter.newMessageAdapter(PresenterListener.class);

    private static final long serialVersionUID = 0L;

    /**
     * Carries only unknown bytes; OnSecureSessionError, nested inside it, is the message with
     * content.
     */
    public PresenterListener(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PresenterListener)) return false;
      PresenterListener o = (PresenterListener) other;
      // With no declared fields, only the unknown bytes decide equality.
      return unknownFields().equals(o.unknownFields());
    }

    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = java.util.Objects.hash(unknownFields());
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<PresenterListener, Builder> {
      public Builder() {
      }

      /**
       * Builds a message holding only the gathered unknown fields.
       */
      @Override public PresenterListener build() {
        return new PresenterListener(super.buildUnknownFields());
      }
    }

    /**
     * A secure session failed.
     */
    public static final class OnSecureSessionError extends Message<OnSecureSessionError, OnSecureSessionError.Builder> {
      /**
       * Reflective adapter over the single result field.
       */
      public static final ProtoAdapter<OnSecureSessionError> ADAPTER = ProtoAdapter.newMessageAdapter(OnSecureSessionError.class);

      private static final long serialVersionUID = 0L;

      /**
       * Decoded through SecureSessionResult.fromValue, so numbers 0 to 12 map to constants and
       * anything else does not.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.cardreader.protos.ReaderProtos$PresenterListener$OnSecureSessionError$SecureSessionResult#ADAPTER"
      )
      public final SecureSessionResult result;

      /**
       * The result is stored as given, null included.
       */
      public OnSecureSessionError(SecureSessionResult result, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only when the result constants and the unknown bytes match.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OnSecureSessionError)) return false;
        OnSecureSessionError o = (OnSecureSessionError) other;
        return unknownFields().equals(o.unknownFields()) &&
            java.util.Objects.equals(result, o.result);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields(), result);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<OnSecureSessionError, Builder> {
        public SecureSessionResult result;

        public Builder() {
        }

        public Builder result(SecureSessionResult result) {
          this.result = result;
          return this;
        }

        /**
         * Captures the result and the gathered unknown fields.
         */
        @Override public OnSecureSessionError build() {
          return new OnSecureSessionError(result, super.buildUnknownFields());
        }
      }

      /**
       * Numbered as the native side numbers it.
       */
      public enum SecureSessionResult implements WireEnum {
        /**
         * Thirteen codes, 0 to 12, in declaration order: SUCCESS is 0 and MAX_READERS_CONNECTED is
         * 12.
         */
        CR_SECURESESSION_FEATURE_RESULT_SUCCESS(0),
        CR_SECURESESSION_FEATURE_RESULT_INVALID_PARAMETER(1),
        CR_SECURESESSION_FEATURE_RESULT_NOT_INITIALIZED(2),
        CR_SECURESESSION_FEATURE_RESULT_ALREADY_INITIALIZED(3),
        CR_SECURESESSION_FEATURE_RESULT_NOT_TERMINATED(4),
        CR_SECURESESSION_FEATURE_RESULT_ALREADY_TERMINATED(5),
        CR_SECURESESSION_FEATURE_RESULT_SESSION_ERROR(6),
        CR_SECURESESSION_FEATURE_RESULT_CALL_UNEXPECTED(7),
        CR_SECURESESSION_FEATURE_RESULT_GENERIC_ERROR(8),
        CR_SECURESESSION_FEATURE_RESULT_NO_READER(9),
        CR_SECURESESSION_FEATURE_RESULT_SERVER_DENY_ERROR(10),
        CR_SECURESESSION_FEATURE_RESULT_MODULE_GENERIC_ERROR(11),
        CR_SECURESESSION_FEATURE_RESULT_MAX_READERS_CONNECTED(12);

        public static final ProtoAdapter<SecureSessionResult> ADAPTER = new EnumAdapter<SecureSessionResult>(SecureSessionResult.class) {
          @Override protected SecureSessionResult fromValue(int value) {
            return SecureSessionResult.fromValue(value);
          }
        };

        private final int value;

        SecureSessionResult(int value) {
          this.value = value;
        }

        /** The constant for {@code value}, or null. */
        public static SecureSessionResult fromValue(int value) {
          // For example, 10 gives CR_SECURESESSION_FEATURE_RESULT_SERVER_DENY_ERROR, and 13 gives
          // null.
          for (SecureSessionResult c : values()) {
            if (c.value == value) return c;
          }
          return null;
        }

        @Override public int getValue() {
          return value;
        }
      }
    }
  }

  /**
   * What the reader says of one firmware asset it is taking: whether it blocks payments, whether
   * it needs a reboot, and its size.
   */
  public static final class AssetDescriptor extends Message<AssetDescriptor, AssetDescriptor.Builder> {
    /**
     * Reflective adapter over the three tagged fields.
     */
    public static final ProtoAdapter<AssetDescriptor> ADAPTER = ProtoAdapter.newMessageAdapter(AssetDescriptor.class);

    private static final long serialVersionUID = 0L;

    /**
     * Boxed, so null (not sent) can be told apart from false.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_blocking;

    /**
     * Uses the same Reboot enum as Asset, so a value can be copied from one to the other without
     * conversion.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$Reboot#ADAPTER"
    )
    public final Reboot requires_reboot;

    /**
     * An INT64 held in a Long; this class neither rejects negative values nor fixes a unit.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long size;

    /**
     * Each field is stored as given.
     */
    public AssetDescriptor(Boolean is_blocking, Reboot requires_reboot, Long size, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.is_blocking = is_blocking;
      this.requires_reboot = requires_reboot;
      this.size = size;
    }

    /**
     * Copies the three fields and the unknown bytes into a new builder.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.is_blocking = is_blocking;
      builder.requires_reboot = requires_reboot;
      builder.size = size;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only when all three fields and the unknown bytes match.
     */
    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof AssetDescriptor)) return false;
      AssetDescriptor o = (AssetDescriptor) other;
      return unknownFields().equals(o.unknownFields()) &&
          java.util.Objects.equals(is_blocking, o.is_blocking) &&
          java.util.Objects.equals(requires_reboot, o.requires_reboot) &&
          java.util.Objects.equals(size, o.size);
    }

    /**
     * Cached after the first call, built from the same four inputs that equals compares.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = java.util.Objects.hash(unknownFields(), is_blocking, requires_reboot, size);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<AssetDescriptor, Builder> {
      public Boolean is_blocking;

      public Reboot requires_reboot;

      public Long size;

      public Builder() {
      }

      public Builder is_blocking(Boolean is_blocking) {
        this.is_blocking = is_blocking;
        return this;
      }

      public Builder requires_reboot(Reboot requires_reboot) {
        this.requires_reboot = requires_reboot;
        return this;
      }

      public Builder size(Long size) {
        this.size = size;
        return this;
      }

      /**
       * Captures the three fields and the gathered unknown fields.
       */
      @Override public AssetDescriptor build() {
        return new AssetDescriptor(is_blocking, requires_reboot, size, super.buildUnknownFields());
      }
    }
  }

  /**
   * An NDEF card to write: its application, merchant, card id and type.
   */
  public static final class NdefCard extends Message<NdefCard, NdefCard.Builder> {
    /**
     * Reflective adapter over the four tagged fields.
     */
    public static final ProtoAdapter<NdefCard> ADAPTER = ProtoAdapter.newMessageAdapter(NdefCard.class);

    private static final long serialVersionUID = 0L;

    /**
     * Decoded through NdefApplicationType.fromValue.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$NdefApplicationType#ADAPTER"
    )
    public final NdefApplicationType ndef_application_type;

    /**
     * Raw bytes, kept as a ByteString and not parsed here.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString merchant_id;

    /**
     * Raw bytes, like merchant_id; this class sets no length for them.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString card_id;

    /**
     * A plain int32 rather than an enum, so any number is accepted and none is checked here.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer card_type;

    /**
     * Each field is stored as given, with null meaning not sent.
     */
    public NdefCard(NdefApplicationType ndef_application_type, ByteString merchant_id, ByteString card_id, Integer card_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.ndef_application_type = ndef_application_type;
      this.merchant_id = merchant_id;
      this.card_id = card_id;
      this.card_type = card_type;
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.ndef_application_type = ndef_application_type;
      builder.merchant_id = merchant_id;
      builder.card_id = card_id;
      builder.card_type = card_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only when the application type, both byte fields, card_type and the unknown bytes all
     * match.
     */
    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof NdefCard)) return false;
      NdefCard o = (NdefCard) other;
      return unknownFields().equals(o.unknownFields()) &&
          java.util.Objects.equals(ndef_application_type, o.ndef_application_type) &&
          java.util.Objects.equals(merchant_id, o.merchant_id) &&
          java.util.Objects.equals(card_id, o.card_id) &&
          java.util.Objects.equals(card_type, o.card_type);
    }

    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = java.util.Objects.hash(unknownFields(), ndef_application_type, merchant_id, card_id, card_type);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<NdefCard, Builder> {
      public NdefApplicationType ndef_application_type;

      public ByteString merchant_id;

      public ByteString card_id;

      public Integer card_type;

      public Builder() {
      }

      public Builder ndef_application_type(NdefApplicationType ndef_application_type) {
        this.ndef_application_type = ndef_application_type;
        return this;
      }

      public Builder merchant_id(ByteString merchant_id) {
        this.merchant_id = merchant_id;
        return this;
      }

      public Builder card_id(ByteString card_id) {
        this.card_id = card_id;
        return this;
      }

      public Builder card_type(Integer card_type) {
        this.card_type = card_type;
        return this;
      }

      /**
       * Captures the four fields and the gathered unknown fields.
       */
      @Override public NdefCard build() {
        return new NdefCard(ndef_application_type, merchant_id, card_id, card_type, super.buildUnknownFields());
      }
    }
  }

  /**
   * The commands a remote reader takes.
   */
  public static final class CardReader {
    /**
     * Private because CardReader only groups the command messages and is never instantiated.
     */
    private CardReader() {
    }

    /**
     * Resets the reader.
     */
    public static final class Reset extends Message<Reset, Reset.Builder> {
      /**
       * Reflective adapter for a command that has no fields.
       */
      public static final ProtoAdapter<Reset> ADAPTER = ProtoAdapter.newMessageAdapter(Reset.class);

      private static final long serialVersionUID = 0L;

      /**
       * The no-argument form uses empty unknown fields, so new Reset() is the usual way to make
       * the command.
       */
      public Reset() {
        this(ByteString.EMPTY);
      }

      public Reset(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Any two Reset messages without unknown bytes are equal.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Reset)) return false;
        Reset o = (Reset) other;
        return unknownFields().equals(o.unknownFields());
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields());
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<Reset, Builder> {
        public Builder() {
        }

        /**
         * Builds a Reset that holds only the gathered unknown fields.
         */
        @Override public Reset build() {
          return new Reset(super.buildUnknownFields());
        }
      }
    }

    /**
     * Starts a payment for the authorized amount.
     */
    public static final class StartPayment extends Message<StartPayment, StartPayment.Builder> {
      /**
       * Reflective adapter over amount_authorized and current_time_millis.
       */
      public static final ProtoAdapter<StartPayment> ADAPTER = ProtoAdapter.newMessageAdapter(StartPayment.class);

      private static final long serialVersionUID = 0L;

      /**
       * An INT64 held in a Long; this class neither fixes the unit of the amount nor checks its
       * sign.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long amount_authorized;

      /**
       * A Long that the sender fills; nothing here reads the clock or checks the value.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long current_time_millis;

      /**
       * Both values are stored as given, with null meaning not sent.
       */
      public StartPayment(Long amount_authorized, Long current_time_millis, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.amount_authorized = amount_authorized;
        this.current_time_millis = current_time_millis;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.amount_authorized = amount_authorized;
        builder.current_time_millis = current_time_millis;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * instanceof keeps a StartPayment from ever equaling a StartRefund or
       * StartStoreAndForwardPayment with the same values.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StartPayment)) return false;
        StartPayment o = (StartPayment) other;
        return unknownFields().equals(o.unknownFields()) &&
            java.util.Objects.equals(amount_authorized, o.amount_authorized) &&
            java.util.Objects.equals(current_time_millis, o.current_time_millis);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields(), amount_authorized, current_time_millis);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<StartPayment, Builder> {
        public Long amount_authorized;

        public Long current_time_millis;

        public Builder() {
        }

        public Builder amount_authorized(Long amount_authorized) {
          this.amount_authorized = amount_authorized;
          return this;
        }

        public Builder current_time_millis(Long current_time_millis) {
          this.current_time_millis = current_time_millis;
          return this;
        }

        /**
         * Captures the two values and the gathered unknown fields.
         */
        @Override public StartPayment build() {
          return new StartPayment(amount_authorized, current_time_millis, super.buildUnknownFields());
        }
      }
    }

    /**
     * Starts a refund for the authorized amount.
     */
    public static final class StartRefund extends Message<StartRefund, StartRefund.Builder> {
      /**
       * Same two fields and tags as StartPayment, so the encoded bytes can be identical; what
       * tells them apart is the SendMessageToReader field that holds each one.
       */
      public static final ProtoAdapter<StartRefund> ADAPTER = ProtoAdapter.newMessageAdapter(StartRefund.class);

      private static final long serialVersionUID = 0L;

      /**
       * The amount for the refund, in the same INT64 form as in StartPayment.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long amount_authorized;

      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long current_time_millis;

      /**
       * Both values are stored as given.
       */
      public StartRefund(Long amount_authorized, Long current_time_millis, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.amount_authorized = amount_authorized;
        this.current_time_millis = current_time_millis;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.amount_authorized = amount_authorized;
        builder.current_time_millis = current_time_millis;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Compares both values and the unknown bytes; a StartPayment with the same values is still
       * unequal because of the instanceof check.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StartRefund)) return false;
        StartRefund o = (StartRefund) other;
        return unknownFields().equals(o.unknownFields()) &&
            java.util.Objects.equals(amount_authorized, o.amount_authorized) &&
            java.util.Objects.equals(current_time_millis, o.current_time_millis);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields(), amount_authorized, current_time_millis);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<StartRefund, Builder> {
        public Long amount_authorized;

        public Long current_time_millis;

        public Builder() {
        }

        public Builder amount_authorized(Long amount_authorized) {
          this.amount_authorized = amount_authorized;
          return this;
        }

        public Builder current_time_millis(Long current_time_millis) {
          this.current_time_millis = current_time_millis;
          return this;
        }

        /**
         * Captures the two values and the gathered unknown fields.
         */
        @Override public StartRefund build() {
          return new StartRefund(amount_authorized, current_time_millis, super.buildUnknownFields());
        }
      }
    }

    /**
     * Starts a payment to be authorized later (offline).
     */
    public static final class StartStoreAndForwardPayment extends Message<StartStoreAndForwardPayment, StartStoreAndForwardPayment.Builder> {
      /**
       * Reflective adapter; the layout is the same as StartPayment's, tags 1 and 2.
       */
      public static final ProtoAdapter<StartStoreAndForwardPayment> ADAPTER = ProtoAdapter.newMessageAdapter(StartStoreAndForwardPayment.class);

      private static final long serialVersionUID = 0L;

      /**
       * The amount, an INT64 held in a Long; this class does not check it.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long amount_authorized;

      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long current_time_millis;

      /**
       * Both values are stored as given, with null meaning not sent.
       */
      public StartStoreAndForwardPayment(Long amount_authorized, Long current_time_millis, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.amount_authorized = amount_authorized;
        this.current_time_millis = current_time_millis;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.amount_authorized = amount_authorized;
        builder.current_time_millis = current_time_millis;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only to another StartStoreAndForwardPayment with the same two values and the same
       * unknown bytes.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StartStoreAndForwardPayment)) return false;
        StartStoreAndForwardPayment o = (StartStoreAndForwardPayment) other;
        return unknownFields().equals(o.unknownFields()) &&
            java.util.Objects.equals(amount_authorized, o.amount_authorized) &&
            java.util.Objects.equals(current_time_millis, o.current_time_millis);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields(), amount_authorized, current_time_millis);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<StartStoreAndForwardPayment, Builder> {
        public Long amount_authorized;

        public Long current_time_millis;

        public Builder() {
        }

        public Builder amount_authorized(Long amount_authorized) {
          this.amount_authorized = amount_authorized;
          return this;
        }

        public Builder current_time_millis(Long current_time_millis) {
          this.current_time_millis = current_time_millis;
          return this;
        }

        /**
         * Captures the two values and the gathered unknown fields.
         */
        @Override public StartStoreAndForwardPayment build() {
          return new StartStoreAndForwardPayment(amount_authorized, current_time_millis, super.buildUnknownFields());
        }
      }
    }

    /**
     * Reads an NDEF card.
     */
    public static final class StartReadNdef extends Message<StartReadNdef, StartReadNdef.Builder> {
      /**
       * Reflective adapter over ndef_application_type and merchant_id.
       */
      public static final ProtoAdapter<StartReadNdef> ADAPTER = ProtoAdapter.newMessageAdapter(StartReadNdef.class);

      private static final long serialVersionUID = 0L;

      /**
       * Uses the shared NdefApplicationType enum, decoded through its fromValue.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.cardreader.protos.ReaderProtos$NdefApplicationType#ADAPTER"
      )
      public final NdefApplicationType ndef_application_type;

      /**
       * Raw merchant bytes, held as a ByteString and not parsed here.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      public final ByteString merchant_id;

      /**
       * Both fields are stored as given.
       */
      public StartReadNdef(NdefApplicationType ndef_application_type, ByteString merchant_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ndef_application_type = ndef_application_type;
        this.merchant_id = merchant_id;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ndef_application_type = ndef_application_type;
        builder.merchant_id = merchant_id;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StartReadNdef)) return false;
        StartReadNdef o = (StartReadNdef) other;
        return unknownFields().equals(o.unknownFields()) &&
            java.util.Objects.equals(ndef_application_type, o.ndef_application_type) &&
            java.util.Objects.equals(merchant_id, o.merchant_id);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields(), ndef_application_type, merchant_id);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<StartReadNdef, Builder> {
        public NdefApplicationType ndef_application_type;

        public ByteString merchant_id;

        public Builder() {
        }

        public Builder ndef_application_type(NdefApplicationType ndef_application_type) {
          this.ndef_application_type = ndef_application_type;
          return this;
        }

        public Builder merchant_id(ByteString merchant_id) {
          this.merchant_id = merchant_id;
          return this;
        }

        /**
         * Captures the two fields and the gathered unknown fields.
         */
        @Override public StartReadNdef build() {
          return new StartReadNdef(ndef_application_type, merchant_id, super.buildUnknownFields());
        }
      }
    }

    /**
     * Writes an NDEF card, over an existing one when override_ is set.
     */
    public static final class StartWriteNdef extends Message<StartWriteNdef, StartWriteNdef.Builder> {
      /**
       * Reflective adapter; ndef_card is read through NdefCard.ADAPTER as a nested message.
       */
      public static final ProtoAdapter<StartWriteNdef> ADAPTER = ProtoAdapter.newMessageAdapter(StartWriteNdef.class);

      private static final long serialVersionUID = 0L;

      /**
       * A nested NdefCard, encoded as its own length-delimited message.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.cardreader.protos.ReaderProtos$NdefCard#ADAPTER"
      )
      public final NdefCard ndef_card;

      /**
       * Named with a trailing underscore in Java; the wire knows it only by tag 2, so the Java
       * name does not affect the bytes.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean override_;

      /**
       * Both fields are stored as given; a null override_ is not replaced by false.
       */
      public StartWriteNdef(NdefCard ndef_card, Boolean override_, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ndef_card = ndef_card;
        this.override_ = override_;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ndef_card = ndef_card;
        builder.override_ = override_;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * ndef_card is compared with NdefCard.equals, which includes its own unknown bytes.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StartWriteNdef)) return false;
        StartWriteNdef o = (StartWriteNdef) other;
        return unknownFields().equals(o.unknownFields()) &&
            java.util.Objects.equals(ndef_card, o.ndef_card) &&
            java.util.Objects.equals(override_, o.override_);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields(), ndef_card, override_);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<StartWriteNdef, Builder> {
        public NdefCard ndef_card;

        public Boolean override_;

        public Builder() {
        }

        public Builder ndef_card(NdefCard ndef_card) {
          this.ndef_card = ndef_card;
          return this;
        }

        public Builder override_(Boolean override_) {
          this.override_ = override_;
          return this;
        }

        /**
         * Captures the card, the override_ flag and the gathered unknown fields.
         */
        @Override public StartWriteNdef build() {
          return new StartWriteNdef(ndef_card, override_, super.buildUnknownFields());
        }
      }
    }

    /**
     * Asks for the inserted card's information.
     */
    public static final class GetCardInfo extends Message<GetCardInfo, GetCardInfo.Builder> {
      /**
       * Reflective adapter over the single time_millis field.
       */
      public static final ProtoAdapter<GetCardInfo> ADAPTER = ProtoAdapter.newMessageAdapter(GetCardInfo.class);

      private static final long serialVersionUID = 0L;

      /**
       * A Long supplied by the sender; this class does not read any clock.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long time_millis;

      /**
       * The value is stored as given, with null meaning not sent.
       */
      public GetCardInfo(Long time_millis, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.time_millis = time_millis;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.time_millis = time_millis;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetCardInfo)) return false;
        GetCardInfo o = (GetCardInfo) other;
        return unknownFields().equals(o.unknownFields()) &&
            java.util.Objects.equals(time_millis, o.time_millis);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields(), time_millis);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<GetCardInfo, Builder> {
        public Long time_millis;

        public Builder() {
        }

        public Builder time_millis(Long time_millis) {
          this.time_millis = time_millis;
          return this;
        }

        /**
         * Captures time_millis and the gathered unknown fields.
         */
        @Override public GetCardInfo build() {
          return new GetCardInfo(time_millis, super.buildUnknownFields());
        }
      }
    }

    /**
     * Starts a payment that also reads a loyalty pass.
     */
    public static final class StartVasPayment extends Message<StartVasPayment, StartVasPayment.Builder> {
      /**
       * Reflective adapter over the four tagged fields.
       */
      public static final ProtoAdapter<StartVasPayment> ADAPTER = ProtoAdapter.newMessageAdapter(StartVasPayment.class);

      private static final long serialVersionUID = 0L;

      /**
       * Raw bytes, held as a ByteString and not parsed here.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      public final ByteString merchant_loyalty_id;

      /**
       * A plain String; nothing here checks that it is a well-formed URL.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String pass_url;

      /**
       * Same INT64 amount as in StartPayment, here at tag 3 rather than tag 1.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long amount_authorized;

      @WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public final Long current_time_millis;

      /**
       * All four fields are stored as given.
       */
      public StartVasPayment(ByteString merchant_loyalty_id, String pass_url, Long amount_authorized, Long current_time_millis, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.merchant_loyalty_id = merchant_loyalty_id;
        this.pass_url = pass_url;
        this.amount_authorized = amount_authorized;
        this.current_time_millis = current_time_millis;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.merchant_loyalty_id = merchant_loyalty_id;
        builder.pass_url = pass_url;
        builder.amount_authorized = amount_authorized;
        builder.current_time_millis = current_time_millis;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only when all four fields and the unknown bytes match.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StartVasPayment)) return false;
        StartVasPayment o = (StartVasPayment) other;
        return unknownFields().equals(o.unknownFields()) &&
            java.util.Objects.equals(merchant_loyalty_id, o.merchant_loyalty_id) &&
            java.util.Objects.equals(pass_url, o.pass_url) &&
            java.util.Objects.equals(amount_authorized, o.amount_authorized) &&
            java.util.Objects.equals(current_time_millis, o.current_time_millis);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields(), merchant_loyalty_id, pass_url, amount_authorized, current_time_millis);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<StartVasPayment, Builder> {
        public ByteString merchant_loyalty_id;

        public String pass_url;

        public Long amount_authorized;

        public Long current_time_millis;

        public Builder() {
        }

        public Builder merchant_loyalty_id(ByteString merchant_loyalty_id) {
          this.merchant_loyalty_id = merchant_loyalty_id;
          return this;
        }

        public Builder pass_url(String pass_url) {
          this.pass_url = pass_url;
          return this;
        }

        public Builder amount_authorized(Long amount_authorized) {
          this.amount_authorized = amount_authorized;
          return this;
        }

        public Builder current_time_millis(Long current_time_millis) {
          this.current_time_millis = current_time_millis;
          return this;
        }

        /**
         * Captures the four fields and the gathered unknown fields.
         */
        @Override public StartVasPayment build() {
          return new StartVasPayment(merchant_loyalty_id, pass_url, amount_authorized, current_time_millis, super.buildUnknownFields());
        }
      }
    }

    /**
     * Reads a loyalty pass with no payment.
     */
    public static final class StartVasOnly extends Message<StartVasOnly, StartVasOnly.Builder> {
      /**
       * Reflective adapter over the single merchant_loyalty_id field.
       */
      public static final ProtoAdapter<StartVasOnly> ADAPTER = ProtoAdapter.newMessageAdapter(StartVasOnly.class);

      private static final long serialVersionUID = 0L;

      /**
       * Same bytes field as in StartVasPayment, both at tag 1.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      public final ByteString merchant_loyalty_id;

      /**
       * The bytes are stored as given.
       */
      public StartVasOnly(ByteString merchant_loyalty_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.merchant_loyalty_id = merchant_loyalty_id;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.merchant_loyalty_id = merchant_loyalty_id;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StartVasOnly)) return false;
        StartVasOnly o = (StartVasOnly) other;
        return unknownFields().equals(o.unknownFields()) &&
            java.util.Objects.equals(merchant_loyalty_id, o.merchant_loyalty_id);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields(), merchant_loyalty_id);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<StartVasOnly, Builder> {
        public ByteString merchant_loyalty_id;

        public Builder() {
        }

        public Builder merchant_loyalty_id(ByteString merchant_loyalty_id) {
          this.merchant_loyalty_id = merchant_loyalty_id;
          return this;
        }

        /**
         * Captures the id and the gathered unknown fields.
         */
        @Override public StartVasOnly build() {
          return new StartVasOnly(merchant_loyalty_id, super.buildUnknownFields());
        }
      }
    }

    /**
     * Turns swipe passthrough on or off.
     */
    public static final class EnableSwipePassthrough extends Message<EnableSwipePassthrough, EnableSwipePassthrough.Builder> {
      /**
       * Reflective adapter over the single enable flag.
       */
      public static final ProtoAdapter<EnableSwipePassthrough> ADAPTER = ProtoAdapter.newMessageAdapter(EnableSwipePassthrough.class);

      private static final long serialVersionUID = 0L;

      /**
       * Boxed, so a message can carry true, false or nothing; this class gives null no meaning.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean enable;

      /**
       * The flag is stored as given.
       */
      public EnableSwipePassthrough(Boolean enable, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.enable = enable;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.enable = enable;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EnableSwipePassthrough)) return false;
        EnableSwipePassthrough o = (EnableSwipePassthrough) other;
        return unknownFields().equals(o.unknownFields()) &&
            java.util.Objects.equals(enable, o.enable);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields(), enable);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<EnableSwipePassthrough, Builder> {
        public Boolean enable;

        public Builder() {
        }

        public Builder enable(Boolean enable) {
          this.enable = enable;
          return this;
        }

        /**
         * Captures the flag and the gathered unknown fields.
         */
        @Override public EnableSwipePassthrough build() {
          return new EnableSwipePassthrough(enable, super.buildUnknownFields());
        }
      }
    }

    /**
     * Cancels the payment under way.
     */
    public static final class CancelPayment extends Message<CancelPayment, CancelPayment.Builder> {
      /**
       * Reflective adapter for a command that has no fields.
       */
      public static final ProtoAdapter<CancelPayment> ADAPTER = ProtoAdapter.newMessageAdapter(CancelPayment.class);

      private static final long serialVersionUID = 0L;

      /**
       * The no-argument form supplies empty unknown fields.
       */
      public CancelPayment() {
        this(ByteString.EMPTY);
      }

      public CancelPayment(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * With no fields, only the unknown bytes decide equality.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CancelPayment)) return false;
        CancelPayment o = (CancelPayment) other;
        return unknownFields().equals(o.unknownFields());
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields());
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<CancelPayment, Builder> {
        public Builder() {
        }

        @Override public CancelPayment build() {
          return new CancelPayment(super.buildUnknownFields());
        }
      }
    }

    /**
     * The issuer's response to the card's authorization request.
     */
    public static final class ProcessARPC extends Message<ProcessARPC, ProcessARPC.Builder> {
      /**
       * Reflective adapter over the single data_ field.
       */
      public static final ProtoAdapter<ProcessARPC> ADAPTER = ProtoAdapter.newMessageAdapter(ProcessARPC.class);

      private static final long serialVersionUID = 0L;

      /**
       * The trailing underscore is only in the Java name; the bytes are carried as-is at tag 1 and
       * not parsed here.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      public final ByteString data_;

      /**
       * The bytes are stored as given.
       */
      public ProcessARPC(ByteString data_, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.data_ = data_;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.data_ = data_;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Compares the contents of data_ and the unknown bytes.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ProcessARPC)) return false;
        ProcessARPC o = (ProcessARPC) other;
        return unknownFields().equals(o.unknownFields()) &&
            java.util.Objects.equals(data_, o.data_);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields(), data_);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<ProcessARPC, Builder> {
        public ByteString data_;

        public Builder() {
        }

        public Builder data_(ByteString data_) {
          this.data_ = data_;
          return this;
        }

        /**
         * Captures data_ and the gathered unknown fields.
         */
        @Override public ProcessARPC build() {
          return new ProcessARPC(data_, super.buildUnknownFields());
        }
      }
    }

    /**
     * The EMV application the buyer chose.
     */
    public static final class SelectApplication extends Message<SelectApplication, SelectApplication.Builder> {
      /**
       * Reflective adapter; emv_application is read through EmvApplication.ADAPTER.
       */
      public static final ProtoAdapter<SelectApplication> ADAPTER = ProtoAdapter.newMessageAdapter(SelectApplication.class);

      private static final long serialVersionUID = 0L;

      /**
       * A nested EmvApplication, so the choice travels with both its adf_name bytes and its label.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.cardreader.protos.ReaderProtos$EmvApplication#ADAPTER"
      )
      public final EmvApplication emv_application;

      public SelectApplication(EmvApplication emv_application, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.emv_application = emv_application;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.emv_application = emv_application;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Delegates to EmvApplication.equals for the nested application.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SelectApplication)) return false;
        SelectApplication o = (SelectApplication) other;
        return unknownFields().equals(o.unknownFields()) &&
            java.util.Objects.equals(emv_application, o.emv_application);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields(), emv_application);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<SelectApplication, Builder> {
        public EmvApplication emv_application;

        public Builder() {
        }

        public Builder emv_application(EmvApplication emv_application) {
          this.emv_application = emv_application;
          return this;
        }

        @Override public SelectApplication build() {
          return new SelectApplication(emv_application, super.buildUnknownFields());
        }
      }
    }

    /**
     * The account type the buyer chose, as the native enum's value.
     */
    public static final class SelectAccountType extends Message<SelectAccountType, SelectAccountType.Builder> {
      /**
       * Reflective adapter over the single account_type field.
       */
      public static final ProtoAdapter<SelectAccountType> ADAPTER = ProtoAdapter.newMessageAdapter(SelectAccountType.class);

      private static final long serialVersionUID = 0L;

      /**
       * A plain int32: any number is accepted, and nothing here maps it to a constant.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      public final Integer account_type;

      /**
       * The number is stored as given.
       */
      public SelectAccountType(Integer account_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.account_type = account_type;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.account_type = account_type;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SelectAccountType)) return false;
        SelectAccountType o = (SelectAccountType) other;
        return unknownFields().equals(o.unknownFields()) &&
            java.util.Objects.equals(account_type, o.account_type);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields(), account_type);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<SelectAccountType, Builder> {
        public Integer account_type;

        public Builder() {
        }

        public Builder account_type(Integer account_type) {
          this.account_type = account_type;
          return this;
        }

        @Override public SelectAccountType build() {
          return new SelectAccountType(account_type, super.buildUnknownFields());
        }
      }
    }

    /**
     * The reader's tamper data reached the server.
     */
    public static final class OnTamperDataSent extends Message<OnTamperDataSent, OnTamperDataSent.Builder> {
      /**
       * Reflective adapter for a notice that has no fields.
       */
      public static final ProtoAdapter<OnTamperDataSent> ADAPTER = ProtoAdapter.newMessageAdapter(OnTamperDataSent.class);

      private static final long serialVersionUID = 0L;

      /**
       * The no-argument form supplies empty unknown fields.
       */
      public OnTamperDataSent() {
        this(ByteString.EMPTY);
      }

      public OnTamperDataSent(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * instanceof keeps this from equaling an OnCoreDumpDataSent, even though both have no
       * fields.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OnTamperDataSent)) return false;
        OnTamperDataSent o = (OnTamperDataSent) other;
        return unknownFields().equals(o.unknownFields());
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields());
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<OnTamperDataSent, Builder> {
        public Builder() {
        }

        @Override public OnTamperDataSent build() {
          return new OnTamperDataSent(super.buildUnknownFields());
        }
      }
    }

    /**
     * The reader's core dump reached the server.
     */
    public static final class OnCoreDumpDataSent extends Message<OnCoreDumpDataSent, OnCoreDumpDataSent.Builder> {
      /**
       * Reflective adapter for a notice that has no fields.
       */
      public static final ProtoAdapter<OnCoreDumpDataSent> ADAPTER = ProtoAdapter.newMessageAdapter(OnCoreDumpDataSent.class);

      private static final long serialVersionUID = 0L;

      /**
       * The no-argument form supplies empty unknown fields.
       */
      public OnCoreDumpDataSent() {
        this(ByteString.EMPTY);
      }

      public OnCoreDumpDataSent(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal to any other OnCoreDumpDataSent with the same unknown bytes.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OnCoreDumpDataSent)) return false;
        OnCoreDumpDataSent o = (OnCoreDumpDataSent) other;
        return unknownFields().equals(o.unknownFields());
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields());
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<OnCoreDumpDataSent, Builder> {
        public Builder() {
        }

        @Override public OnCoreDumpDataSent build() {
          return new OnCoreDumpDataSent(super.buildUnknownFields());
        }
      }
    }

    /**
     * A secure session message from the server.
     */
    public static final class ProcessSecureSessionMessageFromServer extends Message<ProcessSecureSessionMessageFromServer, ProcessSecureSessionMessageFromServer.Builder> {
      /**
       * Reflective adapter over the single payload field.
       */
      public static final ProtoAdapter<ProcessSecureSessionMessageFromServer> ADAPTER = ProtoAdapter.newMessageAdapter(ProcessSecureSessionMessageFromServer.class);

      private static final long serialVersionUID = 0L;

      /**
       * Carried as bytes and not parsed here; the reader side interprets them.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      public final ByteString payload;

      /**
       * The payload is stored as given.
       */
      public ProcessSecureSessionMessageFromServer(ByteString payload, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.payload = payload;
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.payload = payload;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Compares payload contents and the unknown bytes.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ProcessSecureSessionMessageFromServer)) return false;
        ProcessSecureSessionMessageFromServer o = (ProcessSecureSessionMessageFromServer) other;
        return unknownFields().equals(o.unknownFields()) &&
            java.util.Objects.equals(payload, o.payload);
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields(), payload);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<ProcessSecureSessionMessageFromServer, Builder> {
        public ByteString payload;

        public Builder() {
        }

        public Builder payload(ByteString payload) {
          this.payload = payload;
          return this;
        }

        /**
         * Captures the payload and the gathered unknown fields.
         */
        @Override public ProcessSecureSessionMessageFromServer build() {
          return new ProcessSecureSessionMessageFromServer(payload, super.buildUnknownFields());
        }
      }
    }

    /**
     * Gives up the secure session under way.
     */
    public static final class AbortSecureSession extends Message<AbortSecureSession, AbortSecureSession.Builder> {
      /**
       * Reflective adapter for a command that has no fields.
       */
      public static final ProtoAdapter<AbortSecureSession> ADAPTER = ProtoAdapter.newMessageAdapter(AbortSecureSession.class);

      private static final long serialVersionUID = 0L;

      /**
       * The no-argument form supplies empty unknown fields.
       */
      public AbortSecureSession() {
        this(ByteString.EMPTY);
      }

      public AbortSecureSession(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
      }

      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Any two AbortSecureSession messages without unknown bytes are equal, so the reason for
       * aborting cannot come from this message itself.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AbortSecureSession)) return false;
        AbortSecureSession o = (AbortSecureSession) other;
        return unknownFields().equals(o.unknownFields());
      }

      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = java.util.Objects.hash(unknownFields());
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<AbortSecureSession, Builder> {
        public Builder() {
        }

        /**
         * Builds an AbortSecureSession holding only the gathered unknown fields.
         */
        @Override public AbortSecureSession build() {
          return new AbortSecureSession(super.buildUnknownFields());
        }
      }
    }
  }

  /**
   * One command for a remote reader; exactly one field is set.
   */
  public static final class SendMessageToReader extends Message<SendMessageToReader, SendMessageToReader.Builder> {
    /**
     * Reflective adapter over the 20 command fields; decoding fills whichever field matches each
     * tag it finds.
     */
    public static final ProtoAdapter<SendMessageToReader> ADAPTER = ProtoAdapter.newMessageAdapter(SendMessageToReader.class);

    private static final long serialVersionUID = 0L;

    /**
     * Each field has its own tag from 1 to 20, so the tag on the wire alone tells a receiver which
     * command arrived.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$Reset#ADAPTER"
    )
    public final CardReader.Reset reset;

    /**
     * Tags 2, 3 and 6 hold messages with the same layout, so the field used, not the bytes, tells
     * a payment from a store-and-forward payment or a refund.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$StartPayment#ADAPTER"
    )
    public final CardReader.StartPayment start_payment;

    @WireField(
        tag = 3,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$StartStoreAndForwardPayment#ADAPTER"
    )
    public final CardReader.StartStoreAndForwardPayment start_store_and_forward_payment;

    @WireField(
        tag = 4,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$StartVasPayment#ADAPTER"
    )
    public final CardReader.StartVasPayment start_vas_payment;

    @WireField(
        tag = 5,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$StartVasOnly#ADAPTER"
    )
    public final CardReader.StartVasOnly start_vas_only;

    @WireField(
        tag = 6,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$StartRefund#ADAPTER"
    )
    public final CardReader.StartRefund start_refund;

    @WireField(
        tag = 7,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$EnableSwipePassthrough#ADAPTER"
    )
    public final CardReader.EnableSwipePassthrough enable_swipe_passthrough;

    @WireField(
        tag = 8,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$GetCardInfo#ADAPTER"
    )
    public final CardReader.GetCardInfo get_card_info;

    @WireField(
        tag = 9,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$CancelPayment#ADAPTER"
    )
    public final CardReader.CancelPayment cancel_payment;

    @WireField(
        tag = 10,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$ProcessARPC#ADAPTER"
    )
    public final CardReader.ProcessARPC process_arpc;

    @WireField(
        tag = 11,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$SelectApplication#ADAPTER"
    )
    public final CardReader.SelectApplication select_application;

    @WireField(
        tag = 12,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$OnTamperDataSent#ADAPTER"
    )
    public final CardReader.OnTamperDataSent on_tamper_data_sent;

    @WireField(
        tag = 13,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$OnCoreDumpDataSent#ADAPTER"
    )
    public final CardReader.OnCoreDumpDataSent on_core_dump_data_sent;

    @WireField(
        tag = 14,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$ProcessSecureSessionMessageFromServer#ADAPTER"
    )
    public final CardReader.ProcessSecureSessionMessageFromServer process_secure_session_message_from_server;

    /**
     * Tags 15 to 17 share the AbortSecureSession type, which has no fields; the field chosen is
     * the only thing that carries the kind of error.
     */
    @WireField(
        tag = 15,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$AbortSecureSession#ADAPTER"
    )
    public final CardReader.AbortSecureSession abort_secure_session_client_error;

    /**
     * Decoding tag 16 fills this field, not abort_secure_session_client_error, even though both
     * hold the same type.
     */
    @WireField(
        tag = 16,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$AbortSecureSession#ADAPTER"
    )
    public final CardReader.AbortSecureSession abort_secure_session_network_error;

    @WireField(
        tag = 17,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$AbortSecureSession#ADAPTER"
    )
    public final CardReader.AbortSecureSession abort_secure_session_server_error;

    @WireField(
        tag = 18,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$StartReadNdef#ADAPTER"
    )
    public final CardReader.StartReadNdef start_read_ndef;

    @WireField(
        tag = 19,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$StartWriteNdef#ADAPTER"
    )
    public final CardReader.StartWriteNdef start_write_ndef;

    @WireField(
        tag = 20,
        adapter = "com.squareup.cardreader.protos.ReaderProtos$CardReader$SelectAccountType#ADAPTER"
    )
    public final CardReader.SelectAccountType select_account_type;

    /**
     * Takes the 20 commands positionally in tag order, then the unknown fields. Several share a
     * type, such as the three AbortSecureSession values, so a misplaced argument still compiles.
     */
    public SendMessageToReader(CardReader.Reset reset, CardReader.StartPayment start_payment, CardReader.StartStoreAndForwardPayment start_store_and_forward_payment, CardReader.StartVasPayment start_vas_payment, CardReader.StartVasOnly start_vas_only, CardReader.StartRefund start_refund, CardReader.EnableSwipePassthrough enable_swipe_passthrough, CardReader.GetCardInfo get_card_info, CardReader.CancelPayment cancel_payment, CardReader.ProcessARPC process_arpc, CardReader.SelectApplication select_application, CardReader.OnTamperDataSent on_tamper_data_sent, CardReader.OnCoreDumpDataSent on_core_dump_data_sent, CardReader.ProcessSecureSessionMessageFromServer process_secure_session_message_from_server, CardReader.AbortSecureSession abort_secure_session_client_error, CardReader.AbortSecureSession abort_secure_session_network_error, CardReader.AbortSecureSession abort_secure_session_server_error, CardReader.StartReadNdef start_read_ndef, CardReader.StartWriteNdef start_write_ndef, CardReader.SelectAccountType select_account_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.reset = reset;
      this.start_payment = start_payment;
      this.start_store_and_forward_payment = start_store_and_forward_payment;
      this.start_vas_payment = start_vas_payment;
      this.start_vas_only = start_vas_only;
      this.start_refund = start_refund;
      this.enable_swipe_passthrough = enable_swipe_passthrough;
      this.get_card_info = get_card_info;
      this.cancel_payment = cancel_payment;
      this.process_arpc = process_arpc;
      this.select_application = select_application;
      this.on_tamper_data_sent = on_tamper_data_sent;
      this.on_core_dump_data_sent = on_core_dump_data_sent;
      this.process_secure_session_message_from_server = process_secure_session_message_from_server;
      this.abort_secure_session_client_error = abort_secure_session_client_error;
      this.abort_secure_session_network_error = abort_secure_session_network_error;
      this.abort_secure_session_server_error = abort_secure_session_server_error;
      this.start_read_ndef = start_read_ndef;
      this.start_write_ndef = start_write_ndef;
      this.select_account_type = select_account_type;
    }

    /**
     * Copies all 20 references and the unknown bytes; the nested commands are immutable, so
     * sharing them keeps this message unchanged.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.reset = reset;
      builder.start_payment = start_payment;
      builder.start_store_and_forward_payment = start_store_and_forward_payment;
      builder.start_vas_payment = start_vas_payment;
      builder.start_vas_only = start_vas_only;
      builder.start_refund = start_refund;
      builder.enable_swipe_passthrough = enable_swipe_passthrough;
      builder.get_card_info = get_card_info;
      builder.cancel_payment = cancel_payment;
      builder.process_arpc = process_arpc;
      builder.select_application = select_application;
      builder.on_tamper_data_sent = on_tamper_data_sent;
      builder.on_core_dump_data_sent = on_core_dump_data_sent;
      builder.process_secure_session_message_from_server = process_secure_session_message_from_server;
      builder.abort_secure_session_client_error = abort_secure_session_client_error;
      builder.abort_secure_session_network_error = abort_secure_session_network_error;
      builder.abort_secure_session_server_error = abort_secure_session_server_error;
      builder.start_read_ndef = start_read_ndef;
      builder.start_write_ndef = start_write_ndef;
      builder.select_account_type = select_account_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Compares field by field, so the same AbortSecureSession held under tag 15 and under tag 16
     * gives unequal messages.
     */
    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SendMessageToReader)) return false;
      SendMessageToReader o = (SendMessageToReader) other;
      return unknownFields().equals(o.unknownFields()) &&
          java.util.Objects.equals(reset, o.reset) &&
          java.util.Objects.equals(start_payment, o.start_payment) &&
          java.util.Objects.equals(start_store_and_forward_payment, o.start_store_and_forward_payment) &&
          java.util.Objects.equals(start_vas_payment, o.start_vas_payment) &&
          java.util.Objects.equals(start_vas_only, o.start_vas_only) &&
          java.util.Objects.equals(start_refund, o.start_refund) &&
          java.util.Objects.equals(enable_swipe_passthrough, o.enable_swipe_passthrough) &&
          java.util.Objects.equals(get_card_info, o.get_card_info) &&
          java.util.Objects.equals(cancel_payment, o.cancel_payment) &&
          java.util.Objects.equals(process_arpc, o.process_arpc) &&
          java.util.Objects.equals(select_application, o.select_application) &&
          java.util.Objects.equals(on_tamper_data_sent, o.on_tamper_data_sent) &&
          java.util.Objects.equals(on_core_dump_data_sent, o.on_core_dump_data_sent) &&
          java.util.Objects.equals(process_secure_session_message_from_server, o.process_secure_session_message_from_server) &&
          java.util.Objects.equals(abort_secure_session_client_error, o.abort_secure_session_client_error) &&
          java.util.Objects.equals(abort_secure_session_network_error, o.abort_secure_session_network_error) &&
          java.util.Objects.equals(abort_secure_session_server_error, o.abort_secure_session_server_error) &&
          java.util.Objects.equals(start_read_ndef, o.start_read_ndef) &&
          java.util.Objects.equals(start_write_ndef, o.start_write_ndef) &&
          java.util.Objects.equals(select_account_type, o.select_account_type);
    }

    /**
     * Cached after the first call, built from the unknown fields and all 20 command fields.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = java.util.Objects.hash(unknownFields(), reset, start_payment, start_store_and_forward_payment, start_vas_payment, start_vas_only, start_refund, enable_swipe_passthrough, get_card_info, cancel_payment, process_arpc, select_application, on_tamper_data_sent, on_core_dump_data_sent, process_secure_session_message_from_server, abort_secure_session_client_error, abort_secure_session_network_error, abort_secure_session_server_error, start_read_ndef, start_write_ndef, select_account_type);
        hashCode = result;
      }
      return result;
    }

    /**
     * Mutable builder for SendMessageToReader; each setter stores one command, and setting a
     * second one does not clear the first.
     */
    public static final class Builder extends Message.Builder<SendMessageToReader, Builder> {
      public CardReader.Reset reset;

      public CardReader.StartPayment start_payment;

      public CardReader.StartStoreAndForwardPayment start_store_and_forward_payment;

      public CardReader.StartVasPayment start_vas_payment;

      public CardReader.StartVasOnly start_vas_only;

      public CardReader.StartRefund start_refund;

      public CardReader.EnableSwipePassthrough enable_swipe_passthrough;

      public CardReader.GetCardInfo get_card_info;

      public CardReader.CancelPayment cancel_payment;

      public CardReader.ProcessARPC process_arpc;

      public CardReader.SelectApplication select_application;

      public CardReader.OnTamperDataSent on_tamper_data_sent;

      public CardReader.OnCoreDumpDataSent on_core_dump_data_sent;

      public CardReader.ProcessSecureSessionMessageFromServer process_secure_session_message_from_server;

      public CardReader.AbortSecureSession abort_secure_session_client_error;

      public CardReader.AbortSecureSession abort_secure_session_network_error;

      public CardReader.AbortSecureSession abort_secure_session_server_error;

      public CardReader.StartReadNdef start_read_ndef;

      public CardReader.StartWriteNdef start_write_ndef;

      public CardReader.SelectAccountType select_account_type;

      public Builder() {
      }

      /**
       * Takes a Reset, usually new Reset(), and returns the builder for chaining.
       */
      public Builder reset(CardReader.Reset reset) {
        this.reset = reset;
        return this;
      }

      public Builder start_payment(CardReader.StartPayment start_payment) {
        this.start_payment = start_payment;
        return this;
      }

      public Builder start_store_and_forward_payment(CardReader.StartStoreAndForwardPayment start_store_and_forward_payment) {
        this.start_store_and_forward_payment = start_store_and_forward_payment;
        return this;
      }

      public Builder start_vas_payment(CardReader.StartVasPayment start_vas_payment) {
        this.start_vas_payment = start_vas_payment;
        return this;
      }

      public Builder start_vas_only(CardReader.StartVasOnly start_vas_only) {
        this.start_vas_only = start_vas_only;
        return this;
      }

      public Builder start_refund(CardReader.StartRefund start_refund) {
        this.start_refund = start_refund;
        return this;
      }

      public Builder enable_swipe_passthrough(CardReader.EnableSwipePassthrough enable_swipe_passthrough) {
        this.enable_swipe_passthrough = enable_swipe_passthrough;
        return this;
      }

      public Builder get_card_info(CardReader.GetCardInfo get_card_info) {
        this.get_card_info = get_card_info;
        return this;
      }

      public Builder cancel_payment(CardReader.CancelPayment cancel_payment) {
        this.cancel_payment = cancel_payment;
        return this;
      }

      public Builder process_arpc(CardReader.ProcessARPC process_arpc) {
        this.process_arpc = process_arpc;
        return this;
      }

      public Builder select_application(CardReader.SelectApplication select_application) {
        this.select_application = select_application;
        return this;
      }

      public Builder on_tamper_data_sent(CardReader.OnTamperDataSent on_tamper_data_sent) {
        this.on_tamper_data_sent = on_tamper_data_sent;
        return this;
      }

      public Builder on_core_dump_data_sent(CardReader.OnCoreDumpDataSent on_core_dump_data_sent) {
        this.on_core_dump_data_sent = on_core_dump_data_sent;
        return this;
      }

      public Builder process_secure_session_message_from_server(CardReader.ProcessSecureSessionMessageFromServer process_secure_session_message_from_server) {
        this.process_secure_session_message_from_server = process_secure_session_message_from_server;
        return this;
      }

      /**
       * Picks the client-error slot; the network and server slots below take the same type but
       * encode under tags 16 and 17.
       */
      public Builder abort_secure_session_client_error(CardReader.AbortSecureSession abort_secure_session_client_error) {
        this.abort_secure_session_client_error = abort_secure_session_client_error;
        return this;
      }

      public Builder abort_secure_session_network_error(CardReader.AbortSecureSession abort_secure_session_network_error) {
        this.abort_secure_session_network_error = abort_secure_session_network_error;
        return this;
      }

      public Builder abort_secure_session_server_error(CardReader.AbortSecureSession abort_secure_session_server_error) {
        this.abort_secure_session_server_error = abort_secure_session_server_error;
        return this;
      }

      public Builder start_read_ndef(CardReader.StartReadNdef start_read_ndef) {
        this.start_read_ndef = start_read_ndef;
        return this;
      }

      public Builder start_write_ndef(CardReader.StartWriteNdef start_write_ndef) {
        this.start_write_ndef = start_write_ndef;
        return this;
      }

      public Builder select_account_type(CardReader.SelectAccountType select_account_type) {
        this.select_account_type = select_account_type;
        return this;
      }

      /**
       * Passes the 20 fields in constructor order plus the gathered unknown fields; a new command
       * needs a field, a tag, a setter and an entry here, in newBuilder, equals and hashCode.
       */
      @Override public SendMessageToReader build() {
        return new SendMessageToReader(reset, start_payment, start_store_and_forward_payment, start_vas_payment, start_vas_only, start_refund, enable_swipe_passthrough, get_card_info, cancel_payment, process_arpc, select_application, on_tamper_data_sent, on_core_dump_data_sent, process_secure_session_message_from_server, abort_secure_session_client_error, abort_secure_session_network_error, abort_secure_session_server_error, start_read_ndef, start_write_ndef, select_account_type, super.buildUnknownFields());
      }
    }
  }
}
