/*
 * Names the settlement status of a balance activity by wire number 0, 1 or 2 and converts between
 * those numbers and constants for proto2 encoding with Wire. getValue gives the number that is
 * written out, and on decode the private adapter turns each number back into a constant through
 * fromValue.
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


/** Whether a balance activity has settled or is still pending. */
public enum BalanceReportItemStateCategory implements WireEnum {
  UNKNOWN_STATE_CATEGORY(0),
  PENDING(1),
  COMPLETED(2);

  public static final ProtoAdapter<BalanceReportItemStateCategory> ADAPTER = new ProtoAdapter_BalanceReportItemStateCategory();

  private final int value;

  BalanceReportItemStateCategory(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static BalanceReportItemStateCategory fromValue(int value) {
    // Maps by explicit number rather than by ordinal, so reordering the constants leaves decoding
    // unchanged; any other number, such as 5 or -1, yields null.
    switch (value) {
      case 0: return UNKNOWN_STATE_CATEGORY;
      case 1: return PENDING;
      case 2: return COMPLETED;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Only delegates to the public fromValue, so decoding and direct callers share one mapping.
   */
  private static final class ProtoAdapter_BalanceReportItemStateCategory extends EnumAdapter<BalanceReportItemStateCategory> {
    ProtoAdapter_BalanceReportItemStateCategory() {
      super(BalanceReportItemStateCategory.class, Syntax.PROTO_2, null);
    }

    @Override
    protected BalanceReportItemStateCategory fromValue(int value) {
      return BalanceReportItemStateCategory.fromValue(value);
    }
  }
}
