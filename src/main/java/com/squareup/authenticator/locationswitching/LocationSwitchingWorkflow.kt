package com.squareup.authenticator.locationswitching

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Allows the user to select another location to manage.
 */
internal interface LocationSwitchingWorkflow :
  Workflow<Unit, LocationSwitchingWorkflow.Output, Map<MainAndModal, Screen<*, *>>> {
  /**
   * Cancelled is the only output, so no selected location is reported here.
   */
  sealed class Output {
    object Cancelled : Output()
  }
}
