package com.squareup.disputes

import dagger.Binds
import dagger.Module

/** The module for the disputes workflow,
 * it binds the workflow and the view factory creator.
 */
@Module
internal abstract class DisputesReportModule {

  /**
   * Anything injecting DisputesWorkflow receives RealDisputesWorkflow.
   */
  @Binds
  abstract fun bindRealDisputesWorkflow(realDisputesWorkflow: RealDisputesWorkflow): DisputesWorkflow

  /**
   * Anything injecting DisputesWorkflowViewFactoryCreator receives
   * RealDisputesWorkflowViewFactoryCreator.
   */
  @Binds
  abstract fun bindRealDisputesWorkflowViewFactoryCreator(creator: RealDisputesWorkflowViewFactoryCreator): DisputesWorkflowViewFactoryCreator
}
