/*
 * Defines the entry screen for online checkout settings, placed under OnlineCheckoutSettingsScope
 * within OnlineCheckoutSettingsSection. It carries the origin the user came from and passes it to
 * the workflow runner when the screen is registered.
 */
package com.squareup.ui.settings.onlinecheckout

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.InSection
import com.squareup.onlinestore.settings.OnlineCheckoutSettingsOriginDestination
import com.squareup.onlinestore.settings.runners.OnlineCheckoutSettingsWorkflowRunner
import mortar.MortarScope

class OnlineCheckoutSettingsBootstrapScreen(
  private val originDestination: OnlineCheckoutSettingsOriginDestination
) : BackStackedBootstrapTreeKey(), InSection {
  override fun getParentKey(): OnlineCheckoutSettingsScope
    = OnlineCheckoutSettingsScope
  override fun getSection(): Class<*> = OnlineCheckoutSettingsSection::class.java

  /**
   * The runner is looked up in the scope being registered and is started with the origin this
   * screen was created with.
   */
  override fun doRegister(scope: MortarScope) {
    OnlineCheckoutSettingsWorkflowRunner.getRunner(scope).start(originDestination)
  }
}
