/*
 * Binds the load-error screen to an inflated view. The constructor finds the action bar and
 * message view and sets a fixed title once. Each showRendering call then points the up button,
 * system back and retry button at the newest rendering's callbacks. Back always exits, while the
 * up arrow appears only outside master-detail layouts.
 */
package com.squareup.crm.settings.configureprofiles.errors.initialload

import android.view.View
import com.squareup.crm.settings.configureprofiles.impl.R
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.getScreenSize
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi

@OptIn(WorkflowUiExperimentalApi::class)
class ErrorLoadingInitialConfigurationLayoutRunner(
  private val view: View
) : LayoutRunner<ErrorLoadingInitialConfigurationScreen> {
  private val actionBar = NohoActionBar.findIn(view)
  private val messageView: NohoMessageView = view.findViewById(R.id.configure_profiles_loading_error_message_view)

  init {
    actionBar.setConfig(
        NohoActionBar.Config.Builder().setTitle(ResourceString(R.string.configure_profiles_loading_action_bar)).build()
    )
  }

  override fun showRendering(
    rendering: ErrorLoadingInitialConfigurationScreen,
    viewEnvironment: ViewEnvironment
  ) {
    with(actionBar) {
      // Builds on the current config so the title set in init is kept while the up-button state is
      // replaced.
      config = config.buildUpon()
          .apply {
            if (view.getScreenSize().isMasterDetail) {
              hideUpButton()
            } else {
              setUpButton(UpIcon.BACK_ARROW) {
                rendering.onExitClicked()
              }
            }
          }
          .build()
    }

    // This is set again on every rendering so that back calls the latest onExitClicked.
    view.setBackHandler {
      rendering.onExitClicked()
    }

    // The debounce keeps quick repeated taps from each firing a retry.
    messageView.setPrimaryButtonOnClickListener(Debouncers.debounce { rendering.onRetryClicked() })
  }
}
