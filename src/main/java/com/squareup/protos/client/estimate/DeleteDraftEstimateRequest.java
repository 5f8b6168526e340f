/*
 * Carries one IdPair, token_pair, as a proto2 message that Wire encodes, decodes and parcels on
 * Android. Instances are immutable. A change goes through newBuilder, the setter and build, and
 * build carries over any unknown fields. The private adapter is the one path to and from bytes:
 * encode writes tag 1 and then the kept unknown bytes, and decode fills a Builder. redact returns
 * a copy with token_pair redacted and unknown fields dropped, and CREATOR sends parcels through
 * the same adapter.
 */
package com.squareup.protos.client.estimate;

import android.os.Parcelable;

import com.squareup.protos.client.IdPair;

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

/**
 * Deletes a draft estimate. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
public final class DeleteDraftEstimateRequest extends AndroidMessage<DeleteDraftEstimateRequest, DeleteDraftEstimateRequest.Builder> {
  /**
   * The single adapter instance behind this class's encoding, decoding, sizing, redaction and
   * parcelling; equals and hashCode do not use it.
   */
  public static final ProtoAdapter<DeleteDraftEstimateRequest> ADAPTER = new ProtoAdapter_DeleteDraftEstimateRequest();

  public static final Parcelable.Creator<DeleteDraftEstimateRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair token_pair;

  /**
   * Equivalent to the two-argument constructor with no unknown fields, which is what a message
   * built by hand normally has.
   */
  public DeleteDraftEstimateRequest(IdPair token_pair) {
    this(token_pair, ByteString.EMPTY);
  }

  public DeleteDraftEstimateRequest(IdPair token_pair, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token_pair = token_pair;
  }

  /**
   * Copies token_pair and the unknown fields, so calling build on the unchanged builder yields a
   * message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token_pair = token_pair;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity short-circuits; otherwise the unknown fields must match byte for byte as well as
    // token_pair, so a decoded message holding an extra unknown tag is not equal to one built by
    // hand with the same token_pair.
    if (other == this) return true;
    if (!(other instanceof DeleteDraftEstimateRequest)) return false;
    DeleteDraftEstimateRequest o = (DeleteDraftEstimateRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token_pair, o.token_pair);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that works out to 0 is recomputed on every call. With an unknown-field hash of 1 and a
    // token_pair hash of 5 the result is 1*37+5 = 42.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token_pair != null ? token_pair.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
    // separator for the class name. With token_pair set to X this gives
    // "DeleteDraftEstimateRequest{token_pair=X}", and with nothing set the empty builder becomes
    // "DeleteDraftEstimateRequest{}".
    StringBuilder builder = new StringBuilder();
    if (token_pair != null) builder.append(", token_pair=").append(token_pair);
    return builder.replace(0, 2, "DeleteDraftEstimateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteDraftEstimateRequest, Builder> {
    public IdPair token_pair;

    public Builder() {
    }

    public Builder token_pair(IdPair token_pair) {
      this.token_pair = token_pair;
      return this;
    }

    @Override
    public DeleteDraftEstimateRequest build() {
      return new DeleteDraftEstimateRequest(token_pair, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteDraftEstimateRequest extends ProtoAdapter<DeleteDraftEstimateRequest> {
    public ProtoAdapter_DeleteDraftEstimateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteDraftEstimateRequest.class,
          "type.googleapis.com/squareup.client.estimate.DeleteDraftEstimateRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DeleteDraftEstimateRequest value) {
      // Must agree with encode: the tagged size of token_pair plus the raw length of the kept
      // unknown bytes.
      int size = 0;
      size += IdPair.ADAPTER.encodedSizeWithTag(1, value.token_pair);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteDraftEstimateRequest value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.token_pair);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteDraftEstimateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at the end of this message; a second tag 1 replaces the
      // first rather than merging with it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token_pair(IdPair.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tags are skipped here and gathered by endMessageAndGetUnknownFields, so a
            // later encode writes them back after token_pair.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DeleteDraftEstimateRequest redact(DeleteDraftEstimateRequest value) {
      Builder builder = value.newBuilder();
      if (builder.token_pair != null) builder.token_pair = IdPair.ADAPTER.redact(builder.token_pair);
      // Unknown fields are dropped because their content cannot be redacted field by field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
