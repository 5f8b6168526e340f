/*
 * Defines a logging message with three optional fields: a nested R4CardData at tag 1, and two
 * INT32 revision numbers at tags 2 and 3. It also keeps any unknown fields read from the wire.
 * Values are built through the Builder, whose build() passes its fields and collected unknown
 * fields to the constructor. newBuilder() copies them back for editing. ADAPTER encodes and
 * decodes by reading the @WireField annotations, and equals and hashCode cover the same fields
 * plus the unknown fields.
 */
package com.squareup.protos.logging.events.swipe_experience;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import okio.ByteString;

/**
 * A packet an R4 reader sent, with its hardware revision.
 */
public final class R4Packet extends Message<R4Packet, R4Packet.Builder> {
  public static final ProtoAdapter<R4Packet> ADAPTER = ProtoAdapter.newMessageAdapter(R4Packet.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.logging.events.swipe_experience.R4CardData#ADAPTER"
  )
  public final R4CardData r4_card_data;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer hardware_major_revision;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer hardware_minor_revision;

  /**
   * Any argument may be null, which means the field is unset; nothing here checks or defaults
   * values.
   */
  public R4Packet(R4CardData r4_card_data, Integer hardware_major_revision, Integer hardware_minor_revision, ByteString unknownFields) {
    // Handing unknownFields to the base class keeps bytes for tags this class does not define, so
    // re-encoding a decoded packet writes them back out.
    super(ADAPTER, unknownFields);
    this.r4_card_data = r4_card_data;
    this.hardware_major_revision = hardware_major_revision;
    this.hardware_minor_revision = hardware_minor_revision;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.r4_card_data = r4_card_data;
    builder.hardware_major_revision = hardware_major_revision;
    builder.hardware_minor_revision = hardware_minor_revision;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof R4Packet)) return false;
    R4Packet o = (R4Packet) other;
    // Unknown fields take part, so two packets with equal named fields but different extra bytes
    // are unequal.
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(r4_card_data, o.r4_card_data) &&
        java.util.Objects.equals(hardware_major_revision, o.hardware_major_revision) &&
        java.util.Objects.equals(hardware_minor_revision, o.hardware_minor_revision);
  }

  @Override public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a real
    // hash of 0 is simply recomputed on each call, which still gives the same answer.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), r4_card_data, hardware_major_revision, hardware_minor_revision);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<R4Packet, Builder> {
    public R4CardData r4_card_data;

    public Integer hardware_major_revision;

    public Integer hardware_minor_revision;

    public Builder() {
    }

    public Builder r4_card_data(R4CardData r4_card_data) {
      this.r4_card_data = r4_card_data;
      return this;
    }

    public Builder hardware_major_revision(Integer hardware_major_revision) {
      this.hardware_major_revision = hardware_major_revision;
      return this;
    }

    public Builder hardware_minor_revision(Integer hardware_minor_revision) {
      this.hardware_minor_revision = hardware_minor_revision;
      return this;
    }

    @Override public R4Packet build() {
      return new R4Packet(r4_card_data, hardware_major_revision, hardware_minor_revision, super.buildUnknownFields());
    }
  }
}
