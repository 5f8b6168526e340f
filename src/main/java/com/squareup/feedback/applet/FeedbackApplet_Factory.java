/*
 * Builds FeedbackApplet objects for Dagger, giving each one a Lazy wrapper around the PosContainer
 * provider rather than a container itself.
 */
package com.squareup.feedback.applet;

import com.squareup.ui.main.PosContainer;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackApplet_Factory implements Factory<FeedbackApplet> {
  private final Provider<PosContainer> containerProvider;

  public FeedbackApplet_Factory(Provider<PosContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public FeedbackApplet get() {
    // DoubleCheck.lazy defers the provider call until the applet first calls get() on the Lazy;
    // later calls on that Lazy return the same container.
    return newInstance(DoubleCheck.lazy(containerProvider));
  }

  public static FeedbackApplet_Factory create(Provider<PosContainer> containerProvider) {
    return new FeedbackApplet_Factory(containerProvider);
  }

  public static FeedbackApplet newInstance(Lazy<PosContainer> container) {
    return new FeedbackApplet(container);
  }
}
