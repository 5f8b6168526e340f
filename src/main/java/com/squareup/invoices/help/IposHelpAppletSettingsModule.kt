/*
 * Dagger module that maps each help-applet interface to its invoices implementation with @Binds.
 * It also includes PosCommonHelpAppletSettingsModule for the shared bindings. Because it is
 * abstract and holds only @Binds methods, it creates no instances itself.
 */
package com.squareup.invoices.help

import com.squareup.jedi.JediHelpSettings
import com.squareup.ui.help.PosCommonHelpAppletSettingsModule
import com.squareup.ui.help.api.HelpAppletEntryPoint
import com.squareup.ui.help.api.HelpAppletSettings
import com.squareup.ui.help.api.HelpContentStaticLinks
import dagger.Binds
import dagger.Module

@Module(
  includes = [
    PosCommonHelpAppletSettingsModule::class
  ]
)
abstract class IposHelpAppletSettingsModule {
  @Binds
  abstract fun helpAppletEntryPoint(
    iposHelpAppletEntryPoint: IposHelpAppletEntryPoint
  ): HelpAppletEntryPoint

  @Binds
  abstract fun helpAppletSettings(
    iposHelpAppletSettings: IposHelpAppletSettings
  ): HelpAppletSettings

  @Binds
  abstract fun helpContentLinks(
    iposHelpContentLinks: IposHelpContentStaticLinks
  ): HelpContentStaticLinks

  /**
   * Binds IposJediHelpSettings, which supplies the Jedi flag, the inline-link choice and the
   * client key for this app.
   */
  @Binds
  abstract fun jediHelpSettings(iposHelpAppletSettings: IposJediHelpSettings): JediHelpSettings
}
