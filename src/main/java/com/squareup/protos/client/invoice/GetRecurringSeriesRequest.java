/*
 * Holds one optional string token as an immutable proto2 message that Android can also pass in a
 * Parcel. Instances come from the constructors or from Builder, whose build() attaches any unknown
 * fields it has gathered; newBuilder() goes the other way and copies the token and unknown fields
 * into a fresh Builder. The nested adapter writes and reads the wire form. It keeps tags it does
 * not know as unknown bytes, so they survive a decode and re-encode, and it makes redacted copies.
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
 * Asks for one recurring series by its token.
 */
public final class GetRecurringSeriesRequest extends AndroidMessage<GetRecurringSeriesRequest, GetRecurringSeriesRequest.Builder> {
  /**
   * Declared before CREATOR so that newCreator receives a non-null adapter during static
   * initialisation; every encode, decode and redact of this type goes through it.
   */
  public static final ProtoAdapter<GetRecurringSeriesRequest> ADAPTER = new ProtoAdapter_GetRecurringSeriesRequest();

  public static final Parcelable.Creator<GetRecurringSeriesRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  public GetRecurringSeriesRequest(String token) {
    // No unknown fields is represented by ByteString.EMPTY rather than null, so unknownFields()
    // can be used without a null check.
    this(token, ByteString.EMPTY);
  }

  public GetRecurringSeriesRequest(String token, ByteString unknownFields) {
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
    if (!(other instanceof GetRecurringSeriesRequest)) return false;
    GetRecurringSeriesRequest o = (GetRecurringSeriesRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose hash really is 0 is recomputed on each call, which gives the same answer
    // because the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    // Each appended field starts with ", ", and replace(0, 2, ...) swaps those two characters for
    // the name and brace. Token "abc" prints as GetRecurringSeriesRequest{token=abc}. A null token
    // leaves the builder empty, so replace only inserts and the result is
    // GetRecurringSeriesRequest{}.
    return builder.replace(0, 2, "GetRecurringSeriesRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRecurringSeriesRequest, Builder> {
    public String token;

    public Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    @Override
    public GetRecurringSeriesRequest build() {
      return new GetRecurringSeriesRequest(token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRecurringSeriesRequest extends ProtoAdapter<GetRecurringSeriesRequest> {
    public ProtoAdapter_GetRecurringSeriesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRecurringSeriesRequest.class,
          "type.googleapis.com/squareup.client.invoice.GetRecurringSeriesRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetRecurringSeriesRequest value) {
      int size = 0;
      // Token "abc" costs one key byte (field 1, length-delimited), one length byte and three data
      // bytes, 5 in all; a null token adds nothing, so the size is just the unknown bytes.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRecurringSeriesRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRecurringSeriesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The returned token must be handed back to endMessageAndGetUnknownFields after the loop to
      // close this message and collect the skipped fields.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each decode overwrites the builder's token, so the
          // last value wins.
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are consumed here and buffered by the reader, then attached to the
            // builder once the loop ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetRecurringSeriesRequest redact(GetRecurringSeriesRequest value) {
      // Only the unknown bytes are dropped; the token string is kept unchanged because there is no
      // nested message to redact.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
