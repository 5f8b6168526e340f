/*
 * Creates FeedbackNavigationBarApplet objects for Dagger, passing each a Lazy that wraps the
 * FeedbackApplet provider so that applet is not built when the navigation bar applet is.
 */
package com.squareup.feedback.applet;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackNavigationBarApplet_Factory implements Factory<FeedbackNavigationBarApplet> {
  private final Provider<FeedbackApplet> appletProvider;

  public FeedbackNavigationBarApplet_Factory(Provider<FeedbackApplet> appletProvider) {
    this.appletProvider = appletProvider;
  }

  @Override
  public FeedbackNavigationBarApplet get() {
    // A fresh Lazy is made on every get(), so the memoized FeedbackApplet lookup belongs to one
    // navigation bar applet and is not shared between instances.
    return newInstance(DoubleCheck.lazy(appletProvider));
  }

  public static FeedbackNavigationBarApplet_Factory create(Provider<FeedbackApplet> appletProvider) {
    return new FeedbackNavigationBarApplet_Factory(appletProvider);
  }

  public static FeedbackNavigationBarApplet newInstance(Lazy<FeedbackApplet> lazyApplet) {
    return new FeedbackNavigationBarApplet(lazyApplet);
  }
}
