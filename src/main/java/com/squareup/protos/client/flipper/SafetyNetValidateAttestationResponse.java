/*
 * Holds a proto2 message with no declared fields, so the only data an instance carries is the
 * unknown-field bytes gathered while decoding or added to a builder. The nested adapter writes
 * those bytes straight out on encode and sends every tag into them on decode. The builder and
 * newBuilder pass the same bytes back and forth, and equality, hashing and redaction all depend on
 * them alone. CREATOR carries instances through Android parcels using the same adapter.
 */
package com.squareup.protos.client.flipper;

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

/** The server's answer to a validation. */
public final class SafetyNetValidateAttestationResponse extends AndroidMessage<SafetyNetValidateAttestationResponse, SafetyNetValidateAttestationResponse.Builder> {
  public static final ProtoAdapter<SafetyNetValidateAttestationResponse> ADAPTER = new ProtoAdapter_SafetyNetValidateAttestationResponse();

  /**
   * Built from ADAPTER, so a parceled instance is written and read as its protobuf encoding rather
   * than field by field.
   */
  public static final Parcelable.Creator<SafetyNetValidateAttestationResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public SafetyNetValidateAttestationResponse() {
    // Starts with no unknown fields, so the result equals any other instance built the same way.
    this(ByteString.EMPTY);
  }

  public SafetyNetValidateAttestationResponse(ByteString unknownFields) {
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
    if (!(other instanceof SafetyNetValidateAttestationResponse)) return false;
    SafetyNetValidateAttestationResponse o = (SafetyNetValidateAttestationResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Zero marks "not yet computed"; the value is cached in the inherited hashCode field, and a
    // hash that happens to be 0 is recomputed on each call.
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
    // The builder is empty, so Math.min(2, 0) is 0 and replace only inserts the prefix, giving
    // "SafetyNetValidateAttestationResponse{}"; unknown fields are never printed.
    return builder.replace(0, Math.min(2, builder.length()), "SafetyNetValidateAttestationResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SafetyNetValidateAttestationResponse, Builder> {
    public Builder() {
    }

    @Override
    public SafetyNetValidateAttestationResponse build() {
      return new SafetyNetValidateAttestationResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SafetyNetValidateAttestationResponse extends ProtoAdapter<SafetyNetValidateAttestationResponse> {
    public ProtoAdapter_SafetyNetValidateAttestationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SafetyNetValidateAttestationResponse.class, "type.googleapis.com/squareup.client.flipper.SafetyNetValidateAttestationResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SafetyNetValidateAttestationResponse value) {
      int size = 0;
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SafetyNetValidateAttestationResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SafetyNetValidateAttestationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and every tag falls to the default branch,
      // so fields this class does not declare are kept and written back out on re-encode.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SafetyNetValidateAttestationResponse redact(SafetyNetValidateAttestationResponse value) {
      Builder builder = value.newBuilder();
      // With nothing declared, redaction leaves an empty message that equals new
      // SafetyNetValidateAttestationResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
