/*
 * Creates RealHelpAppletGateway objects around a HelpApplet. get resolves the applet provider on
 * each call and passes the result to newInstance, which builds a new gateway each time.
 */
package com.squareup.ui.help;

import com.squareup.support.applet.HelpApplet;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class RealHelpAppletGateway_Factory implements Factory<RealHelpAppletGateway> {
  private final Provider<HelpApplet> helpAppletProvider;

  public RealHelpAppletGateway_Factory(Provider<HelpApplet> helpAppletProvider) {
    this.helpAppletProvider = helpAppletProvider;
  }

  @Override
  public RealHelpAppletGateway get() {
    // The applet is obtained only when a gateway is requested, not when the factory is built.
    return newInstance(helpAppletProvider.get());
  }

  public static RealHelpAppletGateway_Factory create(Provider<HelpApplet> helpAppletProvider) {
    return new RealHelpAppletGateway_Factory(helpAppletProvider);
  }

  public static RealHelpAppletGateway newInstance(HelpApplet helpApplet) {
    return new RealHelpAppletGateway(helpApplet);
  }
}
