/*
 * Builds ConvertOrAcceptLayoutRunner.Binding objects from four providers: resources, a glass
 * spinner, a money formatter and a recycler factory. The constructor and create only store the
 * providers. get resolves each provider when it is called and passes the results to newInstance,
 * which calls the Binding constructor directly.
 */
package com.squareup.invoices.estimates.detail.accept;

import com.squareup.protos.common.Money;
import com.squareup.recycler.RecyclerFactory;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConvertOrAcceptLayoutRunner_Binding_Factory implements Factory<ConvertOrAcceptLayoutRunner.Binding> {
  /**
   * The providers are kept unresolved, so constructing this factory creates none of the
   * dependencies; nothing is fetched until get runs.
   */
  private final Provider<Res> resProvider;

  private final Provider<GlassSpinner> glassSpinnerProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public ConvertOrAcceptLayoutRunner_Binding_Factory(Provider<Res> resProvider,
      Provider<GlassSpinner> glassSpinnerProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.resProvider = resProvider;
    this.glassSpinnerProvider = glassSpinnerProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public ConvertOrAcceptLayoutRunner.Binding get() {
    // Each call asks every provider again and builds a new Binding. Whether the four dependencies
    // are shared between calls depends on how each provider is scoped.
    return newInstance(resProvider.get(), glassSpinnerProvider.get(), moneyFormatterProvider.get(), recyclerFactoryProvider.get());
  }

  public static ConvertOrAcceptLayoutRunner_Binding_Factory create(Provider<Res> resProvider,
      Provider<GlassSpinner> glassSpinnerProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new ConvertOrAcceptLayoutRunner_Binding_Factory(resProvider, glassSpinnerProvider, moneyFormatterProvider, recyclerFactoryProvider);
  }

  public static ConvertOrAcceptLayoutRunner.Binding newInstance(Res res,
      GlassSpinner glassSpinner, Formatter<Money> moneyFormatter, RecyclerFactory recyclerFactory) {
    // Arguments follow the Binding constructor's parameter order. newInstance needs no providers,
    // so it can build a Binding from values already in hand.
    return new ConvertOrAcceptLayoutRunner.Binding(res, glassSpinner, moneyFormatter, recyclerFactory);
  }
}
