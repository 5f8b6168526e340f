/*
 * Defines the reply to a feedback submission: a nullable success flag and an optional error
 * message, both proto2 fields. Builder and newBuilder move values between the immutable message
 * and a mutable form. The nested adapter, exposed as ADAPTER, encodes and decodes the two tags and
 * keeps unrecognised tags as unknown fields. equals and hashCode include those unknown bytes
 * alongside both fields.
 */
package com.squareup.protos.sellerfeedback.external;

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

public final class SubmitFeedbackResponse extends Message<SubmitFeedbackResponse, SubmitFeedbackResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<SubmitFeedbackResponse> ADAPTER = new ProtoAdapter_SubmitFeedbackResponse();

  /**
   * Declared default of false; a response built without success holds null rather than this value,
   * since the constructor stores its arguments unchanged.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  public static final String DEFAULT_ERROR_MESSAGE = "";

  /**
   * Whether the feedback was successfully submitted.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  /**
   * An error message if the feedback was not successfully submitted.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_message;

  /**
   * Builds a response with no unknown fields by delegating with ByteString.EMPTY.
   */
  public SubmitFeedbackResponse(Boolean success, String error_message) {
    this(success, error_message, ByteString.EMPTY);
  }

  public SubmitFeedbackResponse(Boolean success, String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
    this.error_message = error_message;
  }

  /**
   * Copies both fields and the unknown bytes, so an unmodified builder rebuilds an equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    builder.error_message = error_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubmitFeedbackResponse)) return false;
    SubmitFeedbackResponse o = (SubmitFeedbackResponse) other;
    // Unknown bytes are compared first, then each field; a null success and false are different
    // values here, so such messages are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(success, o.success)
        && Internal.equals(error_message, o.error_message);
  }

  @Override
  public int hashCode() {
    // Lazily computes the hash and caches it in the inherited field; a result of 0 looks the same
    // as not yet computed, so it is recomputed on each call. Null fields add 0 after the running
    // value is multiplied by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (success != null) builder.append(", success=").append(success);
    if (error_message != null) builder.append(", error_message=").append(Internal.sanitize(error_message));
    // Replacing the first two characters removes the leading ", " of the first entry and puts the
    // prefix in its place; with both fields null the empty builder yields
    // SubmitFeedbackResponse{}. success is appended as is, and only the string goes through
    // Internal.sanitize.
    return builder.replace(0, 2, "SubmitFeedbackResponse{").append('}').toString();
  }

  /**
   * Mutable form whose chained setters accept null; build() performs no checks, so a response with
   * neither field set is valid.
   */
  public static final class Builder extends Message.Builder<SubmitFeedbackResponse, Builder> {
    public Boolean success;

    public String error_message;

    public Builder() {
    }

    /**
     * Whether the feedback was successfully submitted.
     */
    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    /**
     * An error message if the feedback was not successfully submitted.
     */
    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    @Override
    public SubmitFeedbackResponse build() {
      return new SubmitFeedbackResponse(success, error_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitFeedbackResponse extends ProtoAdapter<SubmitFeedbackResponse> {
    public ProtoAdapter_SubmitFeedbackResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitFeedbackResponse.class, "type.googleapis.com/squareup.sellerfeedback.external.SubmitFeedbackResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SubmitFeedbackResponse value) {
      // Must agree with encode byte for byte: a null field contributes nothing, and unknown bytes
      // are counted at their raw length.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_message)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitFeedbackResponse value) throws IOException {
      // Tags are written in ascending order with nulls skipped, and the preserved unknown bytes
      // are copied verbatim last.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitFeedbackResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed to close this message and collect its unknown fields
      // after nextTag reports -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered instead of rejected, and they are reattached after
            // the loop.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitFeedbackResponse redact(SubmitFeedbackResponse value) {
      // Neither field is redacted; only the unknown fields are dropped from the copy.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
