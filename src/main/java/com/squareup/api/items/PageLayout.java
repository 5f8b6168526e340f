package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * How a favorites page lays out its tiles. Pages with no layout are the tablets' grids.
 */
public enum PageLayout implements WireEnum {
  /** Image tiles two wide and ten high: the phones' pages. */
  IMAGE_TILES_2X10(1),

  /** Text tiles three wide and nine high: the tablets' text tile mode. */
  TEXT_TILES_3X9(2);

  public static final ProtoAdapter<PageLayout> ADAPTER = new ProtoAdapter_PageLayout();

  private final int value;

  PageLayout(int value) {
    this.value = value;
  }

  /** Return the constant for {@code value} or null. */
  public static PageLayout fromValue(int value) {
    switch (value) {
      case 1: return IMAGE_TILES_2X10;
      case 2: return TEXT_TILES_3X9;
      default: return null;
    }
  }

  @Override public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_PageLayout extends EnumAdapter<PageLayout> {
    ProtoAdapter_PageLayout() {
      super(PageLayout.class, Syntax.PROTO_2, null);
    }

    @Override protected PageLayout fromValue(int value) {
      return PageLayout.fromValue(value);
    }
  }
}
