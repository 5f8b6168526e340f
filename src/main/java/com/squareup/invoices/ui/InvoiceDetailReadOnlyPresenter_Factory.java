/*
 * Builds InvoiceDetailReadOnlyPresenter instances for Dagger. It keeps one Provider for each of
 * the presenter's thirteen constructor arguments, and each get call resolves them all and passes
 * them to newInstance, which invokes the injected constructor. create is a static shortcut for the
 * constructor, and newInstance builds the presenter from objects the caller already holds.
 */
package com.squareup.invoices.ui;

import com.squareup.invoices.InvoiceCountryFeatureSupport;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.cart.CartEntryViewsFactory;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import java.text.DateFormat;

import javax.inject.Provider;

/**
 * The provider order follows the read-only presenter's constructor, which differs from the full
 * detail presenter's: here flow comes before both date formats, and the two formats sit next to
 * each other.
 */
public final class InvoiceDetailReadOnlyPresenter_Factory
    implements Factory<InvoiceDetailReadOnlyPresenter> {
  private final Provider<CartEntryViewsFactory> cartEntryViewsFactoryProvider;

  /**
   * Typed as CrmInvoiceListRunner although the field is called scopeRunner; the presenter uses it
   * to track which invoice is current.
   */
  private final Provider<CrmInvoiceListRunner> scopeRunnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<Flow> flowProvider;

  /**
   * Shares the DateFormat type with withoutYearFormatProvider, so swapping them still compiles;
   * keep this one fifth, where the presenter expects its medium-form date with year.
   */
  private final Provider<DateFormat> withYearFormatProvider;

  private final Provider<DateFormat> withoutYearFormatProvider;

  private final Provider<Formatter<Money>> formatterProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<InvoicesAppletRunner> appletRunnerProvider;

  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  /**
   * Holds a Provider of a MerchantCountryCodeProvider; get() yields the provider object, not a
   * country code.
   */
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  private final Provider<InvoiceCountryFeatureSupport> invoiceCountryFeatureSupportProvider;

  /**
   * Only stores the providers; none is called until get, so a missing dependency cannot make
   * construction fail here.
   */
  public InvoiceDetailReadOnlyPresenter_Factory(
      Provider<CartEntryViewsFactory> cartEntryViewsFactoryProvider,
      Provider<CrmInvoiceListRunner> scopeRunnerProvider, Provider<Res> resProvider,
      Provider<Flow> flowProvider,
      Provider<DateFormat> withYearFormatProvider,
      Provider<DateFormat> withoutYearFormatProvider,
      Provider<Formatter<Money>> formatterProvider, Provider<Clock> clockProvider,
      Provider<Features> featuresProvider, Provider<InvoicesAppletRunner> appletRunnerProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<InvoiceCountryFeatureSupport> invoiceCountryFeatureSupportProvider) {
    this.cartEntryViewsFactoryProvider = cartEntryViewsFactoryProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.withYearFormatProvider = withYearFormatProvider;
    this.withoutYearFormatProvider = withoutYearFormatProvider;
    this.formatterProvider = formatterProvider;
    this.clockProvider = clockProvider;
    this.featuresProvider = featuresProvider;
    this.appletRunnerProvider = appletRunnerProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.invoiceCountryFeatureSupportProvider = invoiceCountryFeatureSupportProvider;
  }

  @Override
  public InvoiceDetailReadOnlyPresenter get() {
    // Providers are asked left to right in parameter order on every call, and each call yields a
    // new presenter; an exception from one provider stops construction before the presenter
    // exists.
    return newInstance(cartEntryViewsFactoryProvider.get(), scopeRunnerProvider.get(), resProvider.get(), flowProvider.get(), withYearFormatProvider.get(), withoutYearFormatProvider.get(), formatterProvider.get(), clockProvider.get(), featuresProvider.get(), appletRunnerProvider.get(), phoneNumberHelperProvider.get(), merchantCountryCodeProvider.get(), invoiceCountryFeatureSupportProvider.get());
  }

  public static InvoiceDetailReadOnlyPresenter_Factory create(
      Provider<CartEntryViewsFactory> cartEntryViewsFactoryProvider,
      Provider<CrmInvoiceListRunner> scopeRunnerProvider, Provider<Res> resProvider,
      Provider<Flow> flowProvider,
      Provider<DateFormat> withYearFormatProvider,
      Provider<DateFormat> withoutYearFormatProvider,
      Provider<Formatter<Money>> formatterProvider, Provider<Clock> clockProvider,
      Provider<Features> featuresProvider, Provider<InvoicesAppletRunner> appletRunnerProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<InvoiceCountryFeatureSupport> invoiceCountryFeatureSupportProvider) {
    return new InvoiceDetailReadOnlyPresenter_Factory(cartEntryViewsFactoryProvider, scopeRunnerProvider, resProvider, flowProvider, withYearFormatProvider, withoutYearFormatProvider, formatterProvider, clockProvider, featuresProvider, appletRunnerProvider, phoneNumberHelperProvider, merchantCountryCodeProvider, invoiceCountryFeatureSupportProvider);
  }

  /**
   * Skips the providers for callers that already hold the dependencies; parameters map one to one,
   * in order, onto the presenter's injected constructor.
   */
  public static InvoiceDetailReadOnlyPresenter newInstance(
      CartEntryViewsFactory cartEntryViewsFactory, CrmInvoiceListRunner crmInvoiceListRunner,
      Res res, Flow flow, DateFormat dateWithYearFormat, DateFormat dateWithoutYearFormat,
      Formatter<Money> moneyFormatter, Clock clock, Features features,
      InvoicesAppletRunner appletRunner, PhoneNumberHelper phoneNumberHelper,
      MerchantCountryCodeProvider merchantCountryCodeProvider,
      InvoiceCountryFeatureSupport invoiceCountryFeatureSupport) {
    return new InvoiceDetailReadOnlyPresenter(cartEntryViewsFactory, crmInvoiceListRunner, res, flow, dateWithYearFormat, dateWithoutYearFormat, moneyFormatter, clock, features, appletRunner, phoneNumberHelper, merchantCountryCodeProvider, invoiceCountryFeatureSupport);
  }
}
