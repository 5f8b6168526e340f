/*
 * Holds nine optional boolean flags and converts them between the protobuf wire form, an Android
 * Parcel and a mutable Builder. Each flag is a nullable Boolean, so "not sent" stays distinct from
 * false. populateDefaults turns every absent flag into false, and overlay lays the set flags of a
 * second Giftcard over this one. ProtoAdapter_Giftcard encodes and decodes tags 1 to 9 and keeps
 * any other tag as unknown bytes. Those bytes are carried through newBuilder, equals, hashCode and
 * build. Instances never change after construction, so every change goes through a Builder copy.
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
 * The gift card flags of an account status, each optional; populateDefaults reads an absent flag as off.
 */
public final class Giftcard extends AndroidMessage<Giftcard, Giftcard.Builder> implements PopulatesDefaults<Giftcard>, OverlaysMessage<Giftcard> {
  /**
   * ADAPTER must come before CREATOR, which is built from it, because static fields are
   * initialized in the order they are written.
   */
  public static final ProtoAdapter<Giftcard> ADAPTER = new ProtoAdapter_Giftcard();

  /**
   * Lets Android rebuild a Giftcard from a Parcel by way of ADAPTER's protobuf bytes.
   */
  public static final Parcelable.Creator<Giftcard> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Message is serializable, and this value fixes the serialized version of the class.
   */
  private static final long serialVersionUID = 0L;

  /**
   * populateDefaults fills in these values; each one is false, so a flag that was left out reads
   * as off once defaults are applied.
   */
  public static final Boolean DEFAULT_REFUND_TO_E_GIFT_CARD_ANDROID = false;

  public static final Boolean DEFAULT_SHOW_PLASTIC_GIFT_CARDS = false;

  public static final Boolean DEFAULT_GIFTCARD_ADD_ON = false;

  public static final Boolean DEFAULT_CAN_SCAN_QR_CODE_ANDROID = false;

  public static final Boolean DEFAULT_CAN_REDEEM_WITH_BARCODE_SQUID = false;

  public static final Boolean DEFAULT_SELL_EGIFT_ON_POS = false;

  public static final Boolean DEFAULT_CONFIGURE_EGIFT_ON_POS = false;

  public static final Boolean DEFAULT_REFUND_TO_GIFT_CARD_ANDROID = false;
  public static final Boolean DEFAULT_CAN_USE_CASHOUT_REASON = false;

  /**
   * Tags 1 to 9 are the numbers on the wire; changing a tag means bytes written under the old
   * number are read into the wrong field or kept as unknown.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean refund_to_e_gift_card_android;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_plastic_gift_cards;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean giftcard_add_on;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_scan_qr_code_android;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_redeem_with_barcode_squid;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sell_egift_on_pos;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean configure_egift_on_pos;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean refund_to_gift_card_android;
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_cashout_reason;

  /**
   * Shorthand for a message with no unknown bytes.
   */
  public Giftcard(Boolean refund_to_e_gift_card_android, Boolean show_plastic_gift_cards, Boolean giftcard_add_on, Boolean can_scan_qr_code_android, Boolean can_redeem_with_barcode_squid, Boolean sell_egift_on_pos, Boolean configure_egift_on_pos, Boolean refund_to_gift_card_android, Boolean can_use_cashout_reason) {
    this(refund_to_e_gift_card_android, show_plastic_gift_cards, giftcard_add_on, can_scan_qr_code_android, can_redeem_with_barcode_squid, sell_egift_on_pos, configure_egift_on_pos, refund_to_gift_card_android, can_use_cashout_reason, ByteString.EMPTY);
  }

  public Giftcard(Boolean refund_to_e_gift_card_android, Boolean show_plastic_gift_cards, Boolean giftcard_add_on, Boolean can_scan_qr_code_android, Boolean can_redeem_with_barcode_squid, Boolean sell_egift_on_pos, Boolean configure_egift_on_pos, Boolean refund_to_gift_card_android, Boolean can_use_cashout_reason, ByteString unknownFields) {
    // The base class stores unknownFields and returns it from unknownFields().
    super(ADAPTER, unknownFields);
    this.refund_to_e_gift_card_android = refund_to_e_gift_card_android;
    this.show_plastic_gift_cards = show_plastic_gift_cards;
    this.giftcard_add_on = giftcard_add_on;
    this.can_scan_qr_code_android = can_scan_qr_code_android;
    this.can_redeem_with_barcode_squid = can_redeem_with_barcode_squid;
    this.sell_egift_on_pos = sell_egift_on_pos;
    this.configure_egift_on_pos = configure_egift_on_pos;
    this.refund_to_gift_card_android = refund_to_gift_card_android;
    this.can_use_cashout_reason = can_use_cashout_reason;
  }

