/*
 * Maps the wire's integer phase numbers to constants and back: each constant holds its number,
 * getValue returns it, fromValue turns a number into a constant, and ADAPTER reads and writes the
 * field using fromValue.
 */
package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;


/** The step of the cart calculation at which an adjustment applies. */
public enum CalculationPhase implements WireEnum {
  DISCOUNT_PERCENTAGE_PHASE(0),

  DISCOUNT_AMOUNT_PHASE(1),

  SUBTOTAL_PHASE(2),

  FEE_SUBTOTAL_PHASE(3),

  SURCHARGE_PHASE(4),

  FEE_TOTAL_PHASE(5),

  SURCHARGE_TOTAL_PHASE(6),

  TOTAL_PHASE(7),

  TIP_PHASE(8),

  SWEDISH_ROUNDING_PHASE(9),

  SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE(10);

  public static final ProtoAdapter<CalculationPhase> ADAPTER = new ProtoAdapter_CalculationPhase();

  /**
   * The number written on the wire; it must stay fixed, as decoding matches on it.
   */
  private final int value;

  CalculationPhase(int value) {
    this.value = value;
  }

  /** Return the constant for {@code value} or null. */
  public static CalculationPhase fromValue(int value) {
    // Numbers outside 0 to 10 give null, so callers must handle an unknown phase; for example 11
    // returns null while 9 returns SWEDISH_ROUNDING_PHASE.
    switch (value) {
      case 0: return DISCOUNT_PERCENTAGE_PHASE;
      case 1: return DISCOUNT_AMOUNT_PHASE;
      case 2: return SUBTOTAL_PHASE;
      case 3: return FEE_SUBTOTAL_PHASE;
      case 4: return SURCHARGE_PHASE;
      case 5: return FEE_TOTAL_PHASE;
      case 6: return SURCHARGE_TOTAL_PHASE;
      case 7: return TOTAL_PHASE;
      case 8: return TIP_PHASE;
      case 9: return SWEDISH_ROUNDING_PHASE;
      case 10: return SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE;
      default: return null;
    }
  }

  @Override public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CalculationPhase extends EnumAdapter<CalculationPhase> {
    ProtoAdapter_CalculationPhase() {
      super(CalculationPhase.class, Syntax.PROTO_2, null);
    }

    /**
     * Delegates so that the adapter and callers of fromValue agree on every mapping.
     */
    @Override protected CalculationPhase fromValue(int value) {
      return CalculationPhase.fromValue(value);
    }
  }
}
