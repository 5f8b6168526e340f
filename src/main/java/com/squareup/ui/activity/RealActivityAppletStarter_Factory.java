/*
 * Dagger factory that builds a RealActivityAppletStarter from one ActivityApplet provider, reading
 * it again on every get() call.
 */
package com.squareup.ui.activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealActivityAppletStarter_Factory implements Factory<RealActivityAppletStarter> {
  private final Provider<ActivityApplet> appletProvider;

  public RealActivityAppletStarter_Factory(Provider<ActivityApplet> appletProvider) {
    this.appletProvider = appletProvider;
  }

  @Override
  public RealActivityAppletStarter get() {
    return newInstance(appletProvider.get());
  }

  public static RealActivityAppletStarter_Factory create(Provider<ActivityApplet> appletProvider) {
    return new RealActivityAppletStarter_Factory(appletProvider);
  }

  public static RealActivityAppletStarter newInstance(ActivityApplet applet) {
    return new RealActivityAppletStarter(applet);
  }
}
