package com.squareup.businessinformation.edit

import com.squareup.businessinformation.BusinessInfo
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Creates a handler that sends an action setting the workflow's state to
 * [EditBusinessInformationWorkflowState.Editing] with the given [BusinessInfo].
 */
@Suppress("FunctionName")
internal fun EditingAction(
  context: StatefulWorkflow<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  workflow: EditBusinessInformationWorkflow,
  businessInfo: BusinessInfo
) = { context.actionSink.send(workflow.action(update = EditingUpdater(businessInfo))) }
