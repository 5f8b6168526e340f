/*
 * Fills the presenter field of a PaymentTypesSettingsView from a provider. injectMembers fetches
 * one presenter per call and hands it to injectPresenter, which casts it and assigns the field
 * directly.
 */
package com.squareup.ui.settings.paymenttypes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentTypesSettingsView_MembersInjector implements MembersInjector<PaymentTypesSettingsView> {
  private final Provider<PaymentTypesSettingsScreen.Presenter> presenterProvider;

  public PaymentTypesSettingsView_MembersInjector(
      Provider<PaymentTypesSettingsScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentTypesSettingsView> create(
      javax.inject.Provider<PaymentTypesSettingsScreen.Presenter> presenterProvider) {
    return new PaymentTypesSettingsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentTypesSettingsView instance) {
    // Asks the provider for a presenter on every call, so each injection receives whatever value
    // the provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Accepts Object and casts it, so a value that is not a PaymentTypesSettingsScreen.Presenter
   * throws ClassCastException instead of being stored.
   */
  public static void injectPresenter(PaymentTypesSettingsView instance, Object presenter) {
    instance.presenter = (PaymentTypesSettingsScreen.Presenter) presenter;
  }
}
