/*
 * When this key registers in its scope, it starts the add-eligible-item workflow runner with its
 * props, under AddEligibleItemForCouponScope as parent.
 */
package com.squareup.redeemrewards.addeligible

import com.squareup.container.BootstrapTreeKey

import mortar.MortarScope

class AddEligibleItemForCouponBootstrapScreen(
  private val props: AddEligibleItemForCouponProps
) : BootstrapTreeKey() {

  override fun getParentKey(): Any = AddEligibleItemForCouponScope

  override fun doRegister(scope: MortarScope) {
    AddEligibleItemForCouponWorkflowRunner.get(scope).start(props)
  }
}
