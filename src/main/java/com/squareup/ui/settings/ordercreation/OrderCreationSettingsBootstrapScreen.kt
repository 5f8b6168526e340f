/*
 * A bootstrap container key for the Order Creation section that sits under the settings applet
 * scope. When its scope registers, it starts the settings applet workflow with Order Creation
 * props.
 */
package com.squareup.ui.settings.ordercreation

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.InSection
import com.squareup.ui.settings.SettingsAppletProps
import com.squareup.ui.settings.SettingsAppletScope
import com.squareup.ui.settings.SettingsAppletWorkflowRunner
import mortar.MortarScope

object OrderCreationSettingsBootstrapScreen : BackStackedBootstrapTreeKey(), InSection {
  override fun getSection(): Class<out Any> = OrderCreationSettingsSection::class.java
  override fun getParentKey(): SettingsAppletScope = SettingsAppletScope.INSTANCE
  override fun doRegister(scope: MortarScope) {
    SettingsAppletWorkflowRunner.start(
        scope,
        SettingsAppletProps.OrderCreation
    )
  }
}
