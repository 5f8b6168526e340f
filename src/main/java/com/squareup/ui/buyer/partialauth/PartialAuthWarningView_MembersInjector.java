/*
 * Injects the presenter into a PartialAuthWarningView. Each injectMembers call takes one presenter
 * from the provider and passes it to the static injectPresenter, which assigns the package-private
 * presenter field directly. create returns a new injector wrapping the given provider.
 */
package com.squareup.ui.buyer.partialauth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartialAuthWarningView_MembersInjector implements MembersInjector<PartialAuthWarningView> {
  private final Provider<PartialAuthWarningPresenter> presenterProvider;

  public PartialAuthWarningView_MembersInjector(Provider<PartialAuthWarningPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PartialAuthWarningView> create(Provider<PartialAuthWarningPresenter> presenterProvider) {
    return new PartialAuthWarningView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PartialAuthWarningView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PartialAuthWarningView instance, PartialAuthWarningPresenter presenter) {
    instance.presenter = presenter;
  }
}
