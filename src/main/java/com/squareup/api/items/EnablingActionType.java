/*
 * A protobuf enum with ENABLE as 0 and DISABLE as 1, plus a Wire adapter that turns wire numbers
 * back into constants through fromValue.
 */
package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;


/** What a tax rule does to the taxes it names. */
public enum EnablingActionType implements WireEnum {
  ENABLE(0),

  DISABLE(1);

  public static final ProtoAdapter<EnablingActionType> ADAPTER = new ProtoAdapter_EnablingActionType();

  private final int value;

  EnablingActionType(int value) {
    this.value = value;
  }

  /** Return the constant for {@code value} or null. */
  public static EnablingActionType fromValue(int value) {
    // Any number other than 0 or 1 yields null. The adapter returns whatever this method gives, so
    // a new constant must be added here as well.
    switch (value) {
      case 0: return ENABLE;
      case 1: return DISABLE;
      default: return null;
    }
  }

  @Override public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_EnablingActionType extends EnumAdapter<EnablingActionType> {
    ProtoAdapter_EnablingActionType() {
      super(EnablingActionType.class, Syntax.PROTO_2, null);
    }

    @Override protected EnablingActionType fromValue(int value) {
      return EnablingActionType.fromValue(value);
    }
  }
}
