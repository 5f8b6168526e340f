/*
 * Holds a request to take up an invitation, with a nested Metadata message, and converts both
 * between Java objects, protobuf bytes and Android parcels. Each type pairs an immutable message
 * with a mutable Builder and a private adapter. encode and encodedSize walk the fields in tag
 * order, decode fills a Builder tag by tag and keeps unknown tags, and redact runs nested messages
 * through their own adapters. The outer adapter calls Metadata.ADAPTER for tag 3, so Metadata is
 * written as a length-delimited block inside the request.
 */
package com.squareup.protos.postoffice.sms;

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
 * Subscribes a subscriber to SMS marketing by accepting an invitation.
 */
public final class SubscribeRequest extends AndroidMessage<SubscribeRequest, SubscribeRequest.Builder> {
  /**
   * Declared ahead of CREATOR so the creator is made from an already initialized adapter.
   */
  public static final ProtoAdapter<SubscribeRequest> ADAPTER = new ProtoAdapter_SubscribeRequest();

  public static final Parcelable.Creator<SubscribeRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * All four fields are optional in this proto2 message and may be null in any combination;
   * nothing here requires invitation_id.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String invitation_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.postoffice.sms.Subscriber#ADAPTER"
  )
  public final Subscriber subscriber;

  /**
   * Names the nested Metadata type by its binary name with a dollar sign, so a lookup by this
   * string finds the inner class.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.postoffice.sms.SubscribeRequest$Metadata#ADAPTER"
  )
  public final Metadata metadata;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String accept_language;

  public SubscribeRequest(String invitation_id, Subscriber subscriber, Metadata metadata, String accept_language) {
    this(invitation_id, subscriber, metadata, accept_language, ByteString.EMPTY);
  }

  /**
   * unknownFields holds wire data for tags this class does not know, and is kept so re-encoding
   * writes it back.
   */
  public SubscribeRequest(String invitation_id, Subscriber subscriber, Metadata metadata, String accept_language, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invitation_id = invitation_id;
    this.subscriber = subscriber;
    this.metadata = metadata;
    this.accept_language = accept_language;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields, so newBuilder().build() gives a request equal to
    // this one.
    Builder builder = new Builder();
    builder.invitation_id = invitation_id;
    builder.subscriber = subscriber;
    builder.metadata = metadata;
    builder.accept_language = accept_language;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubscribeRequest)) return false;
    SubscribeRequest o = (SubscribeRequest) other;
    // Unknown fields are compared first, then each field with a null-safe check, over the same
    // fields that hashCode mixes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(invitation_id, o.invitation_id)
        && Internal.equals(subscriber, o.subscriber)
        && Internal.equals(metadata, o.metadata)
        && Internal.equals(accept_language, o.accept_language);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, where 0 marks it as not yet computed, so a
    // real hash of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (invitation_id != null ? invitation_id.hashCode() : 0);
      result = result * 37 + (subscriber != null ? subscriber.hashCode() : 0);
      result = result * 37 + (metadata != null ? metadata.hashCode() : 0);
      result = result * 37 + (accept_language != null ? accept_language.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (invitation_id != null) builder.append(", invitation_id=").append(invitation_id);
    if (subscriber != null) builder.append(", subscriber=").append(subscriber);
    if (metadata != null) builder.append(", metadata=").append(metadata);
    if (accept_language != null) builder.append(", accept_language=").append(accept_language);
    // Only non-null fields are listed, so with invitation_id "i1" and accept_language "fr" the
    // result is SubscribeRequest{invitation_id=i1, accept_language=fr}.
    return builder.replace(0, 2, "SubscribeRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubscribeRequest, Builder> {
    public String invitation_id;

    public Subscriber subscriber;

    public Metadata metadata;

    public String accept_language;

    public Builder() {
    }

    public Builder invitation_id(String invitation_id) {
      this.invitation_id = invitation_id;
      return this;
    }

    public Builder subscriber(Subscriber subscriber) {
      this.subscriber = subscriber;
      return this;
    }

    public Builder metadata(Metadata metadata) {
      this.metadata = metadata;
      return this;
    }

    public Builder accept_language(String accept_language) {
      this.accept_language = accept_language;
      return this;
    }

    @Override
    public SubscribeRequest build() {
      // Takes the builder's fields as they are, without checks, along with the unknown fields
      // gathered by addUnknownFields.
      return new SubscribeRequest(invitation_id, subscriber, metadata, accept_language, super.buildUnknownFields());
    }
  }

  /**
   * The customer and payment an SMS marketing subscription was taken at.
   */
  public static final class Metadata extends AndroidMessage<Metadata, Metadata.Builder> {
    public static final ProtoAdapter<Metadata> ADAPTER = new ProtoAdapter_Metadata();

    /**
     * Lets a Metadata travel in an Android parcel on its own, encoded with ADAPTER.
     */
    public static final Parcelable.Creator<Metadata> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Both tokens are optional strings. They survive redaction, since Metadata's redact only
     * clears unknown fields.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String contact_token;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String payment_token;

    public Metadata(String contact_token, String payment_token) {
      this(contact_token, payment_token, ByteString.EMPTY);
    }

    /**
     * Metadata keeps its own unknown fields apart from the outer request's, so each level
     * round-trips its own extra data.
     */
    public Metadata(String contact_token, String payment_token, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.contact_token = contact_token;
      this.payment_token = payment_token;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.contact_token = contact_token;
      builder.payment_token = payment_token;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Metadata)) return false;
      Metadata o = (Metadata) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(contact_token, o.contact_token)
          && Internal.equals(payment_token, o.payment_token);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
        result = result * 37 + (payment_token != null ? payment_token.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (contact_token != null) builder.append(", contact_token=").append(contact_token);
      if (payment_token != null) builder.append(", payment_token=").append(payment_token);
      // replace turns the leading separator into the header, so a Metadata with only payment_token
      // "p1" prints as Metadata{payment_token=p1}.
      return builder.replace(0, 2, "Metadata{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Metadata, Builder> {
      public String contact_token;

      public String payment_token;

      public Builder() {
      }

      public Builder contact_token(String contact_token) {
        this.contact_token = contact_token;
        return this;
      }

      public Builder payment_token(String payment_token) {
        this.payment_token = payment_token;
        return this;
      }

      @Override
      public Metadata build() {
        return new Metadata(contact_token, payment_token, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Metadata extends ProtoAdapter<Metadata> {
      public ProtoAdapter_Metadata() {
        // Uses LENGTH_DELIMITED because a Metadata is written inside its parent with a length
        // prefix, and the type name places it under SubscribeRequest.
        super(FieldEncoding.LENGTH_DELIMITED, Metadata.class, "type.googleapis.com/squareup.postoffice.sms.SubscribeRequest.Metadata", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Metadata value) {
        int size = 0;
        // Sums the same tags that encode writes, and a null token adds 0 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.payment_token);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Metadata value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.payment_token);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Metadata decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this nested message, not at the end of the whole
        // request.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.payment_token(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Metadata redact(Metadata value) {
        // Neither token is changed; only the unknown fields are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_SubscribeRequest extends ProtoAdapter<SubscribeRequest> {
    public ProtoAdapter_SubscribeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SubscribeRequest.class, "type.googleapis.com/squareup.postoffice.sms.SubscribeRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SubscribeRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.invitation_id);
      // The sizes of the nested Subscriber and Metadata include their tag and length prefix, and
      // this total must match what encode writes byte for byte.
      size += Subscriber.ADAPTER.encodedSizeWithTag(2, value.subscriber);
      size += Metadata.ADAPTER.encodedSizeWithTag(3, value.metadata);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.accept_language);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubscribeRequest value) throws IOException {
      // Fields are written in tag order, and the raw unknown bytes are appended last.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invitation_id);
      Subscriber.ADAPTER.encodeWithTag(writer, 2, value.subscriber);
      Metadata.ADAPTER.encodeWithTag(writer, 3, value.metadata);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.accept_language);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubscribeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.invitation_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.subscriber(Subscriber.ADAPTER.decode(reader)); break;
          // A nested Metadata is decoded with its own adapter, and if tag 3 appears twice the
          // later value replaces the earlier one.
          case 3: builder.metadata(Metadata.ADAPTER.decode(reader)); break;
          case 4: builder.accept_language(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Skipped tags are buffered by the reader and returned together by
            // endMessageAndGetUnknownFields for the token from beginMessage.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubscribeRequest redact(SubscribeRequest value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted by their own adapters, invitation_id and accept_language are
      // kept, and unknown fields are dropped last.
      if (builder.subscriber != null) builder.subscriber = Subscriber.ADAPTER.redact(builder.subscriber);
      if (builder.metadata != null) builder.metadata = Metadata.ADAPTER.redact(builder.metadata);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
