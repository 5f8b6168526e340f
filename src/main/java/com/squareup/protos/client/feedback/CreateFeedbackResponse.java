/*
 * Wraps a single optional Status in an immutable message sent back after feedback is submitted.
 * newBuilder and Builder.build convert between the message and a mutable form and keep the
 * unrecognized bytes along the way. ADAPTER writes the Status under tag 1 followed by the unknown
 * bytes, reads the message back through a Builder, and redacts by redacting the Status and
 * dropping the unknown bytes.
 */
package com.squareup.protos.client.feedback;

import android.os.Parcelable;

import com.squareup.protos.client.Status;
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
 * Whether the feedback was taken.
 */
public final class CreateFeedbackResponse extends AndroidMessage<CreateFeedbackResponse, CreateFeedbackResponse.Builder> {
  /**
   * Has to stay above CREATOR, which hands this adapter to newCreator during static
   * initialization.
   */
  public static final ProtoAdapter<CreateFeedbackResponse> ADAPTER = new ProtoAdapter_CreateFeedbackResponse();

  public static final Parcelable.Creator<CreateFeedbackResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null means the server sent no status; nothing is then written for tag 1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  public CreateFeedbackResponse(Status status) {
    this(status, ByteString.EMPTY);
  }

  /**
   * Keeps the bytes of unrecognized tags so encode can write them out again.
   */
  public CreateFeedbackResponse(Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateFeedbackResponse)) return false;
    CreateFeedbackResponse o = (CreateFeedbackResponse) other;
    // Unknown bytes are compared along with the status, and two null statuses count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field after the first nonzero result; a result of 0 is recomputed
    // each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-bytes hash u and status hash s the result is u*37+s, or u*37 when status is
      // null.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // replace overwrites the leading ", " with the class name, and an empty buffer yields
    // CreateFeedbackResponse{}.
    return builder.replace(0, 2, "CreateFeedbackResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateFeedbackResponse, Builder> {
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public CreateFeedbackResponse build() {
      // A null status is accepted here.
      return new CreateFeedbackResponse(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateFeedbackResponse extends ProtoAdapter<CreateFeedbackResponse> {
    public ProtoAdapter_CreateFeedbackResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateFeedbackResponse.class,
          "type.googleapis.com/squareup.client.feedback.CreateFeedbackResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateFeedbackResponse value) {
      int size = 0;
      // Must match what encode writes, since a parent message uses the total as this message's
      // length prefix.
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateFeedbackResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateFeedbackResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Pairs with endMessageAndGetUnknownFields at the end of the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 keeps the last Status decoded.
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          default: {
            // Other tags are consumed and kept.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateFeedbackResponse redact(CreateFeedbackResponse value) {
      // Works on a copy, so the message passed in keeps its values.
      Builder builder = value.newBuilder();
      if (builder.status != null) {
        builder.status = Status.ADAPTER.redact(builder.status);
      }
      // Unknown bytes are removed because their content cannot be checked for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
