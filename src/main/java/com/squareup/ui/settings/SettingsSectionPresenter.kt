/*
 * Base presenter for settings section views. On load it sets up the action bar and saves whenever
 * the notifier signals a save for this section's screen class. It also saves when the view is
 * dropped and when logout begins. The loggingOut flag set on logout stops a later dropView from
 * saving a second time. Subclasses supply saveSettings, the title and the screen class, and may
 * override the back-button rules.
 */
package com.squareup.ui.settings

import android.os.Bundle
import android.view.ViewGroup
import com.squareup.badbus.BadBus
import com.squareup.mortar.subscribeWith
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.settingsv2.legacy.SaveSettingsNotifier
import com.squareup.settingsv2.legacy.SettingsActionBarConfig
import com.squareup.settingsv2.legacy.SettingsBackHandler
import com.squareup.ui.HasNohoActionBar
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Device
import com.squareup.util.Views
import com.squareup.util.rx2.disposeOnDetach
import flow.Flow
import io.reactivex.Observable
import mortar.MortarScope
import mortar.ViewPresenter

abstract class SettingsSectionPresenter<T> constructor(
  coreParameters: CoreParameters
) : ViewPresenter<T>()
  where T : ViewGroup, T : HasNohoActionBar {

  /**
   * Set only by the logout subscription and never cleared afterward.
   */
  private var loggingOut = false
  private val flow = coreParameters.flow
  protected val device = coreParameters.device
  private val settingsBackHandler = coreParameters.settingsBackHandler
  private val settingsActionBarConfig = coreParameters.settingsActionBarConfig
  private val saveSettingsNotifier = coreParameters.saveSettingsNotifier
  private val onLoggingOut = coreParameters.onLoggingOut

  protected abstract fun saveSettings()
  abstract val actionbarText: TextModel<@JvmWildcard CharSequence>

  override fun onLoad(savedInstanceState: Bundle?) {
    view.disposeOnDetach {
      // Each emission rebuilds the whole action bar config, so the up button appears or disappears
      // as the flag changes. The subscription ends when the view detaches.
      shouldShowBackButton(settingsActionBarConfig)
          .subscribe { shouldShow ->
            view.actionBar.setConfig(NohoActionBar.Config.Builder().apply {
              setTitle(actionbarText)
              setTitleCentered(true)
              if (shouldShow) {
                // When onUpPressed returns true, the subclass has handled the press itself and the
                // default back navigation is skipped.
                setUpButton(UpIcon.BACK_ARROW) { if (!onUpPressed()) onUpPressedAction() }
              }
            }.build())
          }
    }

    view.disposeOnDetach {
      saveSettingsNotifier.onSaveSettings(
          screenForAssertion()
      ).subscribe {
        saveSettings()
      }
    }
  }

  protected open fun onUpPressedAction() {
    Views.hideSoftKeyboard(view)
    settingsBackHandler.goBackFrom(screenForAssertion())
  }

  protected open fun shouldShowBackButton(
    config: SettingsActionBarConfig
  ): Observable<Boolean> {
    return config.shouldShowBackButtonForPage
  }

  protected open fun onUpPressed(): Boolean {
    return false
  }

  override fun onEnterScope(scope: MortarScope) {
    onLoggingOut.subscribeWith(scope) {
      loggingOut = true
      saveSettings()
    }
  }

  override fun dropView(view: T) {
    // The identity check skips saving for a view that is no longer the current one. After logout,
    // the save has already run in the onEnterScope handler.
    if (!loggingOut && view === this.view) {
      saveSettings()
    }
    super.dropView(view)
  }

  protected abstract fun screenForAssertion(): Class<out RegisterTreeKey>

  class CoreParameters(
    val flow: Flow,
    val settingsBackHandler: SettingsBackHandler,
    val settingsActionBarConfig: SettingsActionBarConfig,
    val saveSettingsNotifier: SaveSettingsNotifier,
    val onLoggingOut: Observable<Unit>,
    val device: Device,
    val badBus: BadBus
  )
}
