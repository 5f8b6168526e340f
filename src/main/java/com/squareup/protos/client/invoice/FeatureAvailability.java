/*
 * Lists four plan levels with wire numbers 0 to 3 and an EnumAdapter that reads and writes them as
 * protobuf enum values.
 */
package com.squareup.protos.client.invoice;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Which plan of invoices a feature is available in.
 */
public enum FeatureAvailability implements WireEnum {
  FEATURE_AVAILABILITY_DO_NOT_USE(0),

  FREE(1),

  PLUS(2),

  LEGACY(3);

  public static final ProtoAdapter<FeatureAvailability> ADAPTER = new ProtoAdapter_FeatureAvailability();

  private final int value;

  FeatureAvailability(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static FeatureAvailability fromValue(int value) {
    // Numbers outside 0 to 3, such as 4 or -1, give null; the nested adapter decodes through this
    // same switch, so a new constant needs a case here too.
    switch (value) {
      case 0: return FEATURE_AVAILABILITY_DO_NOT_USE;
      case 1: return FREE;
      case 2: return PLUS;
      case 3: return LEGACY;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_FeatureAvailability extends EnumAdapter<FeatureAvailability> {
    ProtoAdapter_FeatureAvailability() {
      super(FeatureAvailability.class);
    }

    @Override
    protected FeatureAvailability fromValue(int value) {
      return FeatureAvailability.fromValue(value);
    }
  }
}
