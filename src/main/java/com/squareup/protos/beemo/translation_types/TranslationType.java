/*
 * Defines a protobuf enum of constants numbered 0 to 73 in declaration order, each bound to a
 * fixed wire number. fromValue maps a wire number back to its constant, and the nested EnumAdapter
 * uses it when decoding, so the constructor argument and the switch case must agree for each
 * constant. A number the switch does not cover yields null, which the adapter treats as an unknown
 * enum value rather than a constant. getValue supplies the number written on encode.
 */
package com.squareup.protos.beemo.translation_types;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** The kind of a reported row that has no name of its own: the report shows its translated label. */
public enum TranslationType implements WireEnum {
  /**
   * Holds 0, and fromValue has a case for 0 like any other number, so an input of 0 decodes to
   * this constant rather than to null.
   */
  UNKNOWN(0),
  AUTO_GRATUITY(1),
  CASH_REFUND(2),
  CHANGE(3),
  CREDIT(4),
  CUSTOM_AMOUNT_ITEM(5),
  CUSTOM_AMOUNT_ITEM_VARIATION(6),
  DEFAULT_COMP_REASON(7),
  DEFAULT_DEVICE(8),
  DEFAULT_DISCOUNT(9),
  DEFAULT_ITEM(10),
  DEFAULT_ITEM_MODIFIER(11),
  DEFAULT_ITEM_VARIATION(12),
  DEFAULT_MEASUREMENT_UNIT(13),
  DEFAULT_MODIFIER_SET(14),
  DEFAULT_ORDER_SOURCE_NAME(15),
  DEFAULT_SALES_TAX(16),
  DEFAULT_SURCHARGE(17),
  DEFAULT_TIP(18),
  EMPLOYEE_ROLE_ACCOUNT_OWNER_ROLE(19),
  EMPLOYEE_ROLE_MOBILE_STAFF_ROLE(20),
  EMPLOYEE_ROLE_OWNER_ROLE(21),
  INCLUSIVE_TAX(22),
  NO_CATEGORY(23),
  NO_COMP(24),
  NO_COMP_REASON(25),
  NO_CONTACT_TOKEN_NAME(26),
  NO_CONVERSATIONAL_MODE(27),
  NO_DEVICE_CREDENTIAL(28),
  NO_DINING_OPTION(29),
  NO_DISCOUNT(30),
  NO_EMPLOYEE(31),
  NO_EMPLOYEE_ROLE(32),
  NO_GIFT_CARD(33),
  NO_MENU(34),
  NO_MOBILE_STAFF(35),
  NO_MODIFIER(36),
  NO_MODIFIER_SET(37),
  NO_PAYMENT_SOURCE_NAME(38),
  NO_REPORTING_GROUP(39),
  NO_SUBUNIT(40),
  NO_SURCHARGE(41),
  NO_TAX(42),
  NO_TICKET_GROUP(43),
  NO_TICKET_TEMPLATE_CUSTOM_CHECK(44),
  NO_TICKET_TEMPLATE_NEW_SALES(45),
  NO_VENDOR(46),
  NO_VOID_REASON(47),
  ORDER_SOURCE_APPOINTMENTS(48),
  ORDER_SOURCE_BILLING(49),
  ORDER_SOURCE_CAPITAL(50),
  ORDER_SOURCE_CASH(51),
  ORDER_SOURCE_EGIFTING(52),
  ORDER_SOURCE_EXTERNAL_API(53),
  ORDER_SOURCE_INVOICES(54),
  ORDER_SOURCE_MARKET(55),
  ORDER_SOURCE_ONLINE_STORE(56),
  ORDER_SOURCE_ORDER(57),
  ORDER_SOURCE_PAYROLL(58),
  ORDER_SOURCE_REGISTER(59),
  ORDER_SOURCE_REGISTER_HARDWARE(60),
  ORDER_SOURCE_STARBUCKS(61),
  ORDER_SOURCE_STORE(62),
  ORDER_SOURCE_SUBSCRIPTIONS(63),
  ORDER_SOURCE_TERMINAL(64),
  ORDER_SOURCE_WHITE_LABEL(65),
  REFUND(66),
  SURCHARGE(67),
  SWEDISH_ROUNDING(68),
  TICKET_GROUP_NAME(69),
  TICKET_NAME(70),
  UNITEMIZED_TAX(71),
  UNKNOWN_PAYMENT_SOURCE_NAME(72),
  /**
   * A new constant goes after this one with the next number, 74, plus a matching case in
   * fromValue; without that case, decoding 74 returns null.
   */
  UNKNOWN_VENDOR(73);

  /**
   * One shared adapter, used by any message field whose adapter string names
   * TranslationType#ADAPTER, such as tag 2 of NameOrTranslationType.
   */
  public static final ProtoAdapter<TranslationType> ADAPTER = new ProtoAdapter_TranslationType();

  /**
   * The protobuf number for this constant, returned by getValue and written on encode.
   */
  private final int value;

  TranslationType(int value) {
    this.value = value;
  }

