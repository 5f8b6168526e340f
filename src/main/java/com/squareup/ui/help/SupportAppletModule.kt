/*
 * Dagger module that supplies RealHelpApplet wherever a HelpApplet is injected.
 */
package com.squareup.ui.help

import com.squareup.support.applet.HelpApplet

import dagger.Binds
import dagger.Module

@Module
abstract class SupportAppletModule {
  @Binds
  abstract fun bindHelpApplet(helpApplet: RealHelpApplet): HelpApplet
}
