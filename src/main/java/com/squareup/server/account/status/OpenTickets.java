/*
 * Holds three optional limits on open tickets: the maximum count of open tickets, of ticket groups
 * and of templates per group. Each value is a boxed Integer, so null means the field was not sent.
 * ADAPTER reads and writes the protobuf wire form and keeps tags it does not know as unknown
 * fields. Instances are immutable: newBuilder copies a message into a mutable Builder, and
 * populateDefaults and overlay go through that copy to return new messages. populateDefaults and
 * overlay return the same instance when they have nothing to change.
 */
package com.squareup.server.account.status;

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

/**
 * Information regarding open tickets.
 */
public final class OpenTickets extends AndroidMessage<OpenTickets, OpenTickets.Builder> implements PopulatesDefaults<OpenTickets>, OverlaysMessage<OpenTickets> {
  /**
   * One shared codec that encoding, decoding, parceling and the superclass all use.
   */
  public static final ProtoAdapter<OpenTickets> ADAPTER = new ProtoAdapter_OpenTickets();

  /**
   * Parcels the message by writing its protobuf bytes through ADAPTER.
   */
  public static final Parcelable.Creator<OpenTickets> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The three zero defaults are read only by populateDefaults; a decoded or built message keeps
   * null for an unset field.
   */
  public static final Integer DEFAULT_OPEN_TICKETS_MAX = 0;

  public static final Integer DEFAULT_TICKET_GROUPS_MAX = 0;

  public static final Integer DEFAULT_TICKET_TEMPLATES_PER_GROUP_MAX = 0;

  /**
   * The maximum number of open tickets
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer open_tickets_max;

  /**
   * The maximum number of ticket groups
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ticket_groups_max;

  /**
   * The maximum number of ticket templates per ticket group.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ticket_templates_per_group_max;

  /**
   * Same as the full constructor with no unknown fields.
   */
  public OpenTickets(Integer open_tickets_max, Integer ticket_groups_max,
      Integer ticket_templates_per_group_max) {
    this(open_tickets_max, ticket_groups_max, ticket_templates_per_group_max, ByteString.EMPTY);
  }

  public OpenTickets(Integer open_tickets_max, Integer ticket_groups_max,
      Integer ticket_templates_per_group_max, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes that unknownFields() returns
    // later.
    super(ADAPTER, unknownFields);
    this.open_tickets_max = open_tickets_max;
    this.ticket_groups_max = ticket_groups_max;
    this.ticket_templates_per_group_max = ticket_templates_per_group_max;
  }

  /**
   * Copies every value and the unknown fields, so build() on an untouched copy yields an equal
   * message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.open_tickets_max = open_tickets_max;
    builder.ticket_groups_max = ticket_groups_max;
    builder.ticket_templates_per_group_max = ticket_templates_per_group_max;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OpenTickets)) return false;
    OpenTickets o = (OpenTickets) other;
    // Unknown fields take part, so two messages with the same three limits but different unknown
    // bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(open_tickets_max, o.open_tickets_max)
        && Internal.equals(ticket_groups_max, o.ticket_groups_max)
        && Internal.equals(ticket_templates_per_group_max, o.ticket_templates_per_group_max);
  }

  @Override
  public int hashCode() {
    // The superclass field caches the hash, and 0 means not yet computed, so a hash that really is
    // 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (open_tickets_max != null ? open_tickets_max.hashCode() : 0);
      result = result * 37 + (ticket_groups_max != null ? ticket_groups_max.hashCode() : 0);
      result = result * 37 + (ticket_templates_per_group_max != null ? ticket_templates_per_group_max.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (open_tickets_max != null) builder.append(", open_tickets_max=").append(open_tickets_max);
    if (ticket_groups_max != null) builder.append(", ticket_groups_max=").append(ticket_groups_max);
    if (ticket_templates_per_group_max != null) builder.append(", ticket_templates_per_group_max=").append(ticket_templates_per_group_max);
    // Each present field adds a leading ", " and the replace swaps the first two characters for
    // the class name. With only ticket_groups_max=3 the result is
    // "OpenTickets{ticket_groups_max=3}", and with all fields null it is "OpenTickets{}".
    return builder.replace(0, 2, "OpenTickets{").append('}').toString();
  }

  /**
   * Fills each null limit with 0 and leaves any value already set. For example,
   * {open_tickets_max=5} becomes {5, 0, 0}.
   */
  @Override
  public OpenTickets populateDefaults() {
    Builder builder = null;
    if (open_tickets_max == null) {
      builder = requireBuilder(builder).open_tickets_max(DEFAULT_OPEN_TICKETS_MAX);
    }
    if (ticket_groups_max == null) {
      builder = requireBuilder(builder).ticket_groups_max(DEFAULT_TICKET_GROUPS_MAX);
    }
    if (ticket_templates_per_group_max == null) {
      builder = requireBuilder(builder).ticket_templates_per_group_max(DEFAULT_TICKET_TEMPLATES_PER_GROUP_MAX);
    }

    return builder == null ? this : builder.build();
  }

