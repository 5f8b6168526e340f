package com.squareup.businessinformation.edit

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.businessinformation.BusinessInfo

/**
 * Creates a handler that sends an action updating the workflow's state to
 * [EditBusinessInformationWorkflowState.ShowCameraHelperPopup].
 */
@Suppress("FunctionName")
internal fun ShowCameraHelperPopupAction(
  context: StatefulWorkflow<BusinessInfo, EditBusinessInformationWorkflowState, EditBusinessInformationOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  workflow: EditBusinessInformationWorkflow
) = { context.actionSink.send(workflow.action(update = ShowCameraHelperPopupUpdater)) }
