/*
 * Declares the analytics events the setup guide reports, which cover auto-presentation, opening,
 * dismissal and action-item clicks, along with the home and support applet names that
 * implementations must expose.
 */
package com.squareup.setupguide

import com.squareup.protos.checklist.common.ActionItemName

interface SetupGuideLogger {
  fun logGuideAutoPresented()
  fun logGuideOpened(openLocation: String)
  fun logGuideDismissed(setupGuideEntryPoint: SetupGuideWorkflowProps.SetupGuideEntryPoint)
  fun logActionItemClicked(
    name: ActionItemName,
    setupGuideEntryPoint: SetupGuideWorkflowProps.SetupGuideEntryPoint,
    actionName: String,
    dismissed: Boolean
  )

  val homeAppletName: String

  val supportAppletName: String
}
