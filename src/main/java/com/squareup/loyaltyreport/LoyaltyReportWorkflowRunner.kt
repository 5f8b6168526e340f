/*
 * Declares the runner contract for the loyalty report flow, with a startWorkflow entry point and a
 * class-name identifier.
 */
package com.squareup.loyaltyreport

import com.squareup.container.PosWorkflowRunner

/**
 * Manages the loyalty report flow.
 */
interface LoyaltyReportWorkflowRunner : PosWorkflowRunner<Unit> {

  fun startWorkflow(loyaltyReportProps: Unit)

  companion object {
    val NAME = LoyaltyReportWorkflowRunner::class.java.name
  }
}
