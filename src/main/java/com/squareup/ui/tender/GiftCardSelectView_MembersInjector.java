/*
 * Assigns GiftCardSelectView's package-private presenter field, taking a fresh value from the
 * provider on each injectMembers call. The static injectPresenter does the same assignment with a
 * presenter already in hand.
 */
package com.squareup.ui.tender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftCardSelectView_MembersInjector
    implements MembersInjector<GiftCardSelectView> {
  private final Provider<GiftCardSelectPresenter> presenterProvider;

  public GiftCardSelectView_MembersInjector(
      Provider<GiftCardSelectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GiftCardSelectView> create(
      Provider<GiftCardSelectPresenter> presenterProvider) {
    return new GiftCardSelectView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GiftCardSelectView instance) {
    // One provider lookup per injected view; whether views share a presenter is decided by the
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      GiftCardSelectView instance, GiftCardSelectPresenter presenter) {
    instance.presenter = presenter;
  }
}
