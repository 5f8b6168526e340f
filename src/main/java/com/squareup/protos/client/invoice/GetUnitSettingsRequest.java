/*
 * Defines a request message with no declared fields for the Wire protobuf runtime, so its only
 * state is the unknown-field bytes held by the Message base class. The nested adapter reads every
 * tag it meets into those bytes and writes them back unchanged. Builder carries the bytes from one
 * instance to another. equals, hashCode and toString therefore depend on those bytes alone.
 */
package com.squareup.protos.client.invoice;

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

/** Asks for the merchant unit's invoice defaults. */
public final class GetUnitSettingsRequest extends Message<GetUnitSettingsRequest, GetUnitSettingsRequest.Builder> {
  /**
   * The constructor hands this adapter to the Message base class, and encoding, decoding and
   * sizing all go through it.
   */
  public static final ProtoAdapter<GetUnitSettingsRequest> ADAPTER = new ProtoAdapter_GetUnitSettingsRequest();

  private static final long serialVersionUID = 0L;

  public GetUnitSettingsRequest() {
    // Use this form when there are no unrecognized bytes; any two requests made this way are
    // equal.
    this(ByteString.EMPTY);
  }

  public GetUnitSettingsRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetUnitSettingsRequest)) return false;
    GetUnitSettingsRequest o = (GetUnitSettingsRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field in the Message base class, and 0 means it has not been computed
    // yet, so a hash that really comes out as 0 is simply computed again on each call.
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With no fields, nothing is ever appended, so Math.min(2, 0) turns the replace into an insert
    // at index 0 and the result is "GetUnitSettingsRequest{}" whatever the unknown bytes hold.
    return builder.replace(0, Math.min(2, builder.length()), "GetUnitSettingsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUnitSettingsRequest, Builder> {

    public Builder() {
    }

    @Override
    public GetUnitSettingsRequest build() {
      return new GetUnitSettingsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUnitSettingsRequest extends ProtoAdapter<GetUnitSettingsRequest> {
    public ProtoAdapter_GetUnitSettingsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUnitSettingsRequest.class, "type.googleapis.com/squareup.client.invoice.GetUnitSettingsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetUnitSettingsRequest value) {
      int size = 0;
      // Only the unknown bytes count toward the size, which matches encode because encode writes
      // nothing else.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUnitSettingsRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUnitSettingsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and since there are no known tags, every
      // field read falls to readUnknownField and is buffered.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This call must come after the loop: the token from beginMessage closes the message and
      // returns the bytes that readUnknownField buffered.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUnitSettingsRequest redact(GetUnitSettingsRequest value) {
      Builder builder = value.newBuilder();
      // There is no known field to redact, so redaction only drops the unknown bytes, and the
      // result equals a request built with no arguments.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
