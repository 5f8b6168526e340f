/*
 * Carries the plan id, plan type and plan URL into the workflow.
 */
package com.squareup.capital.flexloan.plan

import com.squareup.capital.flexloan.CapitalFlexPlanType

data class CapitalPlanWorkflowProps(
  val id: String,
  val planType: CapitalFlexPlanType,
  val planUrl: String
)
