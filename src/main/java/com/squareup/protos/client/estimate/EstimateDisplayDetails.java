/*
 * Carries what is needed to show one estimate (archive flag, plan availability, timeline, a
 * repeated list of events, delivery time and linked invoice token, besides the fields named below)
 * as an immutable protobuf message that can also travel inside an Android Parcel. Builder collects
 * values, build() freezes them and newBuilder() reverses that. The nested adapter alone converts
 * the message to and from bytes, handing the nested messages to their own adapters. Two nested
 * enums map wire numbers to constants through fromValue, and a number neither maps survives
 * decoding only as an unknown field. redact walks into the nested messages and strips unknown
 * fields.
 */
package com.squareup.protos.client.estimate;

import com.squareup.protos.client.ISO8601Date;
import java.util.List;
import com.squareup.protos.client.invoice.InvoiceEvent;
import com.squareup.protos.client.invoice.InvoiceTimeline;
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
 * How an estimate shows to the merchant: its display state, the package the buyer chose and the
 * estimate itself. Only these fields are here so far; field and enum numbers follow the order the
 * callers name them, nothing else is known of them.
 */
public final class EstimateDisplayDetails extends AndroidMessage<EstimateDisplayDetails, EstimateDisplayDetails.Builder> {
  /**
   * Codec shared by the constructors, CREATOR and callers. It is declared first because CREATOR
   * reads it during static initialisation, which runs in text order.
   */
  public static final ProtoAdapter<EstimateDisplayDetails> ADAPTER = new ProtoAdapter_EstimateDisplayDetails();

