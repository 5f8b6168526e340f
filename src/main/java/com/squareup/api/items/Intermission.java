/*
 * Holds a gap inside a service as two optional 64-bit numbers, a start offset and a length,
 * encoded and decoded by a Wire adapter built from the field annotations. Values are made through
 * the Builder, or copied into one by newBuilder, changed and rebuilt; unknown wire fields travel
 * with every copy, so they count in equals and hashCode and are written back on re-encoding.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * A break inside a service during which the staff member is free.
 */
public final class Intermission extends Message<Intermission, Intermission.Builder> {
  public static final ProtoAdapter<Intermission> ADAPTER = ProtoAdapter.newMessageAdapter(Intermission.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long start_offset;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long duration;

  /**
   * Starts with no unknown fields; either value may be null, which leaves it unset.
   */
  public Intermission(Long start_offset, Long duration) {
    this(start_offset, duration, ByteString.EMPTY);
  }

  public Intermission(Long start_offset, Long duration, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.start_offset = start_offset;
    this.duration = duration;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.start_offset = start_offset;
    builder.duration = duration;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Intermission)) return false;
    Intermission o = (Intermission) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(start_offset, o.start_offset)
        && Internal.equals(duration, o.duration);
  }

  /**
   * Cached in the inherited hashCode field with 0 meaning not yet computed, so a result that comes
   * out 0 is recomputed on each call. Example with unknown-field hash u, start_offset 5 and
   * duration null: ((u*37)+5)*37+0.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (start_offset != null ? start_offset.hashCode() : 0);
      result = result * 37 + (duration != null ? duration.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Intermission, Builder> {
    public Long start_offset;

    public Long duration;

    public Builder() {
    }

    public Builder start_offset(Long start_offset) {
      this.start_offset = start_offset;
      return this;
    }

    public Builder duration(Long duration) {
      this.duration = duration;
      return this;
    }

    @Override public Intermission build() {
      return new Intermission(start_offset, duration, super.buildUnknownFields());
    }
  }
}
