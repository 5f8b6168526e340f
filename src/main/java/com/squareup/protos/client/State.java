/*
 * Defines a wire enum with one constant, IN_STOCK, numbered 1, and the adapter that maps the
 * protobuf integer to and from that constant.
 */
package com.squareup.protos.client;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/** The stock state an inventory count is in. */
public enum State implements WireEnum {
  IN_STOCK(1);

  public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

  /**
   * This is the number written to and read from the wire, and getValue returns it.
   */
  private final int value;

  State(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static State fromValue(int value) {
    // Every number but 1, including 0, returns null. While decoding, EnumAdapter turns that null
    // into an EnumConstantNotFoundException.
    switch (value) {
      case 1: return IN_STOCK;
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
