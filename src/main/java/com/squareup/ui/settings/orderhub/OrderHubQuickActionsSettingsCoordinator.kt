/*
 * Binds the quick-actions settings page. It configures the action bar, routes both the back
 * gesture and the up button to leave the page, and mirrors the runner's screen data into one
 * checkable row. Toggles on that row are forwarded back to the runner. bindViews runs first in
 * attach because the lateinit views are used by the subscriptions that follow, and each
 * subscription is tied to the view and disposed when it detaches.
 */
package com.squareup.ui.settings.orderhub

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.UpIcon
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.legacy.SettingsActionBarConfig
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.disposeOnDetach
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.ui.setBackHandler
import javax.inject.Inject

internal class OrderHubQuickActionsSettingsCoordinator @Inject constructor(
  private val runner: OrderHubSettingsScopeRunner,
  private val settingsActionBarConfig: SettingsActionBarConfig
) : Coordinator() {

  private lateinit var actionBar: NohoActionBar

  private lateinit var quickActionsEnabledRow: NohoCheckableRow

  override fun attach(view: View) {
    bindViews(view)

    view.disposeOnDetach {
      // The action bar config is rebuilt on every emission of the back-button flag, so the up
      // arrow appears or disappears as the flag changes while the title stays fixed.
      settingsActionBarConfig.shouldShowBackButtonForPage.subscribe { showBackButtonForPage ->
        NohoActionBar.Config.Builder().apply {
          setTitle(ResourceString(R.string.orderhub_quick_actions_settings_page_title))
          if (showBackButtonForPage) {
            setUpButton(UpIcon.BACK_ARROW) { exitScreen() }
          } else {
            hideUpButton()
          }
        }.build().let(actionBar::setConfig)
      }
    }

    view.setBackHandler {
      exitScreen()
    }

    // Every screen data emission overwrites the row's checked state, so the row keeps following
    // the runner for as long as the view is attached.
    runner.getScreenData().subscribeWith(view) {
      onScreenData(it)
    }.disposeOnDetach(view)
  }

  private fun exitScreen() {
    runner.exitQuickActionsScreen()
  }

  private fun onScreenData(data: OrderHubSettingsScope.ScreenData) {
    quickActionsEnabledRow.isChecked = data.quickActionsEnabled
  }

  private fun bindViews(view: View) {
    actionBar = view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
    quickActionsEnabledRow = view.findViewById<NohoCheckableRow>(
      R.id.orderhub_quick_actions_settings_enabled
    ).apply {
      // Passes the new checked value to the runner; the row's displayed state is otherwise set
      // from screen data in onScreenData.
      onCheckedChange { _, checked ->
        runner.setQuickActionsEnabled(checked)
      }
    }
  }
}
