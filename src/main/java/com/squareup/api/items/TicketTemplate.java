/*
 * Holds one predefined ticket as an immutable Wire protobuf message with four optional fields,
 * tagged 1 to 4, which ADAPTER encodes and decodes from the @WireField annotations. To change a
 * message, call newBuilder(), which copies every field and the unknown-field bytes into a mutable
 * Builder, then build(), which makes a new instance. Because the unknown-field bytes are carried
 * along, tags this code doesn't know survive a decode, modify and encode round trip. equals and
 * hashCode cover the same four fields plus those bytes.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * A predefined open ticket of a ticket group.
 */
public final class TicketTemplate extends Message<TicketTemplate, TicketTemplate.Builder> {
  public static final ProtoAdapter<TicketTemplate> ADAPTER = ProtoAdapter.newMessageAdapter(TicketTemplate.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * Boxed so that an absent ordinal (null) differs from an explicit 0; nothing here supplies a
   * default.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  /**
   * Refers to the group by its sync object id rather than nesting the group, and is encoded with
   * ObjectId's own adapter.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER"
  )
  public final com.squareup.api.sync.ObjectId ticket_group;

  public TicketTemplate(String id, String name, Integer ordinal, com.squareup.api.sync.ObjectId ticket_group) {
    this(id, name, ordinal, ticket_group, ByteString.EMPTY);
  }

  /**
   * unknownFields carries the bytes of any tags outside 1 to 4; the shorter constructor passes
   * ByteString.EMPTY.
   */
  public TicketTemplate(String id, String name, Integer ordinal, com.squareup.api.sync.ObjectId ticket_group, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.ordinal = ordinal;
    this.ticket_group = ticket_group;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.ordinal = ordinal;
    builder.ticket_group = ticket_group;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TicketTemplate)) return false;
    TicketTemplate o = (TicketTemplate) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(ticket_group, o.ticket_group);
  }

  /**
   * Caches the value in the inherited hashCode field, where 0 means not yet computed. Each null
   * field adds 0, so with all four fields null the result is the unknown-fields hash multiplied by
   * 37 four times.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (ticket_group != null ? ticket_group.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TicketTemplate, Builder> {
    public String id;

    public String name;

    public Integer ordinal;

    public com.squareup.api.sync.ObjectId ticket_group;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder ticket_group(com.squareup.api.sync.ObjectId ticket_group) {
      this.ticket_group = ticket_group;
      return this;
    }

    /**
     * Fields still null stay null in the message; no field is required.
     */
    @Override public TicketTemplate build() {
      return new TicketTemplate(id, name, ordinal, ticket_group, super.buildUnknownFields());
    }
  }
}
