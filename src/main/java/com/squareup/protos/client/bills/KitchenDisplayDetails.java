/*
 * Immutable Wire message holding a ticket id string and an ISO8601Date, with a Builder for making
 * or changing one and a nested adapter that encodes, decodes and redacts it. A message is only
 * ever made by a constructor, called directly, by Builder.build or by decode, and newBuilder
 * copies every field plus any kept unknown bytes back out, so a change never alters the original.
 * Tags other than 1 and 2 are kept as unknown bytes, which travel through equals, hashCode, encode
 * and newBuilder, and redact removes them.
 */
package com.squareup.protos.client.bills;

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

/** How a line shows on the kitchen display: the ticket it was sent on, and when. */
public final class KitchenDisplayDetails extends AndroidMessage<KitchenDisplayDetails, KitchenDisplayDetails.Builder> {
  /**
   * Shared codec for this type. It must stay declared above CREATOR, because static fields
   * initialize top-down and CREATOR is built from it; swapping them would pass a null adapter to
   * newCreator.
   */
  public static final ProtoAdapter<KitchenDisplayDetails> ADAPTER = new ProtoAdapter_KitchenDisplayDetails();

  public static final Parcelable.Creator<KitchenDisplayDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ticket_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final com.squareup.protos.client.ISO8601Date sent_at;

  /**
   * Attaches no unknown fields. Decoded messages go through the three-argument form, so their
   * unrecognised tags are kept.
   */
  public KitchenDisplayDetails(String ticket_id, com.squareup.protos.client.ISO8601Date sent_at) {
    this(ticket_id, sent_at, ByteString.EMPTY);
  }

  public KitchenDisplayDetails(String ticket_id, com.squareup.protos.client.ISO8601Date sent_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ticket_id = ticket_id;
    this.sent_at = sent_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ticket_id = ticket_id;
    builder.sent_at = sent_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof KitchenDisplayDetails)) return false;
    KitchenDisplayDetails o = (KitchenDisplayDetails) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ticket_id, o.ticket_id)
        && Internal.equals(sent_at, o.sent_at);
  }

  @Override
  public int hashCode() {
    // Zero in the inherited hashCode field means not yet computed, so a hash that really comes out
    // as zero is recomputed on every call. With u the unknown-field hash, the result is (u*37 +
    // hash(ticket_id))*37 + hash(sent_at). A null field adds 0 but still shifts by 37, and int
    // overflow wraps.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (ticket_id != null ? ticket_id.hashCode() : 0);
      result = result * 37 + (sent_at != null ? sent_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ticket_id != null) builder.append(", ticket_id=").append(ticket_id);
    if (sent_at != null) builder.append(", sent_at=").append(sent_at);
    // Each present field was appended with a leading ", ", and replacing the first two characters
    // turns that into the type name. A ticket_id of A gives ", ticket_id=A" and then
    // "KitchenDisplayDetails{ticket_id=A}". With nothing set, min picks 0 and the result is
    // "KitchenDisplayDetails{}".
    return builder.replace(0, Math.min(2, builder.length()), "KitchenDisplayDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<KitchenDisplayDetails, Builder> {
    public String ticket_id;

    public com.squareup.protos.client.ISO8601Date sent_at;

    public Builder() {
    }

    public Builder ticket_id(String ticket_id) {
      this.ticket_id = ticket_id;
      return this;
    }

    public Builder sent_at(com.squareup.protos.client.ISO8601Date sent_at) {
      this.sent_at = sent_at;
      return this;
    }

    @Override
    public KitchenDisplayDetails build() {
      return new KitchenDisplayDetails(ticket_id, sent_at, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_KitchenDisplayDetails extends ProtoAdapter<KitchenDisplayDetails> {
    public ProtoAdapter_KitchenDisplayDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, KitchenDisplayDetails.class, "type.googleapis.com/squareup.client.bills.KitchenDisplayDetails",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(KitchenDisplayDetails value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ticket_id);
      size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(2, value.sent_at);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, KitchenDisplayDetails value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ticket_id);
      com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 2, value.sent_at);
      // Kept unknown bytes are written after tags 1 and 2, so after a round trip they sit at the
      // end wherever they appeared on input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public KitchenDisplayDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag calls the setter again, so
      // the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ticket_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.sent_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public KitchenDisplayDetails redact(KitchenDisplayDetails value) {
      // Works on a copy from newBuilder, so the given message is left as it was. ticket_id passes
      // through unchanged, and sent_at is replaced by its own adapter's redacted form.
      Builder builder = value.newBuilder();
      if (builder.sent_at != null) builder.sent_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.sent_at);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
