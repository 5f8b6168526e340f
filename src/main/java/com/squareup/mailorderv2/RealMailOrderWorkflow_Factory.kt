/*
 * Builds RealMailOrderWorkflow from two kinds of input: the analytics and service helper supplied
 * on each call, and five child-workflow dependencies read from providers stored at creation. This
 * class implements no factory interface itself, so callers reach it through
 * RealMailOrderWorkflow_Factory_Impl, which forwards create to get. get resolves every provider
 * when it is called, then hands all seven values to newInstance, which calls the constructor in
 * one fixed order.
 */
package com.squareup.mailorderv2

import com.squareup.mailorderv2.collect.CollectMailAddressWorkflow
import com.squareup.mailorderv2.data.MailOrderServiceHelper
import com.squareup.mailorderv2.loading.MailOrderLoadingWorkflow
import com.squareup.mailorderv2.submitaddress.SubmitMailAddressWorkflow
import com.squareup.mailorderv2.success.SuccessMailOrderWorkflow
import com.squareup.mailorderv2.verifyaddress.VerifyMailAddressWorkflow
import javax.inject.Provider

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class RealMailOrderWorkflow_Factory(
  private val mailOrderLoadingWorkflow: Provider<MailOrderLoadingWorkflow>,
  private val collectMailAddressWorkflowFactory: Provider<CollectMailAddressWorkflow.Factory>,
  private val verifyMailAddressWorkflowFactory: Provider<VerifyMailAddressWorkflow.Factory>,
  private val submitMailAddressWorkflowFactory: Provider<SubmitMailAddressWorkflow.Factory>,
  private val successMailOrderWorkflowFactory: Provider<SuccessMailOrderWorkflow.Factory>
) {
  /**
   * The per-call arguments come first, followed by the five provider values in field order. Each
   * provider is read on every call, so nothing is cached here, and two workflows built in a row
   * may or may not share children depending on the providers.
   */
  public fun `get`(analytics: MailOrderAnalytics,
      mailOrderServiceHelper: MailOrderServiceHelper): RealMailOrderWorkflow =
      newInstance(analytics, mailOrderServiceHelper,
      mailOrderLoadingWorkflow.get(), collectMailAddressWorkflowFactory.get(),
      verifyMailAddressWorkflowFactory.get(), submitMailAddressWorkflowFactory.get(),
      successMailOrderWorkflowFactory.get())

  public companion object {
    // Only stores the five providers without calling them, so no child dependency is resolved
    // until get runs.
    @JvmStatic
    fun create(
      mailOrderLoadingWorkflow: Provider<MailOrderLoadingWorkflow>,
      collectMailAddressWorkflowFactory: Provider<CollectMailAddressWorkflow.Factory>,
      verifyMailAddressWorkflowFactory: Provider<VerifyMailAddressWorkflow.Factory>,
      submitMailAddressWorkflowFactory: Provider<SubmitMailAddressWorkflow.Factory>,
      successMailOrderWorkflowFactory: Provider<SuccessMailOrderWorkflow.Factory>
    ): RealMailOrderWorkflow_Factory = RealMailOrderWorkflow_Factory(
        mailOrderLoadingWorkflow,
        collectMailAddressWorkflowFactory,
        verifyMailAddressWorkflowFactory,
        submitMailAddressWorkflowFactory,
        successMailOrderWorkflowFactory
    )

    // Parameter order mirrors RealMailOrderWorkflow's constructor: analytics, service helper, and
    // the loading workflow, followed by the collect, verify, submit and success factories.
    @JvmStatic
    fun newInstance(
      analytics: MailOrderAnalytics,
      mailOrderServiceHelper: MailOrderServiceHelper,
      mailOrderLoadingWorkflow: MailOrderLoadingWorkflow,
      collectMailAddressWorkflowFactory: CollectMailAddressWorkflow.Factory,
      verifyMailAddressWorkflowFactory: VerifyMailAddressWorkflow.Factory,
      submitMailAddressWorkflowFactory: SubmitMailAddressWorkflow.Factory,
      successMailOrderWorkflowFactory: SuccessMailOrderWorkflow.Factory
    ): RealMailOrderWorkflow = RealMailOrderWorkflow(
        analytics,
        mailOrderServiceHelper,
        mailOrderLoadingWorkflow,
        collectMailAddressWorkflowFactory,
        verifyMailAddressWorkflowFactory,
        submitMailAddressWorkflowFactory,
        successMailOrderWorkflowFactory
    )
  }
}
