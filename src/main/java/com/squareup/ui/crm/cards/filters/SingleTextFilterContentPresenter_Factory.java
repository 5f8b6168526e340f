/*
 * Makes SingleTextFilterContentPresenter for Dagger, pulling the filter helper from its provider
 * on each get, so every call returns a new presenter.
 */
package com.squareup.ui.crm.cards.filters;

import com.squareup.crm.filters.SingleTextFilterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleTextFilterContentPresenter_Factory implements Factory<SingleTextFilterContentPresenter> {
  private final Provider<SingleTextFilterHelper> filterHelperProvider;

  public SingleTextFilterContentPresenter_Factory(
      Provider<SingleTextFilterHelper> filterHelperProvider) {
    this.filterHelperProvider = filterHelperProvider;
  }

  @Override
  public SingleTextFilterContentPresenter get() {
    return newInstance(filterHelperProvider.get());
  }

  public static SingleTextFilterContentPresenter_Factory create(
      Provider<SingleTextFilterHelper> filterHelperProvider) {
    return new SingleTextFilterContentPresenter_Factory(filterHelperProvider);
  }

  /**
   * Static path for callers that already have a helper; the presenter class is package-private, so
   * only this package can name the return type.
   */
  public static SingleTextFilterContentPresenter newInstance(SingleTextFilterHelper filterHelper) {
    return new SingleTextFilterContentPresenter(filterHelper);
  }
}
