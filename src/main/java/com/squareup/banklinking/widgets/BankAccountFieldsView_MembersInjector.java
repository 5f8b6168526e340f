/*
 * Sets the merchantCountryCodeProvider field on a BankAccountFieldsView that already exists,
 * instead of constructing the view. injectMembers resolves the stored Provider and passes the
 * value to the static injectMerchantCountryCodeProvider, which writes it straight into the view's
 * field, so that field cannot be private. create wraps a provider in a new injector and returns it
 * typed as a MembersInjector.
 */
package com.squareup.banklinking.widgets;

import com.squareup.user.MerchantCountryCodeProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BankAccountFieldsView_MembersInjector implements MembersInjector<BankAccountFieldsView> {
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public BankAccountFieldsView_MembersInjector(
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  public static MembersInjector<BankAccountFieldsView> create(
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new BankAccountFieldsView_MembersInjector(merchantCountryCodeProvider);
  }

  @Override
  public void injectMembers(BankAccountFieldsView instance) {
    injectMerchantCountryCodeProvider(instance, merchantCountryCodeProvider.get());
  }

  @InjectedFieldSignature("com.squareup.banklinking.widgets.BankAccountFieldsView.merchantCountryCodeProvider")
  public static void injectMerchantCountryCodeProvider(BankAccountFieldsView instance,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    // A plain assignment with no null check, so a second injection overwrites the earlier value.
    instance.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }
}
