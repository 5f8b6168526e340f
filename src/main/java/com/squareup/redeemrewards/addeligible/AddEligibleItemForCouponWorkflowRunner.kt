/*
 * Runner for the add-eligible-item workflow, started with initial props and emitting that
 * workflow's output. The companion finds it in a Mortar scope by name.
 */
package com.squareup.redeemrewards.addeligible

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

interface AddEligibleItemForCouponWorkflowRunner : PosWorkflowRunner<AddEligibleItemForCouponOutput> {
  fun start(initialProps: AddEligibleItemForCouponProps)

  companion object {
    fun get(scope: MortarScope): AddEligibleItemForCouponWorkflowRunner =
        scope.getWorkflowRunner(NAME)

    // Key that get passes to getWorkflowRunner: the interface's fully qualified class name.
    val NAME = AddEligibleItemForCouponWorkflowRunner::class.java.name
  }
}
