/*
 * Dagger factory for ResetTaskOnBack, whose constructor takes no dependencies; create() returns
 * one lazily built shared factory, while get() still constructs a new ResetTaskOnBack on every
 * call.
 */
package com.squareup.ui;

import dagger.internal.Factory;

public final class ResetTaskOnBack_Factory implements Factory<ResetTaskOnBack> {
  @Override
  public ResetTaskOnBack get() {
    return newInstance();
  }

  public static ResetTaskOnBack_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResetTaskOnBack newInstance() {
    return new ResetTaskOnBack();
  }

  private static final class InstanceHolder {
    private static final ResetTaskOnBack_Factory INSTANCE = new ResetTaskOnBack_Factory();
  }
}
