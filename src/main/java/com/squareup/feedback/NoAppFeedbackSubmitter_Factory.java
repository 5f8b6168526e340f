/*
 * Dagger factory for NoAppFeedbackSubmitter, which has no dependencies, so callers of create()
 * share one factory instance.
 */
package com.squareup.feedback;

import dagger.internal.Factory;

public final class NoAppFeedbackSubmitter_Factory implements Factory<NoAppFeedbackSubmitter> {
  @Override
  public NoAppFeedbackSubmitter get() {
    return newInstance();
  }

  public static NoAppFeedbackSubmitter_Factory create() {
    // The instance lives in a holder class created on first access; each get() still returns a new
    // submitter.
    return InstanceHolder.INSTANCE;
  }

  public static NoAppFeedbackSubmitter newInstance() {
    return new NoAppFeedbackSubmitter();
  }

  private static final class InstanceHolder {
    private static final NoAppFeedbackSubmitter_Factory INSTANCE = new NoAppFeedbackSubmitter_Factory();
  }
}
