package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/** Which objects of a set configuration a tax rule covers: those listed, all but those listed, or all. */
public enum ObjectFilter implements WireEnum {
  INCLUDE(0),

  EXCLUDE(1),

  ALL(2);

  public static final ProtoAdapter<ObjectFilter> ADAPTER = new ProtoAdapter_ObjectFilter();

  private final int value;

  ObjectFilter(int value) {
    this.value = value;
  }

  /** Return the constant for {@code value} or null. */
  public static ObjectFilter fromValue(int value) {
    switch (value) {
      case 0: return INCLUDE;
      case 1: return EXCLUDE;
      case 2: return ALL;
      default: return null;
    }
  }

  @Override public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ObjectFilter extends EnumAdapter<ObjectFilter> {
    ProtoAdapter_ObjectFilter() {
      super(ObjectFilter.class, Syntax.PROTO_2, null);
    }

    @Override protected ObjectFilter fromValue(int value) {
      return ObjectFilter.fromValue(value);
    }
  }
}
