/*
 * Acts as a Mortar bootstrap key under the settings applet scope. When registered, it starts the
 * settings applet workflow runner directly on the signature and receipt page.
 */
package com.squareup.ui.settings.signatureAndReceipt

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.ui.settings.SettingsAppletProps
import com.squareup.ui.settings.SettingsAppletScope
import com.squareup.ui.settings.SettingsAppletWorkflowRunner
import mortar.MortarScope

@Suppress("DEPRECATION")
object SignatureReceiptSettingsBootstrapScreen : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): SettingsAppletScope = SettingsAppletScope.INSTANCE
  override fun doRegister(scope: MortarScope) {
    SettingsAppletWorkflowRunner.start(scope, SettingsAppletProps.SignatureAndReceipt)
  }
}
