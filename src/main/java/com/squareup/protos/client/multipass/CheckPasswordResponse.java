/*
 * Reports the Status of a password check as an immutable proto2 message. Builder assembles
 * instances. The nested adapter encodes the status at tag 1 followed by the unknown fields, and
 * decodes by feeding each tag into a fresh Builder. Redaction hands the nested status to
 * Status.ADAPTER.
 */
package com.squareup.protos.client.multipass;

import com.squareup.protos.client.Status;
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


public final class CheckPasswordResponse extends Message<CheckPasswordResponse, CheckPasswordResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CheckPasswordResponse> ADAPTER = new ProtoAdapter_CheckPasswordResponse();

  /**
   * Optional nested message at tag 1. Null means the tag was absent and adds no bytes on encode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  public CheckPasswordResponse(Status status) {
    this(status, ByteString.EMPTY);
  }

  public CheckPasswordResponse(Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  /**
   * Copies the status reference and the unknown fields into a new builder. Status is an immutable
   * message here, so sharing it is enough.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckPasswordResponse)) return false;
    CheckPasswordResponse o = (CheckPasswordResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  /**
   * Cached with 0 meaning uncomputed. With unknown-field hash h and no status, the result is 37h.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Swaps the leading comma and space for the prefix. When status is null the empty buffer still
   * yields CheckPasswordResponse{}, because replace clips its end index to the length.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    return builder.replace(0, 2, "CheckPasswordResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckPasswordResponse, Builder> {
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public CheckPasswordResponse build() {
      return new CheckPasswordResponse(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckPasswordResponse extends ProtoAdapter<CheckPasswordResponse> {
    public ProtoAdapter_CheckPasswordResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckPasswordResponse.class, "type.googleapis.com/squareup.client.multipass.CheckPasswordResponse", Syntax.PROTO_2, null);
    }

    /**
     * Must equal the byte count encode produces: the tagged status, if any, plus the raw unknown
     * fields.
     */
    @Override
    public int encodedSize(CheckPasswordResponse value) {
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckPasswordResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * The last tag-1 status read wins. Every other tag is kept as an unknown field so it survives
     * re-encoding.
     */
    @Override
    public CheckPasswordResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Status is redacted only when present, because Status.ADAPTER.redact is called on the value
     * itself. The unknown fields are then cleared.
     */
    @Override
    public CheckPasswordResponse redact(CheckPasswordResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
