/*
 * Fills the presenter field of an EmptyFilterContentView: injectMembers asks the provider for a
 * presenter and hands it to the static injectPresenter, which assigns the package-visible field
 * directly.
 */
package com.squareup.ui.crm.cards.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyFilterContentView_MembersInjector implements MembersInjector<EmptyFilterContentView> {
  private final Provider<EmptyFilterContentPresenter> presenterProvider;

  public EmptyFilterContentView_MembersInjector(
      Provider<EmptyFilterContentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmptyFilterContentView> create(
      Provider<EmptyFilterContentPresenter> presenterProvider) {
    return new EmptyFilterContentView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmptyFilterContentView instance) {
    // The provider is called on every injection, so whether two views share a presenter depends on
    // the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      EmptyFilterContentView instance, EmptyFilterContentPresenter presenter) {
    instance.presenter = presenter;
  }
}
