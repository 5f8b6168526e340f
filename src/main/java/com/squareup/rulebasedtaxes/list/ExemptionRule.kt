/*
 * Enumerates the kinds of exemption rule, including NONE for no rule.
 */
package com.squareup.rulebasedtaxes.list

enum class ExemptionRule {
  NONE, ITEM_PRICE_BELOW, TOTAL_PRICE_BELOW, DINING_OPTIONS
}
