/*
 * A Wire protocol-buffer message holding an optional RequestStatus under tag 1 and an optional
 * contact_token string under tag 2, which Android code can also pass in a Parcel. The message is
 * immutable: newBuilder() moves both fields and the unknown-field bytes into a Builder, and
 * build() makes a new message. ADAPTER's decode fills the Builder tag by tag. If tag 1 holds a
 * number RequestStatus has no constant for, status is left null and the number is kept as an
 * unknown field. encode writes tag 1, tag 2 and then the unknown bytes. redact changes neither
 * known field and only clears the unknown ones.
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

/** What a scanned customer-workflow code stands for: the customer's contact, when one. */
public final class ScanCustomerWorkflowTokenResponse extends AndroidMessage<ScanCustomerWorkflowTokenResponse, ScanCustomerWorkflowTokenResponse.Builder> {
  public static final ProtoAdapter<ScanCustomerWorkflowTokenResponse> ADAPTER = new ProtoAdapter_ScanCustomerWorkflowTokenResponse();

  /**
   * Parcel support through AndroidMessage.newCreator, using ADAPTER to turn the message into bytes
   * and back.
   */
  public static final Parcelable.Creator<ScanCustomerWorkflowTokenResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1. Its adapter can throw EnumConstantNotFoundException, so an unrecognized number leaves
   * this null rather than failing the whole decode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.customers.RequestStatus#ADAPTER"
  )
  public final com.squareup.protos.customers.RequestStatus status;

  /**
   * Tag 2; null when absent. It may be null even when status is set, since nothing here links the
   * two fields.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  public ScanCustomerWorkflowTokenResponse(com.squareup.protos.customers.RequestStatus status, String contact_token) {
    this(status, contact_token, ByteString.EMPTY);
  }

  public ScanCustomerWorkflowTokenResponse(com.squareup.protos.customers.RequestStatus status, String contact_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.contact_token = contact_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.contact_token = contact_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ScanCustomerWorkflowTokenResponse)) return false;
    ScanCustomerWorkflowTokenResponse o = (ScanCustomerWorkflowTokenResponse) other;
    // Unknown fields are compared first and take part in equality.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(contact_token, o.contact_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With unknown-field hash h, status hash s and contact_token hash c, the cached result is
      // (h*37+s)*37+c, with 0 for a null field and int overflow wrapping.
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (contact_token != null) builder.append(", contact_token=").append(contact_token);
    // With only contact_token c set, the output is
    // "ScanCustomerWorkflowTokenResponse{contact_token=c}"; with neither field set, it is
    // "ScanCustomerWorkflowTokenResponse{}".
    return builder.replace(0, Math.min(2, builder.length()), "ScanCustomerWorkflowTokenResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ScanCustomerWorkflowTokenResponse, Builder> {
    public com.squareup.protos.customers.RequestStatus status;

    public String contact_token;

    public Builder() {
    }

    public Builder status(com.squareup.protos.customers.RequestStatus status) {
      this.status = status;
      return this;
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    @Override
    public ScanCustomerWorkflowTokenResponse build() {
      return new ScanCustomerWorkflowTokenResponse(status, contact_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ScanCustomerWorkflowTokenResponse extends ProtoAdapter<ScanCustomerWorkflowTokenResponse> {
    public ProtoAdapter_ScanCustomerWorkflowTokenResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ScanCustomerWorkflowTokenResponse.class, "type.googleapis.com/squareup.client.customerworkflow.ScanCustomerWorkflowTokenResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ScanCustomerWorkflowTokenResponse value) {
      // Must add up to what encode writes, because a parent message uses it as the length prefix.
      return 0
          + com.squareup.protos.customers.RequestStatus.ADAPTER.encodedSizeWithTag(1, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.contact_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ScanCustomerWorkflowTokenResponse value) throws IOException {
      com.squareup.protos.customers.RequestStatus.ADAPTER.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contact_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ScanCustomerWorkflowTokenResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 at the end of the message; a repeated tag replaces the value read before
      // it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.status(com.squareup.protos.customers.RequestStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Keeps the raw enum number as a VARINT under tag 1, so encode writes it back even
              // though status is null. For example, an unknown 9 re-encodes as tag 1 with value 9.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          // Any tag other than 1 or 2 is read and kept in the unknown-field bytes.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ScanCustomerWorkflowTokenResponse redact(ScanCustomerWorkflowTokenResponse value) {
      // Both status and contact_token are kept as they are; only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
