/*
 * Builds RealMailOrderWorkflowFactory from providers of its two dependencies. create stores the
 * providers, get resolves them, and newInstance calls the constructor with the resolved values.
 */
package com.squareup.mailorderv2

import com.squareup.mailorderv2.data.MailOrderServiceHelper
import dagger.internal.Factory
import javax.inject.Provider

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class RealMailOrderWorkflowFactory_Factory(
  private val workflowFactory: Provider<RealMailOrderWorkflow.Factory>,
  private val serviceHelperFactory: Provider<MailOrderServiceHelper.Factory>
) : Factory<RealMailOrderWorkflowFactory> {
  /**
   * Both providers are read on every call, so any sharing of the workflow factory or helper
   * factory comes from the providers, not from this class.
   */
  override fun `get`(): RealMailOrderWorkflowFactory = newInstance(
      workflowFactory.get(),
      serviceHelperFactory.get()
  )

  public companion object {
    @JvmStatic
    fun create(
      workflowFactory: Provider<RealMailOrderWorkflow.Factory>,
      serviceHelperFactory: Provider<MailOrderServiceHelper.Factory>
    ): RealMailOrderWorkflowFactory_Factory = RealMailOrderWorkflowFactory_Factory(
        workflowFactory,
        serviceHelperFactory
    )

    // This is a direct constructor call with the same argument order, usable without any
    // providers.
    @JvmStatic
    fun newInstance(workflowFactory: RealMailOrderWorkflow.Factory,
        serviceHelperFactory: MailOrderServiceHelper.Factory): RealMailOrderWorkflowFactory =
        RealMailOrderWorkflowFactory(workflowFactory, serviceHelperFactory)
  }
}
