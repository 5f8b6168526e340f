/*
 * Builds InvoiceDetailPresenter instances for Dagger. The constructor or the static create method
 * stores one Provider per dependency. Each get call then asks all twenty-two providers for a value
 * in turn and hands the results to newInstance, which calls the presenter constructor. Callers
 * that already hold the dependencies can call newInstance directly and skip the providers. The
 * stored providers are the only state kept between calls, so each get builds a new presenter from
 * whatever the providers return at that moment.
 */
package com.squareup.invoices.ui;

import com.squareup.features.invoices.widgets.timeline.InvoiceTimelineView;
import com.squareup.invoices.InvoiceCountryFeatureSupport;
import com.squareup.invoices.PartialTransactionData;
import com.squareup.invoices.PaymentRequestData;
import com.squareup.invoices.PaymentRequestReadOnlyInfo;
import com.squareup.invoices.subscription.InvoicesSubscriptionManager;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.cart.CartEntryViewsFactory;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so a component can use it wherever a Provider of
 * InvoiceDetailPresenter is needed.
 */
public final class InvoiceDetailPresenter_Factory implements Factory<InvoiceDetailPresenter> {
  private final Provider<CartEntryViewsFactory> cartEntryViewsFactoryProvider;

  private final Provider<InvoicesAppletScopeRunner> scopeRunnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<Formatter<Money>> formatterProvider;

  /**
   * This field and withoutYearFormatProvider share the DateFormat type, so swapping them still
   * compiles; the with-year format must stay in the fifth argument position of newInstance.
   */
  private final Provider<DateFormat> withYearFormatProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Flow> flowProvider;

  /**
   * Kept apart from withYearFormatProvider because the presenter takes this format ninth, after
   * flow, and not next to the other format.
   */
  private final Provider<DateFormat> withoutYearFormatProvider;

  private final Provider<CurrencyCode> defaultCurrencyCodeProvider;

  private final Provider<PartialTransactionData.Factory> partialTransactionDataFactoryProvider;

  private final Provider<PaymentRequestReadOnlyInfo.Factory> paymentRequestReadOnlyInfoFactoryProvider;

  private final Provider<PaymentRequestData.Factory> paymentRequestDataFactoryProvider;

  private final Provider<InvoiceButtonDataFactory> buttonDataFactoryProvider;

  private final Provider<InvoiceDetailTimelineDataFactory> invoiceDetailTimelineDataFactoryProvider;

  private final Provider<InvoiceTimelineView.Factory> invoiceTimelineViewFactoryProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  /**
   * Named without the usual Provider suffix because the wrapped type already ends in Provider;
   * calling get() on it returns the MerchantCountryCodeProvider object itself, not a country code.
   */
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  private final Provider<InvoicesSubscriptionManager> invoicesSubscriptionManagerProvider;

  private final Provider<InvoiceCountryFeatureSupport> invoiceCountryFeatureSupportProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until get runs;
   * a null provider is not rejected here and would only fail at the first get.
   */
  public InvoiceDetailPresenter_Factory(
      Provider<CartEntryViewsFactory> cartEntryViewsFactoryProvider,
      Provider<InvoicesAppletScopeRunner> scopeRunnerProvider, Provider<Res> resProvider,
      Provider<Formatter<Money>> formatterProvider,
      Provider<DateFormat> withYearFormatProvider, Provider<Clock> clockProvider,
      Provider<Features> featuresProvider, Provider<Flow> flowProvider,
      Provider<DateFormat> withoutYearFormatProvider,
      Provider<CurrencyCode> defaultCurrencyCodeProvider,
      Provider<PartialTransactionData.Factory> partialTransactionDataFactoryProvider,
      Provider<PaymentRequestReadOnlyInfo.Factory> paymentRequestReadOnlyInfoFactoryProvider,
      Provider<PaymentRequestData.Factory> paymentRequestDataFactoryProvider,
      Provider<InvoiceButtonDataFactory> buttonDataFactoryProvider,
      Provider<InvoiceDetailTimelineDataFactory> invoiceDetailTimelineDataFactoryProvider,
      Provider<InvoiceTimelineView.Factory> invoiceTimelineViewFactoryProvider,
      Provider<Locale> localeProvider, Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<InvoicesSubscriptionManager> invoicesSubscriptionManagerProvider,
      Provider<InvoiceCountryFeatureSupport> invoiceCountryFeatureSupportProvider) {
    this.cartEntryViewsFactoryProvider = cartEntryViewsFactoryProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.resProvider = resProvider;
    this.formatterProvider = formatterProvider;
    this.withYearFormatProvider = withYearFormatProvider;
    this.clockProvider = clockProvider;
    this.featuresProvider = featuresProvider;
    this.flowProvider = flowProvider;
    this.withoutYearFormatProvider = withoutYearFormatProvider;
    this.defaultCurrencyCodeProvider = defaultCurrencyCodeProvider;
    this.partialTransactionDataFactoryProvider = partialTransactionDataFactoryProvider;
    this.paymentRequestReadOnlyInfoFactoryProvider = paymentRequestReadOnlyInfoFactoryProvider;
    this.paymentRequestDataFactoryProvider = paymentRequestDataFactoryProvider;
    this.buttonDataFactoryProvider = buttonDataFactoryProvider;
    this.invoiceDetailTimelineDataFactoryProvider = invoiceDetailTimelineDataFactoryProvider;
    this.invoiceTimelineViewFactoryProvider = invoiceTimelineViewFactoryProvider;
    this.localeProvider = localeProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.invoicesSubscriptionManagerProvider = invoicesSubscriptionManagerProvider;
    this.invoiceCountryFeatureSupportProvider = invoiceCountryFeatureSupportProvider;
  }

