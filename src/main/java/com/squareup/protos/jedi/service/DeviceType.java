/*
 * Gives the two device types their wire numbers and a Wire adapter that maps a decoded number back
 * to a constant through fromValue.
 */
package com.squareup.protos.jedi.service;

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
import java.util.Map;
import okio.ByteString;

/** The kind of device a help session runs on. */
public enum DeviceType implements WireEnum {
  PHONE(1),
  TABLET(2);

  public static final ProtoAdapter<DeviceType> ADAPTER = new ProtoAdapter_DeviceType();

  private final int value;

  DeviceType(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static DeviceType fromValue(int value) {
    // Only 1 and 2 are known; 0, negatives or a number a newer peer adds return null, which the
    // adapter treats as unknown.
    switch (value) {
      case 1: return PHONE;
      case 2: return TABLET;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_DeviceType extends EnumAdapter<DeviceType> {
    ProtoAdapter_DeviceType() {
      // No identity constant is passed, so under proto2 rules no constant is treated as a default
      // that can be left off the wire.
      super(DeviceType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected DeviceType fromValue(int value) {
      return DeviceType.fromValue(value);
    }
  }
}
