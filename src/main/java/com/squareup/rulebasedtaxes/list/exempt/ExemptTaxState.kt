/*
 * Pairs the tax being edited with the current screen, starting on Exempt.
 */
package com.squareup.rulebasedtaxes.list.exempt

import com.squareup.rulebasedtaxes.list.Tax

data class ExemptTaxState(
  val tax: Tax,
  val screenState: ScreenState = ScreenState.Exempt
)
