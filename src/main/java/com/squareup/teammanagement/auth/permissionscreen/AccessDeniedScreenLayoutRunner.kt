/*
 * Binds an AccessDeniedScreen rendering to the inflated access-denied layout. The title and close
 * callback go to the action bar, and the message goes to the message view.
 */
package com.squareup.teammanagement.auth.permissionscreen

import android.view.View
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.teammanagement.auth.permissionscreen.impl.R
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi

@OptIn(WorkflowUiExperimentalApi::class)
internal class AccessDeniedScreenLayoutRunner(
  val view: View,
) : LayoutRunner<AccessDeniedScreen> {
  /**
   * Both views are looked up once, when the runner is built, and reused for every rendering.
   */
  private val actionBar = NohoActionBar.findIn(view)
  private val messageView = view.findViewById<NohoMessageView>(R.id.access_denied_message)

  override fun showRendering(
    rendering: AccessDeniedScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Each rendering starts from the current action bar config. It sets an X up button wired to
    // onCloseClicked, centers the title and hides the action button.
    actionBar.config = actionBar.config.buildUpon()
      .setUpButton(UpIcon.X, rendering.onCloseClicked)
      .setTitle(rendering.title)
      .setTitleCentered(true)
      .hideAction()
      .build()
    messageView.title = rendering.message.getString()
  }

  /**
   * Turns a text model into text using the view's context.
   */
  private fun TextModel<out CharSequence>.getString() = evaluate(view.context)
}
