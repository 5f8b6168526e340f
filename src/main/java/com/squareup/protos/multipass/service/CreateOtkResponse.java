/*
 * Holds one optional OneTimeKey message under tag 1, plus any unknown fields. The private adapter
 * delegates that field to OneTimeKey.ADAPTER for size, encoding, decoding and redaction. Tags
 * other than 1 are kept as unknown bytes and written back after the field. newBuilder copies both
 * parts into a Builder so a modified response can be built without changing this one.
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


public final class CreateOtkResponse extends Message<CreateOtkResponse, CreateOtkResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CreateOtkResponse> ADAPTER = new ProtoAdapter_CreateOtkResponse();

  /**
   * Null when tag 1 was absent. In that case encoding writes nothing for it and toString omits it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.service.OneTimeKey#ADAPTER"
  )
  public final OneTimeKey one_time_key;

  /**
   * Starts with empty unknown fields.
   */
  public CreateOtkResponse(OneTimeKey one_time_key) {
    this(one_time_key, ByteString.EMPTY);
  }

  public CreateOtkResponse(OneTimeKey one_time_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.one_time_key = one_time_key;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.one_time_key = one_time_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateOtkResponse)) return false;
    CreateOtkResponse o = (CreateOtkResponse) other;
    // Compares unknown bytes first, then the key through Internal.equals, which accepts two nulls
    // as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(one_time_key, o.one_time_key);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Combines the unknown-field hash and the key's hash with multiplier 37. A null key adds 0.
      result = result * 37 + (one_time_key != null ? one_time_key.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (one_time_key != null) builder.append(", one_time_key=").append(one_time_key);
    // The leading ", " of the first appended field is replaced by the class name. With no key set
    // the builder is empty, replace clamps to length zero, and the result is CreateOtkResponse{}.
    return builder.replace(0, 2, "CreateOtkResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateOtkResponse, Builder> {
    public OneTimeKey one_time_key;

    public Builder() {
    }

    public Builder one_time_key(OneTimeKey one_time_key) {
      this.one_time_key = one_time_key;
      return this;
    }

    @Override
    public CreateOtkResponse build() {
      return new CreateOtkResponse(one_time_key, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateOtkResponse extends ProtoAdapter<CreateOtkResponse> {
    public ProtoAdapter_CreateOtkResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateOtkResponse.class, "type.googleapis.com/squareup.multipass.service.CreateOtkResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateOtkResponse value) {
      // encodedSizeWithTag returns 0 for a null key, so an empty response sizes to just its
      // unknown bytes.
      return OneTimeKey.ADAPTER.encodedSizeWithTag(1, value.one_time_key)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateOtkResponse value) throws IOException {
      // Must write the same bytes that encodedSize counted: the tagged key, then the unknown
      // fields.
      OneTimeKey.ADAPTER.encodeWithTag(writer, 1, value.one_time_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateOtkResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier key, leaving the last one decoded.
          case 1: builder.one_time_key(OneTimeKey.ADAPTER.decode(reader)); break;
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
    public CreateOtkResponse redact(CreateOtkResponse value) {
      Builder builder = value.newBuilder();
      // The key is redacted through OneTimeKey.ADAPTER only when present, and then the unknown
      // bytes are cleared.
      if (builder.one_time_key != null) builder.one_time_key = OneTimeKey.ADAPTER.redact(builder.one_time_key);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
