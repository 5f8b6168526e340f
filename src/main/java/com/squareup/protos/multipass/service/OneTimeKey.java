/*
 * Wraps a single optional byte string under tag 1, plus unknown fields. The adapter encodes the
 * byte string with the standard BYTES adapter as a length-prefixed field and decodes tag 1 back
 * into the builder. Other tags are preserved as unknown bytes and re-emitted after the field.
 * Equality and hashing use the ByteString's contents, so two separately decoded keys with the same
 * bytes compare equal.
 */
package com.squareup.protos.multipass.service;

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


public final class OneTimeKey extends Message<OneTimeKey, OneTimeKey.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<OneTimeKey> ADAPTER = new ProtoAdapter_OneTimeKey();

  /**
   * Null when tag 1 was absent from the wire or never set on the builder.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString value;

  public OneTimeKey(ByteString value) {
    this(value, ByteString.EMPTY);
  }

  /**
   * The message keeps the ByteString reference it is given. ByteString itself is immutable.
   */
  public OneTimeKey(ByteString value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OneTimeKey)) return false;
    OneTimeKey o = (OneTimeKey) other;
    // ByteString.equals compares bytes, so equality does not depend on which buffer the key came
    // from.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The key's content hash is mixed in with multiplier 37 and then cached in Message's hash
      // field.
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (value != null) builder.append(", value=").append(value);
    return builder.replace(0, 2, "OneTimeKey{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<OneTimeKey, Builder> {
    public ByteString value;

    public Builder() {
    }

    public Builder value(ByteString value) {
      this.value = value;
      return this;
    }

    @Override
    public OneTimeKey build() {
      return new OneTimeKey(value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OneTimeKey extends ProtoAdapter<OneTimeKey> {
    public ProtoAdapter_OneTimeKey() {
      super(FieldEncoding.LENGTH_DELIMITED, OneTimeKey.class, "type.googleapis.com/squareup.multipass.service.OneTimeKey", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(OneTimeKey value) {
      // Size is tag, length prefix and the bytes themselves. A null value contributes zero.
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OneTimeKey value) throws IOException {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OneTimeKey decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 replaces the first one decoded.
          case 1: builder.value(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public OneTimeKey redact(OneTimeKey value) {
      Builder builder = value.newBuilder();
      // value passes through unchanged. Only the unknown bytes are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
