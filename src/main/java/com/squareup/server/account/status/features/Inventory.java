/*
 * A protobuf message built on the Wire runtime that carries three optional boolean flags and can
 * be sent through Android parcels. Instances are immutable. Changes go through the nested Builder:
 * newBuilder copies the current state into one, and build produces a new message. The private
 * adapter converts between wire bytes and the message, keeping unrecognised tags as unknown
 * fields. populateDefaults and overlay both create a builder only when something has to change,
 * and otherwise return the same instance.
 */
package com.squareup.server.account.status.features;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

public final class Inventory
    extends AndroidMessage<Inventory, Inventory.Builder>
    implements PopulatesDefaults<Inventory>, OverlaysMessage<Inventory> {
  /**
   * All three defaults chain back to this constant, so each flag defaults to false.
   */
  public static final Boolean DEFAULT_SOLD_OUT_MILESTONE_2_SCHEDULED_AVAILABILITY = false;

  public static final Boolean DEFAULT_CI_RELEASE2_POS_READ_ONLY =
      DEFAULT_SOLD_OUT_MILESTONE_2_SCHEDULED_AVAILABILITY;

  public static final Boolean DEFAULT_CI_RELEASE2_POS_SYNC =
      DEFAULT_CI_RELEASE2_POS_READ_ONLY;

  private static final long serialVersionUID = 0L;

  /**
   * ADAPTER must be declared before CREATOR, because static initialisers run in textual order and
   * CREATOR reads ADAPTER while it is being built.
   */
  public static final ProtoAdapter<Inventory> ADAPTER = new ProtoAdapter_Inventory();

  public static final Parcelable.Creator<Inventory> CREATOR =
      AndroidMessage.newCreator(ADAPTER);

  /**
   * A field set to null means absent, and encode writes nothing for it. The tag number, not the
   * field name, identifies the value on the wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sold_out_milestone_2_scheduled_availability;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ci_release2_pos_read_only;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ci_release2_pos_sync;

  /**
   * Convenience constructor for messages that carry no unknown fields.
   */
  public Inventory(Boolean sold_out_milestone_2_scheduled_availability,
      Boolean ci_release2_pos_read_only, Boolean ci_release2_pos_sync) {
    this(sold_out_milestone_2_scheduled_availability, ci_release2_pos_read_only,
        ci_release2_pos_sync, ByteString.EMPTY);
  }

  public Inventory(Boolean sold_out_milestone_2_scheduled_availability,
      Boolean ci_release2_pos_read_only, Boolean ci_release2_pos_sync, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.sold_out_milestone_2_scheduled_availability = sold_out_milestone_2_scheduled_availability;
    this.ci_release2_pos_read_only = ci_release2_pos_read_only;
    this.ci_release2_pos_sync = ci_release2_pos_sync;
  }

  /**
   * The builder also receives the unknown fields, so building it again without changes yields a
   * message equal to this one.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.sold_out_milestone_2_scheduled_availability
        = sold_out_milestone_2_scheduled_availability;
    builder.ci_release2_pos_read_only = ci_release2_pos_read_only;
    builder.ci_release2_pos_sync = ci_release2_pos_sync;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Inventory)) return false;
    Inventory o = (Inventory) other;
    // Unknown fields take part in equality, so two messages with identical flags but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(sold_out_milestone_2_scheduled_availability,
        o.sold_out_milestone_2_scheduled_availability)
        && Internal.equals(ci_release2_pos_read_only, o.ci_release2_pos_read_only)
        && Internal.equals(ci_release2_pos_sync, o.ci_release2_pos_sync);
  }

  @Override public int hashCode() {
    // The result is cached in the inherited hashCode field, and 0 means not yet computed. A null
    // flag contributes 0 before the next multiplication by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (sold_out_milestone_2_scheduled_availability != null
          ? sold_out_milestone_2_scheduled_availability.hashCode() : 0);
      result = result * 37 + (ci_release2_pos_read_only != null
          ? ci_release2_pos_read_only.hashCode() : 0);
      result = result * 37 + (ci_release2_pos_sync != null
          ? ci_release2_pos_sync.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (sold_out_milestone_2_scheduled_availability != null) builder.append(", sold_out_milestone_2_scheduled_availability=").append(sold_out_milestone_2_scheduled_availability);
    if (ci_release2_pos_read_only != null) builder.append(", ci_release2_pos_read_only=").append(ci_release2_pos_read_only);
    if (ci_release2_pos_sync != null) builder.append(", ci_release2_pos_sync=").append(ci_release2_pos_sync);
    // Each appended part begins with ", ", and replace swaps the first two characters for the
    // class prefix. When all flags are null the builder is empty and replace clamps its end,
    // giving "Inventory{}".
    return builder.replace(0, 2, "Inventory{").append('}').toString();
  }

  @Override
  public Inventory populateDefaults() {
    Builder builder = null;
    if (sold_out_milestone_2_scheduled_availability == null) {
      builder = requireBuilder(builder).sold_out_milestone_2_scheduled_availability(
          DEFAULT_SOLD_OUT_MILESTONE_2_SCHEDULED_AVAILABILITY);
    }
    if (ci_release2_pos_read_only == null) {
      builder = requireBuilder(builder).ci_release2_pos_read_only(
          DEFAULT_CI_RELEASE2_POS_READ_ONLY);
    }
    if (ci_release2_pos_sync == null) {
      builder = requireBuilder(builder).ci_release2_pos_sync(DEFAULT_CI_RELEASE2_POS_SYNC);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Each non-null flag in overlay replaces the value here, while null flags keep this message's
   * value. For example, (true, false, null) overlaid with (null, true, null) gives (true, true,
   * null). Unknown fields come from this message, not from overlay. overlay must be non-null
   * because its fields are read directly.
   */
  @Override public Inventory overlay(Inventory overlay) {
    Builder builder = null;
    if (overlay.sold_out_milestone_2_scheduled_availability != null) {
      builder = requireBuilder(builder).sold_out_milestone_2_scheduled_availability(overlay.sold_out_milestone_2_scheduled_availability);
    }
    if (overlay.ci_release2_pos_read_only != null) {
      builder = requireBuilder(builder).ci_release2_pos_read_only(overlay.ci_release2_pos_read_only);
    }
    if (overlay.ci_release2_pos_sync != null) {
      builder = requireBuilder(builder).ci_release2_pos_sync(overlay.ci_release2_pos_sync);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the copy the first time a change is needed, then keeps reusing it for later changes in
   * the same call.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * A mutable builder with public fields; its setters return this so calls can be chained.
   */
  public static final class Builder extends Message.Builder<Inventory, Builder> {
    public Boolean sold_out_milestone_2_scheduled_availability;

    public Boolean ci_release2_pos_read_only;

    public Boolean ci_release2_pos_sync;

    public Builder() {
    }

    public Builder sold_out_milestone_2_scheduled_availability(
        Boolean sold_out_milestone_2_scheduled_availability) {
      this.sold_out_milestone_2_scheduled_availability = sold_out_milestone_2_scheduled_availability;
      return this;
    }

    public Builder ci_release2_pos_read_only(Boolean ci_release2_pos_read_only) {
      this.ci_release2_pos_read_only = ci_release2_pos_read_only;
      return this;
    }

    public Builder ci_release2_pos_sync(Boolean ci_release2_pos_sync) {
      this.ci_release2_pos_sync = ci_release2_pos_sync;
      return this;
    }

    /**
     * buildUnknownFields supplies any unknown fields added through addUnknownFields.
     */
    @Override public Inventory build() {
      return new Inventory(sold_out_milestone_2_scheduled_availability, ci_release2_pos_read_only,
          ci_release2_pos_sync, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Inventory extends ProtoAdapter<Inventory> {
    public ProtoAdapter_Inventory() {
      // Embedded messages are always length-delimited on the wire.
      super(FieldEncoding.LENGTH_DELIMITED, Inventory.class);
    }

    /**
     * This must equal the number of bytes encode writes, and a null flag adds 0. For example, with
     * only flag 1 set to true, the size is one key byte plus one value byte, which is 2.
     */
    @Override public int encodedSize(Inventory value) {
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.sold_out_milestone_2_scheduled_availability)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.ci_release2_pos_read_only)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.ci_release2_pos_sync)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, Inventory value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.sold_out_milestone_2_scheduled_availability);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.ci_release2_pos_read_only);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.ci_release2_pos_sync);
      // Unknown fields are written after the known ones, so bytes this class does not recognise
      // survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override public Inventory decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties beginMessage to endMessageAndGetUnknownFields, which closes this message's
      // bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, each setter call overwrites the last, so the final
          // value wins.
          case 1: builder.sold_out_milestone_2_scheduled_availability(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.ci_release2_pos_read_only(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.ci_release2_pos_sync(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // The unrecognised field is buffered by the reader and collected when the message
            // ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * No field here is marked for redaction, so only the unknown fields are removed.
     */
    @Override public Inventory redact(Inventory value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
