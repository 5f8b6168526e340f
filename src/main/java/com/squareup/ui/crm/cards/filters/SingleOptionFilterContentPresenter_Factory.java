/*
 * Creates SingleOptionFilterContentPresenter for Dagger, taking a helper from the provider on each
 * get, so each call returns a fresh presenter.
 */
package com.squareup.ui.crm.cards.filters;

import com.squareup.crm.filters.SingleOptionFilterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleOptionFilterContentPresenter_Factory implements Factory<SingleOptionFilterContentPresenter> {
  private final Provider<SingleOptionFilterHelper> helperProvider;

  public SingleOptionFilterContentPresenter_Factory(
      Provider<SingleOptionFilterHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public SingleOptionFilterContentPresenter get() {
    return newInstance(helperProvider.get());
  }

  public static SingleOptionFilterContentPresenter_Factory create(
      Provider<SingleOptionFilterHelper> helperProvider) {
    return new SingleOptionFilterContentPresenter_Factory(helperProvider);
  }

  /**
   * Static constructor path for callers that already hold a helper and need no provider.
   */
  public static SingleOptionFilterContentPresenter newInstance(SingleOptionFilterHelper helper) {
    return new SingleOptionFilterContentPresenter(helper);
  }
}
