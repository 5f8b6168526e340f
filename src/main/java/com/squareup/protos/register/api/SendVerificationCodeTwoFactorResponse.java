/*
 * Holds the two optional error strings returned after a verification code is sent, a title under
 * tag 1 and a message under tag 2, in an immutable message that can also be passed through a
 * Parcel. Builder and newBuilder move values between mutable and immutable form, and the private
 * adapter turns the message into protobuf bytes and back. Tags the adapter does not recognize are
 * kept in unknownFields and written out again on encode. A response with both fields null encodes
 * as just its unknown bytes, which may be none at all.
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

/** What went wrong sending a verification code, if anything. */
public final class SendVerificationCodeTwoFactorResponse extends AndroidMessage<SendVerificationCodeTwoFactorResponse, SendVerificationCodeTwoFactorResponse.Builder> {
  /**
   * CREATOR below reads this field while the class initializes, so the two declarations have to
   * stay in this order.
   */
  public static final ProtoAdapter<SendVerificationCodeTwoFactorResponse> ADAPTER = new ProtoAdapter_SendVerificationCodeTwoFactorResponse();

  public static final Parcelable.Creator<SendVerificationCodeTwoFactorResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 here must match the literal 1 used in the adapter's encode and decode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_title;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_message;

  /**
   * Both strings may be null. This form leaves the unknown fields empty.
   */
  public SendVerificationCodeTwoFactorResponse(String error_title, String error_message) {
    this(error_title, error_message, ByteString.EMPTY);
  }

  public SendVerificationCodeTwoFactorResponse(String error_title, String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error_title = error_title;
    this.error_message = error_message;
  }

  /**
   * Copies both strings and the unknown fields into the builder, so the built result equals this
   * message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.error_title = error_title;
    builder.error_message = error_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two responses are equal only when both error strings match, null matching only null, and their
   * unknown fields hold the same bytes.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SendVerificationCodeTwoFactorResponse)) return false;
    SendVerificationCodeTwoFactorResponse o = (SendVerificationCodeTwoFactorResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(error_title, o.error_title)
        && Internal.equals(error_message, o.error_message);
  }

  /**
   * The result is cached after the first call unless it works out to 0, which is also the
   * not-yet-computed mark. For example, unknown-fields hash 1, title hash 2 and message hash 3
   * give (1*37+2)*37+3 = 39*37+3 = 1446.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (error_title != null ? error_title.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * With error_title "A" and error_message "B", the buffer is ", error_title=A, error_message=B";
   * its first two characters are replaced, giving
   * SendVerificationCodeTwoFactorResponse{error_title=A, error_message=B}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (error_title != null) builder.append(", error_title=").append(error_title);
    if (error_message != null) builder.append(", error_message=").append(error_message);
    return builder.replace(0, Math.min(2, builder.length()), "SendVerificationCodeTwoFactorResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SendVerificationCodeTwoFactorResponse, Builder> {
    public String error_title;

    public String error_message;

    public Builder() {
    }

    public Builder error_title(String error_title) {
      this.error_title = error_title;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    /**
     * The two strings are passed on as they are; no field is required, so building with nothing
     * set succeeds.
     */
    @Override
    public SendVerificationCodeTwoFactorResponse build() {
      return new SendVerificationCodeTwoFactorResponse(error_title, error_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SendVerificationCodeTwoFactorResponse extends ProtoAdapter<SendVerificationCodeTwoFactorResponse> {
    public ProtoAdapter_SendVerificationCodeTwoFactorResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SendVerificationCodeTwoFactorResponse.class, "type.googleapis.com/squareup.register.api.SendVerificationCodeTwoFactorResponse",
          Syntax.PROTO_2, null);
    }

    /**
     * Each null string adds 0 bytes. The sum has to equal what encode writes, because enclosing
     * messages use it as the length prefix.
     */
    @Override
    public int encodedSize(SendVerificationCodeTwoFactorResponse value) {
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.error_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_message)
          + value.unknownFields().size();
    }

    /**
     * The title and message are written in tag order, followed by the unknown bytes.
     */
    @Override
    public void encode(ProtoWriter writer, SendVerificationCodeTwoFactorResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.error_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendVerificationCodeTwoFactorResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. A repeated tag 1 or 2 keeps only the last value,
      // and other tags go into the unknown fields collected by endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.error_title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Both error strings survive redaction; only the unknown fields are removed.
     */
    @Override
    public SendVerificationCodeTwoFactorResponse redact(SendVerificationCodeTwoFactorResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
