/*
 * Maps four constants to wire numbers 1 to 4 and back. A nested EnumAdapter declared with proto2
 * syntax reads and writes them.
 */
package com.squareup.protos.messageservice.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/** What the merchant did with a message unit. */
public enum Action implements WireEnum {
  VIEW(1),
  OPEN(2),
  CLICK(3),
  DISMISS(4);

  public static final ProtoAdapter<Action> ADAPTER = new ProtoAdapter_Action();

  private final int value;

  Action(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static Action fromValue(int value) {
    // 0 and any number above 4 give null. ADAPTER's decode then reports the number as not found,
    // and BulkTrackEngagementRequest keeps it as an unknown field.
    switch (value) {
      case 1: return VIEW;
      case 2: return OPEN;
      case 3: return CLICK;
      case 4: return DISMISS;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Action extends EnumAdapter<Action> {
    ProtoAdapter_Action() {
      super(Action.class, Syntax.PROTO_2, null);
    }

    @Override
    protected Action fromValue(int value) {
      return Action.fromValue(value);
    }
  }
}
