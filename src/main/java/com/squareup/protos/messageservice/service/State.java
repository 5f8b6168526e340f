/*
 * Names the two read states of a message unit, UNREAD as 1 and READ as 2, and maps those numbers
 * back to constants for ADAPTER. MessageUnit decodes and encodes its state field through this
 * adapter.
 */
package com.squareup.protos.messageservice.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/** Whether the merchant has seen a message unit. */
public enum State implements WireEnum {
  UNREAD(1),
  READ(2);

  public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

  private final int value;

  State(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static State fromValue(int value) {
    // 0 and any number other than 1 or 2 give null, and the adapter then throws the
    // unknown-constant exception that MessageUnit's decoder catches.
    switch (value) {
      case 1: return UNREAD;
      case 2: return READ;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_State extends EnumAdapter<State> {
    ProtoAdapter_State() {
      super(State.class, Syntax.PROTO_2, null);
    }

    @Override
    protected State fromValue(int value) {
      return State.fromValue(value);
    }
  }
}
