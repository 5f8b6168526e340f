/*
 * Holds an immutable ticket-group record with an id, a name, an Integer ordinal and a
 * NamingMethod, encoded and decoded by Wire through ADAPTER using tags 1 to 4. It is made through
 * a constructor or a Builder, and newBuilder() copies it back into a Builder together with its
 * unknown fields. equals and hashCode cover all four fields plus the unknown fields. The nested
 * NamingMethod enum maps its two constants to wire numbers 0 and 1 and back.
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
 * A group of predefined open tickets.
 */
public final class TicketGroup extends Message<TicketGroup, TicketGroup.Builder> {
  public static final ProtoAdapter<TicketGroup> ADAPTER = ProtoAdapter.newMessageAdapter(TicketGroup.class);

  private static final long serialVersionUID = 0L;

  /**
   * Exposed for callers only. naming_method stays null when unset, so readers must handle null
   * instead of expecting MANUAL.
   */
  public static final TicketGroup.NamingMethod DEFAULT_NAMING_METHOD = TicketGroup.NamingMethod.MANUAL;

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
   * Encoded as a protobuf int32, where a negative ordinal is sign-extended and takes ten bytes on
   * the wire. A null ordinal means the field is absent.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ordinal;

  @WireField(
      tag = 4,
      adapter = "com.squareup.api.items.TicketGroup$NamingMethod#ADAPTER"
  )
  public final TicketGroup.NamingMethod naming_method;

  public TicketGroup(String id, String name, Integer ordinal, TicketGroup.NamingMethod naming_method) {
    this(id, name, ordinal, naming_method, ByteString.EMPTY);
  }

  public TicketGroup(String id, String name, Integer ordinal, TicketGroup.NamingMethod naming_method, ByteString unknownFields) {
    // unknownFields keeps tags this class does not declare, so they are written back out when the
    // message is re-encoded.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.ordinal = ordinal;
    this.naming_method = naming_method;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.ordinal = ordinal;
    builder.naming_method = naming_method;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TicketGroup)) return false;
    TicketGroup o = (TicketGroup) other;
    // Integer ordinals compare by value through Internal.equals, so two separately boxed 7s are
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(ordinal, o.ordinal)
        && Internal.equals(naming_method, o.naming_method);
  }

  @Override public int hashCode() {
    // Example: with unknown-field hash u and only ordinal 3 set (Integer hash 3), the steps give
    // u*37^3 + 3, then a multiply by 37 for naming_method, so the result is u*37^4 + 111.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
      result = result * 37 + (naming_method != null ? naming_method.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Setters accept null and return this, and build() never requires any field, so an empty
   * TicketGroup is allowed.
   */
  public static final class Builder extends Message.Builder<TicketGroup, Builder> {
    public String id;

    public String name;

    public Integer ordinal;

    public TicketGroup.NamingMethod naming_method;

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

    public Builder naming_method(TicketGroup.NamingMethod naming_method) {
      this.naming_method = naming_method;
      return this;
    }

    @Override public TicketGroup build() {
      return new TicketGroup(id, name, ordinal, naming_method, super.buildUnknownFields());
    }
  }

  /**
   * Wire numbers come from the constructor argument, not from declaration order, so changing a
   * number breaks reading data encoded earlier.
   */
  public enum NamingMethod implements WireEnum {
    MANUAL(0),

    AUTOMATIC_NUMBERING(1);

    public static final ProtoAdapter<NamingMethod> ADAPTER = new ProtoAdapter_NamingMethod();

    private final int value;

    NamingMethod(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static NamingMethod fromValue(int value) {
      // Only 0 and 1 map to constants. For example, 2 returns null, which the EnumAdapter takes to
      // mean no matching constant.
      switch (value) {
        case 0: return MANUAL;
        case 1: return AUTOMATIC_NUMBERING;
        default: return null;
      }
    }

    @Override public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_NamingMethod extends EnumAdapter<NamingMethod> {
      ProtoAdapter_NamingMethod() {
        super(NamingMethod.class, Syntax.PROTO_2, null);
      }

      /**
       * Delegates to the static fromValue, so number-to-constant mapping lives in one switch.
       */
      @Override protected NamingMethod fromValue(int value) {
        return NamingMethod.fromValue(value);
      }
    }
  }
}
