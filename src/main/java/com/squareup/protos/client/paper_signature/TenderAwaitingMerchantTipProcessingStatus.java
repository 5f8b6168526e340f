/*
 * Lists the four processing states of a tender's tip and maps each to a wire number from 0 to 3. A
 * nested adapter turns wire numbers back into constants through fromValue.
 */
package com.squareup.protos.client.paper_signature;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/** Whether the server has finished adding the tip to a tender and settling it. */
public enum TenderAwaitingMerchantTipProcessingStatus implements WireEnum {
  UNKNOWN(0),
  PROCESSING(1),
  PROCESSED(2),
  FAILED(3);

  public static final ProtoAdapter<TenderAwaitingMerchantTipProcessingStatus> ADAPTER = new ProtoAdapter_TenderAwaitingMerchantTipProcessingStatus();

  private final int value;

  TenderAwaitingMerchantTipProcessingStatus(int value) {
    this.value = value;
  }

  /** The constant for {@code value}, or null. */
  public static TenderAwaitingMerchantTipProcessingStatus fromValue(int value) {
    // Numbers outside 0 to 3 give null: fromValue(2) is PROCESSED, while fromValue(7) is null, so
    // callers must handle a null result.
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return PROCESSING;
      case 2: return PROCESSED;
      case 3: return FAILED;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_TenderAwaitingMerchantTipProcessingStatus extends EnumAdapter<TenderAwaitingMerchantTipProcessingStatus> {
    ProtoAdapter_TenderAwaitingMerchantTipProcessingStatus() {
      super(TenderAwaitingMerchantTipProcessingStatus.class, Syntax.PROTO_2, null);
    }

    @Override
    protected TenderAwaitingMerchantTipProcessingStatus fromValue(int value) {
      return TenderAwaitingMerchantTipProcessingStatus.fromValue(value);
    }
  }
}
