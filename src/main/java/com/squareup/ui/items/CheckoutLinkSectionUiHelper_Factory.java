/*
 * Builds CheckoutLinkSectionUiHelper instances from a provider of EditItemMainPresenter. The
 * static create method wraps that provider, and get passes the presenter to newInstance.
 */
package com.squareup.ui.items;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutLinkSectionUiHelper_Factory implements Factory<CheckoutLinkSectionUiHelper> {
  private final Provider<EditItemMainPresenter> editItemMainPresenterProvider;

  public CheckoutLinkSectionUiHelper_Factory(Provider<EditItemMainPresenter> editItemMainPresenterProvider) {
    this.editItemMainPresenterProvider = editItemMainPresenterProvider;
  }

  @Override
  public CheckoutLinkSectionUiHelper get() {
    // Each call resolves the presenter from the provider and builds a new helper around it.
    return newInstance(editItemMainPresenterProvider.get());
  }

  public static CheckoutLinkSectionUiHelper_Factory create(Provider<EditItemMainPresenter> editItemMainPresenterProvider) {
    return new CheckoutLinkSectionUiHelper_Factory(editItemMainPresenterProvider);
  }

  public static CheckoutLinkSectionUiHelper newInstance(EditItemMainPresenter editItemMainPresenter) {
    return new CheckoutLinkSectionUiHelper(editItemMainPresenter);
  }
}
