/*
 * Dagger factory for WorkingInvoiceEditor, built from ten providers. Several of them supply
 * objects whose own factories appear alongside this one: the recurrence rule editor, the invoice
 * order factory, the date sanitizer and the delivery method helper. get() resolves all ten and
 * passes them in a fixed order to newInstance(), which calls the editor constructor. Each call
 * returns a new editor.
 */
package com.squareup.invoices.editv2;

import com.squareup.invoices.InvoiceCountryFeatureSupport;
import com.squareup.invoices.order.WorkingOrderEditor;
import com.squareup.invoicesappletapi.InvoiceUnitCache;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.Features;
import com.squareup.time.CurrentTime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkingInvoiceEditor_Factory implements Factory<WorkingInvoiceEditor> {
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<InvoiceUnitCache> invoiceUnitCacheProvider;

  private final Provider<Features> featuresProvider;

  /**
   * The provided WorkingRecurrenceRuleEditor is built with no dependencies, as
   * WorkingRecurrenceRuleEditor_Factory shows.
   */
  private final Provider<WorkingRecurrenceRuleEditor> ruleEditorProvider;

  private final Provider<WorkingOrderEditor> orderEditorProvider;

  /**
   * Despite the field name, this provider supplies an EditInvoiceOrderFactory, whose factory needs
   * settings, resources, features and a category factory.
   */
  private final Provider<EditInvoiceOrderFactory> orderEditorFactoryProvider;

  /**
   * Supplies an EditInvoiceDateSanitizer, which its factory builds from a Clock.
   */
  private final Provider<EditInvoiceDateSanitizer> dateSanitizerProvider;

  /**
   * Supplies a DeliveryMethodHelper, which its factory builds from Features.
   */
  private final Provider<DeliveryMethodHelper> deliveryMethodHelperProvider;

  private final Provider<InvoiceCountryFeatureSupport> invoiceCountryFeatureSupportProvider;

  /**
   * Stores the providers without resolving them, so dependency graphs such as the order factory's
   * are not built until get() runs.
   */
  public WorkingInvoiceEditor_Factory(Provider<CurrencyCode> currencyCodeProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider, Provider<Features> featuresProvider,
      Provider<WorkingRecurrenceRuleEditor> ruleEditorProvider,
      Provider<WorkingOrderEditor> orderEditorProvider,
      Provider<EditInvoiceOrderFactory> orderEditorFactoryProvider,
      Provider<EditInvoiceDateSanitizer> dateSanitizerProvider,
      Provider<DeliveryMethodHelper> deliveryMethodHelperProvider,
      Provider<InvoiceCountryFeatureSupport> invoiceCountryFeatureSupportProvider) {
    this.currencyCodeProvider = currencyCodeProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.invoiceUnitCacheProvider = invoiceUnitCacheProvider;
    this.featuresProvider = featuresProvider;
    this.ruleEditorProvider = ruleEditorProvider;
    this.orderEditorProvider = orderEditorProvider;
    this.orderEditorFactoryProvider = orderEditorFactoryProvider;
    this.dateSanitizerProvider = dateSanitizerProvider;
    this.deliveryMethodHelperProvider = deliveryMethodHelperProvider;
    this.invoiceCountryFeatureSupportProvider = invoiceCountryFeatureSupportProvider;
  }

  @Override
  public WorkingInvoiceEditor get() {
    // Resolves the providers in parameter order. The dependency factories listed above build a new
    // instance for each resolution, unless the binding behind a provider caches it.
    return newInstance(currencyCodeProvider.get(), currentTimeProvider.get(), invoiceUnitCacheProvider.get(), featuresProvider.get(), ruleEditorProvider.get(), orderEditorProvider.get(), orderEditorFactoryProvider.get(), dateSanitizerProvider.get(), deliveryMethodHelperProvider.get(), invoiceCountryFeatureSupportProvider.get());
  }

  /**
   * Same as the constructor. It is kept static so callers can build the factory without naming the
   * constructor.
   */
  public static WorkingInvoiceEditor_Factory create(Provider<CurrencyCode> currencyCodeProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider, Provider<Features> featuresProvider,
      Provider<WorkingRecurrenceRuleEditor> ruleEditorProvider,
      Provider<WorkingOrderEditor> orderEditorProvider,
      Provider<EditInvoiceOrderFactory> orderEditorFactoryProvider,
      Provider<EditInvoiceDateSanitizer> dateSanitizerProvider,
      Provider<DeliveryMethodHelper> deliveryMethodHelperProvider,
      Provider<InvoiceCountryFeatureSupport> invoiceCountryFeatureSupportProvider) {
    return new WorkingInvoiceEditor_Factory(currencyCodeProvider, currentTimeProvider, invoiceUnitCacheProvider, featuresProvider, ruleEditorProvider, orderEditorProvider, orderEditorFactoryProvider, dateSanitizerProvider, deliveryMethodHelperProvider, invoiceCountryFeatureSupportProvider);
  }

  /**
   * Positional pass-through to the editor constructor. Each parameter has a different type, so a
   * swapped argument fails to compile rather than wiring the wrong object.
   */
  public static WorkingInvoiceEditor newInstance(CurrencyCode currencyCode,
      CurrentTime currentTime, InvoiceUnitCache invoiceUnitCache, Features features,
      WorkingRecurrenceRuleEditor ruleEditor, WorkingOrderEditor orderEditor,
      EditInvoiceOrderFactory orderEditorFactory, EditInvoiceDateSanitizer dateSanitizer,
      DeliveryMethodHelper deliveryMethodHelper,
      InvoiceCountryFeatureSupport invoiceCountryFeatureSupport) {
    return new WorkingInvoiceEditor(currencyCode, currentTime, invoiceUnitCache, features, ruleEditor, orderEditor, orderEditorFactory, dateSanitizer, deliveryMethodHelper, invoiceCountryFeatureSupport);
  }
}
