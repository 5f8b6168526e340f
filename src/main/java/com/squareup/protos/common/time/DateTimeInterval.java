/*
 * Pairs two optional DateTime messages as the start and end of a span and encodes each as a
 * nested, length-delimited field through DateTime.ADAPTER. Builder collects the two ends, build
 * makes the immutable interval, and ProtoAdapter_DateTimeInterval's decode fills a Builder tag by
 * tag. Redaction reaches into both ends. Nothing here compares the two ends, so either may be null
 * and the start may be later than the end.
 */
package com.squareup.protos.common.time;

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

/** A span of time: from [inclusive_start] up to but not including [exclusive_end]. */
public final class DateTimeInterval extends AndroidMessage<DateTimeInterval, DateTimeInterval.Builder> {
  public static final ProtoAdapter<DateTimeInterval> ADAPTER = new ProtoAdapter_DateTimeInterval();

  public static final Parcelable.Creator<DateTimeInterval> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime inclusive_start;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime exclusive_end;

  public DateTimeInterval(DateTime inclusive_start, DateTime exclusive_end) {
    this(inclusive_start, exclusive_end, ByteString.EMPTY);
  }

  public DateTimeInterval(DateTime inclusive_start, DateTime exclusive_end, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.inclusive_start = inclusive_start;
    this.exclusive_end = exclusive_end;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.inclusive_start = inclusive_start;
    builder.exclusive_end = exclusive_end;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DateTimeInterval)) return false;
    DateTimeInterval o = (DateTimeInterval) other;
    // Nested ends compare through DateTime.equals, which includes their own unknown fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(inclusive_start, o.inclusive_start)
        && Internal.equals(exclusive_end, o.exclusive_end);
  }

  @Override
  public int hashCode() {
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (inclusive_start != null ? inclusive_start.hashCode() : 0);
      // A null end contributes 0; otherwise the end's own cached DateTime hash is folded in with
      // the factor 37.
      hash = hash * 37 + (exclusive_end != null ? exclusive_end.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (inclusive_start != null) builder.append(", inclusive_start=").append(inclusive_start);
    if (exclusive_end != null) builder.append(", exclusive_end=").append(exclusive_end);
    // Math.min keeps replace within the builder; a start with instant 10 alone yields
    // DateTimeInterval{inclusive_start=DateTime{instant_usec=10}}, and with neither end the result
    // is DateTimeInterval{}.
    return builder.replace(0, Math.min(2, builder.length()), "DateTimeInterval{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DateTimeInterval, Builder> {
    public DateTime inclusive_start;
    public DateTime exclusive_end;

    public Builder() {
    }

    public Builder inclusive_start(DateTime inclusive_start) {
      this.inclusive_start = inclusive_start;
      return this;
    }

    public Builder exclusive_end(DateTime exclusive_end) {
      this.exclusive_end = exclusive_end;
      return this;
    }

    @Override
    public DateTimeInterval build() {
      return new DateTimeInterval(inclusive_start, exclusive_end, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DateTimeInterval extends ProtoAdapter<DateTimeInterval> {
    public ProtoAdapter_DateTimeInterval() {
      super(FieldEncoding.LENGTH_DELIMITED, DateTimeInterval.class, "type.googleapis.com/squareup.common.time.DateTimeInterval", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DateTimeInterval value) {
      int size = 0;
      // A nested end costs 1 key byte, a length varint and its own size: a start with instant_usec
      // 1 has a 2-byte body, so it costs 4 bytes, and a null end costs 0.
      size += DateTime.ADAPTER.encodedSizeWithTag(1, value.inclusive_start);
      size += DateTime.ADAPTER.encodedSizeWithTag(2, value.exclusive_end);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DateTimeInterval value) throws IOException {
      // The start is written first, then the end, followed by the retained unknown bytes.
      DateTime.ADAPTER.encodeWithTag(writer, 1, value.inclusive_start);
      DateTime.ADAPTER.encodeWithTag(writer, 2, value.exclusive_end);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DateTimeInterval decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each end is decoded as a whole DateTime; if a tag appears twice, the later one
          // replaces the earlier rather than being merged.
          case 1: builder.inclusive_start(DateTime.ADAPTER.decode(reader)); break;
          case 2: builder.exclusive_end(DateTime.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DateTimeInterval redact(DateTimeInterval value) {
      Builder builder = value.newBuilder();
      // Null ends are skipped, and a present end goes through DateTime's redact, which clears that
      // end's unknown fields.
      if (builder.inclusive_start != null) builder.inclusive_start = DateTime.ADAPTER.redact(builder.inclusive_start);
      if (builder.exclusive_end != null) builder.exclusive_end = DateTime.ADAPTER.redact(builder.exclusive_end);
      // Finally the interval's own unknown fields are cleared, so redaction strips unknown bytes
      // at both levels.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
