/*
 * Lists four tender states with wire numbers 0 to 3, and maps numbers back to constants through
 * fromValue, which the nested adapter also calls.
 */
package com.squareup.protos.client.paper_signature;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/** The state of a tender in the legacy paper signature flow. */
public enum TenderState implements WireEnum {
  UNKNOWN_STATE(0),
  AWAITING_MERCHANT_TIP(1),
  SETTLED(2),
  VOIDED(3);

  public static final ProtoAdapter<TenderState> ADAPTER = new ProtoAdapter_TenderState();

  private final int value;

  TenderState(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static TenderState fromValue(int value) {
    // Unknown numbers give null: fromValue(1) is AWAITING_MERCHANT_TIP, while fromValue(4) is
    // null.
    switch (value) {
      case 0: return UNKNOWN_STATE;
      case 1: return AWAITING_MERCHANT_TIP;
      case 2: return SETTLED;
      case 3: return VOIDED;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // Returns the number given to the constructor, which is the value the adapter writes for this
    // constant.
    return value;
  }

  private static final class ProtoAdapter_TenderState extends EnumAdapter<TenderState> {
    ProtoAdapter_TenderState() {
      super(TenderState.class, Syntax.PROTO_2, null);
    }

    @Override
    protected TenderState fromValue(int value) {
      return TenderState.fromValue(value);
    }
  }
}
