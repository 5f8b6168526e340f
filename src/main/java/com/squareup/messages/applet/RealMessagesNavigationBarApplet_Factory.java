/*
 * Creates RealMessagesNavigationBarApplet instances for Dagger from a MessagesApplet and
 * MessagesAnalytics. Each get() builds a new object, passing the analytics value directly but the
 * applet only as a Lazy handle.
 */
package com.squareup.messages.applet;

import com.squareup.messages.ui.common.MessagesAnalytics;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMessagesNavigationBarApplet_Factory implements Factory<RealMessagesNavigationBarApplet> {
  private final Provider<MessagesApplet> appletProvider;

  private final Provider<MessagesAnalytics> messageAnalyticsProvider;

  public RealMessagesNavigationBarApplet_Factory(Provider<MessagesApplet> appletProvider,
      Provider<MessagesAnalytics> messageAnalyticsProvider) {
    this.appletProvider = appletProvider;
    this.messageAnalyticsProvider = messageAnalyticsProvider;
  }

  @Override
  public RealMessagesNavigationBarApplet get() {
    // DoubleCheck.lazy delays asking appletProvider until the first Lazy.get() and keeps the
    // applet for this instance afterward, so creating the navigation bar entry does not itself
    // create the applet; the analytics provider is read now.
    return newInstance(DoubleCheck.lazy(appletProvider), messageAnalyticsProvider.get());
  }

  public static RealMessagesNavigationBarApplet_Factory create(
      Provider<MessagesApplet> appletProvider,
      Provider<MessagesAnalytics> messageAnalyticsProvider) {
    return new RealMessagesNavigationBarApplet_Factory(appletProvider, messageAnalyticsProvider);
  }

  public static RealMessagesNavigationBarApplet newInstance(Lazy<MessagesApplet> applet,
      MessagesAnalytics messageAnalytics) {
    return new RealMessagesNavigationBarApplet(applet, messageAnalytics);
  }
}
