/*
 * Sets the presenter field of a PayCardSwipeOnlyView from a held provider, so a view created
 * outside the injection graph still gets its dependency.
 */
package com.squareup.ui.tender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayCardSwipeOnlyView_MembersInjector implements MembersInjector<PayCardSwipeOnlyView> {
  private final Provider<PayCardSwipeOnlyPresenter> presenterProvider;

  public PayCardSwipeOnlyView_MembersInjector(
      Provider<PayCardSwipeOnlyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayCardSwipeOnlyView> create(
      Provider<PayCardSwipeOnlyPresenter> presenterProvider) {
    return new PayCardSwipeOnlyView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayCardSwipeOnlyView instance) {
    // The provider is asked again on each injectMembers call; whether that returns the same
    // presenter each time depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PayCardSwipeOnlyView instance, PayCardSwipeOnlyPresenter presenter) {
    instance.presenter = presenter;
  }
}
