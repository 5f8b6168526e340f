/*
 * Maps the wire integers 0, 1 and 2 to Commenter constants and back, with an EnumAdapter that
 * decodes through fromValue.
 */
package com.squareup.protos.client.dialogue;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Who wrote a comment.
 */
public enum Commenter implements WireEnum {
  UNKNOWN_COMMENTER(0),

  BUYER(1),

  MERCHANT(2);

  public static final ProtoAdapter<Commenter> ADAPTER = new ProtoAdapter_Commenter();

  private final int value;

  Commenter(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Commenter fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN_COMMENTER;
      case 1: return BUYER;
      case 2: return MERCHANT;
      // Any other integer yields null; Comment's decoder catches the resulting
      // EnumConstantNotFoundException and keeps the raw number as an unknown field.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Commenter extends EnumAdapter<Commenter> {
    ProtoAdapter_Commenter() {
      super(Commenter.class);
    }

    @Override
    protected Commenter fromValue(int value) {
      return Commenter.fromValue(value);
    }
  }
}
