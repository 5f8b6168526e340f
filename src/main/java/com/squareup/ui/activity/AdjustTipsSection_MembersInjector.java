/*
 * Sets the presenter field of an AdjustTipsSection from a Provider. injectMembers resolves the
 * provider once per call and delegates to injectPresenter, which writes the field directly, so
 * that field must be visible within this package.
 */
package com.squareup.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdjustTipsSection_MembersInjector implements MembersInjector<AdjustTipsSection> {
  private final Provider<AdjustTipsSectionPresenter> presenterProvider;

  public AdjustTipsSection_MembersInjector(
      Provider<AdjustTipsSectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdjustTipsSection> create(
      Provider<AdjustTipsSectionPresenter> presenterProvider) {
    return new AdjustTipsSection_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdjustTipsSection instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdjustTipsSection instance,
      AdjustTipsSectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
