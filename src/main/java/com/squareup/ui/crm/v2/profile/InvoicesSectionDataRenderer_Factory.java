/*
 * Dagger factory for InvoicesSectionDataRenderer that holds providers for the resources and the
 * money formatter. On each get it pulls one value from each provider and passes them to the
 * constructor. create wraps a pair of providers, and newInstance builds a renderer directly from
 * values already in hand.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesSectionDataRenderer_Factory implements Factory<InvoicesSectionDataRenderer> {
  private final Provider<Res> resProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  public InvoicesSectionDataRenderer_Factory(Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public InvoicesSectionDataRenderer get() {
    // Each call builds a new renderer and queries both providers again, so whether the
    // dependencies are shared depends on their own bindings.
    return newInstance(resProvider.get(), moneyFormatterProvider.get());
  }

  public static InvoicesSectionDataRenderer_Factory create(Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    return new InvoicesSectionDataRenderer_Factory(resProvider, moneyFormatterProvider);
  }

  public static InvoicesSectionDataRenderer newInstance(Res res,
      Formatter<Money> moneyFormatter) {
    return new InvoicesSectionDataRenderer(res, moneyFormatter);
  }
}
