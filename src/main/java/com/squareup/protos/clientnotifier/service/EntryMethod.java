package com.squareup.protos.clientnotifier.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * How the buyer reached a payment from the buyer's payment app: by scanning the code the seller showed, or through a
 * link sent to the buyer. Values are numbered in the order given, nothing else is known of them.
 */
public enum EntryMethod implements WireEnum {
  UNKNOWN_ENTRY_METHOD(0),
  QR_CODE(1),
  BUYER_LINK(2);

  public static final ProtoAdapter<EntryMethod> ADAPTER = new ProtoAdapter_EntryMethod();

  private final int value;

  EntryMethod(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static EntryMethod fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN_ENTRY_METHOD;
      case 1: return QR_CODE;
      case 2: return BUYER_LINK;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_EntryMethod extends EnumAdapter<EntryMethod> {
    ProtoAdapter_EntryMethod() {
      super(EntryMethod.class, Syntax.PROTO_2, null);
    }

    @Override
    protected EntryMethod fromValue(int value) {
      return EntryMethod.fromValue(value);
    }
  }
}
