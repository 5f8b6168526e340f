/*
 * Maps each buyer-link state to the number sent on the wire and back again. It also exposes a Wire
 * adapter that encodes a constant as its number and decodes a number through fromValue.
 */
package com.squareup.protos.clientnotifier.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Where a transaction's buyer link stands: no buyer has linked yet (NOT_RECEIVED), or one has
 * (READY).
 */
public enum PushPaymentStatusState implements WireEnum {
  UNKNOWN_STATE(0),
  NOT_RECEIVED(1),
  READY(2);

  public static final ProtoAdapter<PushPaymentStatusState> ADAPTER = new ProtoAdapter_PushPaymentStatusState();

  private final int value;

  PushPaymentStatusState(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static PushPaymentStatusState fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN_STATE;
      case 1: return NOT_RECEIVED;
      case 2: return READY;
      // Any number outside 0 to 2, such as 3, gives null, which the adapter below turns into a
      // decode failure rather than a constant.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_PushPaymentStatusState extends EnumAdapter<PushPaymentStatusState> {
    ProtoAdapter_PushPaymentStatusState() {
      super(PushPaymentStatusState.class, Syntax.PROTO_2, null);
    }

    @Override
    protected PushPaymentStatusState fromValue(int value) {
      return PushPaymentStatusState.fromValue(value);
    }
  }
}
