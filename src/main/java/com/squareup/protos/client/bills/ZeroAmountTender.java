/*
 * Represents a tender of no money as a protobuf message with no declared fields, so its only
 * content is whatever unknown fields it was built or decoded with. ADAPTER does the encoding,
 * decoding and redaction. The Builder only carries unknown fields into a new instance, and CREATOR
 * lets Android parcel the message through the same ADAPTER. Equality and hashing therefore rest
 * entirely on the unknown-field bytes.
 */
package com.squareup.protos.client.bills;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/** The details of a tender of no money. */
public final class ZeroAmountTender extends AndroidMessage<ZeroAmountTender, ZeroAmountTender.Builder> {
  public static final ProtoAdapter<ZeroAmountTender> ADAPTER = new ProtoAdapter_ZeroAmountTender();

  public static final Parcelable.Creator<ZeroAmountTender> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public ZeroAmountTender() {
    this(ByteString.EMPTY);
  }

  public ZeroAmountTender(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown fields is the whole state transfer, so newBuilder().build() yields an
    // instance equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ZeroAmountTender)) return false;
    ZeroAmountTender o = (ZeroAmountTender) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. If the
    // bytes happen to hash to 0, the value is simply recomputed on each call.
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
    // The builder starts empty, so the replace range is 0 to 0 and just inserts the prefix. The
    // result is ZeroAmountTender{} whatever unknown fields are held.
    return builder.replace(0, Math.min(2, builder.length()), "ZeroAmountTender{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ZeroAmountTender, Builder> {
    public Builder() {
    }

    @Override
    public ZeroAmountTender build() {
      return new ZeroAmountTender(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ZeroAmountTender extends ProtoAdapter<ZeroAmountTender> {
    public ProtoAdapter_ZeroAmountTender() {
      super(FieldEncoding.LENGTH_DELIMITED, ZeroAmountTender.class, "type.googleapis.com/squareup.client.bills.ZeroAmountTender",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ZeroAmountTender value) {
      int size = 0;
      // With no declared fields, the size is exactly the unknown-field byte count, which must
      // match what encode writes.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ZeroAmountTender value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ZeroAmountTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here, so all content read is kept as unknown fields and written back
          // unchanged by encode.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ZeroAmountTender redact(ZeroAmountTender value) {
      Builder builder = value.newBuilder();
      // With unknown fields cleared nothing is left, so a redacted value equals new
      // ZeroAmountTender().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
