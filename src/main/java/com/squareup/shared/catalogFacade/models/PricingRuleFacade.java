package com.squareup.shared.catalogFacade.models;

import com.squareup.shared.cart.models.MonetaryAmount;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/**
 * A catalog pricing rule as the search reads it.
 */
public interface PricingRuleFacade {
  String getId();

  /** The id of the catalog discount the rule applies. */
  String getDiscountId();

  Stackable getStackable();

  /** Whether the discount takes the matched units of lines or the whole purchase. */
  DiscountTargetScope getDiscountTargetScope();

  /** The least cart subtotal (in the currency's smallest unit) the rule needs; zero for none. */
  BigDecimal getMinOrderSubTotal();

  /** The customer groups of which the buyer must be in one; empty for any buyer. */
  Set<String> getCustomerGroupsAny();

  /** Whether the rule matches every product. */
  boolean getAllProducts();

  /** The ids of the products (product sets, items, variations, categories) the rule matches. */
  List<String> getMatchProductIds();

  /** The ids of the items, variations and categories the rule never applies to. */
  Set<String> getExcludeProductIds();

  /** When the rule starts to apply, or null. */
  Date getValidFrom();

  /** When the rule stops applying, or null. */
  Date getValidUntil();

  /** Whether the rule applies only in weekly times. */
  boolean hasTimePeriods();

  /** Whether the given moment lies in one of the rule's weekly times (always, without any). */
  boolean isInTimePeriods(Date at, TimeZone timeZone);

  /** The discount's percentage, or null for an amount discount. */
  BigDecimal getDiscountPercentage();

  /** The discount's amount off each unit, or null for a percentage discount. */
  MonetaryAmount getDiscountAmount();

  /** Whether the discount's value is entered at sale, so no rule can apply it by itself. */
  boolean isVariable();

  /** Whether the discount asks for a passcode, so it applies only when attached to the cart. */
  boolean isPasscodeRequired();

  /**
   * Whether units matched by a rule may also be matched by other rules.
   */
  enum Stackable {
    STACKABLE,
    EXCLUSIVE
  }

  /**
   * What a rule's discount applies to.
   */
  enum DiscountTargetScope {
    LINE_ITEM,
    WHOLE_PURCHASE
  }
}
