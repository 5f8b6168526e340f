/*
 * Writes a presenter into a SingleOptionFilterContentView: injectMembers fetches one from the
 * provider on each call and passes it to the static injectPresenter.
 */
package com.squareup.ui.crm.cards.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleOptionFilterContentView_MembersInjector implements MembersInjector<SingleOptionFilterContentView> {
  private final Provider<SingleOptionFilterContentPresenter> presenterProvider;

  public SingleOptionFilterContentView_MembersInjector(
      Provider<SingleOptionFilterContentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SingleOptionFilterContentView> create(
      Provider<SingleOptionFilterContentPresenter> presenterProvider) {
    return new SingleOptionFilterContentView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SingleOptionFilterContentView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SingleOptionFilterContentView instance,
      SingleOptionFilterContentPresenter presenter) {
    // A direct write to the package-visible field, which must be set before the view attaches
    // because onAttachedToWindow calls takeView on it.
    instance.presenter = presenter;
  }
}
