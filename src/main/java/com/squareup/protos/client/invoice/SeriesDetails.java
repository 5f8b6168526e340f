/*
 * Immutable Wire protobuf message wrapping one RecurrenceRuleText, with a Builder and a nested
 * ProtoAdapter for sizing, encoding, decoding and redaction. decode() sends tag 1 into the Builder
 * and keeps every other tag as raw unknown bytes, which build() attaches and encode() writes after
 * the field. The adapter names RecurrenceRuleText by its fully qualified name, which is the same
 * class in this package. CREATOR lets Android Parcels carry the message by way of ADAPTER.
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
 * Set on a single invoice that belongs to a recurring series: the series' schedule in words.
 */
public final class SeriesDetails extends AndroidMessage<SeriesDetails, SeriesDetails.Builder> {
  /**
   * Stays above CREATOR, which reads it while the class initialises.
   */
  public static final ProtoAdapter<SeriesDetails> ADAPTER = new ProtoAdapter_SeriesDetails();

  public static final Parcelable.Creator<SeriesDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Field 1; null means absent, and nothing is written for it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.RecurrenceRuleText#ADAPTER"
  )
  public final RecurrenceRuleText recurrence_rule_text;

  public SeriesDetails(RecurrenceRuleText recurrence_rule_text) {
    // A message built in code carries no unrecognised bytes.
    this(recurrence_rule_text, ByteString.EMPTY);
  }

  public SeriesDetails(RecurrenceRuleText recurrence_rule_text, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.recurrence_rule_text = recurrence_rule_text;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.recurrence_rule_text = recurrence_rule_text;
    // The unknown bytes are copied so that newBuilder().build() equals this message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SeriesDetails)) return false;
    SeriesDetails o = (SeriesDetails) other;
    // Both the unknown bytes and the rule text must match; two nulls count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recurrence_rule_text, o.recurrence_rule_text);
  }

  @Override
  public int hashCode() {
    // The inherited field caches the hash, with 0 meaning not yet computed; a null rule text adds
    // 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (recurrence_rule_text != null ? recurrence_rule_text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (recurrence_rule_text != null) builder.append(", recurrence_rule_text=").append(recurrence_rule_text);
    // With the field null the builder is empty, replace clamps to 0..0, and the output is
    // "SeriesDetails{}".
    return builder.replace(0, 2, "SeriesDetails{").append('}').toString();
  }

  /**
   * Unvalidated; build() accepts a null rule text.
   */
  public static final class Builder extends Message.Builder<SeriesDetails, Builder> {
    public RecurrenceRuleText recurrence_rule_text;

    public Builder() {
    }

    public Builder recurrence_rule_text(RecurrenceRuleText recurrence_rule_text) {
      this.recurrence_rule_text = recurrence_rule_text;
      return this;
    }

    @Override
    public SeriesDetails build() {
      // buildUnknownFields() attaches the bytes added through addUnknownFields.
      return new SeriesDetails(recurrence_rule_text, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SeriesDetails extends ProtoAdapter<SeriesDetails> {
    public ProtoAdapter_SeriesDetails() {
      // The type URL names the message inside a google.protobuf.Any.
      super(FieldEncoding.LENGTH_DELIMITED, SeriesDetails.class,
          "type.googleapis.com/squareup.client.invoice.SeriesDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SeriesDetails value) {
      int size = 0;
      // Tagged size of the nested message, 0 when it is null, plus the raw unknown bytes that
      // encode appends.
      size += com.squareup.protos.client.invoice.RecurrenceRuleText.ADAPTER.encodedSizeWithTag(1, value.recurrence_rule_text);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SeriesDetails value) throws IOException {
      com.squareup.protos.client.invoice.RecurrenceRuleText.ADAPTER.encodeWithTag(writer, 1, value.recurrence_rule_text);
      // Unknown bytes follow the field, unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SeriesDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Stops when nextTag() returns -1 at the end of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one wins.
          case 1: builder.recurrence_rule_text(com.squareup.protos.client.invoice.RecurrenceRuleText.ADAPTER.decode(reader)); break;
          default: {
            // Other tags are kept so they survive re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SeriesDetails redact(SeriesDetails value) {
      Builder builder = value.newBuilder();
      if (builder.recurrence_rule_text != null) builder.recurrence_rule_text = com.squareup.protos.client.invoice.RecurrenceRuleText.ADAPTER.redact(builder.recurrence_rule_text);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
