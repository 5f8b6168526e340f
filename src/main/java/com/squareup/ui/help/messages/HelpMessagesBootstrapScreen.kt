/*
 * Singleton bootstrap key under HelpAppletScope in the help section. Registering it fetches the
 * help applet's scope runner from the scope's component and asks it to launch the messaging
 * activity over the help applet.
 */
package com.squareup.ui.help.messages

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.layer.InSection
import com.squareup.dagger.Components
import com.squareup.ui.help.HelpAppletScope
import com.squareup.ui.help.RealHelpAppletScopeComponent
import com.squareup.ui.help.help.HelpSection
import mortar.MortarScope

object HelpMessagesBootstrapScreen : BackStackedBootstrapTreeKey(), InSection {
  override fun getParentKey(): HelpAppletScope = HelpAppletScope.INSTANCE
  override fun getSection(): Class<*> = HelpSection::class.java

  override fun doRegister(scope: MortarScope) {
    Components.component(scope, RealHelpAppletScopeComponent::class.java).helpAppletScopeRunner()
        .launchMessagingActivityOverHelpApplet()
  }
}
