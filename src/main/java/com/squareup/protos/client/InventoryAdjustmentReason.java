/*
 * Maps each stock-change reason to its wire number and back, and supplies the adapter that reads
 * and writes the reason as a proto2 varint enum.
 */
package com.squareup.protos.client;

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

/** Why an item's stock changed. */
public enum InventoryAdjustmentReason implements WireEnum {
  DO_NOT_USE_REASON(0),
  RECEIVED(1),
  DAMAGED(2),
  THEFT(3),
  LOST(4),
  RETURNED(5),
  CANCELED_SALE(6);

  public static final ProtoAdapter<InventoryAdjustmentReason> ADAPTER = new ProtoAdapter_InventoryAdjustmentReason();

  /**
   * Wire number written for this constant; getValue returns it, and the switch in fromValue must
   * stay in step with the constructor arguments above.
   */
  private final int value;

  InventoryAdjustmentReason(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static InventoryAdjustmentReason fromValue(int value) {
    // Reverse of getValue: numbers 0 through 6 map to the constants in declaration order, and any
    // other number, such as 7 or -1, yields null rather than throwing.
    switch (value) {
      case 0: return DO_NOT_USE_REASON;
      case 1: return RECEIVED;
      case 2: return DAMAGED;
      case 3: return THEFT;
      case 4: return LOST;
      case 5: return RETURNED;
      case 6: return CANCELED_SALE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_InventoryAdjustmentReason extends EnumAdapter<InventoryAdjustmentReason> {
    ProtoAdapter_InventoryAdjustmentReason() {
      super(InventoryAdjustmentReason.class, Syntax.PROTO_2, null);
    }

    @Override
    protected InventoryAdjustmentReason fromValue(int value) {
      // Delegates to the static lookup; a null result is what EnumAdapter turns into
      // EnumConstantNotFoundException while decoding.
      return InventoryAdjustmentReason.fromValue(value);
    }
  }
}
