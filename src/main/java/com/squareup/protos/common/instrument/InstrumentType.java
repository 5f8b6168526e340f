/*
 * Maps kinds of payment instrument to fixed protobuf wire numbers 0 to 19 for Wire encoding;
 * fromValue does the reverse lookup, and an EnumAdapter ties the two together.
 */
package com.squareup.protos.common.instrument;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** The kind of payment instrument a payment was made with: a card brand or another way to pay. */
public enum InstrumentType implements WireEnum {
  /**
   * Number 0. Each number here is written on the wire, so existing numbers must stay put, and a
   * new kind needs 20 or higher.
   */
  UNKNOWN(0),
  VISA(1),
  MASTER_CARD(2),
  AMERICAN_EXPRESS(3),
  DISCOVER(4),
  DISCOVER_DINERS(5),
  JCB(6),
  UNION_PAY(7),
  INTERAC(8),
  EFTPOS(9),
  FELICA(10),
  SQUARE_GIFT_CARD_V2(11),
  SQUARE_CAPITAL_CARD(12),
  EBT(13),
  SQUARE_ACCOUNT_BALANCE(14),
  ALIPAY(15),
  BALANCE(16),
  CASH_APP(17),
  PAYPAY(18),
  AFTERPAY(19);

  public static final ProtoAdapter<InstrumentType> ADAPTER = new ProtoAdapter_InstrumentType();

  private final int value;

  InstrumentType(int value) {
    this.value = value;
  }

  /**
   * Returns the constant for a wire number from 0 to 19 and null for anything else, such as 20;
   * the adapter treats null as an unknown number.
   */
  public static InstrumentType fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return VISA;
      case 2: return MASTER_CARD;
      case 3: return AMERICAN_EXPRESS;
      case 4: return DISCOVER;
      case 5: return DISCOVER_DINERS;
      case 6: return JCB;
      case 7: return UNION_PAY;
      case 8: return INTERAC;
      case 9: return EFTPOS;
      case 10: return FELICA;
      case 11: return SQUARE_GIFT_CARD_V2;
      case 12: return SQUARE_CAPITAL_CARD;
      case 13: return EBT;
      case 14: return SQUARE_ACCOUNT_BALANCE;
      case 15: return ALIPAY;
      case 16: return BALANCE;
      case 17: return CASH_APP;
      case 18: return PAYPAY;
      case 19: return AFTERPAY;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_InstrumentType extends EnumAdapter<InstrumentType> {
    ProtoAdapter_InstrumentType() {
      // Uses the class-only constructor, so, unlike Country, no syntax or identity value is
      // passed.
      super(InstrumentType.class);
    }

    @Override
    protected InstrumentType fromValue(int value) {
      return InstrumentType.fromValue(value);
    }
  }
}
