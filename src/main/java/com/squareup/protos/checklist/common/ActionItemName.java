/*
 * Lists the checklist action items as proto2 enum constants numbered 1 through 7, and those
 * numbers are what goes on the wire. fromValue maps a number back to its constant, and the private
 * enum adapter relies on it when decoding. Any number outside 1 to 7, including 0, yields null,
 * which the adapter reports as an unknown constant.
 */
package com.squareup.protos.checklist.common;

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


public enum ActionItemName implements WireEnum {
  FINISH_ACTIVATING(1),

  FINISH_ACTIVATING_PROVISIONAL(2),

  LINK_YOUR_BANK_ACCOUNT(3),

  SET_UP_ITEMS(4),

  CREATE_SERVICES(5),

  CUSTOMIZE_INVOICE_RECEIPTS(6),

  UPDATE_BUSINESS_DETAILS(7);

  public static final ProtoAdapter<ActionItemName> ADAPTER = new ProtoAdapter_ActionItemName();

  /**
   * This is the number written on the wire, and encoding uses it rather than ordinal(). Moving a
   * constant therefore leaves its encoding unchanged as long as it keeps its number.
   */
  private final int value;

  ActionItemName(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ActionItemName fromValue(int value) {
    switch (value) {
      case 1: return FINISH_ACTIVATING;
      case 2: return FINISH_ACTIVATING_PROVISIONAL;
      case 3: return LINK_YOUR_BANK_ACCOUNT;
      case 4: return SET_UP_ITEMS;
      case 5: return CREATE_SERVICES;
      case 6: return CUSTOMIZE_INVOICE_RECEIPTS;
      case 7: return UPDATE_BUSINESS_DETAILS;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ActionItemName extends EnumAdapter<ActionItemName> {
    ProtoAdapter_ActionItemName() {
      super(ActionItemName.class, Syntax.PROTO_2, null);
    }

    @Override
    protected ActionItemName fromValue(int value) {
      return ActionItemName.fromValue(value);
    }
  }
}
