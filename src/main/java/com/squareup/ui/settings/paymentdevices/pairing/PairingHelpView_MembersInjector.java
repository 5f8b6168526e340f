/*
 * Fills PairingHelpView's presenter field. Each injectMembers call pulls one presenter from the
 * provider and assigns it through injectPresenter.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairingHelpView_MembersInjector implements MembersInjector<PairingHelpView> {
  private final Provider<PairingHelpPresenter> presenterProvider;

  public PairingHelpView_MembersInjector(Provider<PairingHelpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PairingHelpView> create(
      Provider<PairingHelpPresenter> presenterProvider) {
    return new PairingHelpView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PairingHelpView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PairingHelpView instance, PairingHelpPresenter presenter) {
    // Writes the field directly, which works only because the view's presenter field is not
    // private and both classes share a package.
    instance.presenter = presenter;
  }
}
