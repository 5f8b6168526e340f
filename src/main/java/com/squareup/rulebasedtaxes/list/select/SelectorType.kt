/*
 * Closed set of two selector kinds: regular items and services.
 */
package com.squareup.rulebasedtaxes.list.select

sealed class SelectorType {
  object RegularItems : SelectorType()

  object Services : SelectorType()
}
