/*
 * Names the localized strings that describe pricing rules; each constant holds the Android string
 * resource name that androidKey returns.
 */
package com.squareup.shared.catalog.utils;

import com.squareup.shared.i18n.Key;

/** The strings that describe pricing rules. */
public enum PricingRuleKey implements Key {
  MATCH_DESCRIPTION("pricing_rule_match_description"),
  APPLY_DESCRIPTION("pricing_rule_apply_description");

  private final String androidKey;

  PricingRuleKey(String androidKey) {
    this.androidKey = androidKey;
  }

  @Override public String androidKey() {
    return androidKey;
  }
}
