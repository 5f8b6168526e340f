/*
 * Returns the token of a started help session as one optional string in an immutable Wire message
 * that Android can also pass in a Parcel. Builder and newBuilder() move the token and any unknown
 * fields between the mutable and immutable forms. The private adapter counts and writes tag 1
 * followed by the unknown bytes. Its decode rebuilds the message through a Builder, so fields it
 * does not know are kept and written back out unchanged.
 */
package com.squareup.protos.jedi.service;

import android.os.Parcelable;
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
import java.util.Map;
import okio.ByteString;

/** The token of the help session started. */
public final class StartSessionResponse extends AndroidMessage<StartSessionResponse, StartSessionResponse.Builder> {
  /**
   * Shared by encode, decode, Parcel support and the superclass constructor. CREATOR below reads
   * it, so it must stay declared first.
   */
  public static final ProtoAdapter<StartSessionResponse> ADAPTER = new ProtoAdapter_StartSessionResponse();

  public static final Parcelable.Creator<StartSessionResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String session_token;

  /**
   * Same as passing ByteString.EMPTY as the unknown fields.
   */
  public StartSessionResponse(String session_token) {
    this(session_token, ByteString.EMPTY);
  }

  public StartSessionResponse(String session_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_token = session_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.session_token = session_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StartSessionResponse)) return false;
    StartSessionResponse o = (StartSessionResponse) other;
    // Equal only when both the token and the retained unknown bytes match; two null tokens count
    // as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_token, o.session_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means the inherited cache is unset. The hash is the unknown fields' hash times 37 plus
    // the token's hash, or plus 0 when the token is null.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (session_token != null ? session_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (session_token != null) builder.append(", session_token=").append(session_token);
    // With a token the buffer starts with ", session_token=", and its first two characters give
    // way to the prefix. With no token nothing is replaced, and the result is
    // "StartSessionResponse{}".
    return builder.replace(0, Math.min(2, builder.length()), "StartSessionResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StartSessionResponse, Builder> {
    public String session_token;

    public Builder() {
    }

    public Builder session_token(String session_token) {
      this.session_token = session_token;
      return this;
    }

    @Override
    public StartSessionResponse build() {
      return new StartSessionResponse(session_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StartSessionResponse extends ProtoAdapter<StartSessionResponse> {

    public ProtoAdapter_StartSessionResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, StartSessionResponse.class, "type.googleapis.com/squareup.jedi.service.StartSessionResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(StartSessionResponse value) {
      // A null token adds 0 bytes here and encode writes no tag for it, so the computed size
      // matches what encode produces.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StartSessionResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StartSessionResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of the message. If tag 1 appears twice, the last
      // value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.session_token(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // The token from beginMessage ties this call to the same nesting level. The call returns the
      // unknown fields gathered by readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StartSessionResponse redact(StartSessionResponse value) {
      Builder builder = value.newBuilder();
      // The token is left as is; only unknown fields are stripped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
