/*
 * Carries two optional string tokens as a protobuf message and, through AndroidMessage, as an
 * Android Parcelable. A field is null when it is absent. The adapter skips null fields when
 * writing, equals compares with null-safe checks, hashCode counts null as 0 and toString leaves it
 * out. Builder collects the tokens one at a time, and build() passes them with any buffered
 * unknown bytes to the three-argument constructor. Decoding fills a Builder tag by tag, and
 * redaction keeps both tokens while dropping the unknown bytes.
 */
package com.squareup.protos.eventstream.v1;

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
 * Who an event is about. The tokens are the people's ids as the server knows them; an anonymized
 * token stands for a person who must not be named.
 */
public final class Subject extends AndroidMessage<Subject, Subject.Builder> {
  public static final ProtoAdapter<Subject> ADAPTER = new ProtoAdapter_Subject();

  /**
   * Lets Android rebuild a Subject from a Parcel by way of ADAPTER, so parcelling reuses the
   * protobuf encoding.
   */
  public static final Parcelable.Creator<Subject> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String anonymized_user_token;

  public Subject(String user_token, String anonymized_user_token) {
    this(user_token, anonymized_user_token, ByteString.EMPTY);
  }

  public Subject(String user_token, String anonymized_user_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_token = user_token;
    this.anonymized_user_token = anonymized_user_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_token = user_token;
    builder.anonymized_user_token = anonymized_user_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Subject)) return false;
    Subject o = (Subject) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user_token, o.user_token)
        && Internal.equals(anonymized_user_token, o.anonymized_user_token);
  }

  @Override
  public int hashCode() {
    // A cached zero means the hash is not yet computed. With an unknown-field hash of 1, a
    // user_token hash of 2 and a null anonymized token, the result is (1 * 37 + 2) * 37 + 0 =
    // 1443.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_token != null ? user_token.hashCode() : 0);
      result = result * 37 + (anonymized_user_token != null ? anonymized_user_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_token != null) builder.append(", user_token=").append(Internal.sanitize(user_token));
    if (anonymized_user_token != null) builder.append(", anonymized_user_token=").append(Internal.sanitize(anonymized_user_token));
    // When both tokens are null the builder is empty, and StringBuilder clamps the end index 2
    // down to length 0, so the result is Subject{}.
    return builder.replace(0, 2, "Subject{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Subject, Builder> {
    public String user_token;

    public String anonymized_user_token;

    /**
     * Both tokens start as null, which means unset.
     */
    public Builder() {
    }

    public Builder user_token(String user_token) {
      this.user_token = user_token;
      return this;
    }

    public Builder anonymized_user_token(String anonymized_user_token) {
      this.anonymized_user_token = anonymized_user_token;
      return this;
    }

    @Override
    public Subject build() {
      return new Subject(user_token, anonymized_user_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Subject extends ProtoAdapter<Subject> {
    public ProtoAdapter_Subject() {
      super(FieldEncoding.LENGTH_DELIMITED, Subject.class,
          "type.googleapis.com/squareup.eventstream.v1.Subject", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Subject value) {
      // Must count exactly what encode writes: field 1, field 2, then the raw unknown bytes. A
      // null token adds 0.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.anonymized_user_token);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Subject value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anonymized_user_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Subject decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter overwrites the earlier value, so the last
          // occurrence wins.
          case 1: builder.user_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.anonymized_user_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Subject redact(Subject value) {
      // No field here is marked for redaction, so both tokens pass through unchanged and only the
      // unknown bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
