/*
 * Carries one password string to be checked, as an immutable proto2 message built either directly
 * or through its Builder. The nested adapter writes the password as tag 1 and reads it back,
 * keeping unrecognized tags as unknown fields. It extends plain Message and declares no Parcelable
 * creator. toString and redact both keep the password's value out of what they return.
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


public final class CheckPasswordRequest extends Message<CheckPasswordRequest, CheckPasswordRequest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CheckPasswordRequest> ADAPTER = new ProtoAdapter_CheckPasswordRequest();

  /**
   * Optional tag-1 string. A null password encodes to no bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String password;

  /**
   * Convenience form that starts with no unknown fields.
   */
  public CheckPasswordRequest(String password) {
    this(password, ByteString.EMPTY);
  }

  public CheckPasswordRequest(String password, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.password = password;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.password = password;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckPasswordRequest)) return false;
    CheckPasswordRequest o = (CheckPasswordRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(password, o.password);
  }

  /**
   * Cached with 0 meaning uncomputed. With unknown-field hash h and a null password, the result is
   * 37h.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (password != null ? password.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Appends a fixed placeholder rather than the password's characters, so printed instances show
   * only whether a password is set. With none set the buffer is empty, and replace clips its end
   * index to the length, which yields CheckPasswordRequest{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (password != null) builder.append(", password=██");
    return builder.replace(0, 2, "CheckPasswordRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckPasswordRequest, Builder> {
    public String password;

    public Builder() {
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    @Override
    public CheckPasswordRequest build() {
      return new CheckPasswordRequest(password, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckPasswordRequest extends ProtoAdapter<CheckPasswordRequest> {
    public ProtoAdapter_CheckPasswordRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckPasswordRequest.class, "type.googleapis.com/squareup.client.multipass.CheckPasswordRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CheckPasswordRequest value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.password)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckPasswordRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.password);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * A repeated tag 1 overwrites earlier values through the setter. Unrecognized tags go into the
     * buffer that endMessageAndGetUnknownFields returns.
     */
    @Override
    public CheckPasswordRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.password(ProtoAdapter.STRING.decode(reader)); break;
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
     * Nulls the password and clears the unknown fields, so the redacted copy holds neither the
     * password nor any unrecognized bytes.
     */
    @Override
    public CheckPasswordRequest redact(CheckPasswordRequest value) {
      Builder builder = value.newBuilder();
      builder.password = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
