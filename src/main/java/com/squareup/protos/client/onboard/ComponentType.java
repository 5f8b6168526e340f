/*
 * Maps onboarding component kinds to fixed wire numbers 1 through 14 and back, and supplies the
 * adapter that reads and writes them as protobuf enum values. Messages that carry a component kind
 * encode it through ADAPTER, which turns an incoming number back into a constant via fromValue.
 */
package com.squareup.protos.client.onboard;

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

/** The kind of an onboarding panel component, which decides how it is shown and what it outputs. */
public enum ComponentType implements WireEnum {
  BUTTON(1),
  SINGLE_SELECT_LIST(2),
  MULTIPLE_SELECT_LIST(3),
  PANEL_TITLE(4),
  TEXT_FIELD(5),
  PARAGRAPH(6),
  PERSON_NAME(7),
  ADDRESS(8),
  DATE_PICKER(9),
  PHONE_NUMBER(10),
  IMAGE(11),
  DROPDOWN_LIST(12),
  HARDWARE_LIST(13),
  BANK_ACCOUNT(14);

  /**
   * Shared adapter for fields of this type; on decode it asks fromValue for the constant and
   * treats a null answer as an unknown number.
   */
  public static final ProtoAdapter<ComponentType> ADAPTER = new ProtoAdapter_ComponentType();

  private final int value;

  ComponentType(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static ComponentType fromValue(int value) {
    // Numbers outside 1..14, such as 0 or 15, fall to default and give null, so callers must check
    // for null before use.
    switch (value) {
      case 1: return BUTTON;
      case 2: return SINGLE_SELECT_LIST;
      case 3: return MULTIPLE_SELECT_LIST;
      case 4: return PANEL_TITLE;
      case 5: return TEXT_FIELD;
      case 6: return PARAGRAPH;
      case 7: return PERSON_NAME;
      case 8: return ADDRESS;
      case 9: return DATE_PICKER;
      case 10: return PHONE_NUMBER;
      case 11: return IMAGE;
      case 12: return DROPDOWN_LIST;
      case 13: return HARDWARE_LIST;
      case 14: return BANK_ACCOUNT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ComponentType extends EnumAdapter<ComponentType> {
    ProtoAdapter_ComponentType() {
      super(ComponentType.class, Syntax.PROTO_2, null);
    }

    @Override
    protected ComponentType fromValue(int value) {
      // Delegates so that the adapter and direct callers share one number-to-constant table.
      return ComponentType.fromValue(value);
    }
  }
}
