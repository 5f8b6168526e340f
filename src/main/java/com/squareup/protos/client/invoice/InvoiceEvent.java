/*
 * Immutable Wire protobuf message for one invoice timeline event: two text fields, an occurrence
 * date and a call to action, plus any unknown fields kept from the wire. Messages come from
 * Builder, either filled directly or by the nested adapter's decode, which sets the builder tag by
 * tag and then calls build. The adapter also encodes tags 1 to 4 in order, then the kept unknown
 * bytes, and redacts by copying through newBuilder. ADAPTER is passed to super by the constructors
 * and backs CREATOR, while equals and hashCode include the unknown fields.
 */
package com.squareup.protos.client.invoice;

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
 * One event of an invoice or estimate timeline (sent, viewed, paid...), with when it happened and
 * an optional call to action. Field numbers follow the order the callers name them; nothing else
 * is known of them.
 */
public final class InvoiceEvent extends AndroidMessage<InvoiceEvent, InvoiceEvent.Builder> {
  /**
   * The single adapter instance used by every constructor and by CREATOR, so decoding, encoding
   * and redaction all go through it.
   */
  public static final ProtoAdapter<InvoiceEvent> ADAPTER = new ProtoAdapter_InvoiceEvent();

  /**
   * Parcel support is built from ADAPTER, so parceling goes through the protobuf encoding of the
   * message.
   */
  public static final Parcelable.Creator<InvoiceEvent> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String detailed_description;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final com.squareup.protos.client.ISO8601Date occurred_at;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.invoice.InvoiceTimeline$CallToAction#ADAPTER"
  )
  public final InvoiceTimeline.CallToAction event_call_to_action;

  public InvoiceEvent(String description, String detailed_description, com.squareup.protos.client.ISO8601Date occurred_at, InvoiceTimeline.CallToAction event_call_to_action) {
    // Passing ByteString.EMPTY makes this equal to a message decoded from bytes that held no extra
    // tags.
    this(description, detailed_description, occurred_at, event_call_to_action, ByteString.EMPTY);
  }

  public InvoiceEvent(String description, String detailed_description, com.squareup.protos.client.ISO8601Date occurred_at, InvoiceTimeline.CallToAction event_call_to_action, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.description = description;
    this.detailed_description = detailed_description;
    this.occurred_at = occurred_at;
    this.event_call_to_action = event_call_to_action;
  }

  @Override
  public Builder newBuilder() {
    // Copies all four fields and the unknown fields, so building an unchanged copy gives a message
    // equal to this one.
    Builder builder = new Builder();
    builder.description = description;
    builder.detailed_description = detailed_description;
    builder.occurred_at = occurred_at;
    builder.event_call_to_action = event_call_to_action;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceEvent)) return false;
    InvoiceEvent o = (InvoiceEvent) other;
    // Unknown fields are compared first: two events with the same known fields but different kept
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(description, o.description)
        && Internal.equals(detailed_description, o.detailed_description)
        && Internal.equals(occurred_at, o.occurred_at)
        && Internal.equals(event_call_to_action, o.event_call_to_action);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result; 0 means not yet computed, so a message whose
    // hash really is 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field hash, with 0 for null: with unknown-field
      // hash u and only description set to hash d, the result is (u*37+d)*37*37*37.
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (detailed_description != null ? detailed_description.hashCode() : 0);
      result = result * 37 + (occurred_at != null ? occurred_at.hashCode() : 0);
      result = result * 37 + (event_call_to_action != null ? event_call_to_action.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Strings go through Internal.sanitize, nested messages use their own toString, and unset
    // fields are left out.
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    if (detailed_description != null) builder.append(", detailed_description=").append(Internal.sanitize(detailed_description));
    if (occurred_at != null) builder.append(", occurred_at=").append(occurred_at);
    if (event_call_to_action != null) builder.append(", event_call_to_action=").append(event_call_to_action);
    // Every part starts with ", ", so replacing the first two characters drops the leading
    // separator. With no field set, the builder is empty and the result is InvoiceEvent{}.
    return builder.replace(0, 2, "InvoiceEvent{").append('}').toString();
  }

  /**
   * Every field is optional: build() checks nothing and accepts nulls.
   */
  public static final class Builder extends Message.Builder<InvoiceEvent, Builder> {
    public String description;

    public String detailed_description;

    public com.squareup.protos.client.ISO8601Date occurred_at;

    public InvoiceTimeline.CallToAction event_call_to_action;

    public Builder() {
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder detailed_description(String detailed_description) {
      this.detailed_description = detailed_description;
      return this;
    }

    public Builder occurred_at(com.squareup.protos.client.ISO8601Date occurred_at) {
      this.occurred_at = occurred_at;
      return this;
    }

    public Builder event_call_to_action(InvoiceTimeline.CallToAction event_call_to_action) {
      this.event_call_to_action = event_call_to_action;
      return this;
    }

    @Override
    public InvoiceEvent build() {
      // Attaches whatever addUnknownFields collected, for example the unknown fields that decode
      // passes in.
      return new InvoiceEvent(description, detailed_description, occurred_at, event_call_to_action, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceEvent extends ProtoAdapter<InvoiceEvent> {
    public ProtoAdapter_InvoiceEvent() {
      // Length-delimited because a nested message is written as a byte run; the type URL names the
      // message for proto2 Any packing.
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceEvent.class, "type.googleapis.com/squareup.client.invoice.InvoiceEvent", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceEvent value) {
      int size = 0;
      // A null value adds 0, so unset fields take no space. The sum must match what encode writes.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.description);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.detailed_description);
      size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(3, value.occurred_at);
      size += InvoiceTimeline.CallToAction.ADAPTER.encodedSizeWithTag(4, value.event_call_to_action);
      // Unknown bytes are counted as-is, matching the final writeBytes in encode.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceEvent value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detailed_description);
      com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 3, value.occurred_at);
      InvoiceTimeline.CallToAction.ADAPTER.encodeWithTag(writer, 4, value.event_call_to_action);
      // Unknown fields go after all known tags, as raw bytes.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceEvent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs with endMessageAndGetUnknownFields below, and nextTag returns -1 at the
      // end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, each setter call overwrites the earlier value, so the last
          // occurrence wins.
          case 1: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.detailed_description(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.occurred_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
          case 4: builder.event_call_to_action(InvoiceTimeline.CallToAction.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are kept by the reader and handed back when the message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceEvent redact(InvoiceEvent value) {
      Builder builder = value.newBuilder();
      // Only the nested messages go through their own adapters' redact; both strings are copied
      // unchanged.
      if (builder.occurred_at != null) builder.occurred_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.occurred_at);
      if (builder.event_call_to_action != null) builder.event_call_to_action = InvoiceTimeline.CallToAction.ADAPTER.redact(builder.event_call_to_action);
      // The redacted copy carries no unknown bytes, so it differs from the original in equals even
      // when no field changed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
