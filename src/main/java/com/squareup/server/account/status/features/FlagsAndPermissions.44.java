package com.squareup.server.account.status.features;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

/**
 * The account feature flags message. Like its nested messages, it can fill its unset fields with
 * defaults and have another instance's set fields laid over it.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * Reader firmware flags. Unset flags can be filled with their defaults, and the set flags of
   * another instance can be laid over this one.
   */
  public static final class ReaderFw
      extends AndroidMessage<ReaderFw, ReaderFw.Builder>
      implements PopulatesDefaults<ReaderFw>, OverlaysMessage<ReaderFw> {
    /**
     * This is the root value for every other DEFAULT_ constant in this class.
     */
    public static final Boolean DEFAULT_QUICKCHIP_FW209030 = false;
    /**
     * Each default after the first is bound to the one above it, so the whole chain resolves to
     * DEFAULT_QUICKCHIP_FW209030, which is false. Changing any link also changes every default
     * declared below it; give a flag a literal value if it needs a different default.
     */
    public static final Boolean DEFAULT_PINBLOCK_FORMAT_V2 = DEFAULT_QUICKCHIP_FW209030;
    public static final Boolean DEFAULT_ACCOUNT_TYPE_SELECTION = DEFAULT_PINBLOCK_FORMAT_V2;
    public static final Boolean DEFAULT_SPOC_PRNG_SEED = DEFAULT_ACCOUNT_TYPE_SELECTION;
    public static final Boolean DEFAULT_COMMON_DEBIT_SUPPORT = DEFAULT_SPOC_PRNG_SEED;
    public static final Boolean DEFAULT_SONIC_BRANDING = DEFAULT_COMMON_DEBIT_SUPPORT;
    public static final Boolean DEFAULT_FELICA_NOTIFICATION = DEFAULT_SONIC_BRANDING;
    public static final Boolean DEFAULT_COMMON_DEBIT_VISA = DEFAULT_FELICA_NOTIFICATION;
    public static final Boolean DEFAULT_COMMON_DEBIT_MASTERCARD = DEFAULT_COMMON_DEBIT_VISA;
    public static final Boolean DEFAULT_COMMON_DEBIT_DISCOVER = DEFAULT_COMMON_DEBIT_MASTERCARD;
    public static final Boolean DEFAULT_SHUTDOWN_TIMER_ADD_2HR_FW313033 = DEFAULT_COMMON_DEBIT_DISCOVER;
    public static final Boolean DEFAULT_SHUTDOWN_TIMER_ADD_4HR_FW313033 =
        DEFAULT_SHUTDOWN_TIMER_ADD_2HR_FW313033;
    public static final Boolean DEFAULT_SHUTDOWN_TIMER_EXTEND_DISCONNECT_FW313033 =
        DEFAULT_SHUTDOWN_TIMER_ADD_4HR_FW313033;
    public static final Boolean DEFAULT_LEAST_COST_ROUTING_BINLIST =
        DEFAULT_SHUTDOWN_TIMER_EXTEND_DISCONNECT_FW313033;
    public static final Boolean DEFAULT_ENABLE_TRANSACTION_RESPONSE_V2_FW316025 =
        DEFAULT_LEAST_COST_ROUTING_BINLIST;
    public static final Boolean DEFAULT_ENABLE_EARLY_RESET =
        DEFAULT_ENABLE_TRANSACTION_RESPONSE_V2_FW316025;
    public static final Boolean DEFAULT_EMV_RRR = DEFAULT_ENABLE_EARLY_RESET;
    public static final Boolean DEFAULT_DISABLE_SWIPE_PAN_MASKING = DEFAULT_EMV_RRR;
    public static final Boolean DEFAULT_ENABLE_EARLY_RESET_BLE_FW322000 =
        DEFAULT_DISABLE_SWIPE_PAN_MASKING;
    public static final Boolean DEFAULT_MULTIPLE_AUTH_REQUESTS =
        DEFAULT_ENABLE_EARLY_RESET_BLE_FW322000;
    public static final Boolean DEFAULT_PAIR_FROM_CONNECTED =
        DEFAULT_MULTIPLE_AUTH_REQUESTS;
    public static final Boolean DEFAULT_STORE_AND_FORWARD_AMEX = DEFAULT_PAIR_FROM_CONNECTED;
    public static final Boolean DEFAULT_STORE_AND_FORWARD_DISCOVER = DEFAULT_STORE_AND_FORWARD_AMEX;
    public static final Boolean DEFAULT_STORE_AND_FORWARD_EFTPOS = DEFAULT_STORE_AND_FORWARD_DISCOVER;
    public static final Boolean DEFAULT_STORE_AND_FORWARD_INTERAC = DEFAULT_STORE_AND_FORWARD_EFTPOS;
    public static final Boolean DEFAULT_STORE_AND_FORWARD_JCB = DEFAULT_STORE_AND_FORWARD_INTERAC;
    public static final Boolean DEFAULT_STORE_AND_FORWARD_MASTERCARD = DEFAULT_STORE_AND_FORWARD_JCB;
    public static final Boolean DEFAULT_STORE_AND_FORWARD_VISA = DEFAULT_STORE_AND_FORWARD_MASTERCARD;

    /**
     * The Boolean wrapper lets an unset flag stay null, apart from false, which populateDefaults
     * and overlay both depend on. Tag 1 is the wire identity of this field and has to stay fixed
     * for already encoded messages to decode the same way.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean quickchip_fw209030;

    /**
     * Only fields that are null get a default; an explicit false or true is kept. For example, a
     * message with just emv_rrr set to true comes back with emv_rrr true and every other flag
     * false. Calling this on an already populated message returns the same instance.
     */
    @Override
    public ReaderFw populateDefaults() {
      // A null builder means nothing has changed yet. This lets the method return this without
      // building a copy.
      Builder builder = null;
      // A null field is one that was absent from the decoded message. False is a real value and is
      // left as it is.
      if (quickchip_fw209030 == null) {
        builder = requireBuilder(builder).quickchip_fw209030(DEFAULT_QUICKCHIP_FW209030);
      }
      if (pinblock_format_v2 == null) {
        builder = requireBuilder(builder).pinblock_format_v2(DEFAULT_PINBLOCK_FORMAT_V2);
      }
      if (account_type_selection == null) {
        builder = requireBuilder(builder).account_type_selection(DEFAULT_ACCOUNT_TYPE_SELECTION);
      }
      if (spoc_prng_seed == null) {
        builder = requireBuilder(builder).spoc_prng_seed(DEFAULT_SPOC_PRNG_SEED);
      }
      if (common_debit_support == null) {
        builder = requireBuilder(builder).common_debit_support(DEFAULT_COMMON_DEBIT_SUPPORT);
      }
      if (sonic_branding == null) {
        builder = requireBuilder(builder).sonic_branding(DEFAULT_SONIC_BRANDING);
      }
      if (felica_notification == null) {
        builder = requireBuilder(builder).felica_notification(DEFAULT_FELICA_NOTIFICATION);
      }
      if (common_debit_visa == null) {
        builder = requireBuilder(builder).common_debit_visa(DEFAULT_COMMON_DEBIT_VISA);
      }
      if (common_debit_mastercard == null) {
        builder = requireBuilder(builder).common_debit_mastercard(DEFAULT_COMMON_DEBIT_MASTERCARD);
      }
      if (common_debit_discover == null) {
        builder = requireBuilder(builder).common_debit_discover(DEFAULT_COMMON_DEBIT_DISCOVER);
      }
      if (shutdown_timer_add_2hr_fw313033 == null) {
        builder =
            requireBuilder(builder).shutdown_timer_add_2hr_fw313033(
                DEFAULT_SHUTDOWN_TIMER_ADD_2HR_FW313033
            );
      }
      if (shutdown_timer_add_4hr_fw313033 == null) {
        builder =
            requireBuilder(builder).shutdown_timer_add_4hr_fw313033(
                DEFAULT_SHUTDOWN_TIMER_ADD_4HR_FW313033
            );
      }
      if (shutdown_timer_extend_disconnect_fw313033 == null) {
        builder =
            requireBuilder(builder).shutdown_timer_extend_disconnect_fw313033(
                DEFAULT_SHUTDOWN_TIMER_EXTEND_DISCONNECT_FW313033
            );
      }
      if (least_cost_routing_binlist == null) {
        builder =
            requireBuilder(builder).least_cost_routing_binlist(DEFAULT_LEAST_COST_ROUTING_BINLIST);
      }
      if (enable_transaction_response_v2_fw316025 == null) {
        builder =
            requireBuilder(builder).enable_transaction_response_v2_fw316025(
                DEFAULT_ENABLE_TRANSACTION_RESPONSE_V2_FW316025
            );
      }
      if (enable_early_reset == null) {
        builder =
            requireBuilder(builder).enable_early_reset(DEFAULT_ENABLE_EARLY_RESET);
      }
      if (emv_rrr == null) {
        builder = requireBuilder(builder).emv_rrr(DEFAULT_EMV_RRR);
      }
      if (disable_swipe_pan_masking == null) {
        builder = requireBuilder(builder).disable_swipe_pan_masking(DEFAULT_DISABLE_SWIPE_PAN_MASKING);
      }
      if (enable_early_reset_ble_fw322000 == null) {
        builder = requireBuilder(builder).enable_early_reset_ble_fw322000(
            DEFAULT_ENABLE_EARLY_RESET_BLE_FW322000);
      }
      if (multiple_auth_requests == null) {
        builder = requireBuilder(builder).multiple_auth_requests(DEFAULT_MULTIPLE_AUTH_REQUESTS);
      }
      if (pair_from_connected == null) {
        builder = requireBuilder(builder).pair_from_connected(DEFAULT_PAIR_FROM_CONNECTED);
      }
      if (store_and_forward_amex == null) {
        builder = requireBuilder(builder).store_and_forward_amex(DEFAULT_STORE_AND_FORWARD_AMEX);
      }
      if (store_and_forward_discover == null) {
        builder =
            requireBuilder(builder).store_and_forward_discover(DEFAULT_STORE_AND_FORWARD_DISCOVER);
      }
      if (store_and_forward_eftpos == null) {
        builder =
            requireBuilder(builder).store_and_forward_eftpos(DEFAULT_STORE_AND_FORWARD_EFTPOS);
      }
      if (store_and_forward_interac == null) {
        builder =
            requireBuilder(builder).store_and_forward_interac(DEFAULT_STORE_AND_FORWARD_INTERAC);
      }
      if (store_and_forward_jcb == null) {
        builder = requireBuilder(builder).store_and_forward_jcb(DEFAULT_STORE_AND_FORWARD_JCB);
      }
      if (store_and_forward_mastercard == null) {
        builder =
            requireBuilder(builder).store_and_forward_mastercard(DEFAULT_STORE_AND_FORWARD_MASTERCARD);
      }
      if (store_and_forward_visa == null) {
        builder = requireBuilder(builder).store_and_forward_visa(DEFAULT_STORE_AND_FORWARD_VISA);
      }
      // The same instance comes back when every field was already set, so there is no copy and no
      // allocation in that case.
      return builder == null ? this : builder.build();
    }

    /**
     * The fields set in other win, and a null field in other leaves this message's value alone.
     * For example, if this has quickchip_fw209030 true and pinblock_format_v2 true, and other has
     * quickchip_fw209030 false and pinblock_format_v2 unset, the result has quickchip_fw209030
     * false and pinblock_format_v2 true. other must not be null, since its fields are read
     * directly.
     */
    @Override
    public ReaderFw overlay(ReaderFw other) {
      // This stays null until the first field of other that is set. The checks are independent of
      // one another, so their order does not affect the result.
      Builder builder = null;
      // Only presence in other matters here. A false in other still replaces a true in this
      // message.
      if (other.quickchip_fw209030 != null) {
        builder = requireBuilder(builder).quickchip_fw209030(other.quickchip_fw209030);
      }
      if (other.pinblock_format_v2 != null) {
        builder = requireBuilder(builder).pinblock_format_v2(other.pinblock_format_v2);
      }
      if (other.account_type_selection != null) {
        builder = requireBuilder(builder).account_type_selection(other.account_type_selection);
      }
      if (other.spoc_prng_seed != null) {
        builder = requireBuilder(builder).spoc_prng_seed(other.spoc_prng_seed);
      }
      if (other.common_debit_support != null) {
        builder = requireBuilder(builder).common_debit_support(other.common_debit_support);
      }
      if (other.sonic_branding != null) {
        builder = requireBuilder(builder).sonic_branding(other.sonic_branding);
      }
      if (other.felica_notification != null) {
        builder = requireBuilder(builder).felica_notification(other.felica_notification);
      }
      if (other.common_debit_visa != null) {
        builder = requireBuilder(builder).common_debit_visa(other.common_debit_visa);
      }
      if (other.common_debit_mastercard != null) {
        builder = requireBuilder(builder).common_debit_mastercard(other.common_debit_mastercard);
      }
      if (other.common_debit_discover != null) {
        builder = requireBuilder(builder).common_debit_discover(other.common_debit_discover);
      }
      if (other.shutdown_timer_add_2hr_fw313033 != null) {
        builder =
            requireBuilder(builder).shutdown_timer_add_2hr_fw313033(
                other.shutdown_timer_add_2hr_fw313033
            );
      }
      if (other.shutdown_timer_add_4hr_fw313033 != null) {
        builder =
            requireBuilder(builder).shutdown_timer_add_4hr_fw313033(
                other.shutdown_timer_add_4hr_fw313033
            );
      }
      if (other.shutdown_timer_extend_disconnect_fw313033 != null) {
        builder =
            requireBuilder(builder).shutdown_timer_extend_disconnect_fw313033(
                other.shutdown_timer_extend_disconnect_fw313033
            );
      }
      if (other.least_cost_routing_binlist != null) {
        builder =
            requireBuilder(builder).least_cost_routing_binlist(other.least_cost_routing_binlist);
      }
      if (other.enable_transaction_response_v2_fw316025 != null) {
        builder =
            requireBuilder(builder).enable_transaction_response_v2_fw316025(
                other.enable_transaction_response_v2_fw316025
            );
      }
      if (other.enable_early_reset != null) {
        builder = requireBuilder(builder).enable_early_reset(other.enable_early_reset);
      }
      if (other.emv_rrr != null) {
        builder = requireBuilder(builder).emv_rrr(other.emv_rrr);
      }
      if (other.disable_swipe_pan_masking != null) {
        builder = requireBuilder(builder).disable_swipe_pan_masking(other.disable_swipe_pan_masking);
      }
      if (other.enable_early_reset_ble_fw322000 != null) {
        builder = requireBuilder(builder).enable_early_reset_ble_fw322000(
            other.enable_early_reset_ble_fw322000
        );
      }
      if (other.multiple_auth_requests != null) {
        builder = requireBuilder(builder).multiple_auth_requests(other.multiple_auth_requests);
      }
      if (other.pair_from_connected != null) {
        builder = requireBuilder(builder).pair_from_connected(other.pair_from_connected);
      }
      if (other.store_and_forward_amex != null) {
        builder = requireBuilder(builder).store_and_forward_amex(other.store_and_forward_amex);
      }
      if (other.store_and_forward_discover != null) {
        builder =
            requireBuilder(builder).store_and_forward_discover(other.store_and_forward_discover);
      }
      if (other.store_and_forward_eftpos != null) {
        builder =
            requireBuilder(builder).store_and_forward_eftpos(other.store_and_forward_eftpos);
      }
      if (other.store_and_forward_interac != null) {
        builder =
            requireBuilder(builder).store_and_forward_interac(other.store_and_forward_interac);
      }
      if (other.store_and_forward_jcb != null) {
        builder =
            requireBuilder(builder).store_and_forward_jcb(other.store_and_forward_jcb);
      }
      if (other.store_and_forward_mastercard != null) {
        builder =
            requireBuilder(builder).store_and_forward_mastercard(other.store_and_forward_mastercard);
      }
      if (other.store_and_forward_visa != null) {
        builder =
            requireBuilder(builder).store_and_forward_visa(other.store_and_forward_visa);
      }
      // The same instance comes back when other has no fields set.
      return builder == null ? this : builder.build();
    }

    // Starts a builder from this message only once a field actually has to change.
    private Builder requireBuilder(Builder builder) {
      // Each caller assigns the result back to its local builder, so every change lands on one
      // builder. If a call's result were dropped, a later call would start a new builder from this
      // message and the earlier changes would be lost.
      return builder == null ? newBuilder() : builder;
    }
  }
}
