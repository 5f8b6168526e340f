/*
 * Wraps a single optional boolean, show_card_spend at tag 1, in an immutable Wire message that
 * also keeps unrecognised fields as raw bytes. Decoding fills a Builder tag by tag and builds the
 * instance, and encoding writes the flag and then the unknown bytes. CREATOR is derived from
 * ADAPTER, so parcelling uses that same encoding. Changes go through newBuilder or overlay, which
 * copy the current values into a Builder and produce a new instance.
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

import okio.ByteString;

public final class BusinessBanking extends AndroidMessage<BusinessBanking, BusinessBanking.Builder> implements PopulatesDefaults<BusinessBanking>, OverlaysMessage<BusinessBanking> {
  public static final ProtoAdapter<BusinessBanking> ADAPTER = new ProtoAdapter_BusinessBanking();

  public static final Parcelable.Creator<BusinessBanking> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Declared proto default; populateDefaults leaves the field alone, so an absent value reads as
   * null, not false.
   */
  public static final Boolean DEFAULT_SHOW_CARD_SPEND = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_card_spend;

  public BusinessBanking(Boolean show_card_spend) {
    this(show_card_spend, ByteString.EMPTY);
  }

  public BusinessBanking(Boolean show_card_spend, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.show_card_spend = show_card_spend;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.show_card_spend = show_card_spend;
    // Carrying the unknown bytes into the builder keeps them intact through any rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BusinessBanking)) return false;
    BusinessBanking o = (BusinessBanking) other;
    // Both the raw unknown bytes and the flag must match, and Internal.equals treats two nulls as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(show_card_spend, o.show_card_spend);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; the
    // unknown-bytes hash is folded with the flag's hash, or 0 when null, using factor 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (show_card_spend != null ? show_card_spend.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (show_card_spend != null) builder.append(", show_card_spend=").append(show_card_spend);
    // Stripping the first ", " via replace turns a set flag into
    // "BusinessBanking{show_card_spend=false}", and an unset one into "BusinessBanking{}".
    return builder.replace(0, 2, "BusinessBanking{").append('}').toString();
  }

  @Override
  public BusinessBanking overlay(BusinessBanking source) {
    // A builder is created only when source actually sets the flag, so overlaying an empty source
    // returns this unchanged; otherwise source's value replaces the current one, and this
    // instance's unknown bytes are kept.
    Builder builder = null;
    if (source.show_card_spend != null) {
      builder = requireBuilder(builder)
          .show_card_spend(source.show_card_spend);
    }

    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  @Override
  public BusinessBanking populateDefaults() {
    return this;
  }

  public static final class Builder extends Message.Builder<BusinessBanking, Builder> {
    public Boolean show_card_spend;

    public Builder show_card_spend(Boolean show_card_spend) {
      this.show_card_spend = show_card_spend;
      return this;
    }

    @Override
    public BusinessBanking build() {
      return new BusinessBanking(show_card_spend, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BusinessBanking extends ProtoAdapter<BusinessBanking> {
    public ProtoAdapter_BusinessBanking() {
      super(FieldEncoding.LENGTH_DELIMITED, BusinessBanking.class);
    }

    @Override
    public int encodedSize(BusinessBanking value) {
      // A null flag contributes 0 bytes and a set one 2 (tag plus varint), to which the unknown
      // bytes are added.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_card_spend) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BusinessBanking value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_card_spend);
      // Writing the unknown bytes last keeps fields this class does not know through a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BusinessBanking decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag returns -1; a duplicate tag 1 overwrites, so the last value
      // wins, and other tags are kept as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.show_card_spend(ProtoAdapter.BOOL.decode(reader)); break;
          default: reader.readUnknownField(tag); break;
        }
      }
      // This pairs with beginMessage through the token and attaches the unknown fields gathered in
      // the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BusinessBanking redact(BusinessBanking value) {
      Builder builder = value.newBuilder();
      // Only the unknown bytes are removed; show_card_spend survives redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
