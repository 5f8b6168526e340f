/*
 * Builds MultiOptionFilterContentPresenter for Dagger, taking the helper from its provider each
 * time get runs, so every call yields a new presenter.
 */
package com.squareup.ui.crm.cards.filters;

import com.squareup.crm.filters.MultiOptionFilterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiOptionFilterContentPresenter_Factory implements Factory<MultiOptionFilterContentPresenter> {
  private final Provider<MultiOptionFilterHelper> helperProvider;

  public MultiOptionFilterContentPresenter_Factory(Provider<MultiOptionFilterHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public MultiOptionFilterContentPresenter get() {
    return newInstance(helperProvider.get());
  }

  public static MultiOptionFilterContentPresenter_Factory create(
      Provider<MultiOptionFilterHelper> helperProvider) {
    return new MultiOptionFilterContentPresenter_Factory(helperProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a helper.
   */
  public static MultiOptionFilterContentPresenter newInstance(MultiOptionFilterHelper helper) {
    return new MultiOptionFilterContentPresenter(helper);
  }
}
