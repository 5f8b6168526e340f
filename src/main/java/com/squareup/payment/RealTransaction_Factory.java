/*
 * Builds RealTransaction objects for a Dagger graph from twenty-eight providers. These cover
 * bundle keys, settings, payment factories, tickets, analytics, threading and catalog helpers. The
 * constructor or create only stores the providers. Each get() calls every one of them once and
 * passes the results, in order, to newInstance, which is the single call site of the
 * RealTransaction constructor here. Unlike the offline monitor factory, no dependency is wrapped
 * in a Lazy, so the whole set is resolved as soon as a RealTransaction is requested.
 */
package com.squareup.payment;

import com.squareup.BundleKey;
import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadEventSink;
import com.squareup.checkout.Tax;
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettingsProvider;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.TipSettings;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.tickets.Tickets;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.main.DiningOptionCache;
import com.squareup.ui.main.TransactionMetrics;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class RealTransaction_Factory implements Factory<RealTransaction> {
  /**
   * Four providers yield BundleKey values whose type parameters give the payload types. The
   * generic types differ, so the compiler rejects a swap between them in get() or newInstance,
   * even though erasure leaves them all as BundleKey at run time.
   */
  private final Provider<BundleKey<RealOrder>> orderKeyProvider;

  private final Provider<BundleKey<Map<String, Tax>>> nextTaxesKeyProvider;

  private final Provider<BundleKey<List<OrderTaxRule>>> nextTaxRulesKeyProvider;

  private final Provider<BundleKey<List<CatalogDiscount>>> nextDiscountsKeyProvider;

  private final Provider<BadEventSink> busProvider;

  private final Provider<CurrencyCode> currencyProvider;

  /**
   * userIdProvider is the only String-typed dependency; its value passes unchanged into
   * newInstance as userId.
   */
  private final Provider<String> userIdProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * This and the InvoicePayment line supply nested Factory objects rather than payments; get()
   * resolves the factories themselves, and using them is left to RealTransaction.
   */
  private final Provider<BillPayment.Factory> billPaymentFactoryProvider;

  private final Provider<InvoicePayment.Factory> invoicePaymentFactoryProvider;

  private final Provider<TransactionMetrics> transactionMetricsProvider;

  private final Provider<Tickets> ticketsProvider;

  private final Provider<Res> resProvider;

  private final Provider<OpenTicketsLogger> ticketsLoggerProvider;

  private final Provider<DiningOptionCache> diningOptionCacheProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  /**
   * The provider yields a boxed Boolean, but newInstance takes a primitive boolean. The value is
   * auto-unboxed inside get(), so a null from this provider throws NullPointerException there
   * before RealTransaction is built.
   */
  private final Provider<Boolean> isReaderSdkProvider;

  private final Provider<BundleKey<TipSettings>> tipSettingsKeyProvider;

  private final Provider<RetrofitQueue> retrofitQueueProvider;

  private final Provider<AvailableDiscountsStore> availableDiscountsStoreProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  /**
   * This provider supplies the nested PaymentFlowTaskProvider.Factory object itself, not tasks;
   * get() resolves only that factory.
   */
  private final Provider<PaymentFlowTaskProvider.Factory> paymentFlowTaskProviderFactoryProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  /**
   * Unlike the other fields, this name does not add a Provider suffix to the type name. Calling
   * get() on it yields the SignatureSettingsProvider object that newInstance receives as its last
   * argument.
   */
  private final Provider<SignatureSettingsProvider> signatureSettingsProvider;

  /**
   * Parameter order here must match the field list, create and newInstance, because the values are
   * forwarded by position. The constructor does no checks and calls no provider.
   */
  public RealTransaction_Factory(Provider<BundleKey<RealOrder>> orderKeyProvider,
      Provider<BundleKey<Map<String, Tax>>> nextTaxesKeyProvider,
      Provider<BundleKey<List<OrderTaxRule>>> nextTaxRulesKeyProvider,
      Provider<BundleKey<List<CatalogDiscount>>> nextDiscountsKeyProvider,
      Provider<BadEventSink> busProvider, Provider<CurrencyCode> currencyProvider,
      Provider<String> userIdProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<BillPayment.Factory> billPaymentFactoryProvider,
      Provider<InvoicePayment.Factory> invoicePaymentFactoryProvider,
      Provider<TransactionMetrics> transactionMetricsProvider, Provider<Tickets> ticketsProvider,
      Provider<Res> resProvider, Provider<OpenTicketsLogger> ticketsLoggerProvider,
      Provider<DiningOptionCache> diningOptionCacheProvider, Provider<Analytics> analyticsProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider, Provider<Boolean> isReaderSdkProvider,
      Provider<BundleKey<TipSettings>> tipSettingsKeyProvider,
      Provider<RetrofitQueue> retrofitQueueProvider,
      Provider<AvailableDiscountsStore> availableDiscountsStoreProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<PaymentFlowTaskProvider.Factory> paymentFlowTaskProviderFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider,
      Provider<SignatureSettingsProvider> signatureSettingsProvider) {
    this.orderKeyProvider = orderKeyProvider;
    this.nextTaxesKeyProvider = nextTaxesKeyProvider;
    this.nextTaxRulesKeyProvider = nextTaxRulesKeyProvider;
    this.nextDiscountsKeyProvider = nextDiscountsKeyProvider;
    this.busProvider = busProvider;
    this.currencyProvider = currencyProvider;
    this.userIdProvider = userIdProvider;
    this.settingsProvider = settingsProvider;
    this.billPaymentFactoryProvider = billPaymentFactoryProvider;
    this.invoicePaymentFactoryProvider = invoicePaymentFactoryProvider;
    this.transactionMetricsProvider = transactionMetricsProvider;
    this.ticketsProvider = ticketsProvider;
    this.resProvider = resProvider;
    this.ticketsLoggerProvider = ticketsLoggerProvider;
    this.diningOptionCacheProvider = diningOptionCacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.isReaderSdkProvider = isReaderSdkProvider;
    this.tipSettingsKeyProvider = tipSettingsKeyProvider;
    this.retrofitQueueProvider = retrofitQueueProvider;
    this.availableDiscountsStoreProvider = availableDiscountsStoreProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.paymentFlowTaskProviderFactoryProvider = paymentFlowTaskProviderFactoryProvider;
    this.featuresProvider = featuresProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
    this.signatureSettingsProvider = signatureSettingsProvider;
  }

  /**
   * Each call resolves all twenty-eight providers once, so whether two transactions share a
   * dependency depends only on how that provider is bound. For example, two get() calls make
   * twenty-eight provider calls each, fifty-six in all, and produce two RealTransaction objects.
   */
  @Override
  public RealTransaction get() {
    // The arguments are evaluated left to right. If a provider throws, for example the Tickets
    // one, the providers after it in the list are not called and no RealTransaction is built.
    return newInstance(orderKeyProvider.get(), nextTaxesKeyProvider.get(),
        nextTaxRulesKeyProvider.get(), nextDiscountsKeyProvider.get(), busProvider.get(),
        currencyProvider.get(), userIdProvider.get(), settingsProvider.get(),
        billPaymentFactoryProvider.get(), invoicePaymentFactoryProvider.get(),
        transactionMetricsProvider.get(), ticketsProvider.get(), resProvider.get(),
        ticketsLoggerProvider.get(), diningOptionCacheProvider.get(), analyticsProvider.get(),
        tenderInEditProvider.get(), employeeManagementProvider.get(),
        voidCompSettingsProvider.get(), isReaderSdkProvider.get(), tipSettingsKeyProvider.get(),
        retrofitQueueProvider.get(), availableDiscountsStoreProvider.get(),
        mainThreadEnforcerProvider.get(), paymentFlowTaskProviderFactoryProvider.get(),
        featuresProvider.get(), categoryFactoryProvider.get(), signatureSettingsProvider.get());
  }

  /**
   * create takes the same parameters in the same order as the constructor and does nothing but
   * forward them to it.
   */
  public static RealTransaction_Factory create(Provider<BundleKey<RealOrder>> orderKeyProvider,
      Provider<BundleKey<Map<String, Tax>>> nextTaxesKeyProvider,
      Provider<BundleKey<List<OrderTaxRule>>> nextTaxRulesKeyProvider,
      Provider<BundleKey<List<CatalogDiscount>>> nextDiscountsKeyProvider,
      Provider<BadEventSink> busProvider, Provider<CurrencyCode> currencyProvider,
      Provider<String> userIdProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<BillPayment.Factory> billPaymentFactoryProvider,
      Provider<InvoicePayment.Factory> invoicePaymentFactoryProvider,
      Provider<TransactionMetrics> transactionMetricsProvider, Provider<Tickets> ticketsProvider,
      Provider<Res> resProvider, Provider<OpenTicketsLogger> ticketsLoggerProvider,
      Provider<DiningOptionCache> diningOptionCacheProvider, Provider<Analytics> analyticsProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider, Provider<Boolean> isReaderSdkProvider,
      Provider<BundleKey<TipSettings>> tipSettingsKeyProvider,
      Provider<RetrofitQueue> retrofitQueueProvider,
      Provider<AvailableDiscountsStore> availableDiscountsStoreProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<PaymentFlowTaskProvider.Factory> paymentFlowTaskProviderFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider,
      Provider<SignatureSettingsProvider> signatureSettingsProvider) {
    return new RealTransaction_Factory(orderKeyProvider, nextTaxesKeyProvider,
        nextTaxRulesKeyProvider, nextDiscountsKeyProvider, busProvider, currencyProvider,
        userIdProvider, settingsProvider, billPaymentFactoryProvider,
        invoicePaymentFactoryProvider, transactionMetricsProvider, ticketsProvider, resProvider,
        ticketsLoggerProvider, diningOptionCacheProvider, analyticsProvider, tenderInEditProvider,
        employeeManagementProvider, voidCompSettingsProvider, isReaderSdkProvider,
        tipSettingsKeyProvider, retrofitQueueProvider, availableDiscountsStoreProvider,
        mainThreadEnforcerProvider, paymentFlowTaskProviderFactoryProvider, featuresProvider,
        categoryFactoryProvider, signatureSettingsProvider);
  }

  /**
   * newInstance builds a transaction from values already in hand. isReaderSdk arrives here as a
   * primitive, so no unboxing happens on this path.
   */
  public static RealTransaction newInstance(BundleKey<RealOrder> orderKey,
      BundleKey<Map<String, Tax>> nextTaxesKey, BundleKey<List<OrderTaxRule>> nextTaxRulesKey,
      BundleKey<List<CatalogDiscount>> nextDiscountsKey, BadEventSink bus,
      CurrencyCode currency, String userId, AccountStatusSettings settings,
      BillPayment.Factory billPaymentFactory,
      InvoicePayment.Factory invoicePaymentFactory, TransactionMetrics transactionMetrics,
      Tickets tickets, Res res, OpenTicketsLogger ticketsLogger, DiningOptionCache diningOptionCache,
      Analytics analytics, TenderInEdit tenderInEdit, EmployeeManagement employeeManagement,
      VoidCompSettings voidCompSettings, boolean isReaderSdk, BundleKey<TipSettings> tipSettingsKey,
      RetrofitQueue retrofitQueue, AvailableDiscountsStore availableDiscountsStore,
      ThreadEnforcer mainThreadEnforcer,
      PaymentFlowTaskProvider.Factory paymentFlowTaskProviderFactory, Features features,
      CatalogModelCategoryFactory categoryFactory,
      SignatureSettingsProvider signatureSettingsProvider) {
    // The arguments keep exactly the order of newInstance's parameters, which is the order the
    // RealTransaction constructor takes them.
    return new RealTransaction(orderKey, nextTaxesKey, nextTaxRulesKey, nextDiscountsKey, bus,
        currency, userId, settings, billPaymentFactory, invoicePaymentFactory, transactionMetrics,
        tickets, res, ticketsLogger, diningOptionCache, analytics, tenderInEdit, employeeManagement,
        voidCompSettings, isReaderSdk, tipSettingsKey, retrofitQueue, availableDiscountsStore,
        mainThreadEnforcer, paymentFlowTaskProviderFactory, features, categoryFactory,
        signatureSettingsProvider);
  }
}
