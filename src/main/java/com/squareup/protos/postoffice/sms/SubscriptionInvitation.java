/*
 * Defines an immutable protobuf message for an invitation, holding an id, a nested Subscriber and
 * three display strings, along with a Builder and an adapter that encodes, decodes and redacts it.
 * The nested Subscriber is written and read through Subscriber.ADAPTER, so its own tags and
 * unknown fields travel inside field 2 as a length-delimited submessage. Every field may be null.
 * Decode builds through the Builder, and unknown tags are saved and written back after the known
 * ones.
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
 * An invitation to a seller's SMS marketing: its id, the subscriber it was made for, and the copy the buyer is shown.
 */
public final class SubscriptionInvitation extends AndroidMessage<SubscriptionInvitation, SubscriptionInvitation.Builder> {
  /**
   * Must be initialised before CREATOR, which passes it to newCreator during static
   * initialisation.
   */
  public static final ProtoAdapter<SubscriptionInvitation> ADAPTER = new ProtoAdapter_SubscriptionInvitation();

  /**
   * Lets the invitation, with its nested Subscriber, cross an Android Parcel as encoded bytes.
   */
  public static final Parcelable.Creator<SubscriptionInvitation> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * Encoded as a nested message under tag 2; null means the invitation carries no subscriber.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.postoffice.sms.Subscriber#ADAPTER"
  )
  public final Subscriber subscriber;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String subtitle;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String terms;

  /**
   * Convenience constructor for a message that has no unknown fields.
   */
  public SubscriptionInvitation(String id, Subscriber subscriber, String title, String subtitle, String terms) {
    this(id, subscriber, title, subtitle, terms, ByteString.EMPTY);
  }

  public SubscriptionInvitation(String id, Subscriber subscriber, String title, String subtitle, String terms, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.subscriber = subscriber;
    this.title = title;
    this.subtitle = subtitle;
    this.terms = terms;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.subscriber = subscriber;
    builder.title = title;
    builder.subtitle = subtitle;
    builder.terms = terms;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares unknown fields first, then each field with Internal.equals, which treats two nulls as
   * equal. The subscriber comparison uses Subscriber.equals, so that message's unknown fields
   * count too.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubscriptionInvitation)) return false;
    SubscriptionInvitation o = (SubscriptionInvitation) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(subscriber, o.subscriber)
        && Internal.equals(title, o.title)
        && Internal.equals(subtitle, o.subtitle)
        && Internal.equals(terms, o.terms);
  }

  /**
   * Cached like Subscriber's hash, with the five fields folded in tag order as result*37 plus the
   * field's hash. The nested subscriber contributes its own hash, so a difference in its unknown
   * fields also changes this one.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (subscriber != null ? subscriber.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (subtitle != null ? subtitle.hashCode() : 0);
      result = result * 37 + (terms != null ? terms.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Unset fields are left out, and the nested Subscriber prints through its own toString. For
   * example, id "a" with a subscriber whose phone_id is "b" gives SubscriptionInvitation{id=a,
   * subscriber=Subscriber{phone_id=b}}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (subscriber != null) builder.append(", subscriber=").append(subscriber);
    if (title != null) builder.append(", title=").append(title);
    if (subtitle != null) builder.append(", subtitle=").append(subtitle);
    if (terms != null) builder.append(", terms=").append(terms);
    return builder.replace(0, 2, "SubscriptionInvitation{").append('}').toString();
  }

  /**
   * Mutable counterpart filled by decode and newBuilder; the Subscriber it holds is the same
   * object that build passes to the new message.
   */
  public static final class Builder extends Message.Builder<SubscriptionInvitation, Builder> {
    public String id;

    public Subscriber subscriber;

    public String title;

    public String subtitle;

    public String terms;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder subscriber(Subscriber subscriber) {
      this.subscriber = subscriber;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder subtitle(String subtitle) {
      this.subtitle = subtitle;
      return this;
    }

    public Builder terms(String terms) {
      this.terms = terms;
      return this;
    }

    @Override
    public SubscriptionInvitation build() {
      return new SubscriptionInvitation(id, subscriber, title, subtitle, terms, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubscriptionInvitation extends ProtoAdapter<SubscriptionInvitation> {
    public ProtoAdapter_SubscriptionInvitation() {
      super(FieldEncoding.LENGTH_DELIMITED, SubscriptionInvitation.class, "type.googleapis.com/squareup.postoffice.sms.SubscriptionInvitation", Syntax.PROTO_2, null);
    }

    /**
     * Subscriber.ADAPTER.encodedSizeWithTag counts the tag, the length prefix and the nested body,
     * and it counts 0 when subscriber is null.
     */
    @Override
    public int encodedSize(SubscriptionInvitation value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id);
      size += Subscriber.ADAPTER.encodedSizeWithTag(2, value.subscriber);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.subtitle);
      size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.terms);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubscriptionInvitation value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      // The nested message is written with its length prefix under tag 2, between the string
      // fields, so the output keeps tag order.
      Subscriber.ADAPTER.encodeWithTag(writer, 2, value.subscriber);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.subtitle);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.terms);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubscriptionInvitation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          // Reads the nested bytes as a whole Subscriber; a second tag 2 replaces the first rather
          // than merging into it.
          case 2: builder.subscriber(Subscriber.ADAPTER.decode(reader)); break;
          case 3: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.subtitle(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.terms(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are recorded and returned by endMessageAndGetUnknownFields after
            // the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Redacts the nested Subscriber through its adapter, which only drops that message's unknown
     * fields, then clears this message's unknown fields. The id, title, subtitle and terms are
     * kept as they are.
     */
    @Override
    public SubscriptionInvitation redact(SubscriptionInvitation value) {
      Builder builder = value.newBuilder();
      if (builder.subscriber != null) builder.subscriber = Subscriber.ADAPTER.redact(builder.subscriber);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
