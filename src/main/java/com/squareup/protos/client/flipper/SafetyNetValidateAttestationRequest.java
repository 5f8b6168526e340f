/*
 * Wraps one device attestation so it can be sent for validation, with the attestation's own
 * encoding nested under tag 1. Messages are immutable. newBuilder copies the attestation reference
 * and the unknown fields into a Builder. The adapter delegates every step for the nested value to
 * SafetyNetAttestation.ADAPTER: sizing, writing, reading and redacting. Any unmapped enum number
 * inside the attestation is therefore handled by that adapter, not here.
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

/** Sends an attestation to the server for validation. */
public final class SafetyNetValidateAttestationRequest extends AndroidMessage<SafetyNetValidateAttestationRequest, SafetyNetValidateAttestationRequest.Builder> {
  /**
   * Codec for the wrapper, shared with CREATOR.
   */
  public static final ProtoAdapter<SafetyNetValidateAttestationRequest> ADAPTER = new ProtoAdapter_SafetyNetValidateAttestationRequest();

  public static final Parcelable.Creator<SafetyNetValidateAttestationRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null means no attestation is sent, and tag 1 is then omitted.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.flipper.SafetyNetAttestation#ADAPTER"
  )
  public final SafetyNetAttestation attestation;

  public SafetyNetValidateAttestationRequest(SafetyNetAttestation attestation) {
    // Starts with no unknown fields.
    this(attestation, ByteString.EMPTY);
  }

  public SafetyNetValidateAttestationRequest(SafetyNetAttestation attestation, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.attestation = attestation;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.attestation = attestation;
    // Unknown fields follow the copy, so an unchanged rebuild re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SafetyNetValidateAttestationRequest)) return false;
    SafetyNetValidateAttestationRequest o = (SafetyNetValidateAttestationRequest) other;
    // Compares the nested attestation by its own equals, which also looks at that attestation's
    // unknown fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(attestation, o.attestation);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Uses the nested attestation's own cached hash; a null attestation adds 0, and 0 as the
      // wrapper's stored value means not yet computed.
      result = result * 37 + (attestation != null ? attestation.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (attestation != null) builder.append(", attestation=").append(attestation);
    // With an attestation set, its own toString is embedded, for example
    // "SafetyNetValidateAttestationRequest{attestation=SafetyNetAttestation{...}}"; without one,
    // the result is "SafetyNetValidateAttestationRequest{}".
    return builder.replace(0, Math.min(2, builder.length()), "SafetyNetValidateAttestationRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SafetyNetValidateAttestationRequest, Builder> {
    /**
     * Left null until set; build() accepts that.
     */
    public SafetyNetAttestation attestation;

    public Builder() {
    }

    public Builder attestation(SafetyNetAttestation attestation) {
      this.attestation = attestation;
      return this;
    }

    @Override
    public SafetyNetValidateAttestationRequest build() {
      // Passes on the unknown fields gathered so far, including any leftovers from decode.
      return new SafetyNetValidateAttestationRequest(attestation, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SafetyNetValidateAttestationRequest extends ProtoAdapter<SafetyNetValidateAttestationRequest> {
    public ProtoAdapter_SafetyNetValidateAttestationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SafetyNetValidateAttestationRequest.class, "type.googleapis.com/squareup.client.flipper.SafetyNetValidateAttestationRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SafetyNetValidateAttestationRequest value) {
      int size = 0;
      // Adds the nested message's length-delimited size plus its tag, or 0 when null.
      size += SafetyNetAttestation.ADAPTER.encodedSizeWithTag(1, value.attestation);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SafetyNetValidateAttestationRequest value) throws IOException {
      // The attestation is written as a length-prefixed block under tag 1, and unknown bytes
      // follow.
      SafetyNetAttestation.ADAPTER.encodeWithTag(writer, 1, value.attestation);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SafetyNetValidateAttestationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token bounds this wrapper, so the nested decode below reads only its own
      // length-delimited block.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Reads one nested attestation; if tag 1 repeats, the later attestation replaces the
          // earlier one instead of being merged.
          case 1: builder.attestation(SafetyNetAttestation.ADAPTER.decode(reader)); break;
          // Other tags become unknown fields of the wrapper, separate from the nested
          // attestation's own unknown fields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SafetyNetValidateAttestationRequest redact(SafetyNetValidateAttestationRequest value) {
      Builder builder = value.newBuilder();
      // Redacts the nested attestation through its adapter, which, as shown, only strips its
      // unknown fields and keeps its result and statuses.
      if (builder.attestation != null) builder.attestation = SafetyNetAttestation.ADAPTER.redact(builder.attestation);
      // The wrapper's own unknown fields are removed as well.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