  /**
   * Copies every flag and the unknown bytes, so calling build() on an untouched copy gives a
   * Giftcard equal to this one.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.refund_to_e_gift_card_android = refund_to_e_gift_card_android;
    builder.show_plastic_gift_cards = show_plastic_gift_cards;
    builder.giftcard_add_on = giftcard_add_on;
    builder.can_scan_qr_code_android = can_scan_qr_code_android;
    builder.can_redeem_with_barcode_squid = can_redeem_with_barcode_squid;
    builder.sell_egift_on_pos = sell_egift_on_pos;
    builder.configure_egift_on_pos = configure_egift_on_pos;
    builder.refund_to_gift_card_android = refund_to_gift_card_android;
    builder.can_use_cashout_reason = can_use_cashout_reason;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two Giftcards are equal only when their unknown bytes match and every flag matches, null
   * against null included. A null flag and false therefore differ.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Giftcard)) return false;
    Giftcard o = (Giftcard) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(refund_to_e_gift_card_android, o.refund_to_e_gift_card_android)
        && Internal.equals(show_plastic_gift_cards, o.show_plastic_gift_cards)
        && Internal.equals(giftcard_add_on, o.giftcard_add_on)
        && Internal.equals(can_scan_qr_code_android, o.can_scan_qr_code_android)
        && Internal.equals(can_redeem_with_barcode_squid, o.can_redeem_with_barcode_squid)
        && Internal.equals(sell_egift_on_pos, o.sell_egift_on_pos)
        && Internal.equals(configure_egift_on_pos, o.configure_egift_on_pos)
        && Internal.equals(can_use_cashout_reason, o.can_use_cashout_reason)
        && Internal.equals(refund_to_gift_card_android, o.refund_to_gift_card_android);
  }

  @Override public int hashCode() {
    // hashCode is the base class's cached hash, zero until the first call computes it. Each field
    // is added into a running value multiplied by 37, and a null flag counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (refund_to_e_gift_card_android != null ? refund_to_e_gift_card_android.hashCode() : 0);
      result = result * 37 + (show_plastic_gift_cards != null ? show_plastic_gift_cards.hashCode() : 0);
      result = result * 37 + (giftcard_add_on != null ? giftcard_add_on.hashCode() : 0);
      result = result * 37 + (can_scan_qr_code_android != null ? can_scan_qr_code_android.hashCode() : 0);
      result = result * 37 + (can_redeem_with_barcode_squid != null ? can_redeem_with_barcode_squid.hashCode() : 0);
      result = result * 37 + (sell_egift_on_pos != null ? sell_egift_on_pos.hashCode() : 0);
      result = result * 37 + (configure_egift_on_pos != null ? configure_egift_on_pos.hashCode() : 0);
      result = result * 37 + (refund_to_gift_card_android != null ? refund_to_gift_card_android.hashCode() : 0);
      result = result * 37 + (can_use_cashout_reason != null ? can_use_cashout_reason.hashCode() : 0);
      // Caching works because every field is final, so the stored hash cannot go stale.
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    // Each present flag is written with a leading ", ", and replace then swaps those first two
    // characters for "Giftcard{". With only giftcard_add_on set to true this gives
    // "Giftcard{giftcard_add_on=true}". With no flag set it gives "Giftcard{}", because replace
    // stops at the end of the empty text.
    StringBuilder builder = new StringBuilder();
    if (refund_to_e_gift_card_android != null) builder.append(", refund_to_e_gift_card_android=").append(refund_to_e_gift_card_android);
    if (show_plastic_gift_cards != null) builder.append(", show_plastic_gift_cards=").append(show_plastic_gift_cards);
    if (giftcard_add_on != null) builder.append(", giftcard_add_on=").append(giftcard_add_on);
    if (can_scan_qr_code_android != null) builder.append(", can_scan_qr_code_android=").append(can_scan_qr_code_android);
    if (can_redeem_with_barcode_squid != null) builder.append(", can_redeem_with_barcode_squid=").append(can_redeem_with_barcode_squid);
    if (sell_egift_on_pos != null) builder.append(", sell_egift_on_pos=").append(sell_egift_on_pos);
    if (configure_egift_on_pos != null) builder.append(", configure_egift_on_pos=").append(configure_egift_on_pos);
    if (refund_to_gift_card_android != null) builder.append(", refund_to_gift_card_android=").append(refund_to_gift_card_android);
    if (can_use_cashout_reason != null) builder.append(", can_use_cashout_reason=").append(can_use_cashout_reason);
    return builder.replace(0, 2, "Giftcard{").append('}').toString();
  }

  /**
   * Returns this same instance when no flag is null. Otherwise it returns one copy with false in
   * every null flag, keeping the flags that were set. For example, if show_plastic_gift_cards is
   * true and the rest are null, the result keeps true there and has false in the other eight.
   */
  @Override public Giftcard populateDefaults() {
    Builder builder = null;
    // The nine checks run independently, yet all of them write into the one shared copy.
    if (refund_to_e_gift_card_android == null) builder = requireBuilder(builder).refund_to_e_gift_card_android(DEFAULT_REFUND_TO_E_GIFT_CARD_ANDROID);
    if (show_plastic_gift_cards == null) builder = requireBuilder(builder).show_plastic_gift_cards(DEFAULT_SHOW_PLASTIC_GIFT_CARDS);
    if (giftcard_add_on == null) builder = requireBuilder(builder).giftcard_add_on(DEFAULT_GIFTCARD_ADD_ON);
    if (can_scan_qr_code_android == null) builder = requireBuilder(builder).can_scan_qr_code_android(DEFAULT_CAN_SCAN_QR_CODE_ANDROID);
    if (can_redeem_with_barcode_squid == null) builder = requireBuilder(builder).can_redeem_with_barcode_squid(DEFAULT_CAN_REDEEM_WITH_BARCODE_SQUID);
    if (sell_egift_on_pos == null) builder = requireBuilder(builder).sell_egift_on_pos(DEFAULT_SELL_EGIFT_ON_POS);
    if (configure_egift_on_pos == null) builder = requireBuilder(builder).configure_egift_on_pos(DEFAULT_CONFIGURE_EGIFT_ON_POS);
    if (refund_to_gift_card_android == null) builder = requireBuilder(builder).refund_to_gift_card_android(DEFAULT_REFUND_TO_GIFT_CARD_ANDROID);
    if (can_use_cashout_reason == null) builder = requireBuilder(builder).can_use_cashout_reason(DEFAULT_CAN_USE_CASHOUT_REASON);
    return builder == null ? this : builder.build();
  }

