/*
 * Bootstrap key that places Buyer Terminal settings under the settings applet scope and reports
 * BuyerTerminalSection as its section. Registering it in a Mortar scope starts the settings applet
 * workflow runner with BuyerTerminal props.
 */
package com.squareup.ui.settings.buyerterminal

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.InSection
import com.squareup.ui.settings.SettingsAppletProps
import com.squareup.ui.settings.SettingsAppletScope
import com.squareup.ui.settings.SettingsAppletWorkflowRunner
import mortar.MortarScope

/**
 * Bootstrap screen for Buyer Terminal settings.
 */
object BuyerTerminalBootstrapScreen : BackStackedBootstrapTreeKey(), InSection {
  override fun getSection(): Class<*> = BuyerTerminalSection::class.java
  override fun getParentKey(): Any = SettingsAppletScope.INSTANCE
  override fun doRegister(scope: MortarScope) {
    // The props select which settings page the shared runner opens.
    SettingsAppletWorkflowRunner.start(scope, SettingsAppletProps.BuyerTerminal)
  }
}
