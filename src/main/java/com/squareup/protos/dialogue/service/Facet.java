/*
 * A Wire protobuf enum: each constant carries its wire number, and the nested adapter maps numbers
 * back to constants through fromValue(). Numbers run from 0 to 26 without gaps in declaration
 * order, so each constant's number equals its ordinal.
 */
package com.squareup.protos.dialogue.service;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * What a piece of customer feedback is about (the facets a customer picks with a sentiment).
 */
public enum Facet implements WireEnum {
  /**
   * Listed first with number 0, so it is the proto2 default for fields of this type when no other
   * default is declared.
   */
  INVALID(0),

  PRODUCT_QUALITY(1),

  WAIT_TIME(2),

  CUSTOMER_SERVICE(3),

  PRODUCT_SELECTION(4),

  QUALITY(5),

  THOROUGHNESS(6),

  ENVIRONMENT(7),

  TIMELINESS(8),

  ROUTE_TAKEN(9),

  VEHICLE(10),

  TRAVEL_TIME(11),

  DRIVER(12),

  OFFERINGS(13),

  PROFESSIONALISM(14),

  SELECTION(15),

  AMBIANCE(16),

  ORGANIZATION(17),

  LOCATION(18),

  SERVICE(19),

  UNSPECIFIED(20),

  PERFORMANCE_LENGTH(21),

  EVENT_LENGTH(22),

  MOVIE_LENGTH(23),

  OTHER(24),

  UNKNOWN_CHARGE(25),

  UNDELIVERED(26);

  public static final ProtoAdapter<Facet> ADAPTER = new ProtoAdapter_Facet();

  /**
   * The wire number that getValue() returns and the adapter writes.
   */
  private final int value;

  Facet(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static Facet fromValue(int value) {
    // Unlisted numbers, such as 27 or -1, reach the default branch and return null instead of
    // throwing.
    switch (value) {
      case 0: return INVALID;
      case 1: return PRODUCT_QUALITY;
      case 2: return WAIT_TIME;
      case 3: return CUSTOMER_SERVICE;
      case 4: return PRODUCT_SELECTION;
      case 5: return QUALITY;
      case 6: return THOROUGHNESS;
      case 7: return ENVIRONMENT;
      case 8: return TIMELINESS;
      case 9: return ROUTE_TAKEN;
      case 10: return VEHICLE;
      case 11: return TRAVEL_TIME;
      case 12: return DRIVER;
      case 13: return OFFERINGS;
      case 14: return PROFESSIONALISM;
      case 15: return SELECTION;
      case 16: return AMBIANCE;
      case 17: return ORGANIZATION;
      case 18: return LOCATION;
      case 19: return SERVICE;
      case 20: return UNSPECIFIED;
      case 21: return PERFORMANCE_LENGTH;
      case 22: return EVENT_LENGTH;
      case 23: return MOVIE_LENGTH;
      case 24: return OTHER;
      case 25: return UNKNOWN_CHARGE;
      case 26: return UNDELIVERED;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Facet extends EnumAdapter<Facet> {
    ProtoAdapter_Facet() {
      super(Facet.class);
    }

    @Override
    protected Facet fromValue(int value) {
      // Delegates to the static switch; a null result tells EnumAdapter that the number has no
      // constant.
      return Facet.fromValue(value);
    }
  }
}
