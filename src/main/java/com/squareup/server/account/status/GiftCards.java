/*
 * Wire protocol-buffer message for an account's gift card settings: two repeated string lists
 * (bins and track1_data) and two optional booleans, plus any unknown fields kept from the wire.
 * Instances are immutable; changes go through Builder, which newBuilder seeds with copies of the
 * current values. ProtoAdapter_GiftCards encodes and decodes the four tags, and the same adapter
 * backs the Android Parcelable CREATOR. populateDefaults fills unset booleans with false, and
 * overlay lays another instance's set values over this one. Both return this unchanged when
 * nothing applies.
 */
package com.squareup.server.account.status;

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
import java.util.List;

import okio.ByteString;

/** Encapsulates settings around gift cards. */
public final class GiftCards extends AndroidMessage<GiftCards, GiftCards.Builder>
    implements PopulatesDefaults<GiftCards>, OverlaysMessage<GiftCards> {
  public static final ProtoAdapter<GiftCards> ADAPTER = new ProtoAdapter_GiftCards();
  /**
   * Parcels carry the message in ADAPTER's protobuf encoding, so the Parcelable form follows
   * whatever the adapter writes.
   */
  public static final Parcelable.Creator<GiftCards> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final Boolean DEFAULT_REFUND_TO_ANY_GIFT_CARD = false;

  /**
   * Takes the value of DEFAULT_REFUND_TO_ANY_GIFT_CARD, so this default is also false.
   */
  public static final Boolean DEFAULT_DISABLE_GIFT_CARD_CREATION = DEFAULT_REFUND_TO_ANY_GIFT_CARD;

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> bins;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> track1_data;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean refund_to_any_gift_card;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_gift_card_creation;

  public GiftCards(List<String> bins, List<String> track1_data, Boolean refund_to_any_gift_card,
      Boolean disable_gift_card_creation) {
    this(bins, track1_data, refund_to_any_gift_card, disable_gift_card_creation, ByteString.EMPTY);
  }

  /**
   * Unknown fields are compared in equals and written back out by encode, so tags this class does
   * not read survive a decode and encode round trip.
   */
  public GiftCards(List<String> bins, List<String> track1_data, Boolean refund_to_any_gift_card,
      Boolean disable_gift_card_creation, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Internal.immutableCopyOf rejects a null list or null elements and stores an unmodifiable
    // copy, so later edits to a builder's list cannot reach this message.
    this.bins = Internal.immutableCopyOf("bins", bins);
    this.track1_data = Internal.immutableCopyOf("track1_data", track1_data);
    this.refund_to_any_gift_card = refund_to_any_gift_card;
    this.disable_gift_card_creation = disable_gift_card_creation;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    // Internal.copyOf gives the builder mutable lists of its own, which decode and callers can add
    // to without touching this message.
    builder.bins = Internal.copyOf(bins);
    builder.track1_data = Internal.copyOf(track1_data);
    builder.refund_to_any_gift_card = refund_to_any_gift_card;
    builder.disable_gift_card_creation = disable_gift_card_creation;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GiftCards)) return false;
    GiftCards o = (GiftCards) other;
    // Null-safe comparison of the boolean fields treats two unset values as equal. An unset field
    // and an explicit false stay unequal, because populateDefaults is not applied here.
    return unknownFields().equals(o.unknownFields())
        && bins.equals(o.bins)
        && track1_data.equals(o.track1_data)
        && Internal.equals(refund_to_any_gift_card, o.refund_to_any_gift_card)
        && Internal.equals(disable_gift_card_creation, o.disable_gift_card_creation);
  }

  @Override public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A hash
    // that happens to be 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + bins.hashCode();
      result = result * 37 + track1_data.hashCode();
      result = result * 37 + (refund_to_any_gift_card != null ? refund_to_any_gift_card.hashCode() : 0);
      result = result * 37 + (disable_gift_card_creation != null ? disable_gift_card_creation.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only set fields are printed, each with a leading ", ". replace(0, 2, ...) then swaps the
    // first separator for the prefix. For example, refund_to_any_gift_card=true alone becomes
    // "GiftCards{refund_to_any_gift_card=true}", and an all-unset message gives "GiftCards{}".
    if (!bins.isEmpty()) builder.append(", bins=").append(bins);
    if (!track1_data.isEmpty()) builder.append(", track1_data=").append(track1_data);
    if (refund_to_any_gift_card != null) builder.append(", refund_to_any_gift_card=").append(refund_to_any_gift_card);
    if (disable_gift_card_creation != null) builder.append(", disable_gift_card_creation=").append(disable_gift_card_creation);
    return builder.replace(0, 2, "GiftCards{").append('}').toString();
  }

  /**
   * Lists are left as they are, because an empty repeated field already reads as empty. Only null
   * booleans are given their false defaults.
   */
  @Override public GiftCards populateDefaults() {
    Builder copy = null;
    if (refund_to_any_gift_card == null) {
      copy = requireBuilder(copy).refund_to_any_gift_card(DEFAULT_REFUND_TO_ANY_GIFT_CARD);
    }
    if (disable_gift_card_creation == null) {
      copy = requireBuilder(copy).disable_gift_card_creation(DEFAULT_DISABLE_GIFT_CARD_CREATION);
    }
    return copy == null ? this : copy.build();  }

  /**
   * theirs' non-empty lists replace this message's lists whole rather than being appended, and
   * theirs' non-null booleans win. For example, ours bins=[a], refund=true over theirs bins=[],
   * refund=false yields bins=[a], refund=false.
   */
  @Override public GiftCards overlay(GiftCards theirs) {
    Builder copy = null;
    if (!theirs.bins.isEmpty()) {
      copy = requireBuilder(copy).bins(theirs.bins);
    }
    if (!theirs.track1_data.isEmpty()) {
      copy = requireBuilder(copy).track1_data(theirs.track1_data);
    }
    if (theirs.refund_to_any_gift_card != null) {
      copy = requireBuilder(copy).refund_to_any_gift_card(theirs.refund_to_any_gift_card);
    }
    if (theirs.disable_gift_card_creation != null) {
      copy = requireBuilder(copy).disable_gift_card_creation(theirs.disable_gift_card_creation);
    }
    return copy == null ? this : copy.build();  }
  /**
   * Creates the builder only on the first change, so a call that changes nothing returns the same
   * instance without copying.
   */
  private Builder requireBuilder(Builder copy) {
    return copy == null ? newBuilder() : copy;
  }

  public static final class Builder extends Message.Builder<GiftCards, Builder> {
    public List<String> bins;

    public List<String> track1_data;

    public Boolean refund_to_any_gift_card;

    public Boolean disable_gift_card_creation;

    /**
     * Starts the lists as empty mutable lists because decode adds to them directly, element by
     * element.
     */
    public Builder() {
      bins = Internal.newMutableList();
      track1_data = Internal.newMutableList();
    }

    /**
     * Bins this Square account can process
     */
    public Builder bins(List<String> bins) {
      // Throws if any element is null. The list reference itself is stored uncopied until build
      // copies it.
      Internal.checkElementsNotNull(bins);
      this.bins = bins;
      return this;
    }

    public Builder track1_data(List<String> track1_data) {
      Internal.checkElementsNotNull(track1_data);
      this.track1_data = track1_data;
      return this;
    }

    /**
     * Allow merchant to refund to any gift card
     */
    public Builder refund_to_any_gift_card(Boolean refund_to_any_gift_card) {
      this.refund_to_any_gift_card = refund_to_any_gift_card;
      return this;
    }

    /**
     * Whether gift card creation is disabled.
     */
    public Builder disable_gift_card_creation(Boolean disable_gift_card_creation) {
      this.disable_gift_card_creation = disable_gift_card_creation;
      return this;
    }

    @Override public GiftCards build() {
      // Unknown fields gathered through addUnknownFields are passed on to the new message.
      return new GiftCards(bins, track1_data, refund_to_any_gift_card, disable_gift_card_creation, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GiftCards extends ProtoAdapter<GiftCards> {
    public ProtoAdapter_GiftCards() {
      super(FieldEncoding.LENGTH_DELIMITED, GiftCards.class);
    }

    /**
     * This total must equal the bytes encode writes. Null booleans and empty lists add nothing,
     * matching the fields encode leaves out.
     */
    @Override public int encodedSize(GiftCards value) {
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.bins)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.track1_data)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.refund_to_any_gift_card)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.disable_gift_card_creation)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, GiftCards value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.bins);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.track1_data);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.refund_to_any_gift_card);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.disable_gift_card_creation);
      // Unknown fields are written after the known tags as the raw bytes that were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override public GiftCards decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Each tag 1 or 2 occurrence appends one
      // string in wire order, and a repeated boolean tag keeps the last value read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bins.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.track1_data.add(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.refund_to_any_gift_card(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.disable_gift_card_creation(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognized tags are kept by the reader and collected below, rather than dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override public GiftCards redact(GiftCards value) {
      // Copies all four fields unchanged and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
