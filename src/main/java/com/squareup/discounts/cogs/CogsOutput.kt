/*
 * Result of one fetch: the mapped discounts, or one error value.
 */
package com.squareup.discounts.cogs

import com.squareup.discounts.Discount

sealed class CogsOutput {
  data class SuccessFromCogs(val discounts: List<Discount>): CogsOutput()
  object ErrorFromCogs: CogsOutput()
}
