/*
 * Defines an immutable Wire protobuf message with an IdPair, a version number and an email flag,
 * plus a Builder and a private adapter that sizes, encodes, decodes and redacts it. Callers build
 * it through the constructors or Builder; ADAPTER.decode rebuilds it by reading tags into a
 * Builder; newBuilder returns an editable copy. CREATOR parcels it on Android through the same
 * adapter. Tags outside 1 to 3 are kept in unknownFields and written back on encode.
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
 * Cancels one revision of an estimate. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
public final class CancelEstimateRequest extends AndroidMessage<CancelEstimateRequest, CancelEstimateRequest.Builder> {
  public static final ProtoAdapter<CancelEstimateRequest> ADAPTER = new ProtoAdapter_CancelEstimateRequest();

  public static final Parcelable.Creator<CancelEstimateRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair token_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean send_email_to_recipients;

  /**
   * Creates a message with no unknown bytes; each argument may be null to leave that field unset.
   */
  public CancelEstimateRequest(IdPair token_pair, Integer version, Boolean send_email_to_recipients) {
    this(token_pair, version, send_email_to_recipients, ByteString.EMPTY);
  }

  public CancelEstimateRequest(IdPair token_pair, Integer version, Boolean send_email_to_recipients, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token_pair = token_pair;
    this.version = version;
    this.send_email_to_recipients = send_email_to_recipients;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token_pair = token_pair;
    builder.version = version;
    builder.send_email_to_recipients = send_email_to_recipients;
    // Unknown bytes are copied into the builder so they survive editing and rebuilding.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CancelEstimateRequest)) return false;
    CancelEstimateRequest o = (CancelEstimateRequest) other;
    // Unknown bytes are compared along with the three fields, so otherwise identical requests may
    // differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token_pair, o.token_pair)
        && Internal.equals(version, o.version)
        && Internal.equals(send_email_to_recipients, o.send_email_to_recipients);
  }

  @Override
  public int hashCode() {
    // Computes once and caches in the inherited hashCode field, treating 0 as not computed; a true
    // hash of 0 is therefore recomputed on each call. Fields fold in order as result * 37 + hash,
    // so swapping the order would change every hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token_pair != null ? token_pair.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (send_email_to_recipients != null ? send_email_to_recipients.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token_pair != null) builder.append(", token_pair=").append(token_pair);
    if (version != null) builder.append(", version=").append(version);
    if (send_email_to_recipients != null) builder.append(", send_email_to_recipients=").append(send_email_to_recipients);
    // Overwrites the leading ", " of the first present field with the class prefix; with all three
    // fields null the text is CancelEstimateRequest{}.
    return builder.replace(0, 2, "CancelEstimateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CancelEstimateRequest, Builder> {
    public IdPair token_pair;
    public Integer version;
    public Boolean send_email_to_recipients;

    public Builder() {
    }

    public Builder token_pair(IdPair token_pair) {
      this.token_pair = token_pair;
      return this;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    public Builder send_email_to_recipients(Boolean send_email_to_recipients) {
      this.send_email_to_recipients = send_email_to_recipients;
      return this;
    }

    @Override
    public CancelEstimateRequest build() {
      // Attaches the unknown bytes gathered in the builder to the new message.
      return new CancelEstimateRequest(token_pair, version, send_email_to_recipients, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CancelEstimateRequest extends ProtoAdapter<CancelEstimateRequest> {
    public ProtoAdapter_CancelEstimateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CancelEstimateRequest.class,
          "type.googleapis.com/squareup.client.estimate.CancelEstimateRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CancelEstimateRequest value) {
      // Must agree with encode. A version of 3 under tag 2 and a true flag under tag 3 add 2 bytes
      // each, a key byte plus a one-byte value; a negative version adds 11 because protobuf writes
      // negative int32 as a 10-byte varint.
      int size = 0;
      size += IdPair.ADAPTER.encodedSizeWithTag(1, value.token_pair);
      size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.version);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.send_email_to_recipients);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CancelEstimateRequest value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.token_pair);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.send_email_to_recipients);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CancelEstimateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Runs until nextTag gives -1; repeated tags overwrite, so the last value read is kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token_pair(IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.send_email_to_recipients(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped and buffered by the reader instead of being dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must come after the loop: it closes the message begun with this token and returns the
      // buffered unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CancelEstimateRequest redact(CancelEstimateRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested IdPair is redacted; version and the email flag pass through unchanged, and
      // unknown bytes are cleared.
      if (builder.token_pair != null) builder.token_pair = IdPair.ADAPTER.redact(builder.token_pair);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
