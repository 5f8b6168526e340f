/*
 * Holds a recurring series to schedule, an optional flag for notifying recipients and an optional
 * template token as an immutable Wire message in proto2 syntax. It extends Message rather than
 * AndroidMessage, so unlike its neighbours it has no Parcelable CREATOR. ADAPTER alone encodes,
 * decodes, sizes and redacts it, and Builder or newBuilder make values. Each of the three fields
 * may be null, and a null field is left out of the bytes and of toString. Unknown tags are
 * preserved through a round trip.
 */
package com.squareup.protos.client.invoice;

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

/** Starts a recurring series; whether recipients are told of changes; the template it was made from. */
public final class ScheduleRecurringSeriesRequest extends Message<ScheduleRecurringSeriesRequest, ScheduleRecurringSeriesRequest.Builder> {
  /**
   * The only entry point for turning this message into bytes and back. The base class is handed it
   * in the constructor below.
   */
  public static final ProtoAdapter<ScheduleRecurringSeriesRequest> ADAPTER = new ProtoAdapter_ScheduleRecurringSeriesRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.RecurringSeries#ADAPTER"
  )
  public final RecurringSeries recurring_invoice;

  /**
   * A boxed Boolean, so there are three states. Null leaves tag 2 out of the bytes, while true and
   * false are both written.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean notify_recipients;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String template_token_used;

  public ScheduleRecurringSeriesRequest(RecurringSeries recurring_invoice, Boolean notify_recipients, String template_token_used) {
    // Starts with no unknown fields, so the encoded bytes contain only tags 1 to 3.
    this(recurring_invoice, notify_recipients, template_token_used, ByteString.EMPTY);
  }

  public ScheduleRecurringSeriesRequest(RecurringSeries recurring_invoice, Boolean notify_recipients, String template_token_used, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recurring_invoice = recurring_invoice;
    this.notify_recipients = notify_recipients;
    this.template_token_used = template_token_used;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.recurring_invoice = recurring_invoice;
    builder.notify_recipients = notify_recipients;
    builder.template_token_used = template_token_used;
    // All three fields and the unknown bytes are copied, so build() on an untouched builder
    // returns an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ScheduleRecurringSeriesRequest)) return false;
    ScheduleRecurringSeriesRequest o = (ScheduleRecurringSeriesRequest) other;
    // Unknown fields are compared first, then each of the three fields with a null-safe check. An
    // unset flag is therefore not equal to false.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recurring_invoice, o.recurring_invoice)
        && Internal.equals(notify_recipients, o.notify_recipients)
        && Internal.equals(template_token_used, o.template_token_used);
  }

  @Override
  public int hashCode() {
    // Example: with an unknown-fields hash of 1, a series hash of 2, a null flag and a token hash
    // of 3, the steps are 1*37+2 = 39, 39*37+0 = 1443 and 1443*37+3 = 53394. A final value of 0
    // would be recomputed on each call.
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (recurring_invoice != null ? recurring_invoice.hashCode() : 0);
      hash = hash * 37 + (notify_recipients != null ? notify_recipients.hashCode() : 0);
      hash = hash * 37 + (template_token_used != null ? template_token_used.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (recurring_invoice != null) builder.append(", recurring_invoice=").append(recurring_invoice);
    if (notify_recipients != null) builder.append(", notify_recipients=").append(notify_recipients);
    if (template_token_used != null) builder.append(", template_token_used=").append(template_token_used);
    // Math.min caps the replaced range at the builder's length. With no fields set, the builder is
    // empty and the result is ScheduleRecurringSeriesRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "ScheduleRecurringSeriesRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ScheduleRecurringSeriesRequest, Builder> {
    public RecurringSeries recurring_invoice;
    public Boolean notify_recipients;
    public String template_token_used;

    public Builder() {
    }

    public Builder recurring_invoice(RecurringSeries recurring_invoice) {
      this.recurring_invoice = recurring_invoice;
      return this;
    }

    /**
     * Accepts null to mark the flag as unset, which is distinct from false.
     */
    public Builder notify_recipients(Boolean notify_recipients) {
      this.notify_recipients = notify_recipients;
      return this;
    }

    public Builder template_token_used(String template_token_used) {
      this.template_token_used = template_token_used;
      return this;
    }

    @Override
    public ScheduleRecurringSeriesRequest build() {
      // Fields never set stay null. Nothing here requires a series to be present.
      return new ScheduleRecurringSeriesRequest(recurring_invoice, notify_recipients, template_token_used, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ScheduleRecurringSeriesRequest extends ProtoAdapter<ScheduleRecurringSeriesRequest> {
    public ProtoAdapter_ScheduleRecurringSeriesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ScheduleRecurringSeriesRequest.class, "type.googleapis.com/squareup.client.invoice.ScheduleRecurringSeriesRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ScheduleRecurringSeriesRequest value) {
      int size = 0;
      size += RecurringSeries.ADAPTER.encodedSizeWithTag(1, value.recurring_invoice);
      // When the flag is set, tag 2 costs 2 bytes: one key byte, (2 << 3) | 0 = 16, and one byte
      // for the value. A null flag costs 0.
      size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.notify_recipients);
      // Example: a 3-character ASCII token under tag 3 adds a key byte of (3 << 3) | 2 = 26, 1
      // length byte and 3 bytes, 5 in all.
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.template_token_used);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ScheduleRecurringSeriesRequest value) throws IOException {
      RecurringSeries.ADAPTER.encodeWithTag(writer, 1, value.recurring_invoice);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.notify_recipients);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.template_token_used);
      // Writes tags 1, 2 and 3 in order, then the unknown bytes, matching encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ScheduleRecurringSeriesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. A tag that appears twice keeps only its last value,
      // because each setter overwrites the field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.recurring_invoice(RecurringSeries.ADAPTER.decode(reader)); break;
          case 2: builder.notify_recipients(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.template_token_used(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags other than 1 to 3 are retained by the reader and attached to the builder once
            // the loop ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ScheduleRecurringSeriesRequest redact(ScheduleRecurringSeriesRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested series has an adapter to redact it. The flag and the token are kept as
      // they are, and the unknown fields are cleared.
      if (builder.recurring_invoice != null) builder.recurring_invoice = RecurringSeries.ADAPTER.redact(builder.recurring_invoice);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
