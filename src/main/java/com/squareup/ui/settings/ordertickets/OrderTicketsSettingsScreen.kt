/*
 * Tree key for the Order tickets settings screen, placed under the settings applet scope and tied
 * to OrderTicketsSection.
 */
package com.squareup.ui.settings.ordertickets

import com.squareup.container.BootstrapTreeKey
import com.squareup.container.layer.InSection
import com.squareup.ui.settings.SettingsAppletProps
import com.squareup.ui.settings.SettingsAppletScope
import com.squareup.ui.settings.SettingsAppletWorkflowRunner
import mortar.MortarScope

object OrderTicketsSettingsScreen : BootstrapTreeKey(), InSection {
  override fun getParentKey(): SettingsAppletScope = SettingsAppletScope.INSTANCE
  override fun getSection(): Class<*> = OrderTicketsSection::class.java
  /**
   * When the scope registers, it starts the settings applet workflow runner with the OrderTickets
   * props.
   */
  override fun doRegister(scope: MortarScope) {
    SettingsAppletWorkflowRunner.start(scope, SettingsAppletProps.OrderTickets)
  }
}
