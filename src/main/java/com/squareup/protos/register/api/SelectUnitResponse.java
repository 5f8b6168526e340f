/*
 * Carries the outcome of selecting a unit as three optional strings: a session token, an error
 * title and an error message, in an immutable message that can also be passed through a Parcel.
 * Messages are made through the nested Builder, and newBuilder copies an existing one back into a
 * builder. The private adapter maps the fields to tags 1, 2 and 3 in both directions, and keeps
 * unrecognized tags in unknownFields so they are written out again unchanged. Nothing in the code
 * requires the token and the error fields to be exclusive; any combination, including all null,
 * can be encoded.
 */
package com.squareup.protos.register.api;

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
import okio.ByteString;

/** The session token for the chosen unit, or what went wrong. */
public final class SelectUnitResponse extends AndroidMessage<SelectUnitResponse, SelectUnitResponse.Builder> {
  public static final ProtoAdapter<SelectUnitResponse> ADAPTER = new ProtoAdapter_SelectUnitResponse();

  /**
   * This relies on ADAPTER being initialized first, which the declaration order guarantees;
   * parceling goes through the same protobuf encoding as the wire format.
   */
  public static final Parcelable.Creator<SelectUnitResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag numbers here and in the adapter must match: the adapter's encode and decode switch use the
   * literals 1, 2 and 3 directly.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String session_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_message;

  public SelectUnitResponse(String session_token, String error_title, String error_message) {
    this(session_token, error_title, error_message, ByteString.EMPTY);
  }

  /**
   * The three-argument constructor passes ByteString.EMPTY here; build and decode pass whatever
   * unknown bytes they gathered.
   */
  public SelectUnitResponse(String session_token, String error_title, String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_token = session_token;
    this.error_title = error_title;
    this.error_message = error_message;
  }

  /**
   * The builder gets all three fields plus unknownFields, so building it again gives an equal
   * message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.session_token = session_token;
    builder.error_title = error_title;
    builder.error_message = error_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields are compared first, then each string with null-aware equality, so a message
   * with error_title null never equals one with an empty error_title.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SelectUnitResponse)) return false;
    SelectUnitResponse o = (SelectUnitResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_token, o.session_token)
        && Internal.equals(error_title, o.error_title)
        && Internal.equals(error_message, o.error_message);
  }

  /**
   * The hash is computed once and cached, with 0 as the not-yet-computed mark. Fields fold in
   * declaration order with a multiplier of 37 and wrap silently on int overflow. For example, with
   * hashes 1 for unknown fields and 2, 3 and 4 for the three strings: (1*37+2)=39, 39*37+3=1446,
   * 1446*37+4=53506.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (session_token != null ? session_token.hashCode() : 0);
      result = result * 37 + (error_title != null ? error_title.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Null fields are left out. With only error_title set to "X", the buffer holds ",
   * error_title=X", its leading ", " is replaced, and the result is
   * SelectUnitResponse{error_title=X}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (session_token != null) builder.append(", session_token=").append(session_token);
    if (error_title != null) builder.append(", error_title=").append(error_title);
    if (error_message != null) builder.append(", error_message=").append(error_message);
    return builder.replace(0, Math.min(2, builder.length()), "SelectUnitResponse{").append('}').toString();
  }

  /**
   * The fields are public and the setters return this for chaining; build reads whatever values
   * are current, so a builder can be reused to make several messages.
   */
  public static final class Builder extends Message.Builder<SelectUnitResponse, Builder> {
    public String session_token;

    public String error_title;

    public String error_message;

    public Builder() {
    }

    public Builder session_token(String session_token) {
      this.session_token = session_token;
      return this;
    }

    public Builder error_title(String error_title) {
      this.error_title = error_title;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    @Override
    public SelectUnitResponse build() {
      return new SelectUnitResponse(session_token, error_title, error_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SelectUnitResponse extends ProtoAdapter<SelectUnitResponse> {
    public ProtoAdapter_SelectUnitResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SelectUnitResponse.class, "type.googleapis.com/squareup.register.api.SelectUnitResponse",
          Syntax.PROTO_2, null);
    }

    /**
     * Each null field adds 0, so a message with every field null and no unknown bytes has size 0.
     * A field added to encode but not here would make an enclosing message's length prefix wrong.
     */
    @Override
    public int encodedSize(SelectUnitResponse value) {
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_message)
          + value.unknownFields().size();
    }

    /**
     * Known fields are written in tag order, and the retained unknown bytes come last.
     */
    @Override
    public void encode(ProtoWriter writer, SelectUnitResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SelectUnitResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags are handled in whatever order they arrive. A repeated tag overwrites the earlier
      // value, and tags other than 1 to 3 are read and kept rather than causing an error.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.session_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.error_title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * This keeps all three strings and clears only the unknown fields.
     */
    @Override
    public SelectUnitResponse redact(SelectUnitResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
