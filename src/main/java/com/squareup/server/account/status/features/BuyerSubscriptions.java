/*
 * Models a protobuf message with one optional boolean flag at tag 1, plus any unrecognised field
 * bytes kept so they survive a round trip. The nested adapter defines the byte layout used both
 * for protobuf streams and, through CREATOR, for Android parcels. Changes go through Builder, and
 * populateDefaults and overlay each return this when nothing would change.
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

public final class BuyerSubscriptions extends AndroidMessage<BuyerSubscriptions, BuyerSubscriptions.Builder>
    implements PopulatesDefaults<BuyerSubscriptions>, OverlaysMessage<BuyerSubscriptions> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<BuyerSubscriptions> ADAPTER =
      new ProtoAdapter_BuyerSubscriptions();

  public static final Parcelable.Creator<BuyerSubscriptions> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final Boolean DEFAULT_BUYER_SUBSCRIPTION_SPOS_V1 = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_subscription_spos_v1;

  public BuyerSubscriptions(Boolean buyer_subscription_spos_v1) {
    this(buyer_subscription_spos_v1, ByteString.EMPTY);
  }

  public BuyerSubscriptions(Boolean buyer_subscription_spos_v1, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.buyer_subscription_spos_v1 = buyer_subscription_spos_v1;
  }

  @Override public BuyerSubscriptions.Builder newBuilder() {
    BuyerSubscriptions.Builder builder = new BuyerSubscriptions.Builder();
    builder.buyer_subscription_spos_v1 = buyer_subscription_spos_v1;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BuyerSubscriptions)) return false;
    BuyerSubscriptions o = (BuyerSubscriptions) other;
    // Unknown bytes take part in equality, so two messages with the same flag but different
    // unrecognised fields are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(buyer_subscription_spos_v1, o.buyer_subscription_spos_v1);
  }

  @Override public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // value that really hashes to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (buyer_subscription_spos_v1 != null ? buyer_subscription_spos_v1.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (buyer_subscription_spos_v1 != null) builder.append(", buyer_subscription_spos_v1=").append(buyer_subscription_spos_v1);
    // Each set field adds a leading ", " that is swapped for the class name; with the flag null
    // the builder is empty and the result is BuyerSubscriptions{}.
    return builder.replace(0, 2, "BuyerSubscriptions{").append('}').toString();
  }

  @Override public BuyerSubscriptions populateDefaults() {
    // The builder is made only when a field needs a default, so a message with the flag already
    // set comes back as the same instance.
    BuyerSubscriptions.Builder builder = null;

    if (buyer_subscription_spos_v1 == null) {
      builder = requireBuilder(builder).buyer_subscription_spos_v1(DEFAULT_BUYER_SUBSCRIPTION_SPOS_V1);
    }

    return builder == null ? this : builder.build();
  }

  @Override public BuyerSubscriptions overlay(BuyerSubscriptions other) {
    BuyerSubscriptions.Builder builder = null;

    // Non-null values from other win over this one's; a null in other leaves this one's value, and
    // unknown fields stay those of this, not other. A null other throws NullPointerException here.
    if (other.buyer_subscription_spos_v1 != null) {
      builder = requireBuilder(builder).buyer_subscription_spos_v1(other.buyer_subscription_spos_v1);
    }

    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  private static final class ProtoAdapter_BuyerSubscriptions extends ProtoAdapter<BuyerSubscriptions> {
    public ProtoAdapter_BuyerSubscriptions() {
      super(FieldEncoding.LENGTH_DELIMITED, BuyerSubscriptions.class);
    }

    @Override
    public int encodedSize(BuyerSubscriptions value) {
      // Must add up to exactly the bytes encode writes; a set flag costs two bytes (one tag byte
      // and one value byte), a null flag costs none.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.buyer_subscription_spos_v1)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BuyerSubscriptions value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.buyer_subscription_spos_v1);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BuyerSubscriptions decode(ProtoReader reader) throws IOException {
      BuyerSubscriptions.Builder builder = new BuyerSubscriptions.Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if tag 1 appears more than once the last
      // value wins, since the setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.buyer_subscription_spos_v1(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognised tags are kept by the reader and handed back by
            // endMessageAndGetUnknownFields, which needs the token from beginMessage.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BuyerSubscriptions redact(BuyerSubscriptions value) {
      BuyerSubscriptions.Builder builder = value.newBuilder();
      // Only unknown fields are dropped; the flag is not marked redacted, so it is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<BuyerSubscriptions, Builder> {
    public Boolean buyer_subscription_spos_v1;

    public Builder buyer_subscription_spos_v1(Boolean buyer_subscription_spos_v1) {
      this.buyer_subscription_spos_v1 = buyer_subscription_spos_v1;
      return this;
    }

    @Override public BuyerSubscriptions build() {
      return new BuyerSubscriptions(buyer_subscription_spos_v1, super.buildUnknownFields());
    }
  }
}
