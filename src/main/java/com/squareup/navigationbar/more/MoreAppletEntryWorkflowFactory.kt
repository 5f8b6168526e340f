/*
 * Builds the navigation bar's "More" entry, which lists other applet entries and lets the user
 * open them. create turns each given entry into a row and wraps the rows in an inner workflow.
 * When rendered, that workflow runs the injected more-applet feature workflow with the rows and
 * the props' passcode state. It reports the feature's exit back as a closed applet.
 */
package com.squareup.navigationbar.more

import com.squareup.moreappletworkflow.MoreAppletOutput
import com.squareup.moreappletworkflow.MoreAppletProps
import com.squareup.moreappletworkflow.MoreAppletRow
import com.squareup.navigationbar.AppletActivationSource
import com.squareup.navigationbar.AppletEntry
import com.squareup.navigationbar.AppletEntryWorkflow
import com.squareup.navigationbar.impl.R
import com.squareup.navigationbarapplets.AppletFeatureProvider
import com.squareup.navigationbarapplets.AppletOutput
import com.squareup.navigationbarapplets.AppletProps
import com.squareup.navigationbarapplets.AppletWorkflow
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import javax.inject.Inject
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

class MoreAppletEntryWorkflowFactory @Inject constructor(
  private val moreAppletFeatureWorkflow: com.squareup.moreappletworkflow.MoreAppletWorkflow
) {
  /**
   * The same string fills the first three arguments. Rows are mapped once here, so the entry keeps
   * this snapshot of applets.
   */
  fun create(applets: List<AppletEntry>): AppletEntryWorkflow = AppletEntryWorkflow(
    "more-applet",
    "more-applet",
    "more-applet",
    ResourceString(R.string.navigation_bar_more_applet_name),
    R.drawable.navigation_bar_more_applet_icon,
    AppletFeatureProvider.AppletWorkflowProvider(MoreAppletWorkflow(applets.map { it.toAppletRow() })),
    flowOf(true),
    emptyFlow()
  )

  // Applets opened from the More list report a secondary activation.
  private fun AppletEntry.toAppletRow(): MoreAppletRow.AppletRow {
    // Tapping the row calls the entry's own activation callback, so the entry opens as if selected
    // elsewhere but marked SECONDARY.
    return MoreAppletRow.AppletRow(name = name, icon = icon) {
      onActivated.invoke(AppletActivationSource.SECONDARY)
    }
  }

  /**
   * This is an inner class so it can reach the factory's injected feature workflow. It holds only
   * the fixed rows and rebuilds the child props on every render.
   */
  inner class MoreAppletWorkflow(private val appletRows: List<MoreAppletRow.AppletRow>) :
    StatelessWorkflow<AppletProps, AppletOutput, Any>(),
    AppletWorkflow {
    override fun render(
      renderProps: AppletProps,
      context: StatelessWorkflow<AppletProps, AppletOutput, Any>.RenderContext,
    ): Any {
      return context.renderChild(
        child = moreAppletFeatureWorkflow,
        props = MoreAppletProps(appletRows, renderProps.employeeManagementPasscodeState)
      ) {
        // Exit from the list becomes AppletClosed on this workflow's output.
        when (it) {
          is MoreAppletOutput.Exit -> action { setOutput(AppletOutput.AppletClosed) }
        }
      }
    }
  }
}
