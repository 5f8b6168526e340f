/*
 * Supplies the Preference that holds the list of InvoiceDefaults to Dagger, delegating to
 * provideInvoiceDefaultsList on the InvoicesRxPreferencesModule.INSTANCE singleton. get() resolves
 * the RxSharedPreferences and Res providers on each call and passes them to the static helper.
 * create only wraps the two providers.
 */
package com.squareup.invoices;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.protos.client.invoice.InvoiceDefaults;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class InvoicesRxPreferencesModule_ProvideInvoiceDefaultsListFactory implements Factory<Preference<List<InvoiceDefaults>>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<Res> resProvider;

  public InvoicesRxPreferencesModule_ProvideInvoiceDefaultsListFactory(
      Provider<RxSharedPreferences> preferencesProvider, Provider<Res> resProvider) {
    this.preferencesProvider = preferencesProvider;
    this.resProvider = resProvider;
  }

  @Override
  public Preference<List<InvoiceDefaults>> get() {
    // Both providers are resolved on each call, and the module method is invoked again every time.
    return provideInvoiceDefaultsList(preferencesProvider.get(), resProvider.get());
  }

  public static InvoicesRxPreferencesModule_ProvideInvoiceDefaultsListFactory create(
      Provider<RxSharedPreferences> preferencesProvider, Provider<Res> resProvider) {
    return new InvoicesRxPreferencesModule_ProvideInvoiceDefaultsListFactory(preferencesProvider, resProvider);
  }

  public static Preference<List<InvoiceDefaults>> provideInvoiceDefaultsList(
      RxSharedPreferences preferences, Res res) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing preference
    // fails here rather than at the point of injection.
    return Preconditions.checkNotNullFromProvides(InvoicesRxPreferencesModule.INSTANCE.provideInvoiceDefaultsList(preferences, res));
  }
}
