/*
 * Registering this key under the settings applet scope starts that applet's workflow runner with
 * the payment sounds props.
 */
package com.squareup.ui.settings.paymentsounds

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.settings.SettingsAppletProps
import com.squareup.ui.settings.SettingsAppletScope
import com.squareup.ui.settings.SettingsAppletWorkflowRunner
import mortar.MortarScope

object PaymentSoundSettingsBootstrapScreen : BackStackedBootstrapTreeKey() {
  /**
   * The parent key decides which scope supplies the runner that doRegister starts.
   */
  override fun getParentKey(): SettingsAppletScope = SettingsAppletScope.INSTANCE

  override fun doRegister(scope: MortarScope) {
    SettingsAppletWorkflowRunner.start(scope, SettingsAppletProps.PaymentSounds)
  }
}
