/*
 * Starts the redeem-reward workflow with RedeemRewardProps and emits RedeemRewardOutput. The
 * companion looks up the registered runner in a Mortar scope, keyed by the interface's class name.
 */
package com.squareup.redeemrewards

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

interface RedeemRewardWorkflowRunner : PosWorkflowRunner<RedeemRewardOutput> {
  fun start(props: RedeemRewardProps)
  companion object {
    val NAME = RedeemRewardWorkflowRunner::class.java.name

    operator fun get(scope: MortarScope): RedeemRewardWorkflowRunner {
      val name = NAME
      return scope.getWorkflowRunner(name)
    }
  }
}
