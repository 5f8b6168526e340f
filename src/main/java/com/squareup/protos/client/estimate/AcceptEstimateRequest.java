/*
 * Defines an immutable Wire protobuf message with four optional fields, a Builder, and a private
 * adapter that sizes, encodes, decodes and redacts it. Instances come from the constructors, from
 * Builder.build, or from ADAPTER.decode, which fills a Builder tag by tag and then builds.
 * newBuilder copies an instance back into a Builder so a changed copy can be made. CREATOR parcels
 * the message on Android through the same adapter. Bytes under tags the adapter does not know are
 * kept in unknownFields and written back on encode, so a decode-encode round trip preserves them.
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
 * Marks one package of an estimate revision as accepted. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
public final class AcceptEstimateRequest extends AndroidMessage<AcceptEstimateRequest, AcceptEstimateRequest.Builder> {
  public static final ProtoAdapter<AcceptEstimateRequest> ADAPTER = new ProtoAdapter_AcceptEstimateRequest();

  public static final Parcelable.Creator<AcceptEstimateRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair token_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean send_email_to_recipients;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String package_token;

  /**
   * Constructor for messages made in code: it starts with no unknown bytes. Any argument may be
   * null, which leaves that field absent on the wire.
   */
  public AcceptEstimateRequest(IdPair token_pair, Boolean send_email_to_recipients, Integer version, String package_token) {
    this(token_pair, send_email_to_recipients, version, package_token, ByteString.EMPTY);
  }

  public AcceptEstimateRequest(IdPair token_pair, Boolean send_email_to_recipients, Integer version, String package_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token_pair = token_pair;
    this.send_email_to_recipients = send_email_to_recipients;
    this.version = version;
    this.package_token = package_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token_pair = token_pair;
    builder.send_email_to_recipients = send_email_to_recipients;
    builder.version = version;
    builder.package_token = package_token;
    // Carries the retained unknown bytes into the builder, so build() after edits still writes
    // them out.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AcceptEstimateRequest)) return false;
    AcceptEstimateRequest o = (AcceptEstimateRequest) other;
    // Unknown bytes are compared first and count toward equality, so two requests with identical
    // fields but different retained unknown tags are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token_pair, o.token_pair)
        && Internal.equals(send_email_to_recipients, o.send_email_to_recipients)
        && Internal.equals(version, o.version)
        && Internal.equals(package_token, o.package_token);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 recomputes it on every call. Each field folds in as result *
    // 37 + fieldHash, and a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token_pair != null ? token_pair.hashCode() : 0);
      result = result * 37 + (send_email_to_recipients != null ? send_email_to_recipients.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (package_token != null ? package_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token_pair != null) builder.append(", token_pair=").append(token_pair);
    if (send_email_to_recipients != null) builder.append(", send_email_to_recipients=").append(send_email_to_recipients);
    if (version != null) builder.append(", version=").append(version);
    if (package_token != null) builder.append(", package_token=").append(package_token);
    // Each appended piece starts with ", "; replacing the first two characters swaps that leading
    // separator for the class prefix. With every field null the builder is empty, the replace only
    // inserts the prefix, and the result is AcceptEstimateRequest{}.
    return builder.replace(0, 2, "AcceptEstimateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AcceptEstimateRequest, Builder> {
    public IdPair token_pair;
    public Boolean send_email_to_recipients;
    public Integer version;
    public String package_token;

    public Builder() {
    }

    public Builder token_pair(IdPair token_pair) {
      this.token_pair = token_pair;
      return this;
    }

    public Builder send_email_to_recipients(Boolean send_email_to_recipients) {
      this.send_email_to_recipients = send_email_to_recipients;
      return this;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    public Builder package_token(String package_token) {
      this.package_token = package_token;
      return this;
    }

    @Override
    public AcceptEstimateRequest build() {
      // Combines the builder's fields with the unknown bytes collected through addUnknownFields.
      return new AcceptEstimateRequest(token_pair, send_email_to_recipients, version, package_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AcceptEstimateRequest extends ProtoAdapter<AcceptEstimateRequest> {
    public ProtoAdapter_AcceptEstimateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AcceptEstimateRequest.class,
          "type.googleapis.com/squareup.client.estimate.AcceptEstimateRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AcceptEstimateRequest value) {
      // Must stay in step with encode: same adapters, same tags, plus the unknown bytes that
      // encode appends raw. For example, a version of 5 under tag 3 costs 2 bytes (a one-byte key
      // and a one-byte varint), while a negative version costs 11, because protobuf writes
      // negative int32 values as 10-byte varints.
      int size = 0;
      size += IdPair.ADAPTER.encodedSizeWithTag(1, value.token_pair);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.send_email_to_recipients);
      size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.version);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.package_token);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AcceptEstimateRequest value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.token_pair);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.send_email_to_recipients);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.version);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.package_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AcceptEstimateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message ends. A tag seen twice goes through the setter twice,
      // so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token_pair(IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.send_email_to_recipients(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.package_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags other than 1 to 4 are skipped here but buffered by the reader rather than lost.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop: it closes the message opened by beginMessage using its token and
      // returns the buffered unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AcceptEstimateRequest redact(AcceptEstimateRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested IdPair goes through its own redact; the flag, version and package token
      // are copied unchanged, and all unknown bytes are dropped from the result.
      if (builder.token_pair != null) builder.token_pair = IdPair.ADAPTER.redact(builder.token_pair);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
