/*
 * Combines an Invoice template, a RecurringSchedule and an optional Integer offset into one
 * protobuf message, with the usual constructor, Builder and adapter round trip. The adapter
 * delegates tags 1 and 2 to the Invoice and RecurringSchedule adapters, so sizing, encoding,
 * decoding and redaction each recurse into those nested messages; tag 3 is a plain INT32. Unknown
 * tags are carried from decode through to encode and count in equality and hashing, and only
 * redaction discards them.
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
 * A recurring series: the invoice each run copies, its schedule and the service date relative to
 * each send.
 */
public final class RecurringSeries extends AndroidMessage<RecurringSeries, RecurringSeries.Builder> {
  public static final ProtoAdapter<RecurringSeries> ADAPTER = new ProtoAdapter_RecurringSeries();

  /**
   * Built from ADAPTER during static initialization, so it relies on ADAPTER being declared above
   * it.
   */
  public static final Parcelable.Creator<RecurringSeries> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.Invoice#ADAPTER"
  )
  public final Invoice template;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.RecurringSchedule#ADAPTER"
  )
  public final RecurringSchedule recurrence_schedule;

  /**
   * A boxed Integer, so absence (null) differs from an explicit 0. As a protobuf INT32, a negative
   * value is sign-extended and takes ten bytes on the wire.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer relative_service_date;

  /**
   * Three-argument form for series assembled locally; Builder.build uses the four-argument form so
   * that unread tags survive.
   */
  public RecurringSeries(Invoice template, RecurringSchedule recurrence_schedule,
      Integer relative_service_date) {
    this(template, recurrence_schedule, relative_service_date, ByteString.EMPTY);
  }

  public RecurringSeries(Invoice template, RecurringSchedule recurrence_schedule,
      Integer relative_service_date, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.template = template;
    this.recurrence_schedule = recurrence_schedule;
    this.relative_service_date = relative_service_date;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.template = template;
    builder.recurrence_schedule = recurrence_schedule;
    builder.relative_service_date = relative_service_date;
    // The builder receives references to the same nested template and schedule, not deep copies.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RecurringSeries)) return false;
    RecurringSeries o = (RecurringSeries) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(template, o.template)
        && Internal.equals(recurrence_schedule, o.recurrence_schedule)
        && Internal.equals(relative_service_date, o.relative_service_date);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (template != null ? template.hashCode() : 0);
      result = result * 37 + (recurrence_schedule != null ? recurrence_schedule.hashCode() : 0);
      // With unknown hash u and field hashes a, b and c, the result is ((u*37+a)*37+b)*37+c. For
      // example, u=1, a=2, b=3 and c=4 give 39, then 1446, then 53506.
      result = result * 37 + (relative_service_date != null ? relative_service_date.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (template != null) builder.append(", template=").append(template);
    if (recurrence_schedule != null) {
      builder.append(", recurrence_schedule=").append(recurrence_schedule);
    }
    if (relative_service_date != null) {
      builder.append(", relative_service_date=").append(relative_service_date);
    }
    // Nested messages print through their own toString, so a present template can make this output
    // long.
    return builder.replace(0, 2, "RecurringSeries{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RecurringSeries, Builder> {
    public Invoice template;

    public RecurringSchedule recurrence_schedule;

    public Integer relative_service_date;

    public Builder() {
    }

    public Builder template(Invoice template) {
      this.template = template;
      return this;
    }

    public Builder recurrence_schedule(RecurringSchedule recurrence_schedule) {
      this.recurrence_schedule = recurrence_schedule;
      return this;
    }

    public Builder relative_service_date(Integer relative_service_date) {
      this.relative_service_date = relative_service_date;
      return this;
    }

    @Override
    public RecurringSeries build() {
      // No field is required: build accepts any mix of nulls, and the adapter simply omits them.
      return new RecurringSeries(template, recurrence_schedule, relative_service_date,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RecurringSeries extends ProtoAdapter<RecurringSeries> {
    public ProtoAdapter_RecurringSeries() {
      super(FieldEncoding.LENGTH_DELIMITED, RecurringSeries.class,
          "type.googleapis.com/squareup.client.invoice.RecurringSeries", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RecurringSeries value) {
      int size = 0;
      size += Invoice.ADAPTER.encodedSizeWithTag(1, value.template);
      size += RecurringSchedule.ADAPTER.encodedSizeWithTag(2, value.recurrence_schedule);
      // A null Integer adds 0 bytes, while an explicit 0 is still written, because in proto2
      // presence and not value decides.
      size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.relative_service_date);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecurringSeries value) throws IOException {
      Invoice.ADAPTER.encodeWithTag(writer, 1, value.template);
      RecurringSchedule.ADAPTER.encodeWithTag(writer, 2, value.recurrence_schedule);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.relative_service_date);
      // Unknown bytes go last, after the three known fields in tag order.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecurringSeries decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order. Each case feeds the matching builder setter, and a nested
      // message is decoded by its own adapter from the same reader.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.template(Invoice.ADAPTER.decode(reader)); break;
          case 2: builder.recurrence_schedule(RecurringSchedule.ADAPTER.decode(reader)); break;
          case 3: builder.relative_service_date(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this message's bounds so the reader resumes in the
      // enclosing message, and the call returns the skipped tags so they are kept.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RecurringSeries redact(RecurringSeries value) {
      Builder builder = value.newBuilder();
      // The template's redaction is whatever Invoice.ADAPTER.redact does; only a non-null template
      // is passed to it.
      if (builder.template != null) {
        builder.template = Invoice.ADAPTER.redact(builder.template);
      }
      if (builder.recurrence_schedule != null) {
        // This reuses RecurringSchedule's redact, which in turn redacts that schedule's start
        // date.
        builder.recurrence_schedule = RecurringSchedule.ADAPTER.redact(builder.recurrence_schedule);
      }
      // relative_service_date is left untouched and survives; only this level's unknown fields are
      // dropped here.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
