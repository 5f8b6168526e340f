/*
 * Supplies NoFeedbackNavigationHandler through Dagger; with no constructor arguments, the factory
 * needs no providers and is kept as one shared instance.
 */
package com.squareup.feedback;

import dagger.internal.Factory;

public final class NoFeedbackNavigationHandler_Factory implements Factory<NoFeedbackNavigationHandler> {
  @Override
  public NoFeedbackNavigationHandler get() {
    return newInstance();
  }

  public static NoFeedbackNavigationHandler_Factory create() {
    // Returns the holder's single factory, created the first time the holder is touched; get()
    // builds a new handler per call.
    return InstanceHolder.INSTANCE;
  }

  public static NoFeedbackNavigationHandler newInstance() {
    return new NoFeedbackNavigationHandler();
  }

  private static final class InstanceHolder {
    private static final NoFeedbackNavigationHandler_Factory INSTANCE = new NoFeedbackNavigationHandler_Factory();
  }
}
