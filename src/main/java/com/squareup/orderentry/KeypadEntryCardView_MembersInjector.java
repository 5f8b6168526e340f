/*
 * Fills the presenter field of a KeypadEntryCardView from a provider: create wraps the provider,
 * injectMembers fetches one presenter per call, and the static injectPresenter writes it straight
 * into the field.
 */
package com.squareup.orderentry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeypadEntryCardView_MembersInjector implements MembersInjector<KeypadEntryCardView> {
  private final Provider<KeypadEntryCardPresenter> presenterProvider;

  public KeypadEntryCardView_MembersInjector(Provider<KeypadEntryCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KeypadEntryCardView> create(Provider<KeypadEntryCardPresenter> presenterProvider) {
    return new KeypadEntryCardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KeypadEntryCardView instance) {
    // The provider is asked on every injection, so whether views share a presenter depends on how
    // the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(KeypadEntryCardView instance,
      KeypadEntryCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
