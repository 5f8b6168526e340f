/*
 * Supplies the @BottomTabNavigationApplets list from IposAppletModule. It holds six providers, one
 * per parameter of the module method; get() resolves every one of them on each call and passes the
 * results, in declaration order, to the static provideNavigationApplets, which runs the module
 * method and null-checks its result. create and the constructor only store providers, so nothing
 * is resolved until get().
 */
package com.squareup.invoices;

import com.squareup.applet.Applet;
import com.squareup.invoices.estimates.EstimatesApplet;
import com.squareup.invoices.home.IposHomeApplet;
import com.squareup.invoicesappletapi.InvoicesApplet;
import com.squareup.settings.server.Features;
import com.squareup.ui.crm.applet.CustomersApplet;
import com.squareup.ui.items.ItemsApplet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class IposAppletModule_ProvideNavigationAppletsFactory implements Factory<List<Applet>> {
  /**
   * Fields mirror the module method's parameters in the same order; adding a parameter there means
   * adding a provider here, in the constructor, in create and in get.
   */
  private final Provider<Features> featuresProvider;

  private final Provider<InvoicesApplet> invoicesAppletProvider;

  private final Provider<CustomersApplet> customersAppletProvider;

  private final Provider<ItemsApplet> itemsAppletProvider;

  private final Provider<EstimatesApplet> estimatesAppletProvider;

  private final Provider<IposHomeApplet> iposHomeAppletProvider;

  public IposAppletModule_ProvideNavigationAppletsFactory(
      Provider<Features> featuresProvider, Provider<InvoicesApplet> invoicesAppletProvider,
      Provider<CustomersApplet> customersAppletProvider, Provider<ItemsApplet> itemsAppletProvider,
      Provider<EstimatesApplet> estimatesAppletProvider,
      Provider<IposHomeApplet> iposHomeAppletProvider) {
    this.featuresProvider = featuresProvider;
    this.invoicesAppletProvider = invoicesAppletProvider;
    this.customersAppletProvider = customersAppletProvider;
    this.itemsAppletProvider = itemsAppletProvider;
    this.estimatesAppletProvider = estimatesAppletProvider;
    this.iposHomeAppletProvider = iposHomeAppletProvider;
  }

  @Override
  public List<Applet> get() {
    // All six providers are resolved before the module method runs, so an exception from any of
    // them propagates out of this call.
    return provideNavigationApplets(featuresProvider.get(), invoicesAppletProvider.get(), customersAppletProvider.get(), itemsAppletProvider.get(), estimatesAppletProvider.get(), iposHomeAppletProvider.get());
  }

  public static IposAppletModule_ProvideNavigationAppletsFactory create(
      Provider<Features> featuresProvider, Provider<InvoicesApplet> invoicesAppletProvider,
      Provider<CustomersApplet> customersAppletProvider, Provider<ItemsApplet> itemsAppletProvider,
      Provider<EstimatesApplet> estimatesAppletProvider,
      Provider<IposHomeApplet> iposHomeAppletProvider) {
    return new IposAppletModule_ProvideNavigationAppletsFactory(featuresProvider, invoicesAppletProvider, customersAppletProvider, itemsAppletProvider, estimatesAppletProvider, iposHomeAppletProvider);
  }

  public static List<Applet> provideNavigationApplets(Features features,
      InvoicesApplet invoicesApplet, CustomersApplet customersApplet, ItemsApplet itemsApplet,
      EstimatesApplet estimatesApplet, IposHomeApplet iposHomeApplet) {
    // Each parameter has a distinct type, so swapping two arguments fails to compile; a null list
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        IposAppletModule.provideNavigationApplets(features, invoicesApplet, customersApplet, itemsApplet, estimatesApplet, iposHomeApplet));
  }
}
