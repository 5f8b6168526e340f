/*
 * Gives the two ways an input can arrive their wire numbers and an adapter for decoding them;
 * Input.decode relies on this adapter to flag a number outside this set.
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

/** How the user gave an input: a button pressed or text typed. */
public enum InputKind implements WireEnum {
  /**
   * Values start at 1, not 0, so getValue() differs from ordinal() by one.
   */
  BUTTON_PRESS(1),
  TEXT(2);

  public static final ProtoAdapter<InputKind> ADAPTER = new ProtoAdapter_InputKind();

  private final int value;

  InputKind(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static InputKind fromValue(int value) {
    // Returning null for anything but 1 or 2 lets the adapter raise EnumConstantNotFoundException,
    // which Input.decode keeps as an unknown field.
    switch (value) {
      case 1: return BUTTON_PRESS;
      case 2: return TEXT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_InputKind extends EnumAdapter<InputKind> {
    ProtoAdapter_InputKind() {
      super(InputKind.class, Syntax.PROTO_2, null);
    }

    @Override
    protected InputKind fromValue(int value) {
      return InputKind.fromValue(value);
    }
  }
}
