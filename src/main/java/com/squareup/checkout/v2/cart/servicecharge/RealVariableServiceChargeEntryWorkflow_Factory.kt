/*
 * Builds RealVariableServiceChargeEntryWorkflow for Dagger from three providers. The worker
 * factory and action factory are resolved as soon as get is called. The keypad workflow provider
 * is wrapped with DoubleCheck.lazy, so it is resolved only on the first Lazy.get and then reused.
 */
package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.checkout.v2.cart.servicecharge.actions.VariableServiceChargeActionFactory
import com.squareup.checkout.v2.cart.servicecharge.entry.AmountOrPercentEntryWorkflow
import com.squareup.checkout.v2.cart.servicecharge.worker.ServiceChargeEntryWorkerFactory
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import javax.inject.Provider

internal class RealVariableServiceChargeEntryWorkflow_Factory(
  private val workerFactory: Provider<ServiceChargeEntryWorkerFactory>,
  private val amountOrPercentEntryWorkflow: Provider<AmountOrPercentEntryWorkflow>,
  private val actionFactory: Provider<VariableServiceChargeActionFactory>
) : Factory<RealVariableServiceChargeEntryWorkflow> {
  /**
   * Each call builds a new workflow instance with a new Lazy wrapper, so the cached child workflow
   * is not shared between instances.
   */
  override fun get(): RealVariableServiceChargeEntryWorkflow =
      newInstance(
      workerFactory.get(),
      DoubleCheck.lazy(amountOrPercentEntryWorkflow),
      actionFactory.get()
      )

  companion object {
    // Wraps the three providers without resolving any of them.
    @JvmStatic
    fun create(
      workerFactory: Provider<ServiceChargeEntryWorkerFactory>,
      amountOrPercentEntryWorkflow: Provider<AmountOrPercentEntryWorkflow>,
      actionFactory: Provider<VariableServiceChargeActionFactory>
    ): RealVariableServiceChargeEntryWorkflow_Factory = RealVariableServiceChargeEntryWorkflow_Factory(
        workerFactory,
        amountOrPercentEntryWorkflow,
        actionFactory
    )

    // Builds the workflow from dependencies that are already resolved.
    @JvmStatic
    fun newInstance(
      workerFactory: ServiceChargeEntryWorkerFactory,
      amountOrPercentEntryWorkflow: Lazy<AmountOrPercentEntryWorkflow>,
      actionFactory: VariableServiceChargeActionFactory
    ): RealVariableServiceChargeEntryWorkflow = RealVariableServiceChargeEntryWorkflow(workerFactory, amountOrPercentEntryWorkflow, actionFactory)
  }
}
