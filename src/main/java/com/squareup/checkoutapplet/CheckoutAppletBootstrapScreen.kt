/*
 * A back-stacked bootstrap key for the checkout applet that nests under CheckoutAppletScope and,
 * once registered in a Mortar scope, starts the applet workflow with its props.
 */
package com.squareup.checkoutapplet

import com.squareup.checkout.v2.home.CheckoutAppletProps
import com.squareup.checkout.v2.launcher.CheckoutAppletWorkflowRunner
import com.squareup.container.BackStackedBootstrapTreeKey
import mortar.MortarScope

data class CheckoutAppletBootstrapScreen @JvmOverloads constructor(
  val props: CheckoutAppletProps = CheckoutAppletProps()
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey() = CheckoutAppletScope

  override fun doRegister(scope: MortarScope) {
    CheckoutAppletWorkflowRunner.get(scope).startWorkflow(props)
  }
}
