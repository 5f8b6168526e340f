/*
 * Pairs an optional YearMonthDay start date with an optional recurrence-rule string and moves the
 * pair between objects, Android parcels and protobuf bytes. The adapter sizes and writes tag 1
 * through YearMonthDay.ADAPTER and tag 2 as a string, then appends any unknown bytes; decode
 * rebuilds the message through a Builder. Redaction recurses into the start date through that
 * date's own adapter, keeps the rule text and drops unknown fields. toString passes the rule
 * through Internal.sanitize.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.common.time.YearMonthDay;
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
 * When a recurring series sends its invoices: from its start date by its recurrence rule.
 */
public final class RecurringSchedule extends AndroidMessage<RecurringSchedule, RecurringSchedule.Builder> {
  public static final ProtoAdapter<RecurringSchedule> ADAPTER = new ProtoAdapter_RecurringSchedule();

  /**
   * Parcelling goes through ADAPTER's protobuf encoding, which is why ADAPTER has to be
   * initialized first.
   */
  public static final Parcelable.Creator<RecurringSchedule> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Nested message under tag 1, length-delimited on the wire; a null value leaves it out.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final YearMonthDay start_date;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String recurrence_rule;

  public RecurringSchedule(YearMonthDay start_date, String recurrence_rule) {
    this(start_date, recurrence_rule, ByteString.EMPTY);
  }

  /**
   * The unknownFields argument holds what decode collected from tags this class does not know.
   * Passing it to super keeps those tags for re-encoding and for equality.
   */
  public RecurringSchedule(YearMonthDay start_date, String recurrence_rule,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.start_date = start_date;
    this.recurrence_rule = recurrence_rule;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.start_date = start_date;
    builder.recurrence_rule = recurrence_rule;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RecurringSchedule)) return false;
    RecurringSchedule o = (RecurringSchedule) other;
    // Internal.equals compares each field safely when it is null, so a null start_date and a
    // present one are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(start_date, o.start_date)
        && Internal.equals(recurrence_rule, o.recurrence_rule);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Values fold in the order unknown fields, start_date, recurrence_rule. Changing that order
      // changes every hash value but not equality.
      result = result * 37 + (start_date != null ? start_date.hashCode() : 0);
      result = result * 37 + (recurrence_rule != null ? recurrence_rule.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (start_date != null) builder.append(", start_date=").append(start_date);
    if (recurrence_rule != null) {
      // Unlike start_date, the rule string goes through Internal.sanitize, which escapes separator
      // characters so they are not confused with the surrounding field list.
      builder.append(", recurrence_rule=").append(Internal.sanitize(recurrence_rule));
    }
    return builder.replace(0, 2, "RecurringSchedule{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RecurringSchedule, Builder> {
    public YearMonthDay start_date;

    public String recurrence_rule;

    public Builder() {
    }

    public Builder start_date(YearMonthDay start_date) {
      this.start_date = start_date;
      return this;
    }

    public Builder recurrence_rule(String recurrence_rule) {
      this.recurrence_rule = recurrence_rule;
      return this;
    }

    @Override
    public RecurringSchedule build() {
      return new RecurringSchedule(start_date, recurrence_rule, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RecurringSchedule extends ProtoAdapter<RecurringSchedule> {
    public ProtoAdapter_RecurringSchedule() {
      super(FieldEncoding.LENGTH_DELIMITED, RecurringSchedule.class,
          "type.googleapis.com/squareup.client.invoice.RecurringSchedule", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RecurringSchedule value) {
      int size = 0;
      // A nested message is written as its encodedSize followed by its encode output, so this sum
      // must match exactly what encode below writes.
      size += YearMonthDay.ADAPTER.encodedSizeWithTag(1, value.start_date);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.recurrence_rule);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecurringSchedule value) throws IOException {
      YearMonthDay.ADAPTER.encodeWithTag(writer, 1, value.start_date);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.recurrence_rule);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecurringSchedule decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 replaces the first start date rather than merging with it.
          case 1: builder.start_date(YearMonthDay.ADAPTER.decode(reader)); break;
          case 2: builder.recurrence_rule(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RecurringSchedule redact(RecurringSchedule value) {
      Builder builder = value.newBuilder();
      // Nested redaction runs only for a present date; YearMonthDay.ADAPTER decides what its own
      // redact strips.
      if (builder.start_date != null) {
        builder.start_date = YearMonthDay.ADAPTER.redact(builder.start_date);
      }
      // Known fields survive, but the unknown bytes are left out of the redacted copy entirely.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
