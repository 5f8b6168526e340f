/*
 * Lists the eleven component kinds with the numbers they carry on the wire, and pairs them with a
 * Wire enum adapter that turns a number back into a constant. Encoding writes getValue(), and
 * decoding goes through the adapter's fromValue to the static lookup here, so the two must agree
 * for every constant.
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

/** The kind of a help panel component, which decides how it is shown. */
public enum ComponentKind implements WireEnum {
  HEADLINE(1),
  PARAGRAPH(2),
  BUTTON_BASE(3),
  ROW(4),
  SECTION_HEADER(5),
  TEXT_FIELD(6),
  INPUT_CONFIRMATION(7),
  INSTANT_ANSWER(8),
  ICON(9),
  BANNER(10),
  SEARCH_BAR(11);

  public static final ProtoAdapter<ComponentKind> ADAPTER = new ProtoAdapter_ComponentKind();

  private final int value;

  ComponentKind(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static ComponentKind fromValue(int value) {
    // Maps the wire number, not the ordinal: HEADLINE has ordinal 0 but value 1, so 0 and anything
    // above 11 fall to null.
    switch (value) {
      case 1: return HEADLINE;
      case 2: return PARAGRAPH;
      case 3: return BUTTON_BASE;
      case 4: return ROW;
      case 5: return SECTION_HEADER;
      case 6: return TEXT_FIELD;
      case 7: return INPUT_CONFIRMATION;
      case 8: return INSTANT_ANSWER;
      case 9: return ICON;
      case 10: return BANNER;
      case 11: return SEARCH_BAR;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ComponentKind extends EnumAdapter<ComponentKind> {
    ProtoAdapter_ComponentKind() {
      super(ComponentKind.class, Syntax.PROTO_2, null);
    }

    @Override
    protected ComponentKind fromValue(int value) {
      // A null here is how EnumAdapter learns the number is unknown, and it then reports it rather
      // than returning a constant.
      return ComponentKind.fromValue(value);
    }
  }
}
