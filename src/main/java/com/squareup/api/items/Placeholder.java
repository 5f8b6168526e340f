/*
 * Describes a placeholder tile by id, name and kind as an immutable Wire message, with a nested
 * enum for the kinds. The builder and newBuilder pass the three fields and any unknown fields back
 * and forth. Equality and the cached hash cover all of them. The enum ties each kind to a fixed
 * wire number, and its adapter turns decoded numbers back into constants through fromValue.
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
 * A tile that stands for a set of objects, such as all items.
 */
public final class Placeholder extends Message<Placeholder, Placeholder.Builder> {
  public static final ProtoAdapter<Placeholder> ADAPTER = ProtoAdapter.newMessageAdapter(Placeholder.class);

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
   * The adapter string names the nested enum with a dollar sign, the binary-name form Java uses
   * for nested classes, so renaming or moving PlaceholderType means changing this string as well.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.api.items.Placeholder$PlaceholderType#ADAPTER"
  )
  public final Placeholder.PlaceholderType placeholder_type;

  /**
   * Builds a placeholder with no unknown fields by passing an empty set to the four-argument
   * constructor.
   */
  public Placeholder(String id, String name, Placeholder.PlaceholderType placeholder_type) {
    this(id, name, placeholder_type, ByteString.EMPTY);
  }

  public Placeholder(String id, String name, Placeholder.PlaceholderType placeholder_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.placeholder_type = placeholder_type;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.placeholder_type = placeholder_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Placeholder)) return false;
    Placeholder o = (Placeholder) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(placeholder_type, o.placeholder_type);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (placeholder_type != null ? placeholder_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Placeholder, Builder> {
    public String id;

    public String name;

    public Placeholder.PlaceholderType placeholder_type;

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

    public Builder placeholder_type(Placeholder.PlaceholderType placeholder_type) {
      this.placeholder_type = placeholder_type;
      return this;
    }

    @Override public Placeholder build() {
      return new Placeholder(id, name, placeholder_type, super.buildUnknownFields());
    }
  }

  /**
   * Each constant carries an explicit wire number from 0 to 3, and getValue returns that number
   * rather than the ordinal. Reordering the declarations therefore leaves the encoding unchanged,
   * while changing a number does not.
   */
  public enum PlaceholderType implements WireEnum {
    ALL_ITEMS(0),

    DISCOUNTS_CATEGORY(1),

    GIFT_CARDS_CATEGORY(2),

    REWARDS_FINDER(3);

    public static final ProtoAdapter<PlaceholderType> ADAPTER = new ProtoAdapter_PlaceholderType();

    private final int value;

    PlaceholderType(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static PlaceholderType fromValue(int value) {
      // Only 0 through 3 have constants; any other number, such as 4, gives null, which callers of
      // this method have to expect.
      switch (value) {
        case 0: return ALL_ITEMS;
        case 1: return DISCOUNTS_CATEGORY;
        case 2: return GIFT_CARDS_CATEGORY;
        case 3: return REWARDS_FINDER;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    /**
     * Decoding goes through fromValue, so a new constant needs both a declaration and a case in
     * that switch before it can be decoded.
     */
    private static final class ProtoAdapter_PlaceholderType extends EnumAdapter<PlaceholderType> {
      ProtoAdapter_PlaceholderType() {
        super(PlaceholderType.class, Syntax.PROTO_2, null);
      }

      @Override protected PlaceholderType fromValue(int value) {
        return PlaceholderType.fromValue(value);
      }
    }
  }
}
