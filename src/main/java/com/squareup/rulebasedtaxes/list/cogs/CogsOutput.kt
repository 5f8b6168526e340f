/*
 * Results reported back from Cogs work: the loaded taxes, dining options and category id sets, a
 * service count, or a failure.
 */
package com.squareup.rulebasedtaxes.list.cogs

import com.squareup.rulebasedtaxes.list.DiningOption
import com.squareup.rulebasedtaxes.list.Tax

sealed class CogsOutput {
  data class SuccessFromCogs(
      val taxes: List<Tax>,
      val diningOptions: List<DiningOption>,
      val itemCategoryIds: Set<String>,
      val serviceCategoryIds: Set<String>
  ) : CogsOutput()

  data class NumServices(val numServices: Int) : CogsOutput()

  object ErrorFromCogs : CogsOutput()
}
