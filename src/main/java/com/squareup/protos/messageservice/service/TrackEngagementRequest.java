/*
 * Carries one engagement to record, meaning a request token and an action, and converts it to and
 * from the protocol buffer wire format and Android parcels. Callers build it with a constructor or
 * a Builder, and ADAPTER writes it out; on the way in, decode fills a Builder tag by tag and calls
 * build. The action is read through Action.ADAPTER, and an action number it cannot map is kept
 * among the unknown fields instead of failing the decode. TrackEngagementResponse is the empty
 * reply type in the same package.
 */
package com.squareup.protos.messageservice.service;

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

/** Records one action on the message unit of a request token. */
public final class TrackEngagementRequest extends AndroidMessage<TrackEngagementRequest, TrackEngagementRequest.Builder> {
  /**
   * Must be set before CREATOR, which is built from it; static fields initialise top to bottom.
   */
  public static final ProtoAdapter<TrackEngagementRequest> ADAPTER = new ProtoAdapter_TrackEngagementRequest();

  public static final Parcelable.Creator<TrackEngagementRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.messageservice.service.Action#ADAPTER"
  )
  public final Action action;

  public TrackEngagementRequest(String request_token, Action action) {
    this(request_token, action, ByteString.EMPTY);
  }

  public TrackEngagementRequest(String request_token, Action action, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both fields may be null, and a null field is left off the wire.
    this.request_token = request_token;
    this.action = action;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_token = request_token;
    builder.action = action;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TrackEngagementRequest)) return false;
    TrackEngagementRequest o = (TrackEngagementRequest) other;
    // Unknown bytes are compared as well, so a request holding an unmapped action number differs
    // from one without it, even when both have a null action.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request_token, o.request_token)
        && Internal.equals(action, o.action);
  }

  @Override
  public int hashCode() {
    // The base message caches the hash in hashCode, with 0 meaning not computed; a true hash of 0
    // is recomputed each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (request_token != null ? request_token.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (request_token != null) builder.append(", request_token=").append(request_token);
    if (action != null) builder.append(", action=").append(action);
    // With request_token "t" and a null action, ", request_token=t" becomes
    // TrackEngagementRequest{request_token=t}; with neither set the result is
    // TrackEngagementRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "TrackEngagementRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TrackEngagementRequest, Builder> {
    public String request_token;

    public Action action;

    public Builder() {
    }

    public Builder request_token(String request_token) {
      this.request_token = request_token;
      return this;
    }

    public Builder action(Action action) {
      this.action = action;
      return this;
    }

    @Override
    public TrackEngagementRequest build() {
      // Passes on the unknown fields gathered through addUnknownField and addUnknownFields,
      // including an action number the decoder could not map.
      return new TrackEngagementRequest(request_token, action, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TrackEngagementRequest extends ProtoAdapter<TrackEngagementRequest> {
    public ProtoAdapter_TrackEngagementRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, TrackEngagementRequest.class,
          "type.googleapis.com/squareup.messageservice.service.TrackEngagementRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TrackEngagementRequest value) {
      // Null fields add 0 here and encode skips them, so both methods must cover the same tags
      // with the same adapters.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_token)
          + Action.ADAPTER.encodedSizeWithTag(2, value.action)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TrackEngagementRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_token);
      Action.ADAPTER.encodeWithTag(writer, 2, value.action);
      // Unknown bytes go last, after tags 1 and 2.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TrackEngagementRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value through the setter, so the last occurrence
          // wins.
          case 1: builder.request_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.action(Action.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An action number that Action.ADAPTER cannot map is stored as an unknown varint
              // under tag 2. action stays null, but the number is written out again on encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: reader.readUnknownField(tag);
        }
      }
      // Returns the unknown fields read since beginMessage handed out this token.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TrackEngagementRequest redact(TrackEngagementRequest value) {
      // Only the unknown fields are cleared; request_token and action are carried through
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
