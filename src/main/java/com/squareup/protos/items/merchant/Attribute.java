/*
 * Carries one attribute value of a catalog object as four optional fields, any of which may be
 * null. Encoding and decoding go through a reflective adapter built from the class and its
 * @WireField annotations, so the tags and adapters named there are the wire format. Messages come
 * either from the constructors or from the Builder, whose build() passes the collected fields and
 * unknown fields to the full constructor.
 */
package com.squareup.protos.items.merchant;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/**
 * One value of a catalog object: the definition it is for, the unit it applies to (none for
 * every unit) and the value, as a string or an integer.
 */
public final class Attribute extends Message<Attribute, Attribute.Builder> {
  public static final ProtoAdapter<Attribute> ADAPTER = ProtoAdapter.newMessageAdapter(Attribute.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String definition_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String string_value;

  /**
   * A 64-bit value kept as a boxed Long so that null can mean not set.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long int_value;

  public Attribute(String definition_token, String unit_token, String string_value, Long int_value) {
    this(definition_token, unit_token, string_value, int_value, ByteString.EMPTY);
  }

  /**
   * Nothing here checks that only one of string_value and int_value is set; both, one or neither
   * are stored as given.
   */
  public Attribute(String definition_token, String unit_token, String string_value, Long int_value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.definition_token = definition_token;
    this.unit_token = unit_token;
    this.string_value = string_value;
    this.int_value = int_value;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.definition_token = definition_token;
    builder.unit_token = unit_token;
    builder.string_value = string_value;
    builder.int_value = int_value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Attribute)) return false;
    Attribute o = (Attribute) other;
    // Each field goes through Internal.equals, which accepts nulls on either side; unknown fields
    // are compared too, so equal field values alone are not enough.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(definition_token, o.definition_token)
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(string_value, o.string_value)
        && Internal.equals(int_value, o.int_value);
  }

  @Override public int hashCode() {
    // Caches the result in the base class's hashCode field, using zero as not computed; each null
    // field adds 0 before the next multiply by 37. Example: with int_value 7 the last step is
    // previous * 37 + 7, since a Long's hash is its own value when it fits in 32 bits.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (definition_token != null ? definition_token.hashCode() : 0);
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (string_value != null ? string_value.hashCode() : 0);
      result = result * 37 + (int_value != null ? int_value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Attribute, Builder> {
    public String definition_token;
    public String unit_token;
    public String string_value;
    public Long int_value;

    public Builder() {
    }

    public Builder definition_token(String definition_token) {
      this.definition_token = definition_token;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder string_value(String string_value) {
      this.string_value = string_value;
      return this;
    }

    public Builder int_value(Long int_value) {
      this.int_value = int_value;
      return this;
    }

    /**
     * Gathers any unknown fields added to the builder and passes them, with the four values, to
     * the full constructor.
     */
    @Override public Attribute build() {
      return new Attribute(definition_token, unit_token, string_value, int_value, super.buildUnknownFields());
    }
  }
}
