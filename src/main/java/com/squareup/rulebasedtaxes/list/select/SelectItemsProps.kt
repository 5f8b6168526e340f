/*
 * Both fields default, giving an empty ProductSet and RegularItems when omitted.
 */
package com.squareup.rulebasedtaxes.list.select

import com.squareup.rulebasedtaxes.list.ProductSet

data class SelectItemsProps(
  val productSet: ProductSet = ProductSet(),
  val selectorType: SelectorType = SelectorType.RegularItems
)
