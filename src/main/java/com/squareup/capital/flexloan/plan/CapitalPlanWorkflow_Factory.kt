/*
 * Supplies CapitalPlanWorkflow instances to Dagger. The factory holds six providers, one for each
 * workflow dependency: the data repository, the error workflow, the screen mapper, the browser
 * launcher, analytics and the multipass one-time-key helper. get() resolves each provider and
 * passes the results, in the same order, to newInstance, which calls the workflow constructor.
 * create() only wraps the given providers in a new factory.
 */
package com.squareup.capital.flexloan.plan

import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper
import com.squareup.capital.flexloan.CapitalFlexLoanAnalytics
import com.squareup.capital.flexloan.CapitalFlexLoanDataRepository
import com.squareup.capital.flexloan.error.CapitalErrorWorkflow
import com.squareup.util.BrowserLauncher
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class CapitalPlanWorkflow_Factory(
  private val capitalFlexLoanDataRepository: Provider<CapitalFlexLoanDataRepository>,
  private val capitalErrorWorkflow: Provider<CapitalErrorWorkflow>,
  private val capitalPlanScreenMapper: Provider<CapitalPlanScreenMapper>,
  private val browserLauncher: Provider<BrowserLauncher>,
  private val analytics: Provider<CapitalFlexLoanAnalytics>,
  private val multipassOtkHelper: Provider<MultipassOtkHelper>
) : Factory<CapitalPlanWorkflow> {
  /**
   * Resolves all six providers on every call, so a new workflow is built each time, even when a
   * provider hands back a shared object.
   */
  override fun get(): CapitalPlanWorkflow =
    newInstance(
        capitalFlexLoanDataRepository.get(),
        capitalErrorWorkflow.get(),
        capitalPlanScreenMapper.get(),
        browserLauncher.get(),
        analytics.get(),
        multipassOtkHelper.get()
    )

  companion object {
    // Stores the providers without resolving them, so nothing is fetched until get() is called.
    @JvmStatic
    fun create(
      capitalFlexLoanDataRepository: Provider<CapitalFlexLoanDataRepository>,
      capitalErrorWorkflow: Provider<CapitalErrorWorkflow>,
      capitalPlanScreenMapper: Provider<CapitalPlanScreenMapper>,
      browserLauncher: Provider<BrowserLauncher>,
      analytics: Provider<CapitalFlexLoanAnalytics>,
      multipassOtkHelper: Provider<MultipassOtkHelper>
    ): CapitalPlanWorkflow_Factory = CapitalPlanWorkflow_Factory(
        capitalFlexLoanDataRepository,
        capitalErrorWorkflow,
        capitalPlanScreenMapper,
        browserLauncher,
        analytics,
        multipassOtkHelper
    )

    // The arguments must follow the order of the CapitalPlanWorkflow constructor's parameters,
    // because the values are passed by position.
    @JvmStatic
    fun newInstance(
      capitalFlexLoanDataRepository: CapitalFlexLoanDataRepository,
      capitalErrorWorkflow: CapitalErrorWorkflow,
      capitalPlanScreenMapper: CapitalPlanScreenMapper,
      browserLauncher: BrowserLauncher,
      analytics: CapitalFlexLoanAnalytics,
      multipassOtkHelper: MultipassOtkHelper
    ): CapitalPlanWorkflow = CapitalPlanWorkflow(
        capitalFlexLoanDataRepository,
        capitalErrorWorkflow,
        capitalPlanScreenMapper,
        browserLauncher,
        analytics,
        multipassOtkHelper
    )
  }
}
