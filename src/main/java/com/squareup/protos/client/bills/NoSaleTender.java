/*
 * Defines a Wire protobuf message that declares no fields, so its only content is the
 * unknown-field bytes it was decoded with. ProtoAdapter_NoSaleTender's decode treats every tag as
 * unknown, and encode writes those bytes back unchanged. Builder and newBuilder carry the bytes
 * between instances. equals and hashCode look only at those bytes, so two instances are equal
 * exactly when their unknown bytes match. CREATOR lets Android parcel the message through the same
 * adapter.
 */
package com.squareup.protos.client.bills;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

/** The method of a no-sale tender (the cash drawer opened without a sale); it carries no fields. */
public final class NoSaleTender extends AndroidMessage<NoSaleTender, NoSaleTender.Builder> {
  /**
   * The single shared adapter; the constructors and CREATOR all hand it on, so every instance
   * encodes and decodes through this one object.
   */
  public static final ProtoAdapter<NoSaleTender> ADAPTER = new ProtoAdapter_NoSaleTender();

  /**
   * Must stay below ADAPTER: static fields are initialized in declaration order, so if it were
   * moved above, newCreator would receive null.
   */
  public static final Parcelable.Creator<NoSaleTender> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public NoSaleTender() {
    this(ByteString.EMPTY);
  }

  /**
   * Keeps whatever unknown bytes it is given; the no-argument constructor passes ByteString.EMPTY,
   * which gives the empty message.
   */
  public NoSaleTender(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NoSaleTender)) return false;
    NoSaleTender o = (NoSaleTender) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field starts at 0, which means the hash is not yet computed. The
    // result is cached there, and a hash that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // No field is ever appended, so the builder is empty, Math.min gives 0, the replace only
    // inserts the prefix, and the result is always NoSaleTender{}.
    return builder.replace(0, Math.min(2, builder.length()), "NoSaleTender{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<NoSaleTender, Builder> {
    public Builder() {
    }

    @Override
    public NoSaleTender build() {
      return new NoSaleTender(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_NoSaleTender extends ProtoAdapter<NoSaleTender> {
    public ProtoAdapter_NoSaleTender() {
      super(FieldEncoding.LENGTH_DELIMITED, NoSaleTender.class,
          "type.googleapis.com/squareup.client.bills.NoSaleTender", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(NoSaleTender value) {
      int size = 0;
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NoSaleTender value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NoSaleTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here; readUnknownField buffers it in the reader so that
          // endMessageAndGetUnknownFields can hand it back below.
          default: reader.readUnknownField(tag);
        }
      }
      // Must run after the loop: the token from beginMessage closes this nested message and yields
      // every unknown field read inside it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public NoSaleTender redact(NoSaleTender value) {
      Builder builder = value.newBuilder();
      // With no declared fields, dropping the unknown bytes leaves nothing, so a redacted
      // NoSaleTender is always the empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
