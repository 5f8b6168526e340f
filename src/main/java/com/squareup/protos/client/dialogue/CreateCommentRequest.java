/*
 * Holds an immutable message of three optional strings and converts it to and from the protobuf
 * wire format. Instances come from a Builder via build(), or from bytes through ADAPTER, whose
 * decode loop sends each tag to a Builder setter and keeps unrecognised fields. encode later
 * writes those fields back after the known ones. CREATOR is built from the same ADAPTER, so
 * parcelling carries the protobuf encoding. Nothing checks for null: a null field is left out of
 * encoding and toString, and compares and hashes as absent.
 */
package com.squareup.protos.client.dialogue;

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
 * Adds the merchant's comment to a conversation.
 */
public final class CreateCommentRequest extends AndroidMessage<CreateCommentRequest, CreateCommentRequest.Builder> {
  /**
   * The one codec for this type: sizing, encoding, decoding and redaction all run through it, and
   * the constructors pass it to the superclass.
   */
  public static final ProtoAdapter<CreateCommentRequest> ADAPTER = new ProtoAdapter_CreateCommentRequest();

  /**
   * Must stay declared after ADAPTER, because static fields initialise top to bottom and swapping
   * the two would hand null to newCreator.
   */
  public static final Parcelable.Creator<CreateCommentRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The tag number, not the field name or order, identifies this value on the wire, so renumbering
   * it breaks reading bytes written with the old tag.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_uuid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String comment;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String conversation_token;

  /**
   * Starts with no unknown fields, which suits messages built in code rather than decoded.
   */
  public CreateCommentRequest(String request_uuid, String comment, String conversation_token) {
    this(request_uuid, comment, conversation_token, ByteString.EMPTY);
  }

  public CreateCommentRequest(String request_uuid, String comment, String conversation_token,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_uuid = request_uuid;
    this.comment = comment;
    this.conversation_token = conversation_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.request_uuid = request_uuid;
    builder.comment = comment;
    builder.conversation_token = conversation_token;
    // Unknown fields are copied too, so a decoded message edited and rebuilt through the builder
    // still re-encodes fields this class does not define.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateCommentRequest)) return false;
    CreateCommentRequest o = (CreateCommentRequest) other;
    // Unknown bytes take part in equality: two requests with the same three strings but different
    // unrecognised fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request_uuid, o.request_uuid)
        && Internal.equals(comment, o.comment)
        && Internal.equals(conversation_token, o.conversation_token);
  }

  @Override
  public int hashCode() {
    // hashCode is a field inherited from the superclass and used as a cache, with 0 meaning not
    // yet computed; a message whose hash really is 0 recomputes on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in with multiplier 37 and null counts as 0, giving ((u*37 + r)*37 +
      // c)*37 + t, where u is the unknown-field hash.
      result = result * 37 + (request_uuid != null ? request_uuid.hashCode() : 0);
      result = result * 37 + (comment != null ? comment.hashCode() : 0);
      result = result * 37 + (conversation_token != null ? conversation_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (request_uuid != null) {
      builder.append(", request_uuid=").append(Internal.sanitize(request_uuid));
    }
    if (comment != null) builder.append(", comment=").append(Internal.sanitize(comment));
    if (conversation_token != null) {
      builder.append(", conversation_token=").append(Internal.sanitize(conversation_token));
    }
    // Each appended part starts with ", ", and the replace swaps the first separator for the class
    // name. With only comment set to "hi" the result is CreateCommentRequest{comment=hi}. With
    // every field null the buffer is empty, replace clamps its end to 0, and the result is
    // CreateCommentRequest{}.
    return builder.replace(0, 2, "CreateCommentRequest{").append('}').toString();
  }

  /**
   * A mutable holder with public fields. Each setter returns this for chaining, and build()
   * accepts any of the fields still null.
   */
  public static final class Builder extends Message.Builder<CreateCommentRequest, Builder> {
    public String request_uuid;

    public String comment;

    public String conversation_token;

    public Builder() {
    }

    public Builder request_uuid(String request_uuid) {
      this.request_uuid = request_uuid;
      return this;
    }

    public Builder comment(String comment) {
      this.comment = comment;
      return this;
    }

    public Builder conversation_token(String conversation_token) {
      this.conversation_token = conversation_token;
      return this;
    }

    @Override
    public CreateCommentRequest build() {
      // buildUnknownFields supplies the bytes gathered through addUnknownFields, including those
      // decode collects.
      return new CreateCommentRequest(request_uuid, comment, conversation_token,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateCommentRequest extends ProtoAdapter<CreateCommentRequest> {
    public ProtoAdapter_CreateCommentRequest() {
      // LENGTH_DELIMITED because a message nested in another is written as a length-prefixed run
      // of bytes. The type URL names this message when it is packed into an Any.
      super(FieldEncoding.LENGTH_DELIMITED, CreateCommentRequest.class,
          "type.googleapis.com/squareup.client.dialogue.CreateCommentRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateCommentRequest value) {
      int size = 0;
      // Must count exactly the bytes encode writes, because a length prefix and buffer are sized
      // from it; a null field adds nothing.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_uuid);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.comment);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.conversation_token);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateCommentRequest value) throws IOException {
      // Known fields are written in tag order, then the stored unknown bytes verbatim, so a
      // decode-then-encode round trip keeps fields this class does not know.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_uuid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.comment);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.conversation_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateCommentRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message began; nextTag returns -1 at its end, and the same
      // token is needed to collect the unknown fields.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Setters overwrite, so if tag 1 arrives twice, first "a" then "b", the built message
          // has request_uuid "b".
          case 1: builder.request_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.comment(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.conversation_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are kept rather than dropped: the reader buffers them for
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateCommentRequest redact(CreateCommentRequest value) {
      // Only unknown fields are removed. No field here is marked redacted, so the three strings
      // come through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