  @Override
  public InvoiceDetailPresenter get() {
    // Java evaluates arguments left to right, so providers are asked in field order, from cart
    // entry views to country feature support. Every get asks again, so an unscoped provider gives
    // each presenter its own object while a scoped one returns the same instance. An exception
    // from any provider stops the build before the presenter constructor runs.
    return newInstance(cartEntryViewsFactoryProvider.get(), scopeRunnerProvider.get(), resProvider.get(), formatterProvider.get(), withYearFormatProvider.get(), clockProvider.get(), featuresProvider.get(), flowProvider.get(), withoutYearFormatProvider.get(), defaultCurrencyCodeProvider.get(), partialTransactionDataFactoryProvider.get(), paymentRequestReadOnlyInfoFactoryProvider.get(), paymentRequestDataFactoryProvider.get(), buttonDataFactoryProvider.get(), invoiceDetailTimelineDataFactoryProvider.get(), invoiceTimelineViewFactoryProvider.get(), localeProvider.get(), threadEnforcerProvider.get(), phoneNumberHelperProvider.get(), merchantCountryCodeProvider.get(), invoicesSubscriptionManagerProvider.get(), invoiceCountryFeatureSupportProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments; it does no work of its own.
   */
  public static InvoiceDetailPresenter_Factory create(
      Provider<CartEntryViewsFactory> cartEntryViewsFactoryProvider,
      Provider<InvoicesAppletScopeRunner> scopeRunnerProvider, Provider<Res> resProvider,
      Provider<Formatter<Money>> formatterProvider,
      Provider<DateFormat> withYearFormatProvider, Provider<Clock> clockProvider,
      Provider<Features> featuresProvider, Provider<Flow> flowProvider,
      Provider<DateFormat> withoutYearFormatProvider,
      Provider<CurrencyCode> defaultCurrencyCodeProvider,
      Provider<PartialTransactionData.Factory> partialTransactionDataFactoryProvider,
      Provider<PaymentRequestReadOnlyInfo.Factory> paymentRequestReadOnlyInfoFactoryProvider,
      Provider<PaymentRequestData.Factory> paymentRequestDataFactoryProvider,
      Provider<InvoiceButtonDataFactory> buttonDataFactoryProvider,
      Provider<InvoiceDetailTimelineDataFactory> invoiceDetailTimelineDataFactoryProvider,
      Provider<InvoiceTimelineView.Factory> invoiceTimelineViewFactoryProvider,
      Provider<Locale> localeProvider, Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<InvoicesSubscriptionManager> invoicesSubscriptionManagerProvider,
      Provider<InvoiceCountryFeatureSupport> invoiceCountryFeatureSupportProvider) {
    return new InvoiceDetailPresenter_Factory(cartEntryViewsFactoryProvider, scopeRunnerProvider, resProvider, formatterProvider, withYearFormatProvider, clockProvider, featuresProvider, flowProvider, withoutYearFormatProvider, defaultCurrencyCodeProvider, partialTransactionDataFactoryProvider, paymentRequestReadOnlyInfoFactoryProvider, paymentRequestDataFactoryProvider, buttonDataFactoryProvider, invoiceDetailTimelineDataFactoryProvider, invoiceTimelineViewFactoryProvider, localeProvider, threadEnforcerProvider, phoneNumberHelperProvider, merchantCountryCodeProvider, invoicesSubscriptionManagerProvider, invoiceCountryFeatureSupportProvider);
  }

  /**
   * Arguments are passed by position, so their order here must match the InvoiceDetailPresenter
   * constructor; the two DateFormat parameters are the only pair the compiler cannot tell apart.
   */
  public static InvoiceDetailPresenter newInstance(CartEntryViewsFactory cartEntryViewsFactory,
      InvoicesAppletScopeRunner scopeRunner, Res res, Formatter<Money> formatter,
      DateFormat withYearFormat, Clock clock, Features features, Flow flow,
      DateFormat withoutYearFormat, CurrencyCode defaultCurrencyCode,
      PartialTransactionData.Factory partialTransactionDataFactory,
      PaymentRequestReadOnlyInfo.Factory paymentRequestReadOnlyInfoFactory,
      PaymentRequestData.Factory paymentRequestDataFactory,
      InvoiceButtonDataFactory buttonDataFactory,
      InvoiceDetailTimelineDataFactory invoiceDetailTimelineDataFactory,
      InvoiceTimelineView.Factory invoiceTimelineViewFactory, Locale locale,
      ThreadEnforcer threadEnforcer, PhoneNumberHelper phoneNumberHelper,
      MerchantCountryCodeProvider merchantCountryCodeProvider,
      InvoicesSubscriptionManager invoicesSubscriptionManager,
      InvoiceCountryFeatureSupport invoiceCountryFeatureSupport) {
    // A new presenter is created on every call; nothing is cached in this class.
    return new InvoiceDetailPresenter(cartEntryViewsFactory, scopeRunner, res, formatter, withYearFormat, clock, features, flow, withoutYearFormat, defaultCurrencyCode, partialTransactionDataFactory, paymentRequestReadOnlyInfoFactory, paymentRequestDataFactory, buttonDataFactory, invoiceDetailTimelineDataFactory, invoiceTimelineViewFactory, locale, threadEnforcer, phoneNumberHelper, merchantCountryCodeProvider, invoicesSubscriptionManager, invoiceCountryFeatureSupport);
  }
}
