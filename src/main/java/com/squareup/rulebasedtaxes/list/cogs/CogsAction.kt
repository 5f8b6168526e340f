/*
 * Lists the Cogs requests: fetch all taxes, or count services for, update, or delete one given
 * Tax.
 */
package com.squareup.rulebasedtaxes.list.cogs

import com.squareup.rulebasedtaxes.list.Tax

sealed class CogsAction {
  object FetchTaxes : CogsAction()

  data class CountServices(val tax: Tax) : CogsAction()

  data class Update(val tax: Tax) : CogsAction()

  data class Delete(val tax: Tax) : CogsAction()
}
