/*
 * Fills AdjustTipRow's presenter field from a provider. injectMembers pulls one presenter per call
 * and assigns it through the static injectPresenter, which writes the field directly and can also
 * be used without a provider.
 */
package com.squareup.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdjustTipRow_MembersInjector implements MembersInjector<AdjustTipRow> {
  private final Provider<AdjustTipsSectionPresenter> presenterProvider;

  public AdjustTipRow_MembersInjector(Provider<AdjustTipsSectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdjustTipRow> create(
      Provider<AdjustTipsSectionPresenter> presenterProvider) {
    return new AdjustTipRow_MembersInjector(presenterProvider);
  }

  @Override public void injectMembers(AdjustTipRow instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdjustTipRow instance,
      AdjustTipsSectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
