package com.squareup.api.sync;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Why the sync service refused a field of a written object. The numbers are this project's own: no schema for them is at hand, so they follow
 * the names' order.
 */
public enum FieldValidationErrorCode implements WireEnum {
  FIELD_MISSING(1);

  public static final ProtoAdapter<FieldValidationErrorCode> ADAPTER = new ProtoAdapter_FieldValidationErrorCode();

  private final int value;

  FieldValidationErrorCode(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  /** Returns null for a number no constant holds. */
  public static FieldValidationErrorCode fromValue(int value) {
    for (FieldValidationErrorCode code : values()) {
      if (code.value == value) return code;
    }
    return null;
  }

  private static final class ProtoAdapter_FieldValidationErrorCode extends EnumAdapter<FieldValidationErrorCode> {
    ProtoAdapter_FieldValidationErrorCode() {
      super(FieldValidationErrorCode.class, Syntax.PROTO_2, null);
    }

    @Override protected FieldValidationErrorCode fromValue(int value) {
      return FieldValidationErrorCode.fromValue(value);
    }
  }
}