  public static final Parcelable.Creator<EstimateDisplayDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.estimate.EstimateDisplayDetails$DisplayState#ADAPTER"
  )
  public final DisplayState display_state;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String selected_package_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.estimate.Estimate#ADAPTER"
  )
  public final Estimate estimate;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_archived;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.estimate.EstimateDisplayDetails$FeatureAvailability#ADAPTER"
  )
  public final FeatureAvailability feature_availability;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.invoice.InvoiceTimeline#ADAPTER"
  )
  public final InvoiceTimeline estimate_timeline;

  /**
   * The only repeated field. decode appends one element per tag-7 entry, and equals, hashCode and
   * toString use the list without a null check, unlike every other field.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.invoice.InvoiceEvent#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceEvent> event;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date delivered_at;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String linked_invoice_token;

  /**
   * Shortcut for a message with no unknown fields (ByteString.EMPTY).
   */
  public EstimateDisplayDetails(DisplayState display_state, String selected_package_token,
      Estimate estimate, Boolean is_archived, FeatureAvailability feature_availability, InvoiceTimeline estimate_timeline, List<InvoiceEvent> event, ISO8601Date delivered_at, String linked_invoice_token) {
    this(display_state, selected_package_token, estimate, is_archived, feature_availability, estimate_timeline, event, delivered_at, linked_invoice_token, ByteString.EMPTY);
  }

  public EstimateDisplayDetails(DisplayState display_state, String selected_package_token,
      Estimate estimate, Boolean is_archived, FeatureAvailability feature_availability, InvoiceTimeline estimate_timeline, List<InvoiceEvent> event, ISO8601Date delivered_at, String linked_invoice_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.display_state = display_state;
    this.selected_package_token = selected_package_token;
    this.estimate = estimate;
    this.is_archived = is_archived;
    this.feature_availability = feature_availability;
    this.estimate_timeline = estimate_timeline;
    // Only the list goes through Internal.immutableCopyOf, given the field name "event". The other
    // eight values are stored as passed and may be null, meaning unset.
    this.event = Internal.immutableCopyOf("event", event);
    this.delivered_at = delivered_at;
    this.linked_invoice_token = linked_invoice_token;
  }

  @Override
  public Builder newBuilder() {
    // Carries over all nine fields and the unknown fields, so calling build() on an untouched
    // builder gives a message equal to this one.
    Builder builder = new Builder();
    builder.display_state = display_state;
    builder.selected_package_token = selected_package_token;
    builder.estimate = estimate;
    builder.is_archived = is_archived;
    builder.feature_availability = feature_availability;
    builder.estimate_timeline = estimate_timeline;
    builder.event = Internal.copyOf(event);
    builder.delivered_at = delivered_at;
    builder.linked_invoice_token = linked_invoice_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EstimateDisplayDetails)) return false;
    EstimateDisplayDetails o = (EstimateDisplayDetails) other;
    // Unknown fields count toward equality. event is compared with List.equals, so the same events
    // in a different order make the messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(display_state, o.display_state)
        && Internal.equals(selected_package_token, o.selected_package_token)
        && Internal.equals(estimate, o.estimate)
        && Internal.equals(is_archived, o.is_archived)
        && Internal.equals(feature_availability, o.feature_availability)
        && Internal.equals(estimate_timeline, o.estimate_timeline)
        && event.equals(o.event)
        && Internal.equals(delivered_at, o.delivered_at)
        && Internal.equals(linked_invoice_token, o.linked_invoice_token);
  }

  @Override
  public int hashCode() {
    // Cached in the superclass field, with 0 meaning not yet computed. Each field adds result * 37
    // plus its hash, with null counting as 0, and the event list adds its own list hash, which is
    // 1 for an empty list under the List contract.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (display_state != null ? display_state.hashCode() : 0);
      result = result * 37 + (selected_package_token != null ? selected_package_token.hashCode() : 0);
      result = result * 37 + (estimate != null ? estimate.hashCode() : 0);
      result = result * 37 + (is_archived != null ? is_archived.hashCode() : 0);
      result = result * 37 + (feature_availability != null ? feature_availability.hashCode() : 0);
      result = result * 37 + (estimate_timeline != null ? estimate_timeline.hashCode() : 0);
      result = result * 37 + event.hashCode();
      result = result * 37 + (delivered_at != null ? delivered_at.hashCode() : 0);
      result = result * 37 + (linked_invoice_token != null ? linked_invoice_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (display_state != null) builder.append(", display_state=").append(display_state);
    if (selected_package_token != null) {
      // Only selected_package_token goes through Internal.sanitize; every other value is appended
      // using its own toString.
      builder.append(", selected_package_token=").append(Internal.sanitize(selected_package_token));
    }
    if (estimate != null) builder.append(", estimate=").append(estimate);
    if (is_archived != null) builder.append(", is_archived=").append(is_archived);
    if (feature_availability != null) builder.append(", feature_availability=").append(feature_availability);
    if (estimate_timeline != null) builder.append(", estimate_timeline=").append(estimate_timeline);
    // An empty event list is left out, the same way an unset field is.
    if (!event.isEmpty()) builder.append(", event=").append(event);
    if (delivered_at != null) builder.append(", delivered_at=").append(delivered_at);
    if (linked_invoice_token != null) builder.append(", linked_invoice_token=").append(linked_invoice_token);
    // Replaces the leading ", " of the first entry with the class name and brace. With nothing set
    // the buffer is empty and the output is "EstimateDisplayDetails{}".
    return builder.replace(0, 2, "EstimateDisplayDetails{").append('}').toString();
  }

  /**
   * Mutable staging object with public fields and chaining setters. The setters store values
   * unchecked, except event. event starts as an empty mutable list, so decode can append to it
   * directly.
   */
  public static final class Builder extends Message.Builder<EstimateDisplayDetails, Builder> {
    public String linked_invoice_token;

    public ISO8601Date delivered_at;

    public List<InvoiceEvent> event = Internal.newMutableList();

    public InvoiceTimeline estimate_timeline;

    public FeatureAvailability feature_availability;

    public Boolean is_archived;

    public DisplayState display_state;

    public String selected_package_token;

    public Estimate estimate;

    public Builder() {
    }

    public Builder display_state(DisplayState display_state) {
      this.display_state = display_state;
      return this;
    }

    public Builder selected_package_token(String selected_package_token) {
      this.selected_package_token = selected_package_token;
      return this;
    }

    public Builder estimate(Estimate estimate) {
      this.estimate = estimate;
      return this;
    }

    public Builder is_archived(Boolean is_archived) {
      this.is_archived = is_archived;
      return this;
    }

    public Builder feature_availability(FeatureAvailability feature_availability) {
      this.feature_availability = feature_availability;
      return this;
    }

    public Builder estimate_timeline(InvoiceTimeline estimate_timeline) {
      this.estimate_timeline = estimate_timeline;
      return this;
    }

    public Builder event(List<InvoiceEvent> event) {
      // Rejects a list holding null elements, then keeps the caller's list object itself, so later
      // changes made through that reference reach this builder until build().
      Internal.checkElementsNotNull(event);
      this.event = event;
      return this;
    }

    public Builder delivered_at(ISO8601Date delivered_at) {
      this.delivered_at = delivered_at;
      return this;
    }

    public Builder linked_invoice_token(String linked_invoice_token) {
      this.linked_invoice_token = linked_invoice_token;
      return this;
    }

    @Override
    public EstimateDisplayDetails build() {
      // Passes the builder's current list and the collected unknown fields to the full
      // constructor.
      return new EstimateDisplayDetails(display_state, selected_package_token, estimate,
          is_archived, feature_availability, estimate_timeline, event, delivered_at, linked_invoice_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EstimateDisplayDetails extends ProtoAdapter<EstimateDisplayDetails> {
    public ProtoAdapter_EstimateDisplayDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, EstimateDisplayDetails.class,
          "type.googleapis.com/squareup.client.estimate.EstimateDisplayDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EstimateDisplayDetails value) {
      // Adds the same nine pieces encode writes, in the same order, plus the raw unknown bytes;
      // the two methods must change together or the size will not match the output.
      int size = 0;
      size += DisplayState.ADAPTER.encodedSizeWithTag(1, value.display_state);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.selected_package_token);
      size += Estimate.ADAPTER.encodedSizeWithTag(3, value.estimate);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_archived);
      size += EstimateDisplayDetails.FeatureAvailability.ADAPTER.encodedSizeWithTag(5, value.feature_availability);
      size += InvoiceTimeline.ADAPTER.encodedSizeWithTag(6, value.estimate_timeline);
      // The repeated adapter counts one tagged entry per event, so an empty list contributes
      // nothing.
      size += InvoiceEvent.ADAPTER.asRepeated().encodedSizeWithTag(7, value.event);
      size += ISO8601Date.ADAPTER.encodedSizeWithTag(8, value.delivered_at);
      size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.linked_invoice_token);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EstimateDisplayDetails value) throws IOException {
      // Writes tags 1 to 9 in order, with the events as separate tag-7 entries, then copies the
      // unknown bytes as they are.
      DisplayState.ADAPTER.encodeWithTag(writer, 1, value.display_state);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.selected_package_token);
      Estimate.ADAPTER.encodeWithTag(writer, 3, value.estimate);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_archived);
      EstimateDisplayDetails.FeatureAvailability.ADAPTER.encodeWithTag(writer, 5, value.feature_availability);
      InvoiceTimeline.ADAPTER.encodeWithTag(writer, 6, value.estimate_timeline);
      InvoiceEvent.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.event);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 8, value.delivered_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.linked_invoice_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EstimateDisplayDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields after
      // nextTag returns -1. Scalar and message tags seen twice keep the last value, while tag 7
      // accumulates.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A display-state number fromValue does not cover, for example 12, since only 0 to 9
            // map, throws. The number is kept as an unknown varint under tag 1 and display_state
            // stays null, so re-encoding still writes the original value.
            try {
              builder.display_state(DisplayState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.selected_package_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.estimate(Estimate.ADAPTER.decode(reader)); break;
          case 4: builder.is_archived(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: {
            // Same handling for feature availability, where only 0 to 3 map to constants. The lost
            // number goes to the unknown fields under tag 5.
            try {
              builder.feature_availability(EstimateDisplayDetails.FeatureAvailability.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.estimate_timeline(InvoiceTimeline.ADAPTER.decode(reader)); break;
          // Appends rather than replaces, so events keep the order in which they appeared on the
          // wire.
          case 7: builder.event.add(InvoiceEvent.ADAPTER.decode(reader)); break;
          case 8: builder.delivered_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 9: builder.linked_invoice_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any tag this class has no field for lands here; the reader keeps its bytes and
            // returns them after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EstimateDisplayDetails redact(EstimateDisplayDetails value) {
      // Starts from a full copy, then replaces each present nested message with its redacted form.
      // display_state, both tokens, is_archived and feature_availability pass through unchanged.
      Builder builder = value.newBuilder();
      if (builder.estimate != null) {
        builder.estimate = Estimate.ADAPTER.redact(builder.estimate);
      }
      if (builder.estimate_timeline != null) builder.estimate_timeline = InvoiceTimeline.ADAPTER.redact(builder.estimate_timeline);
      // Its result is not assigned, so the redacted events must end up in builder.event itself.
      Internal.redactElements(builder.event, InvoiceEvent.ADAPTER);
      if (builder.delivered_at != null) builder.delivered_at = ISO8601Date.ADAPTER.redact(builder.delivered_at);
      // Unknown fields are cleared before build(), so the redacted message carries no unread tags.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Each constant's number is the value written on the wire, and getValue returns it. UNKNOWN
   * takes 0, so a zero decodes to a constant rather than to an unknown field.
   */
  public enum DisplayState implements WireEnum {
    UNKNOWN(0),

    DRAFT(1),

    SCHEDULED(2),

    UNDELIVERED(3),

    DELIVERED(4),

    ACCEPTED(5),

    EXPIRED(6),

    INVOICED(7),

    CANCELED(8),

    UNPUBLISHED(9);

    public static final ProtoAdapter<DisplayState> ADAPTER = new ProtoAdapter_DisplayState();

    private final int value;

    DisplayState(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static DisplayState fromValue(int value) {
      // Must mirror the declarations above: a constant added without a matching case here would
      // decode as an unknown field.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return DRAFT;
        case 2: return SCHEDULED;
        case 3: return UNDELIVERED;
        case 4: return DELIVERED;
        case 5: return ACCEPTED;
        case 6: return EXPIRED;
        case 7: return INVOICED;
        case 8: return CANCELED;
        case 9: return UNPUBLISHED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_DisplayState extends EnumAdapter<DisplayState> {
      ProtoAdapter_DisplayState() {
        // EnumAdapter receives the class and delegates each number lookup to fromValue.
        super(DisplayState.class);
      }

      @Override
      protected DisplayState fromValue(int value) {
        return DisplayState.fromValue(value);
      }
    }
  }

  /**
   * Under which invoices plan the estimate was made: free, plus, or before the plans (legacy).
   */
  public enum FeatureAvailability implements WireEnum {
    /**
     * Number 0 has its own constant, so a zero on the wire decodes to it rather than to an unknown
     * field.
     */
    FEATURE_AVAILABILITY_DO_NOT_USE(0),

    FREE(1),

    PLUS(2),

    LEGACY(3);

    public static final ProtoAdapter<FeatureAvailability> ADAPTER = new ProtoAdapter_FeatureAvailability();

    private final int value;

    FeatureAvailability(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static FeatureAvailability fromValue(int value) {
      // Maps 0 to 3 only. Any other number returns null, and decode then stores it as an unknown
      // field under tag 5.
      switch (value) {
        case 0: return FEATURE_AVAILABILITY_DO_NOT_USE;
        case 1: return FREE;
        case 2: return PLUS;
        case 3: return LEGACY;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_FeatureAvailability extends EnumAdapter<FeatureAvailability> {
      ProtoAdapter_FeatureAvailability() {
        // Delegates each number lookup to fromValue, as the display-state adapter does.
        super(FeatureAvailability.class);
      }

      @Override
      protected FeatureAvailability fromValue(int value) {
        return FeatureAvailability.fromValue(value);
      }
    }
  }
}
