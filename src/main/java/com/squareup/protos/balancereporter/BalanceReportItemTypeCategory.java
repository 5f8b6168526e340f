/*
 * Names the kind of money movement by wire number 0 to 3 and converts between those numbers and
 * constants for proto2 encoding with Wire. getValue supplies the number the adapter writes, and on
 * decode the private adapter maps each number back through fromValue.
 */
package com.squareup.protos.balancereporter;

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


/** The kind of money movement a balance activity is. */
public enum BalanceReportItemTypeCategory implements WireEnum {
  UNKNOWN_TYPE_CATEGORY(0),
  PAYMENT_PROCESSING(1),
  CARD_SPEND(2),
  TRANSFERS(3);

  public static final ProtoAdapter<BalanceReportItemTypeCategory> ADAPTER = new ProtoAdapter_BalanceReportItemTypeCategory();

  private final int value;

  BalanceReportItemTypeCategory(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static BalanceReportItemTypeCategory fromValue(int value) {
    // An explicit switch on the number, independent of declaration order: fromValue(3) gives
    // TRANSFERS, while 4 or any negative number gives null.
    switch (value) {
      case 0: return UNKNOWN_TYPE_CATEGORY;
      case 1: return PAYMENT_PROCESSING;
      case 2: return CARD_SPEND;
      case 3: return TRANSFERS;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Only delegates to the static fromValue, so a new constant needs a new case there and no change
   * here.
   */
  private static final class ProtoAdapter_BalanceReportItemTypeCategory extends EnumAdapter<BalanceReportItemTypeCategory> {
    ProtoAdapter_BalanceReportItemTypeCategory() {
      super(BalanceReportItemTypeCategory.class, Syntax.PROTO_2, null);
    }

    @Override
    protected BalanceReportItemTypeCategory fromValue(int value) {
      return BalanceReportItemTypeCategory.fromValue(value);
    }
  }
}
