/*
 * Maps the dispute action states to their protobuf numbers 1 to 5 and back, and ADAPTER lets Wire
 * encode and decode fields of this type.
 */
package com.squareup.protos.client.cbms;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** What the seller can do about a dispute now: answer it, view what was sent, or nothing. */
public enum ActionableStatus implements WireEnum {
  ACTIONABLE(1),
  VIEWABLE(2),
  NOT_ACTIONABLE(3),
  NO_ACTION_DISPUTED_AMOUNT_TOO_LOW(4),
  NO_ACTION_REFUNDED(5);

  public static final ProtoAdapter<ActionableStatus> ADAPTER = new ProtoAdapter_ActionableStatus();

  private final int value;

  ActionableStatus(int value) {
    this.value = value;
  }

  /**
   * Any number other than 1 to 5, such as 0 or 6, yields null, so callers must handle a missing
   * constant.
   */
  public static ActionableStatus fromValue(int value) {
    switch (value) {
      case 1: return ACTIONABLE;
      case 2: return VIEWABLE;
      case 3: return NOT_ACTIONABLE;
      case 4: return NO_ACTION_DISPUTED_AMOUNT_TOO_LOW;
      case 5: return NO_ACTION_REFUNDED;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ActionableStatus extends EnumAdapter<ActionableStatus> {
    ProtoAdapter_ActionableStatus() {
      super(ActionableStatus.class);
    }

    @Override
    protected ActionableStatus fromValue(int value) {
      // Delegating keeps adapter decoding and direct lookups in agreement.
      return ActionableStatus.fromValue(value);
    }
  }
}
