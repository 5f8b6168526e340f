/*
 * Builds BillHistoryFlow instances for dependency injection. It holds one Provider for each
 * constructor argument, and each get call asks every provider for a value and passes the values to
 * newInstance in constructor order. create is a static shorthand for the constructor. newInstance
 * calls the package-private BillHistoryFlow constructor directly, so code that already has the
 * dependencies can build a flow without providers. Each get call builds a new BillHistoryFlow.
 */
package com.squareup.ui.crm.flow;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.protos.common.Money;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.MerchantLocationSettingsProvider;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.text.Formatter;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.activity.ExchangesHost;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Implements the injection library's Factory interface, so an injector can request BillHistoryFlow
 * through get.
 */
public final class BillHistoryFlow_Factory implements Factory<BillHistoryFlow> {
  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  private final Provider<BillListServiceHelper> billServiceProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<RefundBillHistoryWrapper> refundBillHistoryWrapperProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<String> merchantTokenProvider;

  private final Provider<ExchangesHost> exchangesHostProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  /**
   * Unlike the others, this field has no Provider suffix. It holds a Provider wrapping a
   * MerchantLocationSettingsProvider, resolved on each get.
   */
  private final Provider<MerchantLocationSettingsProvider> merchantLocationSettingsProvider;

  /**
   * Only stores the providers. No provider is asked for a value until get is called.
   */
  public BillHistoryFlow_Factory(Provider<Flow> flowProvider, Provider<Res> resProvider,
      Provider<BillListServiceHelper> billServiceProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<RefundBillHistoryWrapper> refundBillHistoryWrapperProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Features> featuresProvider, Provider<String> merchantTokenProvider,
      Provider<ExchangesHost> exchangesHostProvider, Provider<Transaction> transactionProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider,
      Provider<MerchantLocationSettingsProvider> merchantLocationSettingsProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.billServiceProvider = billServiceProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.orderPrintingDispatcherProvider = orderPrintingDispatcherProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.refundBillHistoryWrapperProvider = refundBillHistoryWrapperProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.featuresProvider = featuresProvider;
    this.merchantTokenProvider = merchantTokenProvider;
    this.exchangesHostProvider = exchangesHostProvider;
    this.transactionProvider = transactionProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
    this.merchantLocationSettingsProvider = merchantLocationSettingsProvider;
  }

  /**
   * Reads every provider on each call, in the same order as the constructor parameters, and
   * returns a new flow each time.
   */
  @Override
  public BillHistoryFlow get() {
    return newInstance(flowProvider.get(), resProvider.get(), billServiceProvider.get(), voidCompSettingsProvider.get(), moneyFormatterProvider.get(), orderPrintingDispatcherProvider.get(), hudToasterProvider.get(), refundBillHistoryWrapperProvider.get(), employeePermissionEnforcerProvider.get(), featuresProvider.get(), merchantTokenProvider.get(), exchangesHostProvider.get(), transactionProvider.get(), categoryFactoryProvider.get(), merchantLocationSettingsProvider.get());
  }

  /**
   * Same as the constructor. The parameter order must match the constructor of this factory.
   */
  public static BillHistoryFlow_Factory create(Provider<Flow> flowProvider,
      Provider<Res> resProvider, Provider<BillListServiceHelper> billServiceProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<RefundBillHistoryWrapper> refundBillHistoryWrapperProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Features> featuresProvider, Provider<String> merchantTokenProvider,
      Provider<ExchangesHost> exchangesHostProvider, Provider<Transaction> transactionProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider,
      Provider<MerchantLocationSettingsProvider> merchantLocationSettingsProvider) {
    return new BillHistoryFlow_Factory(flowProvider, resProvider, billServiceProvider, voidCompSettingsProvider, moneyFormatterProvider, orderPrintingDispatcherProvider, hudToasterProvider, refundBillHistoryWrapperProvider, employeePermissionEnforcerProvider, featuresProvider, merchantTokenProvider, exchangesHostProvider, transactionProvider, categoryFactoryProvider, merchantLocationSettingsProvider);
  }

  /**
   * The argument order mirrors the BillHistoryFlow constructor, so any change to that
   * constructor's parameters must be reflected here and in get.
   */
  public static BillHistoryFlow newInstance(Flow flow, Res res, BillListServiceHelper billService,
      VoidCompSettings voidCompSettings, Formatter<Money> moneyFormatter, OrderPrintingDispatcher orderPrintingDispatcher, HudToaster hudToaster, RefundBillHistoryWrapper refundBillHistoryWrapper, EmployeePermissionEnforcer employeePermissionEnforcer, Features features, String merchantToken, ExchangesHost exchangesHost, Transaction transaction, CatalogModelCategoryFactory categoryFactory, MerchantLocationSettingsProvider merchantLocationSettingsProvider) {
    return new BillHistoryFlow(flow, res, billService, voidCompSettings, moneyFormatter, orderPrintingDispatcher, hudToaster, refundBillHistoryWrapper, employeePermissionEnforcer, features, merchantToken, exchangesHost, transaction, categoryFactory, merchantLocationSettingsProvider);
  }
}
