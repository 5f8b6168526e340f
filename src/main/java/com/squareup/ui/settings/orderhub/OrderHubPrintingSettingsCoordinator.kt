/*
 * Binds the order hub printing settings view to OrderHubSettingsScopeRunner. On attach it finds
 * the action bar and the enabled toggle, then rebuilds the action bar each time
 * SettingsActionBarConfig says whether to show a back button. Both the up arrow and system back
 * call runner.exitPrintingScreen. The toggle takes printingEnabled from the runner's screen data,
 * and the user's changes go back through runner.setPrintingEnabled. Both subscriptions end when
 * the view detaches.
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
import com.squareup.workflow.pos.ui.setBackHandler
import javax.inject.Inject

internal class OrderHubPrintingSettingsCoordinator @Inject constructor(
  private val runner: OrderHubSettingsScopeRunner,
  private val settingsActionBarConfig: SettingsActionBarConfig
) : Coordinator() {

  /**
   * Set in bindViews, which attach calls first; any use before that throws because these are
   * lateinit.
   */
  private lateinit var actionBar: NohoActionBar
  private lateinit var printingEnabledRow: NohoCheckableRow

  override fun attach(view: View) {
    bindViews(view)

    // The whole config is rebuilt on each emission, so the up arrow can appear or disappear while
    // the screen stays open.
    view.disposeOnDetach {
      settingsActionBarConfig.shouldShowBackButtonForPage.subscribe { showBackButton ->
        actionBar.setConfig(
          NohoActionBar.Config.Builder().apply {
            setTitle(ResourceString(R.string.orderhub_printing_settings_page_title))

            if (showBackButton) {
              setUpButton(UpIcon.BACK_ARROW, ::exitScreen)
            } else {
              hideUpButton()
            }
          }.build()
        )
      }
    }

    // System back leaves the screen the same way as the up arrow, and it does so even when the up
    // button is hidden.
    view.setBackHandler { exitScreen() }

    runner.getScreenData()
        .subscribe { onScreenData(it) }
        .disposeOnDetach(view)
  }

  private fun exitScreen() = runner.exitPrintingScreen()

  private fun onScreenData(data: OrderHubSettingsScope.ScreenData) {
    printingEnabledRow.isChecked = data.printingEnabled
  }

  private fun bindViews(view: View) {
    actionBar = view.findViewById(com.squareup.containerconstants.R.id.stable_action_bar)
    printingEnabledRow = view.findViewById(R.id.orderhub_printing_settings_enabled)
    // Each check change on the row is sent to the runner with its new checked value.
    printingEnabledRow.onCheckedChange { _, check ->
      runner.setPrintingEnabled(check)
    }
  }
}
