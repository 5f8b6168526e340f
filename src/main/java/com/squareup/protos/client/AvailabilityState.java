/*
 * Maps the two availability states to their wire numbers, AVAILABLE = 1 and SOLD_OUT = 2, and
 * exposes an EnumAdapter that turns numbers back into constants through fromValue.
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

/** Whether a variation can be sold. */
public enum AvailabilityState implements WireEnum {
  AVAILABLE(1),
  SOLD_OUT(2);

  public static final ProtoAdapter<AvailabilityState> ADAPTER = new ProtoAdapter_AvailabilityState();

  private final int value;

  AvailabilityState(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static AvailabilityState fromValue(int value) {
    // Numbers other than 1 and 2 give null. For example, 3 yields null, and the adapter then
    // raises EnumConstantNotFoundException instead of returning a constant.
    switch (value) {
      case 1: return AVAILABLE;
      case 2: return SOLD_OUT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_AvailabilityState extends EnumAdapter<AvailabilityState> {
    ProtoAdapter_AvailabilityState() {
      super(AvailabilityState.class, Syntax.PROTO_2, null);
    }

    @Override
    protected AvailabilityState fromValue(int value) {
      // Every number-to-constant lookup in the adapter is passed on to the public fromValue, so
      // the two always agree.
      return AvailabilityState.fromValue(value);
    }
  }
}
