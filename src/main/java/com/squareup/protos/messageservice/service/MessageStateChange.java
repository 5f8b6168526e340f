/*
 * Lists the ways a tracked engagement can change read state, each with the number it carries on
 * the wire; the only constant is NO_CHANGE, with value 1. fromValue maps a number back to its
 * constant, and ADAPTER uses it when decoding.
 */
package com.squareup.protos.messageservice.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/** How a tracked engagement changes the message units' read state. */
public enum MessageStateChange implements WireEnum {
  NO_CHANGE(1);

  public static final ProtoAdapter<MessageStateChange> ADAPTER = new ProtoAdapter_MessageStateChange();

  private final int value;

  MessageStateChange(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static MessageStateChange fromValue(int value) {
    // Any value but 1, including 0, gives null; the enum adapter then reports the number as an
    // unknown constant instead of returning null.
    switch (value) {
      case 1: return NO_CHANGE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_MessageStateChange extends EnumAdapter<MessageStateChange> {
    ProtoAdapter_MessageStateChange() {
      super(MessageStateChange.class, Syntax.PROTO_2, null);
    }

    @Override
    protected MessageStateChange fromValue(int value) {
      return MessageStateChange.fromValue(value);
    }
  }
}
