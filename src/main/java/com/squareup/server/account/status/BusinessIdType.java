/*
 * Lists the kinds of business identifier a BusinessId can carry, each tied to the fixed number
 * used for it on the wire, and supplies the adapter that turns those numbers back into constants.
 */
package com.squareup.server.account.status;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BusinessIdType implements WireEnum {
  SIRET(0),

  NAF(1),

  RCS(2),

  NIF(3);

  public static final ProtoAdapter<BusinessIdType> ADAPTER = new ProtoAdapter_BusinessIdType();

  private final int value;

  private BusinessIdType(int value) {
    this.value = value;
  }

  public static BusinessIdType fromValue(int value) {
    switch (value) {
      case 0: return SIRET;
      case 1: return NAF;
      case 2: return RCS;
      case 3: return NIF;
      // Numbers outside 0 to 3 give null, which the enum adapter turns into the exception that
      // BusinessId's decode catches to keep the number as an unknown field.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_BusinessIdType extends EnumAdapter<BusinessIdType> {
    ProtoAdapter_BusinessIdType() {
      super(BusinessIdType.class);
    }

    @Override
    protected BusinessIdType fromValue(int value) {
      return BusinessIdType.fromValue(value);
    }
  }
}
