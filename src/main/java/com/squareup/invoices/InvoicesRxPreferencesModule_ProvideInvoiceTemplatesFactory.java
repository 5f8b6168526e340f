/*
 * Supplies a Preference holding the list of invoice templates, built from RxSharedPreferences and
 * the Res wrapper. get() resolves both providers on every call and passes them to the static
 * provideInvoiceTemplates, which delegates to the module's INSTANCE.
 */
package com.squareup.invoices;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.protos.client.inv_template.InvoiceTemplate;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class InvoicesRxPreferencesModule_ProvideInvoiceTemplatesFactory
    implements Factory<Preference<List<InvoiceTemplate>>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<Res> resProvider;

  public InvoicesRxPreferencesModule_ProvideInvoiceTemplatesFactory(
      Provider<RxSharedPreferences> preferencesProvider, Provider<Res> resProvider) {
    this.preferencesProvider = preferencesProvider;
    this.resProvider = resProvider;
  }

  @Override
  public Preference<List<InvoiceTemplate>> get() {
    // Nothing is cached here; whether repeated calls share one preference depends on the module
    // method and on any scoping around this factory.
    return provideInvoiceTemplates(preferencesProvider.get(), resProvider.get());
  }

  public static InvoicesRxPreferencesModule_ProvideInvoiceTemplatesFactory create(
      Provider<RxSharedPreferences> preferencesProvider, Provider<Res> resProvider) {
    return new InvoicesRxPreferencesModule_ProvideInvoiceTemplatesFactory(preferencesProvider, resProvider);
  }

  public static Preference<List<InvoiceTemplate>> provideInvoiceTemplates(
      RxSharedPreferences preferences, Res res) {
    // A null from the module method fails here with a NullPointerException instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(
        InvoicesRxPreferencesModule.INSTANCE.provideInvoiceTemplates(preferences, res));
  }
}
