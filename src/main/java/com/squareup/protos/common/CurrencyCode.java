package com.squareup.protos.common;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * ISO 4217 currency codes. Each constant's value is the currency's ISO 4217 number, which is what
 * goes on the wire. XXX stands for no currency.
 */
public enum CurrencyCode implements WireEnum {
  AUD(36),

  CAD(124),

  JPY(392),

  GBP(826),

  USD(840),

  EUR(978),

  XXX(999);

  public static final ProtoAdapter<CurrencyCode> ADAPTER = new ProtoAdapter_CurrencyCode();

  private final int value;

  CurrencyCode(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CurrencyCode fromValue(int value) {
    switch (value) {
      case 36: return AUD;
      case 124: return CAD;
      case 392: return JPY;
      case 826: return GBP;
      case 840: return USD;
      case 978: return EUR;
      case 999: return XXX;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CurrencyCode extends EnumAdapter<CurrencyCode> {
    ProtoAdapter_CurrencyCode() {
      super(CurrencyCode.class, Syntax.PROTO_2, null);
    }

    @Override
    protected CurrencyCode fromValue(int value) {
      return CurrencyCode.fromValue(value);
    }
  }
}
