/*
 * Binds MailOrderWorkflowFactory in activity scope to an implementation that turns the given
 * endpoint into a service helper and hands it to the workflow factory.
 */
package com.squareup.mailorderv2

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.mailorderv2.data.MailOrderServiceEndpoint
import com.squareup.mailorderv2.data.MailOrderServiceHelper
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealMailOrderWorkflowFactory @Inject constructor(
  private val workflowFactory: RealMailOrderWorkflow.Factory,
  private val serviceHelperFactory: MailOrderServiceHelper.Factory
) : MailOrderWorkflowFactory {
  /**
   * The workflow never sees the endpoint itself. It receives the helper that serviceHelperFactory
   * builds from it, along with the analytics passed through unchanged.
   */
  override fun create(
    mailOrderAnalytics: MailOrderAnalytics,
    mailOrderServiceEndpoint: MailOrderServiceEndpoint
  ): MailOrderWorkflow = workflowFactory.create(
      mailOrderAnalytics,
      serviceHelperFactory.create(mailOrderServiceEndpoint)
  )
}
