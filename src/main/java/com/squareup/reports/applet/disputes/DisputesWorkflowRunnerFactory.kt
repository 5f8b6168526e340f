/*
 * Creates disputes runners. Each create call builds a new runner that shares the injected
 * container and workflow. Its view factory is made for the given section class.
 */
package com.squareup.reports.applet.disputes

import com.squareup.disputes.DisputesWorkflow
import com.squareup.disputes.DisputesWorkflowViewFactoryCreator
import com.squareup.ui.main.PosContainer
import javax.inject.Inject

class DisputesWorkflowRunnerFactory @Inject constructor(
  private val disputesWorkflowViewFactoryCreator: DisputesWorkflowViewFactoryCreator,
  private val container: PosContainer,
  private val workflow: DisputesWorkflow
) {

  fun create(section: Class<*>): DisputesWorkflowRunner = RealDisputesWorkflowRunner(
      disputesWorkflowViewFactoryCreator.create(section), container, workflow)
}
