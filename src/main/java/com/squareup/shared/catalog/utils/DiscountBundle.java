package com.squareup.shared.catalog.utils;

import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.i18n.Localizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * A discount with the pricing rules that apply it by themselves (to some items, at some times),
 * and the description of those rules.
 */
public final class DiscountBundle {
  private final CatalogDiscount discount;
  private final Map<String, InflatedPricingRule> rules;
  private final Localizer localizer;

  private DiscountBundle(CatalogDiscount discount, Map<String, InflatedPricingRule> rules,
      Localizer localizer) {
    this.discount = discount;
    this.rules = Collections.unmodifiableMap(rules);
    this.localizer = localizer;
  }

  public CatalogDiscount getDiscount() {
    return discount;
  }

  /** The rules that apply the discount, by id. */
  public Map<String, InflatedPricingRule> getRules() {
    return rules;
  }

  /** What the rules do, to show under the discount's name; empty without rules. */
  public String description() {
    List<String> descriptions = new ArrayList<>();
    for (InflatedPricingRule rule : rules.values()) {
      descriptions.add(rule.applyDescription(localizer));
    }
    return String.join(", ", descriptions);
  }

  public static class Factory {
    @Inject public Factory() {
    }

    /**
     * The bundle of the discount {@code discountId}, read from {@code catalog} on this thread;
     * null when the catalog has no such discount. Rules are described in {@code timeZone} and
     * with {@code localizer}.
     */
    public DiscountBundle forDiscountSynchronous(String discountId, TimeZone timeZone,
        Catalog.Local catalog, Localizer localizer) {
      CatalogDiscount discount = catalog.findByIdOrNull(CatalogDiscount.class, discountId);
      if (discount == null) return null;
      Map<String, InflatedPricingRule> rules = new LinkedHashMap<>();
      for (CatalogPricingRule rule : catalog.readAll(CatalogPricingRule.class)) {
        if (discountId.equals(rule.getDiscountId())) {
          rules.put(rule.getId(), new InflatedPricingRule(rule));
        }
      }
      return new DiscountBundle(discount, rules, localizer);
    }
  }
}
