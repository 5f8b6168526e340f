/*
 * Wire enum of reader models, used by the asset and report requests. Each constant is bound to the
 * number that is sent on the wire in its place.
 */
package com.squareup.protos.client.tarkin;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * The kind of card reader a firmware request is made for.
 */
public enum ReaderType implements WireEnum {
  UNKNOWN(0),
  R4(1),
  R6(2),
  R12(3),
  X2(4),
  T2(5),
  R12C(6),
  R12D(7),
  X2B(8),
  T2B(9),
  MCR(10);

  public static final ProtoAdapter<ReaderType> ADAPTER = new EnumAdapter<ReaderType>(ReaderType.class) {
    @Override protected ReaderType fromValue(int value) {
      return ReaderType.fromValue(value);
    }
  };

  private final int value;

  ReaderType(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static ReaderType fromValue(int value) {
    // Linear scan over values(). Here the numbers follow declaration order, so fromValue(7)
    // returns R12D, and fromValue(11), one past MCR, returns null.
    for (ReaderType c : values()) {
      if (c.value == value) return c;
    }
    return null;
  }

  @Override public int getValue() {
    return value;
  }
}
