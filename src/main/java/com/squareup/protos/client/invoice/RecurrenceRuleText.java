/*
 * Holds two optional strings about a recurring schedule and converts them to and from protobuf
 * bytes through the nested adapter. Callers either construct the message directly or fill a
 * Builder and call build(); newBuilder() goes the other way, copying the fields and unknown fields
 * back into a fresh Builder. The adapter writes tag 1, then tag 2, then the preserved unknown
 * bytes, and reads tags in whatever order they arrive. Its redact keeps both strings and drops
 * only the unknown fields.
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
 * A recurring series' schedule in words: how often it repeats and when it ends.
 */
public final class RecurrenceRuleText extends AndroidMessage<RecurrenceRuleText, RecurrenceRuleText.Builder> {
  /**
   * Must stay declared above CREATOR: static fields initialize in source order, and CREATOR is
   * built from ADAPTER, so swapping them would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<RecurrenceRuleText> ADAPTER = new ProtoAdapter_RecurrenceRuleText();

  public static final Parcelable.Creator<RecurrenceRuleText> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String repeat_clause;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String end_clause;

  public RecurrenceRuleText(String repeat_clause, String end_clause) {
    this(repeat_clause, end_clause, ByteString.EMPTY);
  }

  public RecurrenceRuleText(String repeat_clause, String end_clause, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.repeat_clause = repeat_clause;
    this.end_clause = end_clause;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.repeat_clause = repeat_clause;
    builder.end_clause = end_clause;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RecurrenceRuleText)) return false;
    RecurrenceRuleText o = (RecurrenceRuleText) other;
    // Unknown fields take part in equality, so two messages with the same clauses but different
    // unrecognized bytes from the wire compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(repeat_clause, o.repeat_clause)
        && Internal.equals(end_clause, o.end_clause);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is computed once and cached in the inherited hashCode field, with 0 meaning not yet
    // computed. For example, unknown-field hash 1, repeat_clause hash 2 and end_clause hash 3 give
    // 1*37+2 = 39, then 39*37+3 = 1446; a null clause contributes 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (repeat_clause != null ? repeat_clause.hashCode() : 0);
      result = result * 37 + (end_clause != null ? end_clause.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (repeat_clause != null) builder.append(", repeat_clause=").append(repeat_clause);
    if (end_clause != null) builder.append(", end_clause=").append(end_clause);
    // Each present field was appended after a leading ", ", and replacing the first two characters
    // swaps that separator for the class-name prefix. With both fields null the builder is empty,
    // replace clamps its end to 0, and the result is "RecurrenceRuleText{}".
    return builder.replace(0, 2, "RecurrenceRuleText{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RecurrenceRuleText, Builder> {
    public String repeat_clause;

    public String end_clause;

    public Builder() {
    }

    public Builder repeat_clause(String repeat_clause) {
      this.repeat_clause = repeat_clause;
      return this;
    }

    public Builder end_clause(String end_clause) {
      this.end_clause = end_clause;
      return this;
    }

    @Override
    public RecurrenceRuleText build() {
      return new RecurrenceRuleText(repeat_clause, end_clause, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RecurrenceRuleText extends ProtoAdapter<RecurrenceRuleText> {
    public ProtoAdapter_RecurrenceRuleText() {
      super(FieldEncoding.LENGTH_DELIMITED, RecurrenceRuleText.class,
          "type.googleapis.com/squareup.client.invoice.RecurrenceRuleText", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RecurrenceRuleText value) {
      int size = 0;
      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(1, value.repeat_clause);
      size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(2, value.end_clause);
      // Null fields add 0 to the size, and the unknown bytes are counted as they are because
      // encode copies them unchanged.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecurrenceRuleText value) throws IOException {
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.repeat_clause);
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.end_clause);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecurrenceRuleText decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag seen twice overwrites the earlier
      // value through the builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.repeat_clause(com.squareup.wire.ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.end_clause(com.squareup.wire.ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Tags other than 1 and 2 were skipped by readUnknownField but captured by the reader.
      // endMessageAndGetUnknownFields, given the token from beginMessage, hands them back so that
      // re-encoding keeps them.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RecurrenceRuleText redact(RecurrenceRuleText value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
