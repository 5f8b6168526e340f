package com.squareup.server.account.status.features;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder> implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * Every field is an optional Boolean. null means the flag was absent, which is distinct from an
   * explicit false, and readers must handle all three states.
   */
  public static final class ReaderFw extends AndroidMessage<ReaderFw, ReaderFw.Builder> implements PopulatesDefaults<ReaderFw>, OverlaysMessage<ReaderFw> {

    /**
     * Tag numbers are the wire identity of each flag. Renumbering or reusing one breaks decoding
     * of bytes written with the old numbering.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean quickchip_fw209030;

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

    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean shutdown_timer_add_2hr_fw313033;

    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean shutdown_timer_add_4hr_fw313033;

    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean shutdown_timer_extend_disconnect_fw313033;

    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean least_cost_routing_binlist;

    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_transaction_response_v2_fw316025;

    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_early_reset;

    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean emv_rrr;

    @WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean disable_swipe_pan_masking;

    @WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_early_reset_ble_fw322000;

    @WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean multiple_auth_requests;

    @WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean pair_from_connected;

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
     * Setters only store the value and return this for chaining. Passing null clears a flag back
     * to absent. Nothing is validated before build.
     */
    public static final class Builder extends Message.Builder<ReaderFw, Builder> {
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

      public Boolean shutdown_timer_add_2hr_fw313033;

      public Boolean shutdown_timer_add_4hr_fw313033;

      public Boolean shutdown_timer_extend_disconnect_fw313033;

      public Boolean least_cost_routing_binlist;

      public Boolean enable_transaction_response_v2_fw316025;

      public Boolean enable_early_reset;

      public Boolean emv_rrr;

      public Boolean disable_swipe_pan_masking;

      public Boolean enable_early_reset_ble_fw322000;

      public Boolean multiple_auth_requests;

      public Boolean pair_from_connected;

      public Boolean store_and_forward_amex;

      public Boolean store_and_forward_discover;

      public Boolean store_and_forward_eftpos;

      public Boolean store_and_forward_interac;

      public Boolean store_and_forward_jcb;

      public Boolean store_and_forward_mastercard;

      public Boolean store_and_forward_visa;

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

      public Builder shutdown_timer_add_2hr_fw313033(Boolean shutdown_timer_add_2hr_fw313033) {
        this.shutdown_timer_add_2hr_fw313033 = shutdown_timer_add_2hr_fw313033;
        return this;
      }

      public Builder shutdown_timer_add_4hr_fw313033(Boolean shutdown_timer_add_4hr_fw313033) {
        this.shutdown_timer_add_4hr_fw313033 = shutdown_timer_add_4hr_fw313033;
        return this;
      }

      public Builder shutdown_timer_extend_disconnect_fw313033(
          Boolean shutdown_timer_extend_disconnect_fw313033) {
        this.shutdown_timer_extend_disconnect_fw313033 = shutdown_timer_extend_disconnect_fw313033;
        return this;
      }

      public Builder least_cost_routing_binlist(Boolean least_cost_routing_binlist) {
        this.least_cost_routing_binlist = least_cost_routing_binlist;
        return this;
      }

      public Builder enable_transaction_response_v2_fw316025(
          Boolean enable_transaction_response_v2_fw316025) {
        this.enable_transaction_response_v2_fw316025 = enable_transaction_response_v2_fw316025;
        return this;
      }

      public Builder enable_early_reset(Boolean enable_early_reset) {
        this.enable_early_reset = enable_early_reset;
        return this;
      }

      public Builder emv_rrr(Boolean emv_rrr) {
        this.emv_rrr = emv_rrr;
        return this;
      }

      public Builder disable_swipe_pan_masking(Boolean disable_swipe_pan_masking) {
        this.disable_swipe_pan_masking = disable_swipe_pan_masking;
        return this;
      }

      public Builder enable_early_reset_ble_fw322000(Boolean enable_early_reset_ble_fw322000) {
        this.enable_early_reset_ble_fw322000 = enable_early_reset_ble_fw322000;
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

      @Override
      public ReaderFw build() {
        // Unknown fields collected through addUnknownFields travel into the built message with the
        // set flags.
        return new ReaderFw(this, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ReaderFw extends ProtoAdapter<ReaderFw> {
      public ProtoAdapter_ReaderFw() {
        // LENGTH_DELIMITED because a message is embedded in its parent as a length-prefixed byte
        // run.
        super(FieldEncoding.LENGTH_DELIMITED, ReaderFw.class);
      }

      /**
       * Called before encode, so that a parent can write this message's length ahead of its bytes.
       */
      @Override
      public int encodedSize(ReaderFw value) {
        // Each present field costs one key byte plus one value byte for tags 1 to 15, and two key
        // bytes plus one value byte for tags 16 to 28, because the key (tag << 3 | wire type)
        // passes 127 at tag 16. With all 28 flags set, the size is 15 * 2 + 13 * 3 = 69 bytes plus
        // the retained unknown bytes. A null field adds 0. This sum must match exactly what encode
        // writes, or the length prefix a parent writes for this message will be wrong.
        return BOOL.encodedSizeWithTag(1, value.quickchip_fw209030)
            + BOOL.encodedSizeWithTag(2, value.pinblock_format_v2)
            + BOOL.encodedSizeWithTag(3, value.account_type_selection)
            + BOOL.encodedSizeWithTag(4, value.spoc_prng_seed)
            + BOOL.encodedSizeWithTag(5, value.common_debit_support)
            + BOOL.encodedSizeWithTag(6, value.sonic_branding)
            + BOOL.encodedSizeWithTag(7, value.felica_notification)
            + BOOL.encodedSizeWithTag(8, value.common_debit_visa)
            + BOOL.encodedSizeWithTag(9, value.common_debit_mastercard)
            + BOOL.encodedSizeWithTag(10, value.common_debit_discover)
            + BOOL.encodedSizeWithTag(11, value.shutdown_timer_add_2hr_fw313033)
            + BOOL.encodedSizeWithTag(12, value.shutdown_timer_add_4hr_fw313033)
            + BOOL.encodedSizeWithTag(13, value.shutdown_timer_extend_disconnect_fw313033)
            + BOOL.encodedSizeWithTag(14, value.least_cost_routing_binlist)
            + BOOL.encodedSizeWithTag(15, value.enable_transaction_response_v2_fw316025)
            + BOOL.encodedSizeWithTag(16, value.enable_early_reset)
            + BOOL.encodedSizeWithTag(17, value.emv_rrr)
            + BOOL.encodedSizeWithTag(18, value.disable_swipe_pan_masking)
            + BOOL.encodedSizeWithTag(19, value.enable_early_reset_ble_fw322000)
            + BOOL.encodedSizeWithTag(20, value.multiple_auth_requests)
            + BOOL.encodedSizeWithTag(21, value.pair_from_connected)
            + BOOL.encodedSizeWithTag(22, value.store_and_forward_amex)
            + BOOL.encodedSizeWithTag(23, value.store_and_forward_discover)
            + BOOL.encodedSizeWithTag(24, value.store_and_forward_eftpos)
            + BOOL.encodedSizeWithTag(25, value.store_and_forward_interac)
            + BOOL.encodedSizeWithTag(26, value.store_and_forward_jcb)
            + BOOL.encodedSizeWithTag(27, value.store_and_forward_mastercard)
            + BOOL.encodedSizeWithTag(28, value.store_and_forward_visa)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ReaderFw value) throws IOException {
        // A null field writes nothing, so an unset flag stays absent on the wire and is not sent
        // as false. Tags here must match the WireField annotations, encodedSize and decode, or
        // values will land in the wrong field.
        BOOL.encodeWithTag(writer, 1, value.quickchip_fw209030);
        BOOL.encodeWithTag(writer, 2, value.pinblock_format_v2);
        BOOL.encodeWithTag(writer, 3, value.account_type_selection);
        BOOL.encodeWithTag(writer, 4, value.spoc_prng_seed);
        BOOL.encodeWithTag(writer, 5, value.common_debit_support);
        BOOL.encodeWithTag(writer, 6, value.sonic_branding);
        BOOL.encodeWithTag(writer, 7, value.felica_notification);
        BOOL.encodeWithTag(writer, 8, value.common_debit_visa);
        BOOL.encodeWithTag(writer, 9, value.common_debit_mastercard);
        BOOL.encodeWithTag(writer, 10, value.common_debit_discover);
        BOOL.encodeWithTag(writer, 11, value.shutdown_timer_add_2hr_fw313033);
        BOOL.encodeWithTag(writer, 12, value.shutdown_timer_add_4hr_fw313033);
        BOOL.encodeWithTag(writer, 13, value.shutdown_timer_extend_disconnect_fw313033);
        BOOL.encodeWithTag(writer, 14, value.least_cost_routing_binlist);
        BOOL.encodeWithTag(writer, 15, value.enable_transaction_response_v2_fw316025);
        BOOL.encodeWithTag(writer, 16, value.enable_early_reset);
        BOOL.encodeWithTag(writer, 17, value.emv_rrr);
        BOOL.encodeWithTag(writer, 18, value.disable_swipe_pan_masking);
        BOOL.encodeWithTag(writer, 19, value.enable_early_reset_ble_fw322000 );
        BOOL.encodeWithTag(writer, 20, value.multiple_auth_requests);
        BOOL.encodeWithTag(writer, 21, value.pair_from_connected);
        BOOL.encodeWithTag(writer, 22, value.store_and_forward_amex);
        BOOL.encodeWithTag(writer, 23, value.store_and_forward_discover);
        BOOL.encodeWithTag(writer, 24, value.store_and_forward_eftpos);
        BOOL.encodeWithTag(writer, 25, value.store_and_forward_interac);
        BOOL.encodeWithTag(writer, 26, value.store_and_forward_jcb);
        BOOL.encodeWithTag(writer, 27, value.store_and_forward_mastercard);
        BOOL.encodeWithTag(writer, 28, value.store_and_forward_visa);
        // Unknown fields are written last, after all known tags. encodedSize adds their size in
        // the same way, so the two methods stay in step.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReaderFw decode(ProtoReader reader) throws IOException {
        // The builder starts with every flag null. Any tag missing from the input therefore stays
        // null in the built message rather than becoming false.
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 once the bytes of this message are used up, which ends the loop. If a
        // tag repeats, its setter runs again and the last value read wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.quickchip_fw209030(BOOL.decode(reader)); break;
            case 2: builder.pinblock_format_v2(BOOL.decode(reader)); break;
            case 3: builder.account_type_selection(BOOL.decode(reader)); break;
            case 4: builder.spoc_prng_seed(BOOL.decode(reader)); break;
            case 5: builder.common_debit_support(BOOL.decode(reader)); break;
            case 6: builder.sonic_branding(BOOL.decode(reader)); break;
            case 7: builder.felica_notification(BOOL.decode(reader)); break;
            case 8: builder.common_debit_visa(BOOL.decode(reader)); break;
            case 9: builder.common_debit_mastercard(BOOL.decode(reader)); break;
            case 10: builder.common_debit_discover(BOOL.decode(reader)); break;
            case 11: builder.shutdown_timer_add_2hr_fw313033(BOOL.decode(reader)); break;
            case 12: builder.shutdown_timer_add_4hr_fw313033(BOOL.decode(reader)); break;
            case 13: builder.shutdown_timer_extend_disconnect_fw313033(BOOL.decode(reader)); break;
            case 14: builder.least_cost_routing_binlist(BOOL.decode(reader)); break;
            case 15: builder.enable_transaction_response_v2_fw316025(BOOL.decode(reader)); break;
            case 16: builder.enable_early_reset(BOOL.decode(reader)); break;
            case 17: builder.emv_rrr(BOOL.decode(reader)); break;
            case 18: builder.disable_swipe_pan_masking(BOOL.decode(reader)); break;
            case 19: builder.enable_early_reset_ble_fw322000(BOOL.decode(reader)); break;
            case 20: builder.multiple_auth_requests(BOOL.decode(reader)); break;
            case 21: builder.pair_from_connected(BOOL.decode(reader)); break;
            case 22: builder.store_and_forward_amex(BOOL.decode(reader)); break;
            case 23: builder.store_and_forward_discover(BOOL.decode(reader)); break;
            case 24: builder.store_and_forward_eftpos(BOOL.decode(reader)); break;
            case 25: builder.store_and_forward_interac(BOOL.decode(reader)); break;
            case 26: builder.store_and_forward_jcb(BOOL.decode(reader)); break;
            case 27: builder.store_and_forward_mastercard(BOOL.decode(reader)); break;
            case 28: builder.store_and_forward_visa(BOOL.decode(reader)); break;
            default: {
              // Tags this class does not know are skipped over but kept, so data from a newer
              // schema survives a decode and encode round trip.
              reader.readUnknownField(tag);
            }
          }
        }
        // The token from beginMessage must be handed back here to close this nested message. The
        // unknown fields gathered by readUnknownField are attached so that re-encoding writes them
        // out again unchanged.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        // No field is required, so an empty input builds a message with all 28 flags null.
        return builder.build();
      }

      @Override
      public ReaderFw redact(ReaderFw value) {
        // No field here is marked as redacted, so every flag value is kept. Only the unknown
        // fields are dropped, since their contents cannot be checked.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
