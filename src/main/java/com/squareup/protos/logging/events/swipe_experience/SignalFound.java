/*
 * Defines a logging message for one decoded audio-reader signal. It has sixteen optional fields:
 * enums for link, packet, reader, direction, issuer and decision; INT32, string and Boolean
 * values; a repeated DemodInfo list; and nested R4Packet and O1Packet messages. The Builder
 * collects values, build() passes them with unknown fields to the constructor, and the constructor
 * freezes the list. newBuilder() copies everything back, with a mutable list. ADAPTER encodes by
 * the @WireField tags 1 to 16. Each nested enum maps wire numbers through its own ADAPTER and
 * fromValue, which return null for unmatched numbers.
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
 * A signal heard from an audio reader and what decoding it gave.
 */
public final class SignalFound extends Message<SignalFound, SignalFound.Builder> {
  public static final ProtoAdapter<SignalFound> ADAPTER = ProtoAdapter.newMessageAdapter(SignalFound.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SignalFound$LinkType#ADAPTER"
  )
  public final LinkType link_type;

  /**
   * Shares the LinkType adapter with link_type at tag 1, so the two can be compared constant for
   * constant, for example link_type R4_FAST against classified_link_type R4_SLOW.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SignalFound$LinkType#ADAPTER"
  )
  public final LinkType classified_link_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SignalFound$PacketType#ADAPTER"
  )
  public final PacketType packet_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer sample_rate;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SignalFound$ReaderType#ADAPTER"
  )
  public final ReaderType reader_type;

  /**
   * Uses the same ReaderType adapter as reader_type, so both fields draw on the four ReaderType
   * constants.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SignalFound$ReaderType#ADAPTER"
  )
  public final ReaderType expected_reader_type;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SignalFound$SwipeDirection#ADAPTER"
  )
  public final SwipeDirection swipe_direction;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SignalFound$IssuerId#ADAPTER"
  )
  public final IssuerId issuer_id;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.logging.events.swipe_experience.SignalFound$Decision#ADAPTER"
  )
  public final Decision decision;

  /**
   * An INT32, so the largest value it can hold is 2,147,483,647; nothing here checks for negative
   * values.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer signal_start_to_decision_duration_in_us;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reader_hardware_id;

  /**
   * The only REPEATED field, and the only one never null on a built message; an absent list
   * becomes empty, not null.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.logging.events.swipe_experience.DemodInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DemodInfo> demod_info;

  /**
   * Boxed Boolean, so it has three states: null for not reported, plus true and false; the same
   * holds for track2_read_success.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean track1_read_success;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean track2_read_success;

  /**
   * r4_packet and o1_packet are separate optional fields, and nothing here ties them to
   * reader_type or makes them exclusive.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.logging.events.swipe_experience.R4Packet#ADAPTER"
  )
  public final R4Packet r4_packet;

  @WireField(
      tag = 16,
      adapter = "com.squareup.protos.logging.events.swipe_experience.O1Packet#ADAPTER"
  )
  public final O1Packet o1_packet;

  /**
   * Takes fields in tag order; Builder.build() must pass them in the same order, since several
   * neighbours share a type and a swap would still compile.
   */
  public SignalFound(LinkType link_type, LinkType classified_link_type, PacketType packet_type, Integer sample_rate, ReaderType reader_type, ReaderType expected_reader_type, SwipeDirection swipe_direction, IssuerId issuer_id, Decision decision, Integer signal_start_to_decision_duration_in_us, String reader_hardware_id, List<DemodInfo> demod_info, Boolean track1_read_success, Boolean track2_read_success, R4Packet r4_packet, O1Packet o1_packet, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.link_type = link_type;
    this.classified_link_type = classified_link_type;
    this.packet_type = packet_type;
    this.sample_rate = sample_rate;
    this.reader_type = reader_type;
    this.expected_reader_type = expected_reader_type;
    this.swipe_direction = swipe_direction;
    this.issuer_id = issuer_id;
    this.decision = decision;
    this.signal_start_to_decision_duration_in_us = signal_start_to_decision_duration_in_us;
    this.reader_hardware_id = reader_hardware_id;
    this.track1_read_success = track1_read_success;
    this.track2_read_success = track2_read_success;
    this.r4_packet = r4_packet;
    this.o1_packet = o1_packet;
    // Internal.immutableCopyOf gives the message its own unmodifiable list, so later changes to
    // the caller's list do not reach the built message.
    this.demod_info = Internal.immutableCopyOf("demod_info", demod_info);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.link_type = link_type;
    builder.classified_link_type = classified_link_type;
    builder.packet_type = packet_type;
    builder.sample_rate = sample_rate;
    builder.reader_type = reader_type;
    builder.expected_reader_type = expected_reader_type;
    builder.swipe_direction = swipe_direction;
    builder.issuer_id = issuer_id;
    builder.decision = decision;
    builder.signal_start_to_decision_duration_in_us = signal_start_to_decision_duration_in_us;
    builder.reader_hardware_id = reader_hardware_id;
    // Internal.copyOf gives the builder a mutable list, so a caller can append DemodInfo entries
    // without changing this message.
    builder.demod_info = Internal.copyOf(demod_info);
    builder.track1_read_success = track1_read_success;
    builder.track2_read_success = track2_read_success;
    builder.r4_packet = r4_packet;
    builder.o1_packet = o1_packet;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SignalFound)) return false;
    SignalFound o = (SignalFound) other;
    // demod_info is compared with List.equals, so the same entries in another order make the
    // messages unequal.
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(link_type, o.link_type) &&
        java.util.Objects.equals(classified_link_type, o.classified_link_type) &&
        java.util.Objects.equals(packet_type, o.packet_type) &&
        java.util.Objects.equals(sample_rate, o.sample_rate) &&
        java.util.Objects.equals(reader_type, o.reader_type) &&
        java.util.Objects.equals(expected_reader_type, o.expected_reader_type) &&
        java.util.Objects.equals(swipe_direction, o.swipe_direction) &&
        java.util.Objects.equals(issuer_id, o.issuer_id) &&
        java.util.Objects.equals(decision, o.decision) &&
        java.util.Objects.equals(signal_start_to_decision_duration_in_us, o.signal_start_to_decision_duration_in_us) &&
        java.util.Objects.equals(reader_hardware_id, o.reader_hardware_id) &&
        java.util.Objects.equals(demod_info, o.demod_info) &&
        java.util.Objects.equals(track1_read_success, o.track1_read_success) &&
        java.util.Objects.equals(track2_read_success, o.track2_read_success) &&
        java.util.Objects.equals(r4_packet, o.r4_packet) &&
        java.util.Objects.equals(o1_packet, o.o1_packet);
  }

  @Override public int hashCode() {
    // Seventeen values feed the hash; it is cached in the inherited hashCode field and recomputed
    // only while that field is 0.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), link_type, classified_link_type, packet_type, sample_rate, reader_type, expected_reader_type, swipe_direction, issuer_id, decision, signal_start_to_decision_duration_in_us, reader_hardware_id, demod_info, track1_read_success, track2_read_success, r4_packet, o1_packet);
      hashCode = result;
    }
    return result;
  }

  /**
   * Builder fields are public, so callers may assign them directly; that path skips the
   * null-element check in demod_info(List).
   */
  public static final class Builder extends Message.Builder<SignalFound, Builder> {
    public Boolean track1_read_success;

    public Boolean track2_read_success;

    public R4Packet r4_packet;

    public O1Packet o1_packet;

    public LinkType link_type;

    public LinkType classified_link_type;

    public PacketType packet_type;

    public Integer sample_rate;

    public ReaderType reader_type;

    public ReaderType expected_reader_type;

    public SwipeDirection swipe_direction;

    public IssuerId issuer_id;

    public Decision decision;

    public Integer signal_start_to_decision_duration_in_us;

    public String reader_hardware_id;

    /**
     * Starts as an empty mutable list, so a builder whose list was never set still builds a
     * message with an empty demod_info.
     */
    public List<DemodInfo> demod_info = Internal.newMutableList();

    public Builder() {
    }

    public Builder link_type(LinkType link_type) {
      this.link_type = link_type;
      return this;
    }

    public Builder classified_link_type(LinkType classified_link_type) {
      this.classified_link_type = classified_link_type;
      return this;
    }

    public Builder packet_type(PacketType packet_type) {
      this.packet_type = packet_type;
      return this;
    }

    public Builder sample_rate(Integer sample_rate) {
      this.sample_rate = sample_rate;
      return this;
    }

    public Builder reader_type(ReaderType reader_type) {
      this.reader_type = reader_type;
      return this;
    }

    public Builder expected_reader_type(ReaderType expected_reader_type) {
      this.expected_reader_type = expected_reader_type;
      return this;
    }

    public Builder swipe_direction(SwipeDirection swipe_direction) {
      this.swipe_direction = swipe_direction;
      return this;
    }

    public Builder issuer_id(IssuerId issuer_id) {
      this.issuer_id = issuer_id;
      return this;
    }

    public Builder decision(Decision decision) {
      this.decision = decision;
      return this;
    }

    public Builder signal_start_to_decision_duration_in_us(Integer signal_start_to_decision_duration_in_us) {
      this.signal_start_to_decision_duration_in_us = signal_start_to_decision_duration_in_us;
      return this;
    }

    public Builder reader_hardware_id(String reader_hardware_id) {
      this.reader_hardware_id = reader_hardware_id;
      return this;
    }

    /**
     * Rejects a list with null entries up front, then stores the caller's list itself, so changes
     * made to it before build() still land in the message.
     */
    public Builder demod_info(List<DemodInfo> demod_info) {
      Internal.checkElementsNotNull(demod_info);
      this.demod_info = demod_info;
      return this;
    }

    public Builder track1_read_success(Boolean track1_read_success) {
      this.track1_read_success = track1_read_success;
      return this;
    }

    public Builder track2_read_success(Boolean track2_read_success) {
      this.track2_read_success = track2_read_success;
      return this;
    }

    public Builder r4_packet(R4Packet r4_packet) {
      this.r4_packet = r4_packet;
      return this;
    }

    public Builder o1_packet(O1Packet o1_packet) {
      this.o1_packet = o1_packet;
      return this;
    }

    /**
     * Each list entry and each field is passed as it stands; the constructor takes the frozen copy
     * of demod_info.
     */
    @Override public SignalFound build() {
      return new SignalFound(link_type, classified_link_type, packet_type, sample_rate, reader_type, expected_reader_type, swipe_direction, issuer_id, decision, signal_start_to_decision_duration_in_us, reader_hardware_id, demod_info, track1_read_success, track2_read_success, r4_packet, o1_packet, super.buildUnknownFields());
    }
  }

  /**
   * The link a signal was sent over.
   */
  public enum LinkType implements WireEnum {
    /**
     * Number 0 is UNKNOWN_SIGNAL, and NOISE is a separate constant at 1.
     */
    UNKNOWN_SIGNAL(0),
    NOISE(1),
    R4_FAST(2),
    R4_SLOW(3),
    O1(4),
    GEN2(5);

    /**
     * Forwards to LinkType.fromValue, so the adapter and the static method agree on every number.
     */
    public static final ProtoAdapter<LinkType> ADAPTER = new EnumAdapter<LinkType>(LinkType.class) {
      @Override protected LinkType fromValue(int value) {
        return LinkType.fromValue(value);
      }
    };

    private final int value;

    LinkType(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static LinkType fromValue(int value) {
      // Scans the six constants in declaration order: fromValue(4) returns O1, and fromValue(6)
      // returns null.
      for (LinkType c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }

  /**
   * What a decoded packet carried.
   */
  public enum PacketType implements WireEnum {
    /**
     * Nine constants numbered 0 to 8; 0 is UNKNOWN_PACKET, and the R4_ and O1_ groups sit in
     * separate number ranges, 2 to 5 and 6 to 8.
     */
    UNKNOWN_PACKET(0),
    CARD_DATA(1),
    R4_CARD_DATA(2),
    R4_AWAKE(3),
    R4_BLANK(4),
    R4_DEAD(5),
    O1_SUCCESSFUL_SWIPE(6),
    O1_GENERAL_ERROR(7),
    O1_FLASH_ERROR(8);

    public static final ProtoAdapter<PacketType> ADAPTER = new EnumAdapter<PacketType>(PacketType.class) {
      @Override protected PacketType fromValue(int value) {
        return PacketType.fromValue(value);
      }
    };

    private final int value;

    PacketType(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static PacketType fromValue(int value) {
      for (PacketType c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }

  /**
   * The kind of audio reader that sent a signal.
   */
  public enum ReaderType implements WireEnum {
    /**
     * Number 0 is UNKNOWN_READER; the other three are numbered 1 to 3, in the same order as the
     * reader constants of LinkType.
     */
    UNKNOWN_READER(0),
    R4_READER(1),
    O1_READER(2),
    GEN2_READER(3);

    public static final ProtoAdapter<ReaderType> ADAPTER = new EnumAdapter<ReaderType>(ReaderType.class) {
      @Override protected ReaderType fromValue(int value) {
        return ReaderType.fromValue(value);
      }
    };

    private final int value;

    ReaderType(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static ReaderType fromValue(int value) {
      for (ReaderType c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }

  /**
   * Which way the card went through the reader.
   */
  public enum SwipeDirection implements WireEnum {
    /**
     * Only three constants; any other wire number, such as 3, gives null from fromValue.
     */
    UNKNOWN_DIRECTION(0),
    FORWARD(1),
    BACKWARD(2);

    public static final ProtoAdapter<SwipeDirection> ADAPTER = new EnumAdapter<SwipeDirection>(SwipeDirection.class) {
      @Override protected SwipeDirection fromValue(int value) {
        return SwipeDirection.fromValue(value);
      }
    };

    private final int value;

    SwipeDirection(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static SwipeDirection fromValue(int value) {
      for (SwipeDirection c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }

  /**
   * The card brand read from a swipe.
   */
  public enum IssuerId implements WireEnum {
    /**
     * Number 0 is OTHER rather than an unknown marker, so a zero decodes to a real brand bucket,
     * not to a missing value.
     */
    OTHER(0),
    VISA(1),
    MASTERCARD(2),
    AMERICAN_EXPRESS(3),
    DISCOVER(4),
    JCB(5);

    public static final ProtoAdapter<IssuerId> ADAPTER = new EnumAdapter<IssuerId>(IssuerId.class) {
      @Override protected IssuerId fromValue(int value) {
        return IssuerId.fromValue(value);
      }
    };

    private final int value;

    IssuerId(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static IssuerId fromValue(int value) {
      for (IssuerId c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }

  /**
   * What the app made of a signal.
   */
  public enum Decision implements WireEnum {
    /**
     * Unlike the other enums here, number 0 is a real outcome, SWIPE_SUCCESS, so a zero on the
     * wire reads as a success, while a field never set stays null.
     */
    SWIPE_SUCCESS(0),
    SWIPE_FAILED(1),
    DELAYED_FAILED(2),
    DEAD_READER(3),
    IGNORED_NOISE(4),
    IGNORED_NO_ACTION(5);

    public static final ProtoAdapter<Decision> ADAPTER = new EnumAdapter<Decision>(Decision.class) {
      @Override protected Decision fromValue(int value) {
        return Decision.fromValue(value);
      }
    };

    private final int value;

    Decision(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static Decision fromValue(int value) {
      // Same scan as the other enums: fromValue(5) returns IGNORED_NO_ACTION, and fromValue(6)
      // returns null.
      for (Decision c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }
}
