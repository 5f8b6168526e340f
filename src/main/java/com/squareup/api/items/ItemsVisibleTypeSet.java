package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Which catalog object types a sync session sees. The project's own enum: only its default,
 * LEGACY, is named by the app, and its number is the project's.
 */
public enum ItemsVisibleTypeSet implements WireEnum {
  LEGACY(0);

  public static final ProtoAdapter<ItemsVisibleTypeSet> ADAPTER = new ProtoAdapter_ItemsVisibleTypeSet();

  private final int value;

  ItemsVisibleTypeSet(int value) {
    this.value = value;
  }

  /** Return the constant for {@code value} or null. */
  public static ItemsVisibleTypeSet fromValue(int value) {
    switch (value) {
      case 0: return LEGACY;
      default: return null;
    }
  }

  @Override public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ItemsVisibleTypeSet extends EnumAdapter<ItemsVisibleTypeSet> {
    ProtoAdapter_ItemsVisibleTypeSet() {
      super(ItemsVisibleTypeSet.class, Syntax.PROTO_2, null);
    }

    @Override protected ItemsVisibleTypeSet fromValue(int value) {
      return ItemsVisibleTypeSet.fromValue(value);
    }
  }
}
