/*
 * Fills the presenter field of MerchantProfileBusinessAddressView through Dagger's MembersInjector
 * interface: injectMembers reads the stored provider and hands the value to injectPresenter, which
 * writes the field directly.
 */
package com.squareup.ui.settings.merchantprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantProfileBusinessAddressView_MembersInjector implements MembersInjector<MerchantProfileBusinessAddressView> {
  private final Provider<MerchantProfileBusinessAddressPresenter> presenterProvider;

  public MerchantProfileBusinessAddressView_MembersInjector(
      Provider<MerchantProfileBusinessAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MerchantProfileBusinessAddressView> create(
      Provider<MerchantProfileBusinessAddressPresenter> presenterProvider) {
    return new MerchantProfileBusinessAddressView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MerchantProfileBusinessAddressView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes Object and casts it, so a value of any other type fails with ClassCastException at the
   * assignment.
   */
  public static void injectPresenter(MerchantProfileBusinessAddressView instance, Object presenter) {
    instance.presenter = ((MerchantProfileBusinessAddressPresenter) presenter);
  }
}
