/*
 * Holds one modifier list as an immutable Wire protocol-buffer message with five optional fields,
 * plus any unrecognized wire fields kept as raw bytes. Encoding and decoding go through ADAPTER,
 * which reads the @WireField tags and adapter names on the fields. The nested SelectionType enum
 * is written as its integer through its own adapter. To change a value, copy an instance into a
 * Builder with newBuilder(), set fields on it, and call build() to get a new message.
 */
package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * A set of modifiers offered on items.
 */
public final class ItemModifierList extends Message<ItemModifierList, ItemModifierList.Builder> {
  public static final ProtoAdapter<ItemModifierList> ADAPTER = ProtoAdapter.newMessageAdapter(ItemModifierList.class);

  private static final long serialVersionUID = 0L;

  /**
   * A reference value only: the constructors never substitute it, so an unset selection_type stays
   * null and readers must fall back to this constant themselves.
   */
  public static final ItemModifierList.SelectionType DEFAULT_SELECTION_TYPE = ItemModifierList.SelectionType.SINGLE;

  /**
   * Likewise only a reference value, because is_conversational is left null when it is not set.
   */
  public static final Boolean DEFAULT_IS_CONVERSATIONAL = false;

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

  @WireField(
      tag = 3,
      adapter = "com.squareup.api.items.ItemModifierList$SelectionType#ADAPTER"
  )
  public final ItemModifierList.SelectionType selection_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_conversational;

  public ItemModifierList(String id, String name, ItemModifierList.SelectionType selection_type, Integer ordinal, Boolean is_conversational) {
    // Starts with no unknown fields, so a message built here encodes only the five known fields.
    this(id, name, selection_type, ordinal, is_conversational, ByteString.EMPTY);
  }

  public ItemModifierList(String id, String name, ItemModifierList.SelectionType selection_type, Integer ordinal, Boolean is_conversational, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown bytes, and every field value is stored as
    // given, null included, with no validation.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.selection_type = selection_type;
    this.ordinal = ordinal;
    this.is_conversational = is_conversational;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.selection_type = selection_type;
    builder.ordinal = ordinal;
    builder.is_conversational = is_conversational;
    // Carries the unrecognized fields over so that a rebuilt message still writes them back out.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemModifierList)) return false;
    ItemModifierList o = (ItemModifierList) other;
    // Fields compare null-safely, so two messages that both leave a field null are equal on it.
    // Unknown fields count too, so messages decoded from different extra bytes differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(selection_type, o.selection_type)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(is_conversational, o.is_conversational);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field, with zero meaning not yet computed. A
    // hash that really is zero is therefore recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, in the
      // same field order as equals.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (selection_type != null ? selection_type.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (is_conversational != null ? is_conversational.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ItemModifierList, Builder> {
    public String id;

    public String name;

    public ItemModifierList.SelectionType selection_type;

    public Integer ordinal;

    public Boolean is_conversational;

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

    public Builder selection_type(ItemModifierList.SelectionType selection_type) {
      this.selection_type = selection_type;
      return this;
    }

    public Builder ordinal(Integer ordinal) {
      this.ordinal = ordinal;
      return this;
    }

    public Builder is_conversational(Boolean is_conversational) {
      this.is_conversational = is_conversational;
      return this;
    }

    @Override public ItemModifierList build() {
      // Unset builder fields pass through as null, and buildUnknownFields() supplies any unknown
      // fields gathered on the builder.
      return new ItemModifierList(id, name, selection_type, ordinal, is_conversational, super.buildUnknownFields());
    }
  }

  /**
   * Each constant carries the integer that is written on the wire for it.
   */
  public enum SelectionType implements WireEnum {
    SINGLE(0),

    MULTIPLE(1);

    public static final ProtoAdapter<SelectionType> ADAPTER = new ProtoAdapter_SelectionType();

    private final int value;

    SelectionType(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static SelectionType fromValue(int value) {
      // Maps a wire number back to its constant. Any other number, such as 2, gives null rather
      // than an exception.
      switch (value) {
        case 0: return SINGLE;
        case 1: return MULTIPLE;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_SelectionType extends EnumAdapter<SelectionType> {
      ProtoAdapter_SelectionType() {
        // Decodes by number under proto2 rules, delegating the lookup to fromValue below.
        super(SelectionType.class, Syntax.PROTO_2, null);
      }

      @Override protected SelectionType fromValue(int value) {
        return SelectionType.fromValue(value);
      }
    }
  }
}
