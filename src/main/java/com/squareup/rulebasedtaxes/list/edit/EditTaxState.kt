/*
 * State for the tax edit flow: the tax being edited, whether services exist, and the current
 * screen.
 */
package com.squareup.rulebasedtaxes.list.edit

import com.squareup.rulebasedtaxes.list.Tax

data class EditTaxState(
  val hasServices: Boolean = false,
  val tax: Tax = Tax(),
  val screenState: ScreenState = ScreenState.Edit
)
