/*
 * Implements CheckoutWorkflowRunner as one instance per activity scope. It runs the checkout
 * workflow wrapped so that rendering stops after the first output. start notifies the event sink,
 * sets the props and then ensures the workflow is running. Renderings become non-persisted layers,
 * and emitted screen keys are reparented under the checkout scope parent.
 */
package com.squareup.checkoutflow.workflowrunner

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.CheckoutResult
import com.squareup.checkoutflow.CheckoutWorkflow
import com.squareup.checkoutflow.CheckoutWorkflowRendering
import com.squareup.checkoutflow.PaymentProcessingEventSink
import com.squareup.container.AbstractPosWorkflowRunner
import com.squareup.container.ContainerTreeKey
import com.squareup.container.WorkflowTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.tenderpayment.PaymentViewBuilder
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.withPersistence
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Anvil binds this class as the CheckoutWorkflowRunner in ActivityScope, and SingleIn keeps a
 * single instance there.
 */
@ContributesBinding(ActivityScope::class, CheckoutWorkflowRunner::class)
@SingleIn(ActivityScope::class)
class RealCheckoutWorkflowRunner @Inject constructor(
  checkoutWorkflow: CheckoutWorkflow,
  private val paymentViewFactory: PaymentViewBuilder,
  private val checkoutScopeParentProvider: CheckoutWorkflowRunner.CheckoutScopeParentProvider,
  private val paymentProcessingEventSink: PaymentProcessingEventSink,
  container: PosContainer
) : AbstractPosWorkflowRunner<CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig, CheckoutResult, CheckoutWorkflowRendering>(
    CheckoutWorkflowRunner.name,
    container.nextHistory(),
    true
),
    CheckoutWorkflowRunner {

  /**
   * The same builder also answers isSelectMethodScreen through its key matching.
   */
  override val viewBuilder = paymentViewFactory
  /**
   * After the first checkout output, the wrapper renders no screens and reports checkout as not
   * cancelable.
   */
  override val workflow1 = CancelAfterOneOutputCheckoutWorkflow(checkoutWorkflow)

  // A checkout's props (its tender and payment configs) are not parcelable: its screens are not
  // saved with the history.
  override fun renderingToLayering(rendering: CheckoutWorkflowRendering) =
    rendering.posLayering.withPersistence(false)

  @Suppress("DEPRECATION")
  override fun isSelectMethodScreen(screen: ContainerTreeKey?): Boolean {
    // A null screen is never the select-method screen.
    return if (screen == null) {
      false
    } else {
      // Only a WorkflowTreeKey has a screenKey, and the smart cast makes it available to the
      // matcher.
      screen is WorkflowTreeKey && paymentViewFactory.matchesSelectMethodKey(screen.screenKey)
    }
  }

  /**
   * Produce the onUpdateScreens reparented under our checkout scope parent.
   */
  override fun onUpdateScreens(): Observable<List<WorkflowTreeKey>> {
    // The provider is read on each emission, so every key in every list is reparented under
    // whatever parent it returns at that moment.
    return super.onUpdateScreens()
        .map { it.map { key -> key.reparent(checkoutScopeParentProvider.checkoutScopeParent) } }
  }

  override fun start(startArg: CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig) {
    // The sink hears that payment started before the props are set and the workflow is ensured.
    paymentProcessingEventSink.paymentStarted()
    setProps(startArg)
    // setProps runs first, so the workflow is ensured with this start config already in place.
    ensureWorkflow()
  }
}
