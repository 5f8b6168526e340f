/*
 * Supplies EmoneyViewBuilder instances to Dagger from four providers: a brand-selection layout
 * runner factory, a payment-processing view builder and two cancel-dialog factories. The
 * constructor and create only store the providers, so nothing is resolved when this factory is
 * built. Resolution happens in get, which pulls one value from every provider and hands them to
 * newInstance for the actual construction. Code that already holds the four objects can call
 * newInstance directly and skip the providers entirely.
 */
package com.squareup.checkoutflow.emoney;

import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionLayoutRunner;
import com.squareup.checkoutflow.emoney.miryo.MiryoCancelDialogFactory;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingCancelDialogFactory;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmoneyViewBuilder_Factory implements Factory<EmoneyViewBuilder> {
  /**
   * The providers are kept unresolved so that creating this factory does not force any dependency
   * to be built; they are asked for values only inside get.
   */
  private final Provider<EmoneyBrandSelectionLayoutRunner.Factory> emoneyBrandSelectionFactoryProvider;

  private final Provider<EmoneyPaymentProcessingViewBuilder> emoneyPaymentProcessingViewFactoryProvider;

  private final Provider<EmoneyPaymentProcessingCancelDialogFactory.Factory> emoneyPaymentProcessingDialogFactoryProvider;

  private final Provider<MiryoCancelDialogFactory.Factory> miryoCancelDialogFactoryProvider;

  public EmoneyViewBuilder_Factory(
      Provider<EmoneyBrandSelectionLayoutRunner.Factory> emoneyBrandSelectionFactoryProvider,
      Provider<EmoneyPaymentProcessingViewBuilder> emoneyPaymentProcessingViewFactoryProvider,
      Provider<EmoneyPaymentProcessingCancelDialogFactory.Factory> emoneyPaymentProcessingDialogFactoryProvider,
      Provider<MiryoCancelDialogFactory.Factory> miryoCancelDialogFactoryProvider) {
    this.emoneyBrandSelectionFactoryProvider = emoneyBrandSelectionFactoryProvider;
    this.emoneyPaymentProcessingViewFactoryProvider = emoneyPaymentProcessingViewFactoryProvider;
    this.emoneyPaymentProcessingDialogFactoryProvider = emoneyPaymentProcessingDialogFactoryProvider;
    this.miryoCancelDialogFactoryProvider = miryoCancelDialogFactoryProvider;
  }

  @Override
  public EmoneyViewBuilder get() {
    // The providers are queried in parameter order on every call, and newInstance always uses new,
    // so each get returns a fresh EmoneyViewBuilder; whether its dependencies are shared between
    // calls depends on how each provider is bound.
    return newInstance(emoneyBrandSelectionFactoryProvider.get(), 
        emoneyPaymentProcessingViewFactoryProvider.get(), 
        emoneyPaymentProcessingDialogFactoryProvider.get(), 
        miryoCancelDialogFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; it returns a factory holding the same unresolved
   * providers.
   */
  public static EmoneyViewBuilder_Factory create(
      Provider<EmoneyBrandSelectionLayoutRunner.Factory> emoneyBrandSelectionFactoryProvider,
      Provider<EmoneyPaymentProcessingViewBuilder> emoneyPaymentProcessingViewFactoryProvider,
      Provider<EmoneyPaymentProcessingCancelDialogFactory.Factory> emoneyPaymentProcessingDialogFactoryProvider,
      Provider<MiryoCancelDialogFactory.Factory> miryoCancelDialogFactoryProvider) {
    return new EmoneyViewBuilder_Factory(emoneyBrandSelectionFactoryProvider, emoneyPaymentProcessingViewFactoryProvider, emoneyPaymentProcessingDialogFactoryProvider, miryoCancelDialogFactoryProvider);
  }

  /**
   * The arguments go to the constructor in the order they arrive here, so adding or reordering a
   * dependency means changing this signature, get, create and the constructor together.
   */
  public static EmoneyViewBuilder newInstance(
      EmoneyBrandSelectionLayoutRunner.Factory emoneyBrandSelectionFactory,
      EmoneyPaymentProcessingViewBuilder emoneyPaymentProcessingViewFactory,
      EmoneyPaymentProcessingCancelDialogFactory.Factory emoneyPaymentProcessingDialogFactory,
      MiryoCancelDialogFactory.Factory miryoCancelDialogFactory) {
    return new EmoneyViewBuilder(emoneyBrandSelectionFactory, emoneyPaymentProcessingViewFactory, emoneyPaymentProcessingDialogFactory, miryoCancelDialogFactory);
  }
}
