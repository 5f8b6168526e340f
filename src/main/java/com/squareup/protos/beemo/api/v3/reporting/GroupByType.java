/*
 * Lists the grouping choices with their fixed protobuf numbers and maps a number back to its
 * constant, which the nested adapter uses when decoding.
 */
package com.squareup.protos.beemo.api.v3.reporting;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** What the reports of a custom report are grouped by: nothing (the whole range) or one value. */
public enum GroupByType implements WireEnum {
  NONE(1),
  PAYMENT_METHOD(2),
  ITEM(3),
  ITEM_VARIATION(4),
  ITEM_CATEGORY(5),
  DISCOUNT(6),
  HOUR_OF_DAY(7),
  DAY_OF_WEEK(8),
  DAY(9),
  MONTH(10);

  public static final ProtoAdapter<GroupByType> ADAPTER = new ProtoAdapter_GroupByType();

  private final int value;

  GroupByType(int value) {
    this.value = value;
  }

  /**
   * Scans every constant, so fromValue(7) returns HOUR_OF_DAY. Any unlisted number, including 0,
   * gives null, which callers must handle.
   */
  public static GroupByType fromValue(int value) {
    for (GroupByType type : values()) {
      if (type.value == value) return type;
    }
    return null;
  }

  @Override
  public int getValue() {
    // Returns the protobuf number, not the ordinal: NONE has ordinal 0 but value 1.
    return value;
  }

  private static final class ProtoAdapter_GroupByType extends EnumAdapter<GroupByType> {
    ProtoAdapter_GroupByType() {
      super(GroupByType.class);
    }

    @Override
    protected GroupByType fromValue(int value) {
      return GroupByType.fromValue(value);
    }
  }
}
