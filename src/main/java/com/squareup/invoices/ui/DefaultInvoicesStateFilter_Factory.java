/*
 * A Dagger factory for a filter with no dependencies. create always returns one shared factory,
 * while get and newInstance build a new filter on each call.
 */
package com.squareup.invoices.ui;

import dagger.internal.Factory;

public final class DefaultInvoicesStateFilter_Factory
    implements Factory<DefaultInvoicesStateFilter> {
  @Override
  public DefaultInvoicesStateFilter get() {
    return newInstance();
  }

  public static DefaultInvoicesStateFilter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultInvoicesStateFilter newInstance() {
    return new DefaultInvoicesStateFilter();
  }

  /**
   * The holder class is loaded on the first create call, which gives lazy, thread-safe set-up of
   * the single factory through class loading.
   */
  private static final class InstanceHolder {
    private static final DefaultInvoicesStateFilter_Factory INSTANCE =
        new DefaultInvoicesStateFilter_Factory();
  }
}
