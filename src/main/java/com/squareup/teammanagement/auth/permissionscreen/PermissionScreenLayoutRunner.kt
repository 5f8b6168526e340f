/*
 * Binds a PermissionScreen rendering to its layout. Back presses and the X up button both call
 * onCloseClicked, the action bar shows the centered title, and the nested passcode widget is shown
 * through a view stub.
 */
package com.squareup.teammanagement.auth.permissionscreen

import android.view.View
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.teammanagement.auth.permissionscreen.impl.R
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.squareup.workflow1.ui.WorkflowViewStub

@OptIn(WorkflowUiExperimentalApi::class)
public class PermissionScreenLayoutRunner(
  private val view: View
) : LayoutRunner<PermissionScreen> {
  private val actionBar = NohoActionBar.findIn(view)
  private val passcodeWidget =
    view.findViewById<WorkflowViewStub>(R.id.permission_screen_passcode_widget_stub)

  override fun showRendering(
    rendering: PermissionScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Set again on every rendering, so back presses call the current rendering's callback rather
    // than an earlier one.
    view.setBackHandler { rendering.onCloseClicked() }

    // Built from the current config, like the access-denied screen, with a centered title and no
    // action button.
    actionBar.config = actionBar.config.buildUpon()
      .setUpButton(UpIcon.X, rendering.onCloseClicked)
      .setTitle(rendering.title)
      .setTitleCentered(true)
      .hideAction()
      .build()

    // The stub shows the nested passcode widget rendering through the view environment and updates
    // that view on later renderings.
    passcodeWidget.update(rendering.passcodeWidgetRendering, viewEnvironment)
  }
}