  /**
   * Every non-null field of updates replaces the matching field here, and null fields leave the
   * current value. The unknown fields of updates are dropped, while this message's own unknown
   * fields are kept. For example, {5, 2, null} overlaid with {null, 4, 1} gives {5, 4, 1}.
   */
  @Override
  public OpenTickets overlay(OpenTickets updates) {
    Builder builder = null;
    if (updates.open_tickets_max != null) {
      builder = requireBuilder(builder).open_tickets_max(updates.open_tickets_max);
    }
    if (updates.ticket_groups_max != null) {
      builder = requireBuilder(builder).ticket_groups_max(updates.ticket_groups_max);
    }
    if (updates.ticket_templates_per_group_max != null) {
      builder = requireBuilder(builder).ticket_templates_per_group_max(updates.ticket_templates_per_group_max);
    }

    return builder == null ? this : builder.build();
  }

  /**
   * Creates the copy on the first change only, so later changes reuse it and an unchanged message
   * needs no allocation.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  private static final class ProtoAdapter_OpenTickets extends ProtoAdapter<OpenTickets> {
    public ProtoAdapter_OpenTickets() {
      super(FieldEncoding.LENGTH_DELIMITED, OpenTickets.class);
    }

    @Override
    public int encodedSize(OpenTickets value) {
      // A null field adds nothing. A set field costs one key byte plus its varint, so
      // open_tickets_max=5 adds 2 bytes. A negative int32 takes 10 varint bytes, so -1 adds 11.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.open_tickets_max)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.ticket_groups_max)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.ticket_templates_per_group_max)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OpenTickets value) throws IOException {
      // Writes tags in ascending order, then appends the unknown bytes unchanged, so a message
      // decoded from newer data re-encodes those fields.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.open_tickets_max);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ticket_groups_max);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ticket_templates_per_group_max);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OpenTickets decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag appears twice, the setter
      // overwrites the value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.open_tickets_max(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 2: {
            builder.ticket_groups_max(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 3: {
            builder.ticket_templates_per_group_max(ProtoAdapter.INT32.decode(reader));
            break;
          }
          default: {
            // Unrecognised tags are read and buffered rather than skipped, so they survive
            // re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must follow the loop, since the token from beginMessage closes this message and yields the
      // buffered unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * No field is marked for redaction, so only the unknown fields are removed and the three
     * limits stay as they are.
     */
    @Override
    public OpenTickets redact(OpenTickets value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder with public fields. Setters return this for chaining, and nothing is checked,
   * so any field may stay null.
   */
  public static final class Builder extends Message.Builder<OpenTickets, Builder> {
    public Integer open_tickets_max;

    public Integer ticket_groups_max;

    public Integer ticket_templates_per_group_max;

    public Builder open_tickets_max(Integer open_tickets_max) {
      this.open_tickets_max = open_tickets_max;
      return this;
    }

    public Builder ticket_groups_max(Integer ticket_groups_max) {
      this.ticket_groups_max = ticket_groups_max;
      return this;
    }

    public Builder ticket_templates_per_group_max(Integer ticket_templates_per_group_max) {
      this.ticket_templates_per_group_max = ticket_templates_per_group_max;
      return this;
    }

    @Override
    public OpenTickets build() {
      // Passes along the unknown fields added through addUnknownFields.
      return new OpenTickets(open_tickets_max, ticket_groups_max, ticket_templates_per_group_max, super.buildUnknownFields());
    }
  }
}
