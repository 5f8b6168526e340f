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

public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  public static final Parcelable.Creator<FlagsAndPermissions> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Support is carried under tag 157 of the outer message. Changing the tag breaks decoding of
   * data written with this one.
   */
  @WireField(
      tag = 157,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Support#ADAPTER"
  )
  public final Support support;

  public static final class Support extends AndroidMessage<Support, Support.Builder>
      implements PopulatesDefaults<Support>, OverlaysMessage<Support> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Support> ADAPTER = new ProtoAdapter_Support();

    /**
     * Parceling goes through ADAPTER, so the parcel holds the proto encoding, including unknown
     * fields.
     */
    public static final Parcelable.Creator<Support> CREATOR =
        AndroidMessage.newCreator(ADAPTER);

    public static final Boolean DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS = false;

    /**
     * Every default in this chain reads the one above it, so all are false except
     * DEFAULT_CAN_DISPLAY_SUPPORT_HELP. Changing DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS also
     * changes the three constants below it and DEFAULT_R12_TUTORIAL_NO_SWIPE_CARDS.
     */
    public static final Boolean DEFAULT_STREAMING_LEDGER_UPLOAD = DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS;

    public static final Boolean DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING = DEFAULT_STREAMING_LEDGER_UPLOAD;

    public static final Boolean DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING_ANDROID_TABLET = DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING;

    /**
     * This is the only true default in Support. DEFAULT_R12_TUTORIAL_NO_SWIPE_CARDS skips it and
     * chains from the tablet flag, so it stays false.
     */
    public static final Boolean DEFAULT_CAN_DISPLAY_SUPPORT_HELP = true;

    public static final Boolean DEFAULT_R12_TUTORIAL_NO_SWIPE_CARDS = DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING_ANDROID_TABLET;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean upload_ledger_and_diagnostics;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean streaming_ledger_upload;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_display_support_messaging;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_display_support_messaging_android_tablet;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_display_support_help;

    /**
     * Tags 5 to 7 are not used in Support. Reading data that holds them keeps them as unknown
     * fields.
     */
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean r12_tutorial_no_swipe_cards;

    public Support(Boolean upload_ledger_and_diagnostics, Boolean streaming_ledger_upload,
        Boolean can_display_support_messaging, Boolean can_display_support_messaging_android_tablet,
        Boolean can_display_support_help, Boolean r12_tutorial_no_swipe_cards) {
      // With no unknown fields given, ByteString.EMPTY is used, so this instance re-encodes only
      // its declared fields.
      this(upload_ledger_and_diagnostics, streaming_ledger_upload, can_display_support_messaging, can_display_support_messaging_android_tablet, can_display_support_help, r12_tutorial_no_swipe_cards, ByteString.EMPTY);
    }

    public Support(Boolean upload_ledger_and_diagnostics, Boolean streaming_ledger_upload,
        Boolean can_display_support_messaging, Boolean can_display_support_messaging_android_tablet,
        Boolean can_display_support_help, Boolean r12_tutorial_no_swipe_cards, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.upload_ledger_and_diagnostics = upload_ledger_and_diagnostics;
      this.streaming_ledger_upload = streaming_ledger_upload;
      this.can_display_support_messaging = can_display_support_messaging;
      this.can_display_support_messaging_android_tablet = can_display_support_messaging_android_tablet;
      this.can_display_support_help = can_display_support_help;
      this.r12_tutorial_no_swipe_cards = r12_tutorial_no_swipe_cards;
    }

    /**
     * The builder starts from this message's values and unknown fields, so build() without changes
     * gives an equal message.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.upload_ledger_and_diagnostics = upload_ledger_and_diagnostics;
      builder.streaming_ledger_upload = streaming_ledger_upload;
      builder.can_display_support_messaging = can_display_support_messaging;
      builder.can_display_support_messaging_android_tablet = can_display_support_messaging_android_tablet;
      builder.can_display_support_help = can_display_support_help;
      builder.r12_tutorial_no_swipe_cards = r12_tutorial_no_swipe_cards;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Unknown fields take part in equality. Two messages with equal known fields but different
     * unknown bytes are not equal.
     */
    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Support)) return false;
      Support o = (Support) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(upload_ledger_and_diagnostics, o.upload_ledger_and_diagnostics)
          && Internal.equals(streaming_ledger_upload, o.streaming_ledger_upload)
          && Internal.equals(can_display_support_messaging, o.can_display_support_messaging)
          && Internal.equals(can_display_support_messaging_android_tablet, o.can_display_support_messaging_android_tablet)
          && Internal.equals(can_display_support_help, o.can_display_support_help)
          && Internal.equals(r12_tutorial_no_swipe_cards, o.r12_tutorial_no_swipe_cards);
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
     * message whose hash really is 0 is recomputed on every call. Each field is folded in with
     * multiplier 37, and a null field counts as 0.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (upload_ledger_and_diagnostics != null ? upload_ledger_and_diagnostics.hashCode() : 0);
        result = result * 37 + (streaming_ledger_upload != null ? streaming_ledger_upload.hashCode() : 0);
        result = result * 37 + (can_display_support_messaging != null ? can_display_support_messaging.hashCode() : 0);
        result = result * 37 + (can_display_support_messaging_android_tablet != null ? can_display_support_messaging_android_tablet.hashCode() : 0);
        result = result * 37 + (can_display_support_help != null ? can_display_support_help.hashCode() : 0);
        result = result * 37 + (r12_tutorial_no_swipe_cards != null ? r12_tutorial_no_swipe_cards.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      if (upload_ledger_and_diagnostics != null) builder.append(", upload_ledger_and_diagnostics=").append(upload_ledger_and_diagnostics);
      if (streaming_ledger_upload != null) builder.append(", streaming_ledger_upload=").append(streaming_ledger_upload);
      if (can_display_support_messaging != null) builder.append(", can_display_support_messaging=").append(can_display_support_messaging);
      if (can_display_support_messaging_android_tablet != null) builder.append(", can_display_support_messaging_android_tablet=").append(can_display_support_messaging_android_tablet);
      if (can_display_support_help != null) builder.append(", can_display_support_help=").append(can_display_support_help);
      if (r12_tutorial_no_swipe_cards != null) builder.append(", r12_tutorial_no_swipe_cards=").append(r12_tutorial_no_swipe_cards);
      // Each present field was appended with a leading ", ", so the first two characters are
      // swapped for the class name. With every field null the builder is empty, the replace clamps
      // to its length, and the result is "Support{}".
      return builder.replace(0, 2, "Support{").append('}').toString();
    }

    /**
     * Only null fields are filled, and set values are never replaced. If nothing is null, this
     * same instance is returned. Otherwise a single builder is made at the first null and reused,
     * and unknown fields carry over through newBuilder.
     */
    @Override public Support populateDefaults() {
      Builder builder = null;
      if (upload_ledger_and_diagnostics == null) builder = requireBuilder(builder).upload_ledger_and_diagnostics(DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS);
      if (streaming_ledger_upload == null) builder = requireBuilder(builder).streaming_ledger_upload(DEFAULT_STREAMING_LEDGER_UPLOAD);
      if (can_display_support_messaging == null) builder = requireBuilder(builder).can_display_support_messaging(DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING);
      if (can_display_support_messaging_android_tablet == null) builder = requireBuilder(builder).can_display_support_messaging_android_tablet(DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING_ANDROID_TABLET);
      if (can_display_support_help == null) builder = requireBuilder(builder).can_display_support_help(DEFAULT_CAN_DISPLAY_SUPPORT_HELP);
      if (r12_tutorial_no_swipe_cards == null) builder = requireBuilder(builder).r12_tutorial_no_swipe_cards(DEFAULT_R12_TUTORIAL_NO_SWIPE_CARDS);
      return builder == null ? this : builder.build();
    }

    /**
     * Fields that theirs sets override ours, and a null in theirs keeps our value. If theirs sets
     * nothing, this same instance is returned. The result keeps only our unknown fields. A null
     * theirs throws.
     */
    @Override public Support overlay(Support theirs) {
      Builder builder = null;
      if (theirs.upload_ledger_and_diagnostics != null) builder = requireBuilder(builder).upload_ledger_and_diagnostics(theirs.upload_ledger_and_diagnostics);
      if (theirs.streaming_ledger_upload != null) builder = requireBuilder(builder).streaming_ledger_upload(theirs.streaming_ledger_upload);
      if (theirs.can_display_support_messaging != null) builder = requireBuilder(builder).can_display_support_messaging(theirs.can_display_support_messaging);
      if (theirs.can_display_support_messaging_android_tablet != null) builder = requireBuilder(builder).can_display_support_messaging_android_tablet(theirs.can_display_support_messaging_android_tablet);
      if (theirs.can_display_support_help != null) builder = requireBuilder(builder).can_display_support_help(theirs.can_display_support_help);
      if (theirs.r12_tutorial_no_swipe_cards != null) builder = requireBuilder(builder).r12_tutorial_no_swipe_cards(theirs.r12_tutorial_no_swipe_cards);
      return builder == null ? this : builder.build();
    }

    /**
     * Creates the builder lazily, so populateDefaults and overlay allocate nothing when no field
     * changes.
     */
    private Builder requireBuilder(Builder builder) {
      return builder != null ? builder : newBuilder();
    }

    public static final class Builder extends Message.Builder<Support, Builder> {

      public Boolean upload_ledger_and_diagnostics;

      public Boolean streaming_ledger_upload;

      public Boolean can_display_support_messaging;

      public Boolean can_display_support_messaging_android_tablet;

      public Boolean can_display_support_help;

      public Boolean r12_tutorial_no_swipe_cards;

      public Builder() {
      }

      public Builder upload_ledger_and_diagnostics(Boolean upload_ledger_and_diagnostics) {
        this.upload_ledger_and_diagnostics = upload_ledger_and_diagnostics;
        return this;
      }

      public Builder streaming_ledger_upload(Boolean streaming_ledger_upload) {
        this.streaming_ledger_upload = streaming_ledger_upload;
        return this;
      }

      public Builder can_display_support_messaging(Boolean can_display_support_messaging) {
        this.can_display_support_messaging = can_display_support_messaging;
        return this;
      }

      public Builder can_display_support_messaging_android_tablet(Boolean can_display_support_messaging_android_tablet) {
        this.can_display_support_messaging_android_tablet = can_display_support_messaging_android_tablet;
        return this;
      }

      public Builder can_display_support_help(Boolean can_display_support_help) {
        this.can_display_support_help = can_display_support_help;
        return this;
      }

      public Builder r12_tutorial_no_swipe_cards(Boolean r12_tutorial_no_swipe_cards) {
        this.r12_tutorial_no_swipe_cards = r12_tutorial_no_swipe_cards;
        return this;
      }

      /**
       * Fields left null stay unset. Call populateDefaults on the result to turn them into the
       * DEFAULT_ values.
       */
      @Override public Support build() {
        return new Support(upload_ledger_and_diagnostics, streaming_ledger_upload, can_display_support_messaging, can_display_support_messaging_android_tablet, can_display_support_help, r12_tutorial_no_swipe_cards, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Support extends ProtoAdapter<Support> {
      public ProtoAdapter_Support() {
        // Boolean flags are grouped into an embedded message, so the whole Support value travels
        // length-delimited.
        super(FieldEncoding.LENGTH_DELIMITED, Support.class);
      }

      /**
       * Must stay in step with encode: the same tags, and unknown fields counted last. Null fields
       * add nothing to the size.
       */
      @Override public int encodedSize(Support value) {
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.upload_ledger_and_diagnostics)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.streaming_ledger_upload)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_display_support_messaging)
            + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.can_display_support_messaging_android_tablet)
            + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.can_display_support_help)
            + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.r12_tutorial_no_swipe_cards)
            + value.unknownFields().size();
      }

      /**
       * Null fields are left off the wire, so unset and default stay distinct after a round trip.
       * Unknown fields are written back unchanged after the known ones.
       */
      @Override public void encode(ProtoWriter writer, Support value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.upload_ledger_and_diagnostics);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.streaming_ledger_upload);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_display_support_messaging);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.can_display_support_messaging_android_tablet);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.can_display_support_help);
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.r12_tutorial_no_swipe_cards);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * If a tag repeats, the last value wins because the setter overwrites. Tags not listed,
       * including 5 to 7, are kept as unknown fields rather than dropped.
       */
      @Override public Support decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.upload_ledger_and_diagnostics(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.streaming_ledger_upload(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.can_display_support_messaging(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.can_display_support_messaging_android_tablet(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.can_display_support_help(ProtoAdapter.BOOL.decode(reader)); break;
            case 9: builder.r12_tutorial_no_swipe_cards(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // Must come after the loop, since the unknown fields gathered under this token are only
        // complete once the message ends.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Only unknown fields are cleared. Every declared flag passes through unchanged.
       */
      @Override public Support redact(Support value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Holds Boolean flags in the same pattern as Support, and the same null-means-unset rules apply
   * to each.
   */
  public static final class ReaderFw extends AndroidMessage<ReaderFw, ReaderFw.Builder>
      implements PopulatesDefaults<ReaderFw>, OverlaysMessage<ReaderFw> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ReaderFw> ADAPTER = new ProtoAdapter_ReaderFw();

    public static final Parcelable.Creator<ReaderFw> CREATOR =
        AndroidMessage.newCreator(ADAPTER);

    public static final Boolean DEFAULT_QUICKCHIP_FW209030 = false;

    /**
     * Each ReaderFw default chains from the one above it, back to DEFAULT_QUICKCHIP_FW209030, so
     * all are false. Editing an early constant changes every later one unless that one is given
     * its own literal.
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

    public static final Boolean DEFAULT_SHUTDOWN_TIMER_ADD_4HR_FW313033 = DEFAULT_SHUTDOWN_TIMER_ADD_2HR_FW313033;

    public static final Boolean DEFAULT_SHUTDOWN_TIMER_EXTEND_DISCONNECT_FW313033 = DEFAULT_SHUTDOWN_TIMER_ADD_4HR_FW313033;

    public static final Boolean DEFAULT_LEAST_COST_ROUTING_BINLIST = DEFAULT_SHUTDOWN_TIMER_EXTEND_DISCONNECT_FW313033;

    public static final Boolean DEFAULT_ENABLE_TRANSACTION_RESPONSE_V2_FW316025 = DEFAULT_LEAST_COST_ROUTING_BINLIST;

    public static final Boolean DEFAULT_ENABLE_EARLY_RESET = DEFAULT_ENABLE_TRANSACTION_RESPONSE_V2_FW316025;

    public static final Boolean DEFAULT_EMV_RRR = DEFAULT_ENABLE_EARLY_RESET;

    public static final Boolean DEFAULT_DISABLE_SWIPE_PAN_MASKING = DEFAULT_EMV_RRR;

    public static final Boolean DEFAULT_ENABLE_EARLY_RESET_BLE_FW322000 = DEFAULT_DISABLE_SWIPE_PAN_MASKING;

    public static final Boolean DEFAULT_MULTIPLE_AUTH_REQUESTS = DEFAULT_ENABLE_EARLY_RESET_BLE_FW322000;

    public static final Boolean DEFAULT_PAIR_FROM_CONNECTED = DEFAULT_MULTIPLE_AUTH_REQUESTS;

    public static final Boolean DEFAULT_STORE_AND_FORWARD_AMEX = DEFAULT_PAIR_FROM_CONNECTED;

    public static final Boolean DEFAULT_STORE_AND_FORWARD_DISCOVER = DEFAULT_STORE_AND_FORWARD_AMEX;

    public static final Boolean DEFAULT_STORE_AND_FORWARD_EFTPOS = DEFAULT_STORE_AND_FORWARD_DISCOVER;

    public static final Boolean DEFAULT_STORE_AND_FORWARD_INTERAC = DEFAULT_STORE_AND_FORWARD_EFTPOS;

    public static final Boolean DEFAULT_STORE_AND_FORWARD_JCB = DEFAULT_STORE_AND_FORWARD_INTERAC;

    public static final Boolean DEFAULT_STORE_AND_FORWARD_MASTERCARD = DEFAULT_STORE_AND_FORWARD_JCB;

    public static final Boolean DEFAULT_STORE_AND_FORWARD_VISA = DEFAULT_STORE_AND_FORWARD_MASTERCARD;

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

  }
}
