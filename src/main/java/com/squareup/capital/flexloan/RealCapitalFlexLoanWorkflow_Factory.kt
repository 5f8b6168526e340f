/*
 * Builds RealCapitalFlexLoanWorkflow instances for Dagger from seven injected providers. Five of
 * them supply the child workflows for the plan, offer, pending application, no-offer and error
 * steps, and the other two supply the data repository and analytics. The providers are stored when
 * the factory is constructed. Each get() call then resolves all seven providers and passes the
 * results to newInstance, which forwards them to the workflow constructor in the same order.
 */
package com.squareup.capital.flexloan

import com.squareup.capital.flexloan.applicationpending.CapitalApplicationPendingWorkflow
import com.squareup.capital.flexloan.error.CapitalErrorWorkflow
import com.squareup.capital.flexloan.nooffer.CapitalNoOfferWorkflow
import com.squareup.capital.flexloan.offer.CapitalOfferWorkflow
import com.squareup.capital.flexloan.plan.CapitalPlanWorkflow
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class RealCapitalFlexLoanWorkflow_Factory(
  private val capitalPlanWorkflow: Provider<CapitalPlanWorkflow>,
  private val capitalOfferWorkflow: Provider<CapitalOfferWorkflow>,
  private val capitalApplicationPendingWorkflow: Provider<CapitalApplicationPendingWorkflow>,
  private val capitalNoOfferWorkflow: Provider<CapitalNoOfferWorkflow>,
  private val capitalErrorWorkflow: Provider<CapitalErrorWorkflow>,
  private val capitalFlexLoanDataRepository: Provider<CapitalFlexLoanDataRepository>,
  private val analytics: Provider<CapitalFlexLoanAnalytics>
) : Factory<RealCapitalFlexLoanWorkflow> {
  /**
   * Calls every Provider.get() on each invocation. Whether a new workflow shares dependency
   * instances with earlier ones therefore depends on how those providers are scoped.
   */
  override fun get(): RealCapitalFlexLoanWorkflow = newInstance(
      capitalPlanWorkflow.get(),
      capitalOfferWorkflow.get(),
      capitalApplicationPendingWorkflow.get(),
      capitalNoOfferWorkflow.get(),
      capitalErrorWorkflow.get(),
      capitalFlexLoanDataRepository.get(), analytics.get())

  companion object {
    // Wraps the providers without resolving them, so no dependency is created until get() runs.
    @JvmStatic
    fun create(
      capitalPlanWorkflow: Provider<CapitalPlanWorkflow>,
      capitalOfferWorkflow: Provider<CapitalOfferWorkflow>,
      capitalApplicationPendingWorkflow: Provider<CapitalApplicationPendingWorkflow>,
      capitalNoOfferWorkflow: Provider<CapitalNoOfferWorkflow>,
      capitalErrorWorkflow: Provider<CapitalErrorWorkflow>,
      capitalFlexLoanDataRepository: Provider<CapitalFlexLoanDataRepository>,
      analytics: Provider<CapitalFlexLoanAnalytics>
    ): RealCapitalFlexLoanWorkflow_Factory = RealCapitalFlexLoanWorkflow_Factory(
        capitalPlanWorkflow, capitalOfferWorkflow, capitalApplicationPendingWorkflow,
        capitalNoOfferWorkflow, capitalErrorWorkflow, capitalFlexLoanDataRepository, analytics)

    // Takes dependencies that are already resolved, so a caller can build the workflow directly
    // without any providers.
    @JvmStatic
    fun newInstance(
      capitalPlanWorkflow: CapitalPlanWorkflow,
      capitalOfferWorkflow: CapitalOfferWorkflow,
      capitalApplicationPendingWorkflow: CapitalApplicationPendingWorkflow,
      capitalNoOfferWorkflow: CapitalNoOfferWorkflow,
      capitalErrorWorkflow: CapitalErrorWorkflow,
      capitalFlexLoanDataRepository: CapitalFlexLoanDataRepository,
      analytics: CapitalFlexLoanAnalytics
    ): RealCapitalFlexLoanWorkflow = RealCapitalFlexLoanWorkflow(capitalPlanWorkflow,
        capitalOfferWorkflow, capitalApplicationPendingWorkflow, capitalNoOfferWorkflow,
        capitalErrorWorkflow, capitalFlexLoanDataRepository, analytics)
  }
}
