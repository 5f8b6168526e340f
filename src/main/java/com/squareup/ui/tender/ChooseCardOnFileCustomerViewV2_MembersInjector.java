/*
 * Sets the presenter field of ChooseCardOnFileCustomerViewV2 from a provider on every
 * injectMembers call, so each view gets whatever the provider returns at that moment.
 */
package com.squareup.ui.tender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCardOnFileCustomerViewV2_MembersInjector implements MembersInjector<ChooseCardOnFileCustomerViewV2> {
  private final Provider<ChooseCardOnFileCustomerScreenV2.Presenter> presenterProvider;

  public ChooseCardOnFileCustomerViewV2_MembersInjector(
      Provider<ChooseCardOnFileCustomerScreenV2.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseCardOnFileCustomerViewV2> create(
      Provider<ChooseCardOnFileCustomerScreenV2.Presenter> presenterProvider) {
    return new ChooseCardOnFileCustomerViewV2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseCardOnFileCustomerViewV2 instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes Object and casts to the Presenter type, so any other value throws ClassCastException.
   */
  public static void injectPresenter(ChooseCardOnFileCustomerViewV2 instance,
      Object presenter) {
    instance.presenter = (ChooseCardOnFileCustomerScreenV2.Presenter) presenter;
  }
}
