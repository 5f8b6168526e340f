/*
 * Lists the wire numbers accepted for the checklist variant field (only INVOICES = 1 at present)
 * and supplies an EnumAdapter that maps numbers back to constants through fromValue.
 */
package com.squareup.protos.checklist.service;

import com.squareup.protos.checklist.common.ActionItemName;
import com.squareup.protos.checklist.common.Checklist;
import com.squareup.protos.client.Status;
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


public enum Variant implements WireEnum {
  INVOICES(1);

  public static final ProtoAdapter<Variant> ADAPTER = new ProtoAdapter_Variant();

  private final int value;

  Variant(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Variant fromValue(int value) {
    // Any number other than 1, including 0 and negative numbers, gives null. The adapter treats
    // null as an unknown constant and throws, which lets callers such as GetChecklistRequest's
    // decoder keep the raw number.
    switch (value) {
      case 1: return INVOICES;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // Returns the number written on the wire; for INVOICES this is 1, the value fromValue maps
    // back.
    return value;
  }

  private static final class ProtoAdapter_Variant extends EnumAdapter<Variant> {
    ProtoAdapter_Variant() {
      super(Variant.class, Syntax.PROTO_2, null);
    }

    @Override
    protected Variant fromValue(int value) {
      return Variant.fromValue(value);
    }
  }
}
