/*
 * Sets the presenter field of a MultiOptionFilterContentView: injectMembers takes one presenter
 * from the provider and passes it to the static injectPresenter, which writes the package-visible
 * field.
 */
package com.squareup.ui.crm.cards.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiOptionFilterContentView_MembersInjector implements MembersInjector<MultiOptionFilterContentView> {
  private final Provider<MultiOptionFilterContentPresenter> presenterProvider;

  public MultiOptionFilterContentView_MembersInjector(
      Provider<MultiOptionFilterContentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MultiOptionFilterContentView> create(
      Provider<MultiOptionFilterContentPresenter> presenterProvider) {
    return new MultiOptionFilterContentView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MultiOptionFilterContentView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MultiOptionFilterContentView instance,
      MultiOptionFilterContentPresenter presenter) {
    // A plain field write with no checks; a null presenter would be stored and would only fail
    // once the view attaches and calls takeView on it.
    instance.presenter = presenter;
  }
}
