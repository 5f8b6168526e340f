/*
 * Runs the checkout workflow with new props and shows its screens. startWorkflow stops any current
 * run, stores the props and then starts again. Each scope entry subscribes the container to screen
 * updates for the life of that scope.
 */
package com.squareup.checkout.v2.launcher

import com.squareup.checkout.v2.home.CheckoutAppletProps
import com.squareup.checkout.v2.home.CheckoutAppletWorkflow
import com.squareup.checkout.v2.home.CheckoutAppletWorkflowOutput
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

/**
 * Runs the checkout applet's [CheckoutAppletWorkflow] under [CheckoutAppletWorkflowRunner.NAME],
 * pushing its screens onto the container; each start runs it afresh with the new props.
 */
@SingleIn(ActivityScope::class)
class RealCheckoutAppletWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  override val workflow: CheckoutAppletWorkflow
) : DynamicPropsWorkflowV2Runner<CheckoutAppletProps, CheckoutAppletWorkflowOutput>(
  CheckoutAppletWorkflowRunner.NAME,
  container.nextHistory()
), CheckoutAppletWorkflowRunner {

  override fun startWorkflow(props: CheckoutAppletProps) {
    stop()
    // The props are set before startOrRestart, so the new run starts with them.
    setProps(props)
    startOrRestart()
  }

  override fun onEnterScope(newScope: MortarScope) {
    // The superclass's scope setup runs first, before this subscription is made.
    super.onEnterScope(newScope)
    // Every screen update is pushed to the container's stack; disposeOnExit ties the subscription
    // to newScope, so the next scope entry subscribes afresh.
    onUpdateScreens()
      .subscribe(container::pushStack)
      .disposeOnExit(newScope)
  }
}
