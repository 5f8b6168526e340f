/*
 * Builds the navigation bar container screen by pairing the selected applet's rendered body with a
 * bar model that lists every applet entry. Two workers feed state: one decides whether the bar is
 * shown, and the other supplies the employee management passcode state. That passcode state is
 * passed to both the applet child and the employee management child. When an applet reports that
 * it closed, the workflow emits an output carrying that applet's key. State is never snapshotted,
 * so after a restore it starts again from its initial values.
 */
package com.squareup.navigationbar

import com.squareup.container.inversion.addNavigationLogging
import com.squareup.navigationbar.bar.NavigationBar
import com.squareup.navigationbar.bar.NavigationBarItem
import com.squareup.navigationbar.employeemanagement.NavigationBarEmployeeManagementWorkflow
import com.squareup.navigationbar.legacy.ScopedAppletWorkflowFactory
import com.squareup.navigationbar.visibility.NavigationBarExpectedVisibilityWorker
import com.squareup.navigationbarapplets.AppletOutput
import com.squareup.navigationbarapplets.AppletProps
import com.squareup.permissions.EmployeeManagementPasscodeState
import com.squareup.util.Device
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

public class NavigationBarContainerWorkflow @Inject constructor(
  private val navigationBarEmployeeManagementWorkflow: NavigationBarEmployeeManagementWorkflow,
  private val navigationBarExpectedVisibilityWorker: NavigationBarExpectedVisibilityWorker,
  private val employeeManagementPasscodeStateWorker: EmployeeManagementPasscodeStateWorker,
  private val scopedAppletWorkflowFactory: ScopedAppletWorkflowFactory,
  private val device: Device,
) : StatefulWorkflow<
  NavigationBarContainerProps,
  NavigationBarContainerState,
  NavigationBarContainerOutput,
  NavigationBarContainer,
>(
) {
  override fun initialState(
    props: NavigationBarContainerProps,
    snapshot: Snapshot?,
  ): NavigationBarContainerState {
    // Starts with the bar visible and the passcode disabled until the workers report otherwise.
    return NavigationBarContainerState(
      showNavigationBar = true,
      employeeManagementPasscodeState = EmployeeManagementPasscodeState.PasscodeDisabled(false)
    )
  }

  override fun render(
    renderProps: NavigationBarContainerProps,
    renderState: NavigationBarContainerState,
    context: RenderContext
  ): NavigationBarContainer {
    context.runningWorker(navigationBarExpectedVisibilityWorker) { shouldShow ->
      action {
        state = state.copy(showNavigationBar = shouldShow)
      }
    }

    context.runningWorker(employeeManagementPasscodeStateWorker) { employeeManagementPasscodeState ->
      action {
        state = state.copy(
          employeeManagementPasscodeState = employeeManagementPasscodeState
        )
      }
    }

    // Falls back to legacyAppletBody when no entry is selected or when the selected entry has no
    // appletWorkflow.
    val appletBody = renderProps.selectedAppletEntry
      ?.let { appletEntry ->
        appletEntry.appletWorkflow?.let { appletWorkflow ->
          context.renderChild(
            scopedAppletWorkflowFactory.create(appletWorkflow),
            props = AppletProps(renderState.employeeManagementPasscodeState)
          ) { appletWorkflowOutput: AppletOutput ->
            when (appletWorkflowOutput) {
              is AppletOutput.AppletClosed -> action {
                setOutput(NavigationBarContainerOutput.AppletWorkflowExited(appletEntry.key))
              }
            }
          }.addNavigationLogging()
        }
      } ?: renderProps.legacyAppletBody

    // An item counts as selected when it is equal to selectedAppletEntry. Clicking an item invokes
    // that entry's own activation callback with PRIMARY as the source.
    val navigationBarModelItems = renderProps.appletEntries.map { applet ->
      NavigationBarItem(
        NavigationBarItem.Data(
          name = applet.name,
          icon = applet.icon,
          isSelected = (applet == renderProps.selectedAppletEntry),
          badge = applet.badge,
          appletTag = applet.appletTag,
        ),
        onClick = { applet.onActivated.invoke(AppletActivationSource.PRIMARY) }
      )
    }

    val employeeManagementModel = context.renderChild(
      navigationBarEmployeeManagementWorkflow,
      props = renderState.employeeManagementPasscodeState
    ) {
      // Outputs from the employee management child are ignored.
      WorkflowAction.noAction()
    }

    // isOverviewDetail is true only for a tablet in landscape. The employee management button is
    // shown only when the child rendered a non-null model.
    val barModel = NavigationBar(
      items = navigationBarModelItems,
      employeeManagementButton = employeeManagementModel,
      isExtraLargeTablet = device.currentScreenSize.isExtraLargeTablet,
      isOverviewDetail = device.currentScreenSize.isLandscape && device.currentScreenSize.isTablet,
      shouldShowEmployeeManagementButton = employeeManagementModel != null,
    )

    // When the visibility worker has turned the bar off, only the body is returned and
    // navigationBar is null.
    return NavigationBarContainer(
      body = appletBody,
      navigationBar = if (renderState.showNavigationBar) barModel else null,
    )
  }

  override fun snapshotState(state: NavigationBarContainerState): Snapshot? = null
}
