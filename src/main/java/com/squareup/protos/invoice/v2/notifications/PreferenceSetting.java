/*
 * Lists the subscription choices for one channel as protobuf enum numbers 0 to 2. It also supplies
 * the adapter that the message classes use to read and write these numbers.
 */
package com.squareup.protos.invoice.v2.notifications;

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
import okio.ByteString;

/** Whether the merchant gets one kind of notification by one channel. */
public enum PreferenceSetting implements WireEnum {
  /**
   * Number 0 is a named constant here, so a zero on the wire decodes to DO_NOT_USE rather than
   * failing.
   */
  DO_NOT_USE(0),
  SUBSCRIBED(1),
  UNSUBSCRIBED(2);

  public static final ProtoAdapter<PreferenceSetting> ADAPTER = new ProtoAdapter_PreferenceSetting();

  private final int value;

  PreferenceSetting(int value) {
    this.value = value;
  }

  /** Return the constant for {@code value} or null. */
  public static PreferenceSetting fromValue(int value) {
    switch (value) {
      case 0: return DO_NOT_USE;
      case 1: return SUBSCRIBED;
      case 2: return UNSUBSCRIBED;
      // Any other number yields null, which the adapter reports with
      // EnumConstantNotFoundException; the message decoders catch that exception.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_PreferenceSetting extends EnumAdapter<PreferenceSetting> {
    ProtoAdapter_PreferenceSetting() {
      super(PreferenceSetting.class, Syntax.PROTO_2, null);
    }

    @Override
    protected PreferenceSetting fromValue(int value) {
      return PreferenceSetting.fromValue(value);
    }
  }
}
