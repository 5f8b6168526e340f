/*
 * Builds RealBillCheckoutCompleteWorkflow objects for dependency injection. It stores six
 * Providers, and get pulls one value from each and passes them by position to the workflow
 * constructor through newInstance. create builds the factory from Providers, while newInstance
 * serves callers that already hold the six dependencies. The factory keeps no state of its own, so
 * any caching of dependencies comes from the Provider bindings.
 */
package com.squareup.ui.buyer.checkoutcomplete;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.checkoutflow.core.complete.CheckoutCompleteWorkflow;
import com.squareup.checkoutflow.receipt.CheckoutCompleteGlyphData;
import com.squareup.ui.buyer.BillPaymentTypeInfo;
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator;
import com.squareup.ui.buyer.addcard.CustomersShowAddCardConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each of the six final fields wraps exactly one constructor argument of
 * RealBillCheckoutCompleteWorkflow.
 */
public final class RealBillCheckoutCompleteWorkflow_Factory implements Factory<RealBillCheckoutCompleteWorkflow> {
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  private final Provider<CheckoutCompleteWorkflow> checkoutCompleteWorkflowProvider;

  private final Provider<CustomersShowAddCardConfiguration> customersShowAddCardConfigurationProvider;

  private final Provider<BuyerActionBarTextCreator> buyerActionBarTextCreatorProvider;

  private final Provider<BillPaymentTypeInfo> billPaymentTypeInfoProvider;

  private final Provider<CheckoutCompleteGlyphData> checkoutCompleteGlyphDataProvider;

  /**
   * Assigns the Providers without calling them, so building this factory creates none of the
   * workflow's dependencies.
   */
  public RealBillCheckoutCompleteWorkflow_Factory(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<CheckoutCompleteWorkflow> checkoutCompleteWorkflowProvider,
      Provider<CustomersShowAddCardConfiguration> customersShowAddCardConfigurationProvider,
      Provider<BuyerActionBarTextCreator> buyerActionBarTextCreatorProvider,
      Provider<BillPaymentTypeInfo> billPaymentTypeInfoProvider,
      Provider<CheckoutCompleteGlyphData> checkoutCompleteGlyphDataProvider) {
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.checkoutCompleteWorkflowProvider = checkoutCompleteWorkflowProvider;
    this.customersShowAddCardConfigurationProvider = customersShowAddCardConfigurationProvider;
    this.buyerActionBarTextCreatorProvider = buyerActionBarTextCreatorProvider;
    this.billPaymentTypeInfoProvider = billPaymentTypeInfoProvider;
    this.checkoutCompleteGlyphDataProvider = checkoutCompleteGlyphDataProvider;
  }

  @Override
  public RealBillCheckoutCompleteWorkflow get() {
    // Resolves all six Providers in field order on every call and returns a new workflow each
    // time. An exception from any Provider stops the build before the constructor runs.
    return newInstance(buyerLocaleOverrideProvider.get(), checkoutCompleteWorkflowProvider.get(), customersShowAddCardConfigurationProvider.get(), buyerActionBarTextCreatorProvider.get(), billPaymentTypeInfoProvider.get(), checkoutCompleteGlyphDataProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it forwards the Providers unchanged.
   */
  public static RealBillCheckoutCompleteWorkflow_Factory create(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<CheckoutCompleteWorkflow> checkoutCompleteWorkflowProvider,
      Provider<CustomersShowAddCardConfiguration> customersShowAddCardConfigurationProvider,
      Provider<BuyerActionBarTextCreator> buyerActionBarTextCreatorProvider,
      Provider<BillPaymentTypeInfo> billPaymentTypeInfoProvider,
      Provider<CheckoutCompleteGlyphData> checkoutCompleteGlyphDataProvider) {
    return new RealBillCheckoutCompleteWorkflow_Factory(buyerLocaleOverrideProvider, checkoutCompleteWorkflowProvider, customersShowAddCardConfigurationProvider, buyerActionBarTextCreatorProvider, billPaymentTypeInfoProvider, checkoutCompleteGlyphDataProvider);
  }

  /**
   * Builds the workflow from ready-made objects. The argument order here is the one get relies on,
   * so reordering these parameters also means changing the call in get.
   */
  public static RealBillCheckoutCompleteWorkflow newInstance(
      BuyerLocaleOverride buyerLocaleOverride,
      CheckoutCompleteWorkflow checkoutCompleteWorkflow,
      CustomersShowAddCardConfiguration customersShowAddCardConfiguration,
      BuyerActionBarTextCreator buyerActionBarTextCreator, BillPaymentTypeInfo billPaymentTypeInfo,
      CheckoutCompleteGlyphData checkoutCompleteGlyphData) {
    return new RealBillCheckoutCompleteWorkflow(buyerLocaleOverride, checkoutCompleteWorkflow, customersShowAddCardConfiguration, buyerActionBarTextCreator, billPaymentTypeInfo, checkoutCompleteGlyphData);
  }
}
