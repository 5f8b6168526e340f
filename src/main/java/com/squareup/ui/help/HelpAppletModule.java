/*
 * Dagger bindings for the help applet: HelpAppletScopeRunner serves as both the master screen
 * runner and the help screen runner, and it and HelpTroubleshootingRunner join the
 * ForHelpApplet-qualified set of Scoped objects.
 */
package com.squareup.ui.help;

import com.squareup.help.troubleshooting.HelpTroubleshootingRunner;
import com.squareup.ui.help.help.HelpScreen;
import com.squareup.ui.help.orders.OrdersSection;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import mortar.Scoped;

@dagger.Module
public abstract class HelpAppletModule {
  /**
   * Provides the OrdersSection class as the unqualified Class<?> binding.
   */
  @Provides static Class<?> provideOrderMagstripeSection() {
    return OrdersSection.class;
  }

  @ForHelpApplet @Binds @IntoSet
  abstract Scoped bindHelpAppletScopeRunner(HelpAppletScopeRunner runner);

  @ForHelpApplet
  @Binds @IntoSet abstract Scoped bindHelpTroubleshootingRunner(
      HelpTroubleshootingRunner runner
  );

  @Binds abstract HelpAppletMasterScreen.Runner provideHelpAppletMasterScreenRunner(HelpAppletScopeRunner runner);

  @Binds abstract HelpScreen.Runner provideHelpScreenRunner(HelpAppletScopeRunner runner);
}
