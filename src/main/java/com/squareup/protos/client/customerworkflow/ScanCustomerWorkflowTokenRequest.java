/*
 * A Wire protocol-buffer message holding one optional string, token, under tag 1, which Android
 * code can also pass in a Parcel through CREATOR. The message is immutable: newBuilder() moves the
 * token and unknown-field bytes into a Builder, and build() makes a new message from them.
 * ADAPTER's decode reads tags until the end, keeping any tag other than 1 as an unknown field.
 * encode writes the token and then those bytes. redact removes only the unknown fields, so the
 * token itself stays.
 */
package com.squareup.protos.client.customerworkflow;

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

/** Asks what the customer-workflow code of a token (scanned by the seller) stands for. */
public final class ScanCustomerWorkflowTokenRequest extends AndroidMessage<ScanCustomerWorkflowTokenRequest, ScanCustomerWorkflowTokenRequest.Builder> {
  public static final ProtoAdapter<ScanCustomerWorkflowTokenRequest> ADAPTER = new ProtoAdapter_ScanCustomerWorkflowTokenRequest();

  /**
   * Lets Android recreate the message from a Parcel; AndroidMessage.newCreator builds it on
   * ADAPTER.
   */
  public static final Parcelable.Creator<ScanCustomerWorkflowTokenRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1; null when not sent.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  public ScanCustomerWorkflowTokenRequest(String token) {
    this(token, ByteString.EMPTY);
  }

  public ScanCustomerWorkflowTokenRequest(String token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ScanCustomerWorkflowTokenRequest)) return false;
    ScanCustomerWorkflowTokenRequest o = (ScanCustomerWorkflowTokenRequest) other;
    // Unknown fields count toward equality, so the same token with different unrecognized tags is
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-field hash h and token t, the cached hash is h*37 + t.hashCode(), or h*37
      // when token is null; a result of 0 is recomputed each call.
      result = result * 37 + (token != null ? token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token != null) builder.append(", token=").append(token);
    // Math.min keeps the replace in range. No token gives "ScanCustomerWorkflowTokenRequest{}",
    // and token t gives "ScanCustomerWorkflowTokenRequest{token=t}".
    return builder.replace(0, Math.min(2, builder.length()), "ScanCustomerWorkflowTokenRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ScanCustomerWorkflowTokenRequest, Builder> {
    public String token;

    public Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    @Override
    public ScanCustomerWorkflowTokenRequest build() {
      return new ScanCustomerWorkflowTokenRequest(token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ScanCustomerWorkflowTokenRequest extends ProtoAdapter<ScanCustomerWorkflowTokenRequest> {
    public ProtoAdapter_ScanCustomerWorkflowTokenRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ScanCustomerWorkflowTokenRequest.class, "type.googleapis.com/squareup.client.customerworkflow.ScanCustomerWorkflowTokenRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ScanCustomerWorkflowTokenRequest value) {
      // Must equal what encode writes, since it sizes the length prefix when this message is
      // nested.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ScanCustomerWorkflowTokenRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ScanCustomerWorkflowTokenRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 replaces the token read earlier.
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ScanCustomerWorkflowTokenRequest redact(ScanCustomerWorkflowTokenRequest value) {
      // The token passes through unchanged; only unknown fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
