/*
 * Turns catalog tax rules into a checked form that answers whether a DISABLE rule matches a given
 * item, tax and dining option. listOf keeps only rules that have an item set configuration and a
 * dining option predicate, and passes each one through of to the private constructor. The
 * constructor copies the source fields and rejects any rule that is not DISABLE or whose filters
 * are neither INCLUDE nor ALL. On first use, doesTaxRuleApply fills three id sets from the
 * condition and configurations, then tests the item, the tax and the dining option in that order.
 * equals and hashCode compare only the six source fields, and the hash is cached after it is first
 * computed.
 */
package com.squareup.payment;

import com.squareup.api.items.EnablingActionType;
import com.squareup.api.items.ItemSetConfiguration;
import com.squareup.api.items.ObjectFilter;
import com.squareup.api.items.TaxRule;
import com.squareup.api.items.TaxSetConfiguration;
import com.squareup.api.sync.ObjectId;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Tax;
import com.squareup.shared.catalog.models.CatalogTaxRule;
import com.squareup.util.Objects;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A representation of a {@link TaxRule} that Register actually needs. */
public class OrderTaxRule {
  private final Set<String> diningOptionIds;
  private final Set<String> taxIds;
  private final Set<String> itemIds;

  private final String id;
  private final String name;
  private final EnablingActionType enablingActionType;
  private final TaxRule.Condition condition;
  private final TaxSetConfiguration taxSetConfiguration;
  private final ItemSetConfiguration itemSetConfiguration;
  private final boolean appliesToCustomAmounts;

  /**
   * Cached hash; 0 means it has not been computed yet.
   */
  private int hashCode;

  /**
   * Skipping these rules keeps them out of the constructor: a null dining option predicate would
   * throw IllegalArgumentException there, and a null item set configuration would fail when
   * applies_to_custom_amounts is read.
   */
  public static List<OrderTaxRule> listOf(List<CatalogTaxRule> rules) {
    List<OrderTaxRule> result = new ArrayList<>();
    for (CatalogTaxRule rule : rules) {
      if (rule.getItemSetConfiguration() != null
          && rule.getCondition() != null
          && rule.getCondition().dining_option_predicate != null) {
        result.add(of(rule));
      }
    }
    return result;
  }

  public static OrderTaxRule of(CatalogTaxRule rule) {
    return new OrderTaxRule(
        rule.getId(),
        rule.getName(),
        rule.getEnablingActionType(),
        rule.getCondition(),
        rule.getTaxSetConfiguration(),
        rule.getItemSetConfiguration());
  }

  private OrderTaxRule(
      String id,
      String name,
      EnablingActionType enablingActionType,
      TaxRule.Condition condition,
      TaxSetConfiguration taxSetConfiguration,
      ItemSetConfiguration itemSetConfiguration) {
    this.id = id;
    this.name = name;
    this.enablingActionType = enablingActionType;
    this.condition = condition;
    this.taxSetConfiguration = taxSetConfiguration;
    this.itemSetConfiguration = itemSetConfiguration;

    // Filled lazily in initialize().
    diningOptionIds = new LinkedHashSet<>();
    taxIds = new LinkedHashSet<>();
    itemIds = new LinkedHashSet<>();

    // Wire.get gives false when the proto field is absent.
    appliesToCustomAmounts = Wire.get(itemSetConfiguration.applies_to_custom_amounts, false);

    // Only DISABLE rules with a dining option predicate and INCLUDE or ALL filters are supported.
    if (enablingActionType != EnablingActionType.DISABLE) {
      throw new IllegalArgumentException("Register only supports DISABLE TaxRules.");
    }
    if (condition.dining_option_predicate == null) {
      throw new IllegalArgumentException("dining_option_predicate is required.");
    }
    // Both filters must be INCLUDE or ALL; for example, tax filter INCLUDE with item filter
    // EXCLUDE throws.
    if ((taxSetConfiguration.filter != ObjectFilter.INCLUDE
        && taxSetConfiguration.filter != ObjectFilter.ALL)
        || (itemSetConfiguration.filter != ObjectFilter.INCLUDE
        && itemSetConfiguration.filter != ObjectFilter.ALL)) {
      throw new IllegalArgumentException("The ObjectFilter only supports INCLUDE and ALL.");
    }
  }

  /**
   * Returns true when this DISABLE rule matches. Custom amount items must pass a null id and
   * regular items a non-null id. Example: item filter INCLUDE with items {A}, tax filter ALL,
   * dining options {D}; item A with option D gives true, item B gives false, and a custom item
   * gives true only if applies_to_custom_amounts was set.
   */
  public boolean doesTaxRuleApply(String itemId, boolean isCustomItem, Tax tax,
      DiningOption diningOption) {
    if (itemId != null && isCustomItem) {
      throw new IllegalArgumentException("The item id of a custom amount item should be null.");
    }
    if (itemId == null && !isCustomItem) {
      throw new IllegalArgumentException("The item id of a regular item should not be null.");
    }

    // An empty dining option set marks the id sets as not yet filled.
    if (diningOptionIds.isEmpty()) {
      initialize();
    }

    // Under ALL any item passes; under INCLUDE a custom item depends only on
    // appliesToCustomAmounts, since it has no id to look up.
    if (itemSetConfiguration.filter != ObjectFilter.ALL) {
      if (isCustomItem) {
        if (!appliesToCustomAmounts) {
          return false;
        }
      } else if (!itemIds.contains(itemId)) {
        return false;
      }
    }
    if (taxSetConfiguration.filter != ObjectFilter.ALL) {
      if (!taxIds.contains(tax.id)) {
        return false;
      }
    }
    // Reached only after the item and tax checks pass; the dining option id must be one listed in
    // the predicate.
    return diningOptionIds.contains(diningOption.getId());
  }

  public String getName() {
    return name;
  }

  public EnablingActionType getEnablingActionType() {
    return enablingActionType;
  }

  /**
   * Tax and item ids are collected only for INCLUDE filters; under ALL those sets stay empty
   * because doesTaxRuleApply never reads them then.
   */
  private void initialize() {
    for (ObjectId diningOption : condition.dining_option_predicate.object_id) {
      diningOptionIds.add(diningOption.id);
    }
    if (taxSetConfiguration.filter == ObjectFilter.INCLUDE) {
      for (ObjectId tax : taxSetConfiguration.tax) {
        taxIds.add(tax.id);
      }
    }
    if (itemSetConfiguration.filter == ObjectFilter.INCLUDE) {
      for (ObjectId item : itemSetConfiguration.item) {
        itemIds.add(item.id);
      }
    }
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof OrderTaxRule)) {
      return false;
    }

    OrderTaxRule that = (OrderTaxRule) o;

    // The derived id sets and appliesToCustomAmounts are left out because they come from the
    // fields compared here.
    return !(!id.equals(that.id)
        || !name.equals(that.name)
        || enablingActionType != that.enablingActionType
        || !condition.equals(that.condition)
        || !taxSetConfiguration.equals(that.taxSetConfiguration)
        || !itemSetConfiguration.equals(that.itemSetConfiguration));
  }

  /**
   * If the computed hash is itself 0, it is recomputed on each call; the result is the same either
   * way.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = Objects.hashCode(id, name, enablingActionType, condition, taxSetConfiguration,
          itemSetConfiguration);
      hashCode = result;
    }
    return result;
  }
}
