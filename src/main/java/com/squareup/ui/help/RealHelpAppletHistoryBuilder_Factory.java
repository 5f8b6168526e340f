/*
 * Creates RealHelpAppletHistoryBuilder objects. get resolves the HelpApplet provider on every call
 * and passes it to newInstance, which constructs a new builder around that applet.
 */
package com.squareup.ui.help;

import com.squareup.support.applet.HelpApplet;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class RealHelpAppletHistoryBuilder_Factory implements Factory<RealHelpAppletHistoryBuilder> {
  private final Provider<HelpApplet> helpAppletProvider;

  public RealHelpAppletHistoryBuilder_Factory(Provider<HelpApplet> helpAppletProvider) {
    this.helpAppletProvider = helpAppletProvider;
  }

  @Override
  public RealHelpAppletHistoryBuilder get() {
    // The applet is resolved only when a builder is requested, keeping construction of this
    // factory free of side effects.
    return newInstance(helpAppletProvider.get());
  }

  public static RealHelpAppletHistoryBuilder_Factory create(
      Provider<HelpApplet> helpAppletProvider) {
    return new RealHelpAppletHistoryBuilder_Factory(helpAppletProvider);
  }

  public static RealHelpAppletHistoryBuilder newInstance(HelpApplet helpApplet) {
    return new RealHelpAppletHistoryBuilder(helpApplet);
  }
}
