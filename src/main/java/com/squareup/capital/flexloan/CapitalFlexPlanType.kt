/*
 * Tells whether a flex plan is the current plan or a previous one.
 */
package com.squareup.capital.flexloan

enum class CapitalFlexPlanType {
  CURRENT_PLAN,
  PREVIOUS_PLAN
}
