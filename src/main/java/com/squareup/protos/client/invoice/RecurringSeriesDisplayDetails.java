/*
 * Bundles a DisplayState enum, a RecurringSeries, a creation date, a FeatureAvailability and an
 * InstrumentTenderDetails, all optional, into one protobuf message. The nested DisplayState enum
 * maps wire numbers 0 to 3 to constants and supplies its own EnumAdapter, which the message
 * adapter uses for tag 1; tags 2 to 5 go to the other types' adapters. On decode, an unrecognized
 * DisplayState number is not lost but kept as an unknown varint under tag 1. Redaction recurses
 * into the four message fields, leaves display_state as it is and drops unknown fields.
 */
package com.squareup.protos.client.invoice;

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

/** How a recurring series of invoices shows to the merchant: its display state and the series it describes. Field numbers follow the order the callers name them; nothing else is known of them. */
public final class RecurringSeriesDisplayDetails extends AndroidMessage<RecurringSeriesDisplayDetails, RecurringSeriesDisplayDetails.Builder> {
  /**
   * Must precede CREATOR, which is created from it during static initialization.
   */
  public static final ProtoAdapter<RecurringSeriesDisplayDetails> ADAPTER = new ProtoAdapter_RecurringSeriesDisplayDetails();

  public static final Parcelable.Creator<RecurringSeriesDisplayDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Enum field under tag 1, encoded as the constant's varint number. It is null when no state was
   * sent or when the number sent was unrecognized.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails$DisplayState#ADAPTER"
  )
  public final DisplayState display_state;

  /**
   * Named a template but typed as the full RecurringSeries message, so that series' own template
   * Invoice sits one level deeper.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.RecurringSeries#ADAPTER"
  )
  public final RecurringSeries recurring_series_template;

  /**
   * Each message field under tags 3 to 5 is handled wholly by its type's ADAPTER for sizing,
   * encoding, decoding and redaction.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final com.squareup.protos.client.ISO8601Date created_at;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.invoice.FeatureAvailability#ADAPTER"
  )
  public final com.squareup.protos.client.invoice.FeatureAvailability feature_availability;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.invoice.InstrumentTenderDetails#ADAPTER"
  )
  public final InstrumentTenderDetails instrument_tender_details;

  public RecurringSeriesDisplayDetails(DisplayState display_state, RecurringSeries recurring_series_template, com.squareup.protos.client.ISO8601Date created_at, com.squareup.protos.client.invoice.FeatureAvailability feature_availability, InstrumentTenderDetails instrument_tender_details) {
    this(display_state, recurring_series_template, created_at, feature_availability, instrument_tender_details, ByteString.EMPTY);
  }

  /**
   * Every field may be null; the constructor only stores references and hands unknownFields to the
   * base message.
   */
  public RecurringSeriesDisplayDetails(DisplayState display_state, RecurringSeries recurring_series_template, com.squareup.protos.client.ISO8601Date created_at, com.squareup.protos.client.invoice.FeatureAvailability feature_availability, InstrumentTenderDetails instrument_tender_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.display_state = display_state;
    this.recurring_series_template = recurring_series_template;
    this.created_at = created_at;
    this.feature_availability = feature_availability;
    this.instrument_tender_details = instrument_tender_details;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.display_state = display_state;
    builder.recurring_series_template = recurring_series_template;
    builder.created_at = created_at;
    builder.feature_availability = feature_availability;
    builder.instrument_tender_details = instrument_tender_details;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RecurringSeriesDisplayDetails)) return false;
    RecurringSeriesDisplayDetails o = (RecurringSeriesDisplayDetails) other;
    // Equality covers all five fields plus unknown fields, so a message that kept an unrecognized
    // display number in its unknown fields never equals one without it.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(display_state, o.display_state)
        && Internal.equals(recurring_series_template, o.recurring_series_template)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(feature_availability, o.feature_availability)
        && Internal.equals(instrument_tender_details, o.instrument_tender_details);
  }

  @Override
  public int hashCode() {
    // The cached value 0 means not yet computed. The five fields fold in declaration order, each
    // step multiplying the running value by 37 and adding the field's hash, with 0 for null.
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (display_state != null ? display_state.hashCode() : 0);
      hash = hash * 37 + (recurring_series_template != null ? recurring_series_template.hashCode() : 0);
      hash = hash * 37 + (created_at != null ? created_at.hashCode() : 0);
      hash = hash * 37 + (feature_availability != null ? feature_availability.hashCode() : 0);
      hash = hash * 37 + (instrument_tender_details != null ? instrument_tender_details.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (display_state != null) builder.append(", display_state=").append(display_state);
    if (recurring_series_template != null) builder.append(", recurring_series_template=").append(recurring_series_template);
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (feature_availability != null) builder.append(", feature_availability=").append(feature_availability);
    if (instrument_tender_details != null) builder.append(", instrument_tender_details=").append(instrument_tender_details);
    // Math.min keeps the replace range within the builder. With all five fields null the builder
    // is empty, and the output is "RecurringSeriesDisplayDetails{}".
    return builder.replace(0, Math.min(2, builder.length()), "RecurringSeriesDisplayDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RecurringSeriesDisplayDetails, Builder> {
    /**
     * Builder fields are public and can be set directly, as newBuilder does; the fluent setters
     * below do the same and return this for chaining.
     */
    public DisplayState display_state;
    public RecurringSeries recurring_series_template;

    public com.squareup.protos.client.ISO8601Date created_at;

    public com.squareup.protos.client.invoice.FeatureAvailability feature_availability;

    public InstrumentTenderDetails instrument_tender_details;

    public Builder() {
    }

    public Builder display_state(DisplayState display_state) {
      this.display_state = display_state;
      return this;
    }

    public Builder recurring_series_template(RecurringSeries recurring_series_template) {
      this.recurring_series_template = recurring_series_template;
      return this;
    }

    public Builder created_at(com.squareup.protos.client.ISO8601Date created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder feature_availability(com.squareup.protos.client.invoice.FeatureAvailability feature_availability) {
      this.feature_availability = feature_availability;
      return this;
    }

    public Builder instrument_tender_details(InstrumentTenderDetails instrument_tender_details) {
      this.instrument_tender_details = instrument_tender_details;
      return this;
    }

    @Override
    public RecurringSeriesDisplayDetails build() {
      // buildUnknownFields includes any unknown field added during decode, such as an unrecognized
      // display state.
      return new RecurringSeriesDisplayDetails(display_state, recurring_series_template, created_at, feature_availability, instrument_tender_details, super.buildUnknownFields());
    }
  }

  /**
   * Wire enum whose constants carry fixed protobuf numbers. getValue, not ordinal(), is what gets
   * written, though the two coincide here.
   */
  public enum DisplayState implements WireEnum {
    /**
     * Number 0 is declared as UNUSED, so a received 0 decodes to this constant rather than to
     * null.
     */
    UNUSED(0),
    DRAFT(1),
    ACTIVE(2),
    ENDED(3);

    public static final ProtoAdapter<DisplayState> ADAPTER = new ProtoAdapter_DisplayState();

    private final int value;

    DisplayState(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static DisplayState fromValue(int value) {
      // Maps a wire number back to a constant. For example, 2 gives ACTIVE, while -1 or 4 fall to
      // the default and return null.
      switch (value) {
        case 0: return UNUSED;
        case 1: return DRAFT;
        case 2: return ACTIVE;
        case 3: return ENDED;
        // Returning null is the signal EnumAdapter turns into EnumConstantNotFoundException, which
        // decode catches.
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Connects the enum to the protobuf reader and writer: encoding uses getValue, and decoding
     * goes through fromValue below.
     */
    private static final class ProtoAdapter_DisplayState extends EnumAdapter<DisplayState> {
      ProtoAdapter_DisplayState() {
        super(DisplayState.class, Syntax.PROTO_2, null);
      }

      @Override
      protected DisplayState fromValue(int value) {
        return DisplayState.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_RecurringSeriesDisplayDetails extends ProtoAdapter<RecurringSeriesDisplayDetails> {
    public ProtoAdapter_RecurringSeriesDisplayDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, RecurringSeriesDisplayDetails.class, "type.googleapis.com/squareup.client.invoice.RecurringSeriesDisplayDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RecurringSeriesDisplayDetails value) {
      int size = 0;
      // A null display_state adds nothing. A present one costs one key byte plus one varint byte
      // for these small numbers, so ENDED adds 2.
      size += DisplayState.ADAPTER.encodedSizeWithTag(1, value.display_state);
      size += RecurringSeries.ADAPTER.encodedSizeWithTag(2, value.recurring_series_template);
      size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(3, value.created_at);
      size += com.squareup.protos.client.invoice.FeatureAvailability.ADAPTER.encodedSizeWithTag(4, value.feature_availability);
      size += InstrumentTenderDetails.ADAPTER.encodedSizeWithTag(5, value.instrument_tender_details);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecurringSeriesDisplayDetails value) throws IOException {
      // Fields are written in tag order 1 to 5, followed by the preserved unknown bytes, matching
      // the sum in encodedSize.
      DisplayState.ADAPTER.encodeWithTag(writer, 1, value.display_state);
      RecurringSeries.ADAPTER.encodeWithTag(writer, 2, value.recurring_series_template);
      com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 3, value.created_at);
      com.squareup.protos.client.invoice.FeatureAvailability.ADAPTER.encodeWithTag(writer, 4, value.feature_availability);
      InstrumentTenderDetails.ADAPTER.encodeWithTag(writer, 5, value.instrument_tender_details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecurringSeriesDisplayDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag reports -1 at the end of this message. Tags may arrive in any
      // order, and a repeated tag keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // Only the enum case catches EnumConstantNotFoundException; the message cases let
              // any exception from their adapters propagate.
              builder.display_state(DisplayState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The unrecognized number is re-added as an unknown varint under the same tag, so
              // encode writes it back out. For example, a received 7 becomes unknown field 1 with
              // value 7, while display_state keeps whatever it held before.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.recurring_series_template(RecurringSeries.ADAPTER.decode(reader)); break;
          case 3: builder.created_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
          case 4: builder.feature_availability(com.squareup.protos.client.invoice.FeatureAvailability.ADAPTER.decode(reader)); break;
          case 5: builder.instrument_tender_details(InstrumentTenderDetails.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Appends the tags skipped by readUnknownField after any that the enum catch block above
      // already added to the builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RecurringSeriesDisplayDetails redact(RecurringSeriesDisplayDetails value) {
      Builder builder = value.newBuilder();
      // Each present nested message is replaced by its adapter's redacted copy;
      // RecurringSeries.ADAPTER in turn redacts its template and schedule.
      if (builder.recurring_series_template != null) builder.recurring_series_template = RecurringSeries.ADAPTER.redact(builder.recurring_series_template);
      if (builder.created_at != null) {
        builder.created_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.created_at);
      }
      if (builder.feature_availability != null) {
        builder.feature_availability = com.squareup.protos.client.invoice.FeatureAvailability.ADAPTER.redact(builder.feature_availability);
      }
      if (builder.instrument_tender_details != null) builder.instrument_tender_details = InstrumentTenderDetails.ADAPTER.redact(builder.instrument_tender_details);
      // display_state passes through unchanged. An unrecognized display number kept as an unknown
      // field is dropped here along with the other unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
