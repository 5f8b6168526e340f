/*
 * Fills PaidInOutView's presenter field. injectMembers fetches one presenter from the provider per
 * call and passes it to injectPresenter, which does the assignment. injectPresenter can also be
 * called directly with a presenter already in hand.
 */
package com.squareup.reports.applet.drawer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaidInOutView_MembersInjector implements MembersInjector<PaidInOutView> {
  private final Provider<PaidInOutScreenPresenter> presenterProvider;

  public PaidInOutView_MembersInjector(Provider<PaidInOutScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaidInOutView> create(Provider<PaidInOutScreenPresenter> presenterProvider) {
    return new PaidInOutView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaidInOutView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaidInOutView instance,
      PaidInOutScreenPresenter presenter) {
    // Writes the field directly, so presenter in PaidInOutView must stay non-private and in this
    // package.
    instance.presenter = presenter;
  }
}
