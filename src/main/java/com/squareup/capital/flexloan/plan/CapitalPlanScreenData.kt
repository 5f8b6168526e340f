/*
 * Holds the already formatted texts, flags, color resource ids and bar percentages for the capital
 * plan screen, as built by CapitalPlanScreenMapper from a servicing Plan.
 */
package com.squareup.capital.flexloan.plan

data class CapitalPlanScreenData(
  val buttonLinkText: CharSequence,
  val displayAmountDue: Boolean,
  val isPastDue: Boolean,
  val outstandingAmountText: CharSequence,
  val paymentDueAmountText: CharSequence,
  val paymentDueBulletColor: Int,
  val paymentDueDateColor: Int,
  val paymentDueDateText: CharSequence,
  val paymentDueText: CharSequence,
  val percentDue: Float,
  val percentOutstanding: Float,
  val percentPaid: Float,
  val percentPaidText: CharSequence,
  val totalPaid: CharSequence
)
