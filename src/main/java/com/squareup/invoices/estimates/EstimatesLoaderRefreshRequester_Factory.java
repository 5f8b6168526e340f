/*
 * Creates EstimatesLoaderRefreshRequester instances for Dagger; the requester takes no
 * dependencies, so get just calls its no-argument constructor and returns a new one each time.
 */
package com.squareup.invoices.estimates;

import dagger.internal.Factory;

@SuppressWarnings("unused")
public final class EstimatesLoaderRefreshRequester_Factory implements Factory<EstimatesLoaderRefreshRequester> {
  @Override
  public EstimatesLoaderRefreshRequester get() {
    return newInstance();
  }

  public static EstimatesLoaderRefreshRequester_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EstimatesLoaderRefreshRequester newInstance() {
    return new EstimatesLoaderRefreshRequester();
  }

  /**
   * Holder class lets create return one shared factory, built on first use.
   */
  private static final class InstanceHolder {
    private static final EstimatesLoaderRefreshRequester_Factory INSTANCE = new EstimatesLoaderRefreshRequester_Factory();
  }
}
