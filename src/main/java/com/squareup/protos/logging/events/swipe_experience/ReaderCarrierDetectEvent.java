/*
 * Defines a logging message for one carrier-detector result. It has an Event enum at tag 1, a
 * nested CarrierDetectInfo at tag 2 and a nested SignalFound at tag 3, and any field may be null.
 * The Builder gathers values and unknown fields, build() passes them to the constructor, and
 * newBuilder() copies a message back into a fresh Builder. ADAPTER uses the @WireField annotations
 * to encode and decode. The nested Event enum has its own ADAPTER, which maps wire numbers to
 * constants through fromValue.
 */
package com.squareup.protos.logging.events.swipe_experience;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * An event of the audio carrier detector, with the signal found if there was one.
 */
public final class ReaderCarrierDetectEvent extends Message<ReaderCarrierDetectEvent, ReaderCarrierDetectEvent.Builder> {
  public static final ProtoAdapter<ReaderCarrierDetectEvent> ADAPTER = ProtoAdapter.newMessageAdapter(ReaderCarrierDetectEvent.class);

  private static final long serialVersionUID = 0L;

  /**
   * Stored as the enum's wire number, looked up through Event.ADAPTER; null means the field was
   * not set.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent$Event#ADAPTER"
  )
  public final Event event;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.logging.events.swipe_experience.CarrierDetectInfo#ADAPTER"
  )
  public final CarrierDetectInfo carrier_detect_info;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SignalFound#ADAPTER"
  )
  public final SignalFound signal_found;

  public ReaderCarrierDetectEvent(Event event, CarrierDetectInfo carrier_detect_info, SignalFound signal_found, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.event = event;
    this.carrier_detect_info = carrier_detect_info;
    this.signal_found = signal_found;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.event = event;
    builder.carrier_detect_info = carrier_detect_info;
    builder.signal_found = signal_found;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReaderCarrierDetectEvent)) return false;
    ReaderCarrierDetectEvent o = (ReaderCarrierDetectEvent) other;
    // Unknown fields are compared first, so messages differing only in unread extra bytes are
    // unequal.
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(event, o.event) &&
        java.util.Objects.equals(carrier_detect_info, o.carrier_detect_info) &&
        java.util.Objects.equals(signal_found, o.signal_found);
  }

  @Override public int hashCode() {
    // Cached in the inherited hashCode field after the first call; 0 marks the cache as empty.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), event, carrier_detect_info, signal_found);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ReaderCarrierDetectEvent, Builder> {
    public Event event;

    public CarrierDetectInfo carrier_detect_info;

    public SignalFound signal_found;

    public Builder() {
    }

    public Builder event(Event event) {
      this.event = event;
      return this;
    }

    public Builder carrier_detect_info(CarrierDetectInfo carrier_detect_info) {
      this.carrier_detect_info = carrier_detect_info;
      return this;
    }

    public Builder signal_found(SignalFound signal_found) {
      this.signal_found = signal_found;
      return this;
    }

    /**
     * No field is required, so an empty Builder builds a message with all three fields null.
     */
    @Override public ReaderCarrierDetectEvent build() {
      return new ReaderCarrierDetectEvent(event, carrier_detect_info, signal_found, super.buildUnknownFields());
    }
  }

  /**
   * What the carrier detector heard.
   */
  public enum Event implements WireEnum {
    /**
     * Number 0 is UNKNOWN, so a zero on the wire names no detector outcome.
     */
    UNKNOWN(0),
    SIGNAL_FOUND(1),
    NOISE(2),
    HEADSET_INSERTED(3),
    HEADSET_REMOVED(4);

    /**
     * The anonymous adapter only forwards to the static fromValue, so adding a constant with a new
     * number is enough for it to decode.
     */
    public static final ProtoAdapter<Event> ADAPTER = new EnumAdapter<Event>(Event.class) {
      @Override protected Event fromValue(int value) {
        return Event.fromValue(value);
      }
    };

    private final int value;

    Event(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static Event fromValue(int value) {
      // A linear scan over values(): fromValue(3) returns HEADSET_INSERTED, while fromValue(7)
      // matches nothing and returns null.
      for (Event c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }
}
