/*
 * Supplies NoopOpenTicketsHomeScreenRedirectStep objects. The factory has no state, so create
 * returns one shared instance that InstanceHolder creates on first use, while get builds a new
 * step on every call.
 */
package com.squareup.ui.main;

import dagger.internal.Factory;

public final class NoopOpenTicketsHomeScreenRedirectStep_Factory implements Factory<NoopOpenTicketsHomeScreenRedirectStep> {
  @Override
  public NoopOpenTicketsHomeScreenRedirectStep get() {
    return newInstance();
  }

  public static NoopOpenTicketsHomeScreenRedirectStep_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopOpenTicketsHomeScreenRedirectStep newInstance() {
    return new NoopOpenTicketsHomeScreenRedirectStep();
  }

  private static final class InstanceHolder {
    private static final NoopOpenTicketsHomeScreenRedirectStep_Factory INSTANCE = new NoopOpenTicketsHomeScreenRedirectStep_Factory();
  }
}
