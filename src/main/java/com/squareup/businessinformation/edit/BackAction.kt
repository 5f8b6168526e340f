package com.squareup.businessinformation.edit

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.businessinformation.BusinessInfo

/**
 * Creates a handler that sends an action emitting a [EditBusinessInformationOutput.BackFromEditBusinessInformation].
 */
@Suppress("FunctionName")
internal fun BackAction(
  context: StatefulWorkflow<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  workflow: EditBusinessInformationWorkflow
) = { context.actionSink.send(workflow.action(update = BackOutputUpdater)) }
