/*
 * Supplies a Preference holding UnitMetadataDisplayDetails, and needs three inputs:
 * RxSharedPreferences, Res and CurrencyCode. get() reads all three providers in that fixed order
 * and forwards the values to the static provideInvoiceUnitMetadata, which calls the module's
 * INSTANCE and null-checks the result.
 */
package com.squareup.invoices;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoicesRxPreferencesModule_ProvideInvoiceUnitMetadataFactory
    implements Factory<Preference<UnitMetadataDisplayDetails>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<Res> resProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  public InvoicesRxPreferencesModule_ProvideInvoiceUnitMetadataFactory(
      Provider<RxSharedPreferences> preferencesProvider, Provider<Res> resProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    // The constructor only stores providers; none is resolved until get(), so building the factory
    // triggers no preference or resource lookup.
    this.preferencesProvider = preferencesProvider;
    this.resProvider = resProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public Preference<UnitMetadataDisplayDetails> get() {
    // Argument order must match provideInvoiceUnitMetadata(preferences, res, currencyCode); the
    // three parameter types differ, so a swap fails to compile.
    return provideInvoiceUnitMetadata(preferencesProvider.get(), resProvider.get(), currencyCodeProvider.get());
  }

  public static InvoicesRxPreferencesModule_ProvideInvoiceUnitMetadataFactory create(
      Provider<RxSharedPreferences> preferencesProvider, Provider<Res> resProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new InvoicesRxPreferencesModule_ProvideInvoiceUnitMetadataFactory(preferencesProvider, resProvider, currencyCodeProvider);
  }

  public static Preference<UnitMetadataDisplayDetails> provideInvoiceUnitMetadata(
      RxSharedPreferences preferences, Res res, CurrencyCode currencyCode) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        InvoicesRxPreferencesModule.INSTANCE.provideInvoiceUnitMetadata(preferences, res, currencyCode));
  }
}
