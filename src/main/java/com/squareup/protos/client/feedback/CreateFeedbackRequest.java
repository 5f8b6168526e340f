/*
 * Carries a seller's star rating and free-text feedback to the server as an immutable two-field
 * message. Values go in through Builder and build, and newBuilder copies them back out along with
 * any unrecognized bytes. ADAPTER writes the rating as an int32 under tag 1 and the text as a
 * string under tag 2, reads them back while keeping unknown tags, and redacts nothing but those
 * unknown bytes.
 */
package com.squareup.protos.client.feedback;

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
 * The seller's rating of the app, in stars, and what they wrote.
 */
public final class CreateFeedbackRequest extends AndroidMessage<CreateFeedbackRequest, CreateFeedbackRequest.Builder> {
  /**
   * Initialized before CREATOR, whose initializer reads it.
   */
  public static final ProtoAdapter<CreateFeedbackRequest> ADAPTER = new ProtoAdapter_CreateFeedbackRequest();

  public static final Parcelable.Creator<CreateFeedbackRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Boxed, so null means no rating was given and tag 1 is then not written; no range of stars is
   * enforced here.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer rating;

  /**
   * Sent under tag 2 as UTF-8 text; null means absent.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String feedback;

  public CreateFeedbackRequest(Integer rating, String feedback) {
    this(rating, feedback, ByteString.EMPTY);
  }

  /**
   * The unknownFields bytes are kept so encode can write back tags this class does not know.
   */
  public CreateFeedbackRequest(Integer rating, String feedback, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rating = rating;
    this.feedback = feedback;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.rating = rating;
    builder.feedback = feedback;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateFeedbackRequest)) return false;
    CreateFeedbackRequest o = (CreateFeedbackRequest) other;
    // Unknown bytes must match too, so a decoded request with extra fields differs from a
    // hand-built one with the same rating and text.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(rating, o.rating)
        && Internal.equals(feedback, o.feedback);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-bytes hash u, a rating of 5 and text hash f, the result is (u*37+5)*37+f,
      // because Integer.hashCode is the value itself.
      result = result * 37 + (rating != null ? rating.hashCode() : 0);
      result = result * 37 + (feedback != null ? feedback.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (rating != null) builder.append(", rating=").append(rating);
    // The free text goes through Internal.sanitize before being appended, while the rating is
    // appended as is.
    if (feedback != null) builder.append(", feedback=").append(Internal.sanitize(feedback));
    return builder.replace(0, 2, "CreateFeedbackRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateFeedbackRequest, Builder> {
    public Integer rating;

    public String feedback;

    public Builder() {
    }

    public Builder rating(Integer rating) {
      this.rating = rating;
      return this;
    }

    public Builder feedback(String feedback) {
      this.feedback = feedback;
      return this;
    }

    @Override
    public CreateFeedbackRequest build() {
      // Neither field is required, so a request may build with no rating or no text.
      return new CreateFeedbackRequest(rating, feedback, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateFeedbackRequest extends ProtoAdapter<CreateFeedbackRequest> {
    public ProtoAdapter_CreateFeedbackRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateFeedbackRequest.class,
          "type.googleapis.com/squareup.client.feedback.CreateFeedbackRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateFeedbackRequest value) {
      int size = 0;
      // A rating of 5 takes two bytes, one for tag 1 and one for the varint; a negative rating is
      // sign-extended to ten value bytes.
      size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.rating);
      // A string costs a tag byte, a length varint and its UTF-8 bytes, so feedback "ok" takes 1 +
      // 1 + 2 = 4 bytes.
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.feedback);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateFeedbackRequest value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rating);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.feedback);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateFeedbackRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed later to close the message and collect the skipped
      // tags.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.rating(ProtoAdapter.INT32.decode(reader)); break;
          // A repeated tag keeps the last text read.
          case 2: builder.feedback(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateFeedbackRequest redact(CreateFeedbackRequest value) {
      // Neither field is a nested message, so rating and feedback pass through unchanged and only
      // the unknown bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