  /**
   * Flags set in other win, while flags that are null in other keep this one's value, and the
   * unknown bytes come from this one. For example, if this has sell_egift_on_pos true and other
   * has sell_egift_on_pos false and giftcard_add_on true, the result has false and true there and
   * the rest as in this. When other sets nothing, this is returned unchanged.
   */
  @Override public Giftcard overlay(Giftcard other) {
    Builder builder = null;
    // other's fields are read directly, so passing a null other throws here.
    if (other.refund_to_e_gift_card_android != null) builder = requireBuilder(builder).refund_to_e_gift_card_android(other.refund_to_e_gift_card_android);
    if (other.show_plastic_gift_cards != null) builder = requireBuilder(builder).show_plastic_gift_cards(other.show_plastic_gift_cards);
    if (other.giftcard_add_on != null) builder = requireBuilder(builder).giftcard_add_on(other.giftcard_add_on);
    if (other.can_scan_qr_code_android != null) builder = requireBuilder(builder).can_scan_qr_code_android(other.can_scan_qr_code_android);
    if (other.can_redeem_with_barcode_squid != null) builder = requireBuilder(builder).can_redeem_with_barcode_squid(other.can_redeem_with_barcode_squid);
    if (other.sell_egift_on_pos != null) builder = requireBuilder(builder).sell_egift_on_pos(other.sell_egift_on_pos);
    if (other.configure_egift_on_pos != null) builder = requireBuilder(builder).configure_egift_on_pos(other.configure_egift_on_pos);
    if (other.refund_to_gift_card_android != null) builder = requireBuilder(builder).refund_to_gift_card_android(other.refund_to_gift_card_android);
    if (other.can_use_cashout_reason != null) builder = requireBuilder(builder).can_use_cashout_reason(other.can_use_cashout_reason);
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the copy only at the first flag that changes, so each method above builds at most one
   * Builder, and none when nothing changes.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Giftcard, Builder> {
    /**
     * Builder fields start null, so new Builder().build() gives a Giftcard with every flag absent
     * and no unknown bytes.
     */
    public Boolean refund_to_e_gift_card_android;

    public Boolean show_plastic_gift_cards;

    public Boolean giftcard_add_on;

    public Boolean can_scan_qr_code_android;

    public Boolean can_redeem_with_barcode_squid;

    public Boolean sell_egift_on_pos;

    public Boolean configure_egift_on_pos;

    public Boolean refund_to_gift_card_android;
    public Boolean can_use_cashout_reason;

    public Builder() {
    }

    /**
     * Setters accept null, which makes the flag absent again in the built message.
     */
    public Builder refund_to_e_gift_card_android(Boolean refund_to_e_gift_card_android) {
      this.refund_to_e_gift_card_android = refund_to_e_gift_card_android;
      return this;
    }

    public Builder show_plastic_gift_cards(Boolean show_plastic_gift_cards) {
      this.show_plastic_gift_cards = show_plastic_gift_cards;
      return this;
    }

    public Builder giftcard_add_on(Boolean giftcard_add_on) {
      this.giftcard_add_on = giftcard_add_on;
      return this;
    }

    public Builder can_scan_qr_code_android(Boolean can_scan_qr_code_android) {
      this.can_scan_qr_code_android = can_scan_qr_code_android;
      return this;
    }

    public Builder can_redeem_with_barcode_squid(Boolean can_redeem_with_barcode_squid) {
      this.can_redeem_with_barcode_squid = can_redeem_with_barcode_squid;
      return this;
    }

    public Builder sell_egift_on_pos(Boolean sell_egift_on_pos) {
      this.sell_egift_on_pos = sell_egift_on_pos;
      return this;
    }

    public Builder configure_egift_on_pos(Boolean configure_egift_on_pos) {
      this.configure_egift_on_pos = configure_egift_on_pos;
      return this;
    }

    public Builder refund_to_gift_card_android(Boolean refund_to_gift_card_android) {
      this.refund_to_gift_card_android = refund_to_gift_card_android;
      return this;
    }
    public Builder can_use_cashout_reason(Boolean can_use_cashout_reason) {
      this.can_use_cashout_reason = can_use_cashout_reason;
      return this;
    }

    /**
     * super.buildUnknownFields() supplies the bytes added through addUnknownFields, so unknown
     * tags that were decoded or copied end up in the message.
     */
    @Override public Giftcard build() {
      return new Giftcard(refund_to_e_gift_card_android, show_plastic_gift_cards, giftcard_add_on, can_scan_qr_code_android, can_redeem_with_barcode_squid, sell_egift_on_pos, configure_egift_on_pos, refund_to_gift_card_android, can_use_cashout_reason, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED is how a Giftcard is written when it is nested inside another message, and
   * Giftcard.class names the type this adapter serves.
   */
  private static final class ProtoAdapter_Giftcard extends ProtoAdapter<Giftcard> {
    ProtoAdapter_Giftcard() {
      super(FieldEncoding.LENGTH_DELIMITED, Giftcard.class);
    }

    /**
     * Must match what encode writes. A null flag adds 0 bytes, and each set flag adds a one-byte
     * key plus a one-byte value. So a message with only tag 3 set and no unknown bytes is 2 bytes
     * long.
     */
    @Override public int encodedSize(Giftcard value) {
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.refund_to_e_gift_card_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.show_plastic_gift_cards)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.giftcard_add_on)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.can_scan_qr_code_android)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.can_redeem_with_barcode_squid)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.sell_egift_on_pos)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.configure_egift_on_pos)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.can_use_cashout_reason)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.refund_to_gift_card_android)
          + value.unknownFields().size();
    }

    /**
     * A null flag writes nothing, so an absent flag is still absent after a round trip. The
     * unknown bytes are written last, after the known tags.
     */
    @Override public void encode(ProtoWriter writer, Giftcard value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.refund_to_e_gift_card_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.show_plastic_gift_cards);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.giftcard_add_on);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.can_scan_qr_code_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.can_redeem_with_barcode_squid);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.sell_egift_on_pos);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.configure_egift_on_pos);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.refund_to_gift_card_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.can_use_cashout_reason);
      writer.writeBytes(value.unknownFields());
    }

    @Override public Giftcard decode(ProtoReader reader) throws IOException {
      // Decoding starts from an empty Builder, so a tag missing from the bytes leaves its flag
      // null.
      Builder builder = new Builder();
      // beginMessage marks where this message's bytes end, and nextTag returns -1 at that point,
      // which ends the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case reads one boolean, and if the same tag appears again the later value
          // overwrites the earlier one through the setter.
          case 1: builder.refund_to_e_gift_card_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.show_plastic_gift_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.giftcard_add_on(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.can_scan_qr_code_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.can_redeem_with_barcode_squid(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.sell_egift_on_pos(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.configure_egift_on_pos(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.refund_to_gift_card_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.can_use_cashout_reason(ProtoAdapter.BOOL.decode(reader)); break;
          // A tag outside 1 to 9, such as 10, is kept as unknown bytes rather than dropped, and
          // encode writes it back out.
          default: reader.readUnknownField(tag);
        }
      }
      // Closing with the same token returns the unknown bytes collected during the loop, and
      // build() then stores them in the message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Only the unknown bytes are removed; none of the nine flags is redacted, so they all pass
     * through unchanged.
     */
    @Override public Giftcard redact(Giftcard value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
