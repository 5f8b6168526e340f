/*
 * Holds one carrier-detect record as an immutable protobuf message built on the Wire library: a
 * flag and three counts of audio samples. Each value is boxed, so null means the field was absent.
 * Callers fill a Builder, call build(), and encode or decode through ADAPTER. newBuilder() goes
 * the other way, copying every field and the unknown fields into a fresh builder so a message can
 * be changed and rebuilt. equals and hashCode cover the same four fields plus unknown fields, so a
 * decoded copy matches the original.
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
 * Where in the audio stream a carrier was heard.
 */
public final class CarrierDetectInfo extends Message<CarrierDetectInfo, CarrierDetectInfo.Builder> {
  /**
   * ADAPTER reads the WireField annotations below to encode and decode. The tag numbers, not the
   * field names, identify each value on the wire, so renumbering one makes older bytes decode into
   * the wrong field.
   */
  public static final ProtoAdapter<CarrierDetectInfo> ADAPTER = ProtoAdapter.newMessageAdapter(CarrierDetectInfo.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_early_packet;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer num_samples;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long start_sample;

  /**
   * start_sample and end_sample are int64 while num_samples is int32. Values are stored as given;
   * this class enforces no relation among the three counts.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long end_sample;

  public CarrierDetectInfo(Boolean is_early_packet, Integer num_samples, Long start_sample, Long end_sample, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_early_packet = is_early_packet;
    this.num_samples = num_samples;
    this.start_sample = start_sample;
    this.end_sample = end_sample;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.is_early_packet = is_early_packet;
    builder.num_samples = num_samples;
    builder.start_sample = start_sample;
    builder.end_sample = end_sample;
    // Copying the unknown fields keeps tags this class does not declare, so decoding, rebuilding
    // and re-encoding loses nothing.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CarrierDetectInfo)) return false;
    CarrierDetectInfo o = (CarrierDetectInfo) other;
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(is_early_packet, o.is_early_packet) &&
        java.util.Objects.equals(num_samples, o.num_samples) &&
        java.util.Objects.equals(start_sample, o.start_sample) &&
        java.util.Objects.equals(end_sample, o.end_sample);
  }

  @Override public int hashCode() {
    // The hash is cached in the inherited hashCode field, where zero marks "not yet computed". A
    // hash that really is zero is therefore recomputed on each call, which costs time but never
    // changes the result.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), is_early_packet, num_samples, start_sample, end_sample);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CarrierDetectInfo, Builder> {
    public Boolean is_early_packet;

    public Integer num_samples;

    public Long start_sample;

    public Long end_sample;

    public Builder() {
    }

    public Builder is_early_packet(Boolean is_early_packet) {
      this.is_early_packet = is_early_packet;
      return this;
    }

    public Builder num_samples(Integer num_samples) {
      this.num_samples = num_samples;
      return this;
    }

    public Builder start_sample(Long start_sample) {
      this.start_sample = start_sample;
      return this;
    }

    public Builder end_sample(Long end_sample) {
      this.end_sample = end_sample;
      return this;
    }

    @Override public CarrierDetectInfo build() {
      return new CarrierDetectInfo(is_early_packet, num_samples, start_sample, end_sample, super.buildUnknownFields());
    }
  }
}
