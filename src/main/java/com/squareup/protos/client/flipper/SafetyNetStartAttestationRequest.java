/*
 * Models a request with no declared fields, so its only content is whatever unknown fields it
 * carries. The message, Builder and adapter still follow the same pattern: newBuilder copies
 * unknown fields, build() wraps them, and the adapter writes and reads nothing but those bytes.
 * Its encoded size is 0 unless unknown fields were kept from a decode.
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

/** Asks the server for the parameters of a new attestation. */
public final class SafetyNetStartAttestationRequest extends AndroidMessage<SafetyNetStartAttestationRequest, SafetyNetStartAttestationRequest.Builder> {
  /**
   * Codec shared by the superclass and CREATOR.
   */
  public static final ProtoAdapter<SafetyNetStartAttestationRequest> ADAPTER = new ProtoAdapter_SafetyNetStartAttestationRequest();

  public static final Parcelable.Creator<SafetyNetStartAttestationRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public SafetyNetStartAttestationRequest() {
    // An instance made this way encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  /**
   * Keeps extra tags, for example from decoding a payload that had fields this type does not
   * declare.
   */
  public SafetyNetStartAttestationRequest(ByteString unknownFields) {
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
    if (!(other instanceof SafetyNetStartAttestationRequest)) return false;
    SafetyNetStartAttestationRequest o = (SafetyNetStartAttestationRequest) other;
    // With no declared fields, equality rests on unknown fields alone, so any two instances
    // without unknown fields are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash comes only from the unknown fields and is cached in the superclass field, where 0
      // means not yet computed.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is always empty, so replace inserts the prefix at position 0 and the result is
    // always "SafetyNetStartAttestationRequest{}".
    return builder.replace(0, Math.min(2, builder.length()), "SafetyNetStartAttestationRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SafetyNetStartAttestationRequest, Builder> {
    public Builder() {
    }

    @Override
    public SafetyNetStartAttestationRequest build() {
      // The only state to carry is the unknown fields added so far.
      return new SafetyNetStartAttestationRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SafetyNetStartAttestationRequest extends ProtoAdapter<SafetyNetStartAttestationRequest> {
    public ProtoAdapter_SafetyNetStartAttestationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SafetyNetStartAttestationRequest.class, "type.googleapis.com/squareup.client.flipper.SafetyNetStartAttestationRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SafetyNetStartAttestationRequest value) {
      int size = 0;
      // The size is the byte length of the unknown fields alone; it is 0 for a fresh instance.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SafetyNetStartAttestationRequest value) throws IOException {
      // Writes the retained unknown bytes unchanged, or nothing when there are none.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SafetyNetStartAttestationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag takes the default branch, so all input fields are kept as unknown fields until
      // nextTag returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SafetyNetStartAttestationRequest redact(SafetyNetStartAttestationRequest value) {
      // Redacting leaves an instance with no content, which is equal to new
      // SafetyNetStartAttestationRequest().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
