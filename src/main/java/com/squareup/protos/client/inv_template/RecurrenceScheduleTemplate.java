/*
 * Carries six optional fields, three enums and three integers, each of which may be null to mean
 * absent, plus any unknown fields. The adapter writes them under tags 1 to 6, and decode fills a
 * Builder one tag at a time, so a later record with the same tag overwrites an earlier one. Enum
 * numbers this code does not know are not dropped: decode stores them as unknown varint fields
 * under their own tag and leaves the field null. Each of the three nested enums maps wire integers
 * to constants through fromValue, which its adapter calls.
 */
package com.squareup.protos.client.inv_template;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

/**
 * The schedule of a series template: when it starts, how often it repeats (count_per_cadence
 * units) and when it ends. Field numbers follow the order the callers name them; nothing else is
 * known of them.
 */
public final class RecurrenceScheduleTemplate extends AndroidMessage<RecurrenceScheduleTemplate, RecurrenceScheduleTemplate.Builder> {
  /**
   * Static fields start up top down, so ADAPTER must be set before CREATOR below reads it, or
   * newCreator would receive null.
   */
  public static final ProtoAdapter<RecurrenceScheduleTemplate> ADAPTER = new ProtoAdapter_RecurrenceScheduleTemplate();

  public static final Parcelable.Creator<RecurrenceScheduleTemplate> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null means the field was absent. An unknown wire number also leaves this field null, with the
   * raw number kept among the unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate$RecurringSeriesStartType#ADAPTER"
  )
  public final RecurringSeriesStartType start_type;

  /**
   * Encoded by INT64 as a plain varint, so a negative value takes ten bytes on the wire.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long relative_start_date;

  /**
   * Encoded by INT32; a negative value is sign-extended and also takes ten bytes.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer count_per_cadence;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate$SeriesCadence#ADAPTER"
  )
  public final SeriesCadence series_cadence;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate$RecurringSeriesEndType#ADAPTER"
  )
  public final RecurringSeriesEndType end_type;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer total_invoice_count;

  public RecurrenceScheduleTemplate(RecurringSeriesStartType start_type, Long relative_start_date, Integer count_per_cadence, SeriesCadence series_cadence, RecurringSeriesEndType end_type, Integer total_invoice_count) {
    this(start_type, relative_start_date, count_per_cadence, series_cadence, end_type, total_invoice_count, ByteString.EMPTY);
  }

  /**
   * Nothing is checked here: any mix of null and non-null values is stored as given, and the
   * fields place no limits on one another in this code.
   */
  public RecurrenceScheduleTemplate(RecurringSeriesStartType start_type, Long relative_start_date, Integer count_per_cadence, SeriesCadence series_cadence, RecurringSeriesEndType end_type, Integer total_invoice_count, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.start_type = start_type;
    this.relative_start_date = relative_start_date;
    this.count_per_cadence = count_per_cadence;
    this.series_cadence = series_cadence;
    this.end_type = end_type;
    this.total_invoice_count = total_invoice_count;
  }

  @Override
  public Builder newBuilder() {
    // Every field and the unknown bytes are copied, so build() on an untouched builder gives an
    // equal message.
    Builder builder = new Builder();
    builder.start_type = start_type;
    builder.relative_start_date = relative_start_date;
    builder.count_per_cadence = count_per_cadence;
    builder.series_cadence = series_cadence;
    builder.end_type = end_type;
    builder.total_invoice_count = total_invoice_count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RecurrenceScheduleTemplate)) return false;
    RecurrenceScheduleTemplate o = (RecurrenceScheduleTemplate) other;
    // Every field goes through Internal.equals because each may be null. The unknown bytes must
    // match too, so a message holding an unrecognized enum number is not equal to one without it.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(start_type, o.start_type)
        && Internal.equals(relative_start_date, o.relative_start_date)
        && Internal.equals(count_per_cadence, o.count_per_cadence)
        && Internal.equals(series_cadence, o.series_cadence)
        && Internal.equals(end_type, o.end_type)
        && Internal.equals(total_invoice_count, o.total_invoice_count);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and zero means "not computed yet".
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For example, with only start_type set and no unknown fields, the result is the empty-bytes
      // hash times 37 plus start_type's hash, then multiplied by 37 five more times with 0 added
      // at each step.
      result = result * 37 + (start_type != null ? start_type.hashCode() : 0);
      result = result * 37 + (relative_start_date != null ? relative_start_date.hashCode() : 0);
      result = result * 37 + (count_per_cadence != null ? count_per_cadence.hashCode() : 0);
      result = result * 37 + (series_cadence != null ? series_cadence.hashCode() : 0);
      result = result * 37 + (end_type != null ? end_type.hashCode() : 0);
      result = result * 37 + (total_invoice_count != null ? total_invoice_count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are skipped. The ", " before the first printed field is later replaced by the
    // class name.
    if (start_type != null) builder.append(", start_type=").append(start_type);
    if (relative_start_date != null) builder.append(", relative_start_date=").append(relative_start_date);
    if (count_per_cadence != null) builder.append(", count_per_cadence=").append(count_per_cadence);
    if (series_cadence != null) builder.append(", series_cadence=").append(series_cadence);
    if (end_type != null) builder.append(", end_type=").append(end_type);
    if (total_invoice_count != null) builder.append(", total_invoice_count=").append(total_invoice_count);
    // For example, with count_per_cadence=2 and series_cadence=WEEK set, the text is
    // RecurrenceScheduleTemplate{count_per_cadence=2, series_cadence=WEEK}.
    return builder.replace(0, 2, "RecurrenceScheduleTemplate{").append('}').toString();
  }

  /**
   * Fields are public and may be set directly or through the chained setters. None are validated,
   * and build() works with all six still null.
   */
  public static final class Builder extends Message.Builder<RecurrenceScheduleTemplate, Builder> {
    public RecurringSeriesStartType start_type;

    public Long relative_start_date;

    public Integer count_per_cadence;

    public SeriesCadence series_cadence;

    public RecurringSeriesEndType end_type;

    public Integer total_invoice_count;

    public Builder() {
    }

    public Builder start_type(RecurringSeriesStartType start_type) {
      this.start_type = start_type;
      return this;
    }

    public Builder relative_start_date(Long relative_start_date) {
      this.relative_start_date = relative_start_date;
      return this;
    }

    public Builder count_per_cadence(Integer count_per_cadence) {
      this.count_per_cadence = count_per_cadence;
      return this;
    }

    public Builder series_cadence(SeriesCadence series_cadence) {
      this.series_cadence = series_cadence;
      return this;
    }

    public Builder end_type(RecurringSeriesEndType end_type) {
      this.end_type = end_type;
      return this;
    }

    public Builder total_invoice_count(Integer total_invoice_count) {
      this.total_invoice_count = total_invoice_count;
      return this;
    }

    @Override
    public RecurrenceScheduleTemplate build() {
      return new RecurrenceScheduleTemplate(start_type, relative_start_date, count_per_cadence, series_cadence, end_type, total_invoice_count, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RecurrenceScheduleTemplate extends ProtoAdapter<RecurrenceScheduleTemplate> {
    public ProtoAdapter_RecurrenceScheduleTemplate() {
      super(FieldEncoding.LENGTH_DELIMITED, RecurrenceScheduleTemplate.class, "type.googleapis.com/squareup.client.inv_template.RecurrenceScheduleTemplate", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RecurrenceScheduleTemplate value) {
      int size = 0;
      // Each null field adds 0 bytes. The total must equal what encode writes, field for field, or
      // an enclosing message's length prefix would be wrong.
      size += RecurringSeriesStartType.ADAPTER.encodedSizeWithTag(1, value.start_type);
      size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.relative_start_date);
      size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.count_per_cadence);
      size += SeriesCadence.ADAPTER.encodedSizeWithTag(4, value.series_cadence);
      size += RecurringSeriesEndType.ADAPTER.encodedSizeWithTag(5, value.end_type);
      size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.total_invoice_count);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecurrenceScheduleTemplate value) throws IOException {
      // This order only decides byte order; decode switches on each tag, so it accepts records in
      // any order.
      RecurringSeriesStartType.ADAPTER.encodeWithTag(writer, 1, value.start_type);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.relative_start_date);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.count_per_cadence);
      SeriesCadence.ADAPTER.encodeWithTag(writer, 4, value.series_cadence);
      RecurringSeriesEndType.ADAPTER.encodeWithTag(writer, 5, value.end_type);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.total_invoice_count);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecurrenceScheduleTemplate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 once this message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // The enum adapter throws when fromValue returns null. For example, wire number 7
              // under tag 1 is caught below and kept as unknown field 1 holding varint 7, so
              // encoding writes it back while start_type stays null.
              builder.start_type(RecurringSeriesStartType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // It is stored as VARINT, the encoding enum numbers use, so the same bytes come back
              // out on encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.relative_start_date(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.count_per_cadence(ProtoAdapter.INT32.decode(reader)); break;
          case 4: {
            try {
              // Same fallback as tag 1: a cadence number outside 0 to 3 becomes unknown field 4.
              builder.series_cadence(SeriesCadence.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: {
            try {
              // Any number other than 0 or 1 becomes unknown field 5.
              builder.end_type(RecurringSeriesEndType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.total_invoice_count(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // The reader buffers skipped records; endMessageAndGetUnknownFields returns them
            // below.
            reader.readUnknownField(tag);
          }
        }
      }
      // This appends the reader's skipped records after any enum numbers added in the loop. The
      // token must be the one beginMessage returned for this message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RecurrenceScheduleTemplate redact(RecurrenceScheduleTemplate value) {
      // No field here is marked for redaction, so only the unknown fields are cleared and all six
      // known values pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * How the first invoice of a series is dated: some days after today, or at the end of the month.
   */
  public static enum RecurringSeriesStartType implements WireEnum {
    RELATIVE_DAYS(0),

    END_OF_MONTH(1);

    /**
     * Reads and writes each constant as its integer value.
     */
    public static final ProtoAdapter<RecurringSeriesStartType> ADAPTER = new ProtoAdapter_RecurringSeriesStartType();

    private final int value;

    RecurringSeriesStartType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static RecurringSeriesStartType fromValue(int value) {
      // For example, fromValue(1) gives END_OF_MONTH and fromValue(2) gives null, which the
      // adapter turns into the exception that decode catches.
      switch (value) {
        case 0: return RELATIVE_DAYS;
        case 1: return END_OF_MONTH;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // This is the number written on the wire. It must stay in step with fromValue, or a written
      // value would not read back as the same constant.
      return value;
    }

    private static final class ProtoAdapter_RecurringSeriesStartType extends EnumAdapter<RecurringSeriesStartType> {
      ProtoAdapter_RecurringSeriesStartType() {
        super(RecurringSeriesStartType.class);
      }

      @Override
      protected RecurringSeriesStartType fromValue(int value) {
        // Delegates to the public lookup, so the adapter and callers agree on which numbers are
        // known.
        return RecurringSeriesStartType.fromValue(value);
      }
    }
  }

  /**
   * The unit of the repeat interval.
   */
  public static enum SeriesCadence implements WireEnum {
    DAY(0),

    WEEK(1),

    MONTH(2),

    YEAR(3);

    /**
     * Reads and writes each cadence as its integer value.
     */
    public static final ProtoAdapter<SeriesCadence> ADAPTER = new ProtoAdapter_SeriesCadence();

    private final int value;

    SeriesCadence(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static SeriesCadence fromValue(int value) {
      // Maps 0 to 3 onto the four constants in declaration order; anything else, negative numbers
      // included, gives null.
      switch (value) {
        case 0: return DAY;
        case 1: return WEEK;
        case 2: return MONTH;
        case 3: return YEAR;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // Must match the case numbers in fromValue for a value to survive encode and decode.
      return value;
    }

    private static final class ProtoAdapter_SeriesCadence extends EnumAdapter<SeriesCadence> {
      ProtoAdapter_SeriesCadence() {
        super(SeriesCadence.class);
      }

      @Override
      protected SeriesCadence fromValue(int value) {
        return SeriesCadence.fromValue(value);
      }
    }
  }

  /**
   * When a series ends.
   */
  public static enum RecurringSeriesEndType implements WireEnum {
    NEVER(0),

    NUMBER_OF_INVOICES(1);

    /**
     * Reads and writes each end type as its integer value.
     */
    public static final ProtoAdapter<RecurringSeriesEndType> ADAPTER = new ProtoAdapter_RecurringSeriesEndType();

    private final int value;

    RecurringSeriesEndType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static RecurringSeriesEndType fromValue(int value) {
      // Only 0 and 1 are known; any other number gives null and ends up as unknown field 5 on
      // decode.
      switch (value) {
        case 0: return NEVER;
        case 1: return NUMBER_OF_INVOICES;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // Must match the case numbers in fromValue above.
      return value;
    }

    private static final class ProtoAdapter_RecurringSeriesEndType extends EnumAdapter<RecurringSeriesEndType> {
      ProtoAdapter_RecurringSeriesEndType() {
        super(RecurringSeriesEndType.class);
      }

      @Override
      protected RecurringSeriesEndType fromValue(int value) {
        return RecurringSeriesEndType.fromValue(value);
      }
    }
  }
}
