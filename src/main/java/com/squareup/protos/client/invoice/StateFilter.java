package com.squareup.protos.client.invoice;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The invoice states a list of invoices can be narrowed to. The numbers follow the order the
 * callers name the constants; nothing else is known of them.
 */
public enum StateFilter implements WireEnum {
  UNKNOWN(0),

  ALL_SENT(1),

  ALL_OUTSTANDING(2),

  ALL_UNSUCCESSFUL(3),

  DRAFT(4),

  SCHEDULED(5),

  PAID(6),

  PARTIALLY_PAID(7),

  PAYMENT_PENDING(8),

  ARCHIVED(9);

  public static final ProtoAdapter<StateFilter> ADAPTER = new ProtoAdapter_StateFilter();

  private final int value;

  StateFilter(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static StateFilter fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return ALL_SENT;
      case 2: return ALL_OUTSTANDING;
      case 3: return ALL_UNSUCCESSFUL;
      case 4: return DRAFT;
      case 5: return SCHEDULED;
      case 6: return PAID;
      case 7: return PARTIALLY_PAID;
      case 8: return PAYMENT_PENDING;
      case 9: return ARCHIVED;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_StateFilter extends EnumAdapter<StateFilter> {
    ProtoAdapter_StateFilter() {
      super(StateFilter.class);
    }

    @Override
    protected StateFilter fromValue(int value) {
      return StateFilter.fromValue(value);
    }
  }
}