  /**
   * Maps a number straight to its constant: for example 23 returns NO_CATEGORY and 73 returns
   * UNKNOWN_VENDOR, while negative numbers and anything above 73 fall to default and return null.
   */
  public static TranslationType fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return AUTO_GRATUITY;
      case 2: return CASH_REFUND;
      case 3: return CHANGE;
      case 4: return CREDIT;
      case 5: return CUSTOM_AMOUNT_ITEM;
      case 6: return CUSTOM_AMOUNT_ITEM_VARIATION;
      case 7: return DEFAULT_COMP_REASON;
      case 8: return DEFAULT_DEVICE;
      case 9: return DEFAULT_DISCOUNT;
      case 10: return DEFAULT_ITEM;
      case 11: return DEFAULT_ITEM_MODIFIER;
      case 12: return DEFAULT_ITEM_VARIATION;
      case 13: return DEFAULT_MEASUREMENT_UNIT;
      case 14: return DEFAULT_MODIFIER_SET;
      case 15: return DEFAULT_ORDER_SOURCE_NAME;
      case 16: return DEFAULT_SALES_TAX;
      case 17: return DEFAULT_SURCHARGE;
      case 18: return DEFAULT_TIP;
      case 19: return EMPLOYEE_ROLE_ACCOUNT_OWNER_ROLE;
      case 20: return EMPLOYEE_ROLE_MOBILE_STAFF_ROLE;
      case 21: return EMPLOYEE_ROLE_OWNER_ROLE;
      case 22: return INCLUSIVE_TAX;
      case 23: return NO_CATEGORY;
      case 24: return NO_COMP;
      case 25: return NO_COMP_REASON;
      case 26: return NO_CONTACT_TOKEN_NAME;
      case 27: return NO_CONVERSATIONAL_MODE;
      case 28: return NO_DEVICE_CREDENTIAL;
      case 29: return NO_DINING_OPTION;
      case 30: return NO_DISCOUNT;
      case 31: return NO_EMPLOYEE;
      case 32: return NO_EMPLOYEE_ROLE;
      case 33: return NO_GIFT_CARD;
      case 34: return NO_MENU;
      case 35: return NO_MOBILE_STAFF;
      case 36: return NO_MODIFIER;
      case 37: return NO_MODIFIER_SET;
      case 38: return NO_PAYMENT_SOURCE_NAME;
      case 39: return NO_REPORTING_GROUP;
      case 40: return NO_SUBUNIT;
      case 41: return NO_SURCHARGE;
      case 42: return NO_TAX;
      case 43: return NO_TICKET_GROUP;
      case 44: return NO_TICKET_TEMPLATE_CUSTOM_CHECK;
      case 45: return NO_TICKET_TEMPLATE_NEW_SALES;
      case 46: return NO_VENDOR;
      case 47: return NO_VOID_REASON;
      case 48: return ORDER_SOURCE_APPOINTMENTS;
      case 49: return ORDER_SOURCE_BILLING;
      case 50: return ORDER_SOURCE_CAPITAL;
      case 51: return ORDER_SOURCE_CASH;
      case 52: return ORDER_SOURCE_EGIFTING;
      case 53: return ORDER_SOURCE_EXTERNAL_API;
      case 54: return ORDER_SOURCE_INVOICES;
      case 55: return ORDER_SOURCE_MARKET;
      case 56: return ORDER_SOURCE_ONLINE_STORE;
      case 57: return ORDER_SOURCE_ORDER;
      case 58: return ORDER_SOURCE_PAYROLL;
      case 59: return ORDER_SOURCE_REGISTER;
      case 60: return ORDER_SOURCE_REGISTER_HARDWARE;
      case 61: return ORDER_SOURCE_STARBUCKS;
      case 62: return ORDER_SOURCE_STORE;
      case 63: return ORDER_SOURCE_SUBSCRIPTIONS;
      case 64: return ORDER_SOURCE_TERMINAL;
      case 65: return ORDER_SOURCE_WHITE_LABEL;
      case 66: return REFUND;
      case 67: return SURCHARGE;
      case 68: return SWEDISH_ROUNDING;
      case 69: return TICKET_GROUP_NAME;
      case 70: return TICKET_NAME;
      case 71: return UNITEMIZED_TAX;
      case 72: return UNKNOWN_PAYMENT_SOURCE_NAME;
      case 73: return UNKNOWN_VENDOR;
      // Null is the adapter's signal that the number has no constant, so code that calls fromValue
      // directly must check for it.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Connects Wire's generic enum decoding to fromValue; Wire's EnumAdapter throws
   * EnumConstantNotFoundException when this returns null.
   */
  private static final class ProtoAdapter_TranslationType extends EnumAdapter<TranslationType> {
    ProtoAdapter_TranslationType() {
      // Passes only the enum class to the base adapter, unlike the Result adapter in
      // CreateUserAuthorizationResponse, which also passes a syntax.
      super(TranslationType.class);
    }

    @Override
    protected TranslationType fromValue(int value) {
      return TranslationType.fromValue(value);
    }
  }
}
