package com.squareup.shared.catalog.utils;

import com.squareup.api.items.PricingRule;
import com.squareup.api.items.TimePeriod;
import com.squareup.api.sync.ObjectId;
import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.catalog.models.CatalogTimePeriod;
import com.squareup.shared.i18n.Localizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A pricing rule with what it refers to read out: the products it matches and excludes (each
 * product once), its weekly times and the dates it is valid between.
 */
public final class InflatedPricingRule {
  private final CatalogPricingRule rule;

  public InflatedPricingRule(CatalogPricingRule rule) {
    this.rule = rule;
  }

  public String getId() {
    return rule.getId();
  }

  private PricingRule proto() {
    return rule.object();
  }

  /** Whether the rule applies to every product. */
  public boolean matchesAllProducts() {
    return Boolean.TRUE.equals(proto().all_products);
  }

  /** The products the rule never applies to. */
  public Set<ObjectId> getFlattenedExcludeProducts() {
    return Collections.unmodifiableSet(new LinkedHashSet<>(proto().exclude_products));
  }

  /** The products the rule matches, less those it excludes (told apart by id). */
  public Set<ObjectId> getFlattenedMatchProductsWithoutExcludes() {
    Set<String> excludedIds = new LinkedHashSet<>();
    for (ObjectId excluded : proto().exclude_products) excludedIds.add(excluded.id);
    Set<ObjectId> matched = new LinkedHashSet<>();
    for (ObjectId product : proto().match_products) {
      if (!excludedIds.contains(product.id)) matched.add(product);
    }
    return Collections.unmodifiableSet(matched);
  }

  /** The weekly times the rule applies in; none when it applies at any time. */
  public List<CatalogTimePeriod> getPeriods() {
    List<CatalogTimePeriod> periods = new ArrayList<>();
    for (TimePeriod period : proto().time_periods) periods.add(new CatalogTimePeriod(period));
    return periods;
  }

  /** When the rule starts to apply, or null when it has no start. */
  public Date startsAt() {
    return TimeUtils.tryParseIso8601Date(proto().valid_from);
  }

  /** When the rule stops applying, or null when it has no end. */
  public Date endsAt() {
    return TimeUtils.tryParseIso8601Date(proto().valid_until);
  }

  /** The title of the products the rule matches. */
  public String matchDescription(Localizer localizer) {
    return localizer.simpleString(PricingRuleKey.MATCH_DESCRIPTION);
  }

  /** The title of the products the rule's discount applies to. */
  public String applyDescription(Localizer localizer) {
    return localizer.simpleString(PricingRuleKey.APPLY_DESCRIPTION);
  }
}
