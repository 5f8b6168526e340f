package com.squareup.server.account.status.features;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import okio.ByteString;

public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
      implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /** Feature flags sent to the card reader firmware. */
  public static final class ReaderFw extends AndroidMessage<ReaderFw, ReaderFw.Builder>
        implements PopulatesDefaults<ReaderFw>, OverlaysMessage<ReaderFw> {
    public static final ProtoAdapter<ReaderFw> ADAPTER = new ProtoAdapter_ReaderFw();

    /**
     * The tag number, not the Java name, identifies the field on the wire. Tags 1 through 28 are
     * taken, so a new flag needs an unused number, and an existing tag must keep its meaning for
     * already-encoded data to decode correctly. The fields are boxed so that null can mean "not
     * sent", separately from false.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean quickchip_fw209030;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
    public final Boolean pinblock_format_v2;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
    public final Boolean account_type_selection;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    public final Boolean spoc_prng_seed;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 5)
    public final Boolean common_debit_support;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean sonic_branding;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
    public final Boolean felica_notification;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
    public final Boolean common_debit_visa;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 9)
    public final Boolean common_debit_mastercard;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
    public final Boolean common_debit_discover;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 11)
    public final Boolean shutdown_timer_add_2hr_fw313033;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 12)
    public final Boolean shutdown_timer_add_4hr_fw313033;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 13)
    public final Boolean shutdown_timer_extend_disconnect_fw313033;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 14)
    public final Boolean least_cost_routing_binlist;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
    public final Boolean enable_transaction_response_v2_fw316025;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 16)
    public final Boolean enable_early_reset;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
    public final Boolean emv_rrr;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
    public final Boolean disable_swipe_pan_masking;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 19)
    public final Boolean enable_early_reset_ble_fw322000;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 20)
    public final Boolean multiple_auth_requests;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 21)
    public final Boolean pair_from_connected;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 22)
    public final Boolean store_and_forward_amex;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 23)
    public final Boolean store_and_forward_discover;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 24)
    public final Boolean store_and_forward_eftpos;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 25)
    public final Boolean store_and_forward_interac;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 26)
    public final Boolean store_and_forward_jcb;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 27)
    public final Boolean store_and_forward_mastercard;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 28)
    public final Boolean store_and_forward_visa;

    /**
     * The constructor copies each builder value one field at a time. A new flag must be added here
     * and also to newBuilder, equals, hashCode and toString. If one is left out of newBuilder, a
     * rebuilt copy silently drops it. If one is left out of equals, messages that differ only in
     * that flag compare equal.
     */
    public ReaderFw(Builder builder, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.quickchip_fw209030 = builder.quickchip_fw209030;
      this.pinblock_format_v2 = builder.pinblock_format_v2;
      this.account_type_selection = builder.account_type_selection;
      this.spoc_prng_seed = builder.spoc_prng_seed;
      this.common_debit_support = builder.common_debit_support;
      this.sonic_branding = builder.sonic_branding;
      this.felica_notification = builder.felica_notification;
      this.common_debit_visa = builder.common_debit_visa;
      this.common_debit_mastercard = builder.common_debit_mastercard;
      this.common_debit_discover = builder.common_debit_discover;
      this.shutdown_timer_add_2hr_fw313033 = builder.shutdown_timer_add_2hr_fw313033;
      this.shutdown_timer_add_4hr_fw313033 = builder.shutdown_timer_add_4hr_fw313033;
      this.shutdown_timer_extend_disconnect_fw313033 = builder.shutdown_timer_extend_disconnect_fw313033;
      this.least_cost_routing_binlist = builder.least_cost_routing_binlist;
      this.enable_transaction_response_v2_fw316025 = builder.enable_transaction_response_v2_fw316025;
      this.enable_early_reset = builder.enable_early_reset;
      this.emv_rrr = builder.emv_rrr;
      this.disable_swipe_pan_masking = builder.disable_swipe_pan_masking;
      this.enable_early_reset_ble_fw322000 = builder.enable_early_reset_ble_fw322000;
      this.multiple_auth_requests = builder.multiple_auth_requests;
      this.pair_from_connected = builder.pair_from_connected;
      this.store_and_forward_amex = builder.store_and_forward_amex;
      this.store_and_forward_discover = builder.store_and_forward_discover;
      this.store_and_forward_eftpos = builder.store_and_forward_eftpos;
      this.store_and_forward_interac = builder.store_and_forward_interac;
      this.store_and_forward_jcb = builder.store_and_forward_jcb;
      this.store_and_forward_mastercard = builder.store_and_forward_mastercard;
      this.store_and_forward_visa = builder.store_and_forward_visa;
    }

    @Override
    public Builder newBuilder() {
      // Each declared field is copied back into a fresh Builder, so modifying the builder never
      // touches this immutable instance.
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
      builder.shutdown_timer_add_2hr_fw313033 = shutdown_timer_add_2hr_fw313033;
      builder.shutdown_timer_add_4hr_fw313033 = shutdown_timer_add_4hr_fw313033;
      builder.shutdown_timer_extend_disconnect_fw313033 = shutdown_timer_extend_disconnect_fw313033;
      builder.least_cost_routing_binlist = least_cost_routing_binlist;
      builder.enable_transaction_response_v2_fw316025 = enable_transaction_response_v2_fw316025;
      builder.enable_early_reset = enable_early_reset;
      builder.emv_rrr = emv_rrr;
      builder.disable_swipe_pan_masking = disable_swipe_pan_masking;
      builder.enable_early_reset_ble_fw322000 = enable_early_reset_ble_fw322000;
      builder.multiple_auth_requests = multiple_auth_requests;
      builder.pair_from_connected = pair_from_connected;
      builder.store_and_forward_amex = store_and_forward_amex;
      builder.store_and_forward_discover = store_and_forward_discover;
      builder.store_and_forward_eftpos = store_and_forward_eftpos;
      builder.store_and_forward_interac = store_and_forward_interac;
      builder.store_and_forward_jcb = store_and_forward_jcb;
      builder.store_and_forward_mastercard = store_and_forward_mastercard;
      builder.store_and_forward_visa = store_and_forward_visa;
      // Carrying the unknown fields into the builder means that a message rebuilt from this one
      // keeps wire fields this class does not declare instead of losing them.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      // Identity is a quick exit. The instanceof check also rejects null, because null is never an
      // instance of any type.
      if (other == this) return true;
      if (!(other instanceof ReaderFw)) return false;
      ReaderFw o = (ReaderFw) other;
      // Unknown fields take part in equality. Two messages with identical declared flags therefore
      // differ if one of them carries extra wire fields this class does not declare. Null and
      // Boolean.FALSE are also unequal here, so "not sent" and "off" never compare equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(quickchip_fw209030, o.quickchip_fw209030)
          && Internal.equals(pinblock_format_v2, o.pinblock_format_v2)
          && Internal.equals(account_type_selection, o.account_type_selection)
          && Internal.equals(spoc_prng_seed, o.spoc_prng_seed)
          && Internal.equals(common_debit_support, o.common_debit_support)
          && Internal.equals(sonic_branding, o.sonic_branding)
          && Internal.equals(felica_notification, o.felica_notification)
          && Internal.equals(common_debit_visa, o.common_debit_visa)
          && Internal.equals(common_debit_mastercard, o.common_debit_mastercard)
          && Internal.equals(common_debit_discover, o.common_debit_discover)
          && Internal.equals(shutdown_timer_add_2hr_fw313033, o.shutdown_timer_add_2hr_fw313033)
          && Internal.equals(shutdown_timer_add_4hr_fw313033, o.shutdown_timer_add_4hr_fw313033)
          && Internal.equals(shutdown_timer_extend_disconnect_fw313033, o.shutdown_timer_extend_disconnect_fw313033)
          && Internal.equals(least_cost_routing_binlist, o.least_cost_routing_binlist)
          && Internal.equals(enable_transaction_response_v2_fw316025, o.enable_transaction_response_v2_fw316025)
          && Internal.equals(enable_early_reset, o.enable_early_reset)
          && Internal.equals(emv_rrr, o.emv_rrr)
          && Internal.equals(disable_swipe_pan_masking, o.disable_swipe_pan_masking)
          && Internal.equals(enable_early_reset_ble_fw322000, o.enable_early_reset_ble_fw322000)
          && Internal.equals(multiple_auth_requests, o.multiple_auth_requests)
          && Internal.equals(pair_from_connected, o.pair_from_connected)
          && Internal.equals(store_and_forward_amex, o.store_and_forward_amex)
          && Internal.equals(store_and_forward_discover, o.store_and_forward_discover)
          && Internal.equals(store_and_forward_eftpos, o.store_and_forward_eftpos)
          && Internal.equals(store_and_forward_interac, o.store_and_forward_interac)
          && Internal.equals(store_and_forward_jcb, o.store_and_forward_jcb)
          && Internal.equals(store_and_forward_mastercard, o.store_and_forward_mastercard)
          && Internal.equals(store_and_forward_visa, o.store_and_forward_visa);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, which works because every field is
      // final. Zero doubles as "not yet computed", so a message whose hash really is 0 recomputes
      // it on every call and gets the same value each time.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each step is result * 37 plus the field's hash, in int arithmetic that wraps silently on
        // overflow. A null flag adds 0, Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237, so
        // unset and false hash differently, in line with equals. For example, if result is h
        // before this line, a true quickchip_fw209030 makes it h * 37 + 1231.
        result = result * 37 + (quickchip_fw209030 != null ? quickchip_fw209030.hashCode() : 0);
        result = result * 37 + (pinblock_format_v2 != null ? pinblock_format_v2.hashCode() : 0);
        result = result * 37 + (account_type_selection != null ? account_type_selection.hashCode() : 0);
        result = result * 37 + (spoc_prng_seed != null ? spoc_prng_seed.hashCode() : 0);
        result = result * 37 + (common_debit_support != null ? common_debit_support.hashCode() : 0);
        result = result * 37 + (sonic_branding != null ? sonic_branding.hashCode() : 0);
        result = result * 37 + (felica_notification != null ? felica_notification.hashCode() : 0);
        result = result * 37 + (common_debit_visa != null ? common_debit_visa.hashCode() : 0);
        result = result * 37 + (common_debit_mastercard != null ? common_debit_mastercard.hashCode() : 0);
        result = result * 37 + (common_debit_discover != null ? common_debit_discover.hashCode() : 0);
        result = result * 37 + (shutdown_timer_add_2hr_fw313033 != null ? shutdown_timer_add_2hr_fw313033.hashCode() : 0);
        result = result * 37 + (shutdown_timer_add_4hr_fw313033 != null ? shutdown_timer_add_4hr_fw313033.hashCode() : 0);
        result = result * 37 + (shutdown_timer_extend_disconnect_fw313033 != null ? shutdown_timer_extend_disconnect_fw313033.hashCode() : 0);
        result = result * 37 + (least_cost_routing_binlist != null ? least_cost_routing_binlist.hashCode() : 0);
        result = result * 37 + (enable_transaction_response_v2_fw316025 != null ? enable_transaction_response_v2_fw316025.hashCode() : 0);
        result = result * 37 + (enable_early_reset != null ? enable_early_reset.hashCode() : 0);
        result = result * 37 + (emv_rrr != null ? emv_rrr.hashCode() : 0);
        result = result * 37 + (disable_swipe_pan_masking != null ? disable_swipe_pan_masking.hashCode() : 0);
        result = result * 37 + (enable_early_reset_ble_fw322000 != null ? enable_early_reset_ble_fw322000.hashCode() : 0);
        result = result * 37 + (multiple_auth_requests != null ? multiple_auth_requests.hashCode() : 0);
        result = result * 37 + (pair_from_connected != null ? pair_from_connected.hashCode() : 0);
        result = result * 37 + (store_and_forward_amex != null ? store_and_forward_amex.hashCode() : 0);
        result = result * 37 + (store_and_forward_discover != null ? store_and_forward_discover.hashCode() : 0);
        result = result * 37 + (store_and_forward_eftpos != null ? store_and_forward_eftpos.hashCode() : 0);
        result = result * 37 + (store_and_forward_interac != null ? store_and_forward_interac.hashCode() : 0);
        result = result * 37 + (store_and_forward_jcb != null ? store_and_forward_jcb.hashCode() : 0);
        result = result * 37 + (store_and_forward_mastercard != null ? store_and_forward_mastercard.hashCode() : 0);
        result = result * 37 + (store_and_forward_visa != null ? store_and_forward_visa.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Null fields are skipped entirely, so the output lists only flags that are present. A flag
      // set to false still prints.
      if (quickchip_fw209030 != null) builder.append(", quickchip_fw209030=").append(quickchip_fw209030);
      if (pinblock_format_v2 != null) builder.append(", pinblock_format_v2=").append(pinblock_format_v2);
      if (account_type_selection != null) builder.append(", account_type_selection=").append(account_type_selection);
      if (spoc_prng_seed != null) builder.append(", spoc_prng_seed=").append(spoc_prng_seed);
      if (common_debit_support != null) builder.append(", common_debit_support=").append(common_debit_support);
      if (sonic_branding != null) builder.append(", sonic_branding=").append(sonic_branding);
      if (felica_notification != null) builder.append(", felica_notification=").append(felica_notification);
      if (common_debit_visa != null) builder.append(", common_debit_visa=").append(common_debit_visa);
      if (common_debit_mastercard != null) builder.append(", common_debit_mastercard=").append(common_debit_mastercard);
      if (common_debit_discover != null) builder.append(", common_debit_discover=").append(common_debit_discover);
      if (shutdown_timer_add_2hr_fw313033 != null) builder.append(", shutdown_timer_add_2hr_fw313033=").append(shutdown_timer_add_2hr_fw313033);
      if (shutdown_timer_add_4hr_fw313033 != null) builder.append(", shutdown_timer_add_4hr_fw313033=").append(shutdown_timer_add_4hr_fw313033);
      if (shutdown_timer_extend_disconnect_fw313033 != null) builder.append(", shutdown_timer_extend_disconnect_fw313033=").append(shutdown_timer_extend_disconnect_fw313033);
      if (least_cost_routing_binlist != null) builder.append(", least_cost_routing_binlist=").append(least_cost_routing_binlist);
      if (enable_transaction_response_v2_fw316025 != null) builder.append(", enable_transaction_response_v2_fw316025=").append(enable_transaction_response_v2_fw316025);
      if (enable_early_reset != null) builder.append(", enable_early_reset=").append(enable_early_reset);
      if (emv_rrr != null) builder.append(", emv_rrr=").append(emv_rrr);
      if (disable_swipe_pan_masking != null) builder.append(", disable_swipe_pan_masking=").append(disable_swipe_pan_masking);
      if (enable_early_reset_ble_fw322000 != null) builder.append(", enable_early_reset_ble_fw322000=").append(enable_early_reset_ble_fw322000);
      if (multiple_auth_requests != null) builder.append(", multiple_auth_requests=").append(multiple_auth_requests);
      if (pair_from_connected != null) builder.append(", pair_from_connected=").append(pair_from_connected);
      if (store_and_forward_amex != null) builder.append(", store_and_forward_amex=").append(store_and_forward_amex);
      if (store_and_forward_discover != null) builder.append(", store_and_forward_discover=").append(store_and_forward_discover);
      if (store_and_forward_eftpos != null) builder.append(", store_and_forward_eftpos=").append(store_and_forward_eftpos);
      if (store_and_forward_interac != null) builder.append(", store_and_forward_interac=").append(store_and_forward_interac);
      if (store_and_forward_jcb != null) builder.append(", store_and_forward_jcb=").append(store_and_forward_jcb);
      if (store_and_forward_mastercard != null) builder.append(", store_and_forward_mastercard=").append(store_and_forward_mastercard);
      if (store_and_forward_visa != null) builder.append(", store_and_forward_visa=").append(store_and_forward_visa);
      // Every appended field starts with ", ", so replacing the first two characters turns that
      // leading separator into "ReaderFw{". For example, ", quickchip_fw209030=true,
      // emv_rrr=false" becomes "ReaderFw{quickchip_fw209030=true, emv_rrr=false}". When no field
      // is set the buffer is empty, StringBuilder.replace clamps the end index to the length, and
      // the result is "ReaderFw{}".
      return builder.replace(0, 2, "ReaderFw{").append('}').toString();
    }
  }
}
