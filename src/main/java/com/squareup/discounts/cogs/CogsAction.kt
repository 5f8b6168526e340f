/*
 * Requests passed as props to CogsWorkflow: fetch discounts, or update or delete one.
 */
package com.squareup.discounts.cogs

import com.squareup.discounts.Discount

sealed class CogsAction {
  object FetchDiscounts : CogsAction()
  data class Update(val discount: Discount) : CogsAction()
  data class Delete(val discount: Discount) : CogsAction()
}
