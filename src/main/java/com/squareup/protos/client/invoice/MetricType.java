package com.squareup.protos.client.invoice;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The totals the invoice metrics endpoint can report. The numbers follow the order the callers name the constants; nothing else is known of them.
 */
public enum MetricType implements WireEnum {
  PAID_MONEY(0),

  OUTSTANDING_MONEY(1),

  DRAFT_MONEY(2),

  UNPAID_MONEY(3),

  PENDING_ESTIMATE_MONEY(4),

  ACCEPTED_ESTIMATE_MONEY(5);

  public static final ProtoAdapter<MetricType> ADAPTER = new ProtoAdapter_MetricType();

  private final int value;

  MetricType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static MetricType fromValue(int value) {
    switch (value) {
      case 0: return PAID_MONEY;
      case 1: return OUTSTANDING_MONEY;
      case 2: return DRAFT_MONEY;
      case 3: return UNPAID_MONEY;
      case 4: return PENDING_ESTIMATE_MONEY;
      case 5: return ACCEPTED_ESTIMATE_MONEY;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_MetricType extends EnumAdapter<MetricType> {
    ProtoAdapter_MetricType() {
      super(MetricType.class);
    }

    @Override
    protected MetricType fromValue(int value) {
      return MetricType.fromValue(value);
    }
  }
}
