/*
 * Carries two optional strings, token at tag 1 and version at tag 2, and converts them between the
 * immutable message, its Builder and protobuf bytes. decode and Builder.build both end in the
 * three-argument constructor, and newBuilder copies both strings and the unknown bytes back out.
 * Unknown bytes count in equals and hashCode and follow the two strings on encode. redact keeps
 * both strings and clears only the unknown bytes. CREATOR uses ADAPTER for Android parcelling.
 */
package com.squareup.protos.client.invoice;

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

/**
 * Ends a recurring series at the given version of it.
 */
public final class EndRecurringSeriesRequest extends AndroidMessage<EndRecurringSeriesRequest, EndRecurringSeriesRequest.Builder> {
  /**
   * Sits above CREATOR because static fields initialize in textual order and CREATOR is made from
   * ADAPTER.
   */
  public static final ProtoAdapter<EndRecurringSeriesRequest> ADAPTER = new ProtoAdapter_EndRecurringSeriesRequest();

  public static final Parcelable.Creator<EndRecurringSeriesRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String version;

  public EndRecurringSeriesRequest(String token, String version) {
    this(token, version, ByteString.EMPTY);
  }

  public EndRecurringSeriesRequest(String token, String version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    // Either string may be null. hashCode adds 0 for a null one, and toString leaves it out.
    this.version = version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.version = version;
    builder.addUnknownFields(unknownFields());
    // Both strings and the unknown bytes move into the builder, so an unchanged rebuild re-encodes
    // the same data.
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EndRecurringSeriesRequest)) return false;
    EndRecurringSeriesRequest o = (EndRecurringSeriesRequest) other;
    // Unknown bytes are compared first, then token, then version; all three must match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(version, o.version);
  }

  @Override
  public int hashCode() {
    // The hash folds the parts in field order. For example, unknown-bytes hash 1, token hash 2 and
    // version hash 3 give (1*37+2)*37+3 = 1446. A zero in the cache means uncomputed, so a true 0
    // is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present string goes through Internal.sanitize before it is appended. replace then turns
    // the leading ", " into the prefix, so two nulls give "EndRecurringSeriesRequest{}".
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (version != null) builder.append(", version=").append(Internal.sanitize(version));
    return builder.replace(0, 2, "EndRecurringSeriesRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EndRecurringSeriesRequest, Builder> {
    public String token;

    public String version;

    public Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    @Override
    public EndRecurringSeriesRequest build() {
      // The strings pass into the message as they are, with no check for null or empty.
      return new EndRecurringSeriesRequest(token, version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EndRecurringSeriesRequest extends ProtoAdapter<EndRecurringSeriesRequest> {
    public ProtoAdapter_EndRecurringSeriesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, EndRecurringSeriesRequest.class,
          "type.googleapis.com/squareup.client.invoice.EndRecurringSeriesRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EndRecurringSeriesRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token);
      // Must match encode: tag 1, then tag 2, then the unknown bytes. Changing one without the
      // other would corrupt the written length.
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EndRecurringSeriesRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
      // Unknown bytes are appended last, after both known strings.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EndRecurringSeriesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This local token is the reader's long marker for the message span; it is not the token
      // field, which decode sets only through builder.token.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Tags may arrive in either order, since each case sets its own field. A repeated tag
          // overwrites the earlier value.
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.version(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Hands the same marker back to end the message and attach the unrecognized tags to the
      // builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EndRecurringSeriesRequest redact(EndRecurringSeriesRequest value) {
      // Only the unknown bytes are removed. token and version are copied into the redacted result
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
