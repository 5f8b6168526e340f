/*
 * Holds an exemption rule and amount, defaulting to no rule and zero.
 */
package com.squareup.rulebasedtaxes.list.cogs

import com.squareup.rulebasedtaxes.list.ExemptionRule

data class ExemptionConfig(
  val rule: ExemptionRule = ExemptionRule.NONE,
  val amount: Long = 0
)
