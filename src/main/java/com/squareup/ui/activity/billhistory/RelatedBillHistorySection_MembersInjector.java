/*
 * Fills the injectable fields of a RelatedBillHistorySection after it has been built, as a Dagger
 * MembersInjector. The constructor or create stores seven providers, and injectMembers later
 * resolves six of them with get() and hands each value to a static setter that writes one field
 * directly. The locale provider itself is stored rather than resolved, so the section can fetch a
 * Locale later. The static setters can also be called on their own to set a single field.
 */
package com.squareup.ui.activity.billhistory;

import com.squareup.permissions.Employees;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class RelatedBillHistorySection_MembersInjector
    implements MembersInjector<RelatedBillHistorySection> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Res> resourcesProvider;

  private final Provider<Employees> employeesProvider;

  /**
   * Kept as a Provider to the end, because injectLocaleProvider stores the provider itself on the
   * section instead of a Locale value.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<BillHistoryRowFactory> billHistoryRowFactoryProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public RelatedBillHistorySection_MembersInjector(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Res> resourcesProvider,
      Provider<Employees> employeesProvider,
      Provider<Locale> localeProvider,
      Provider<BillHistoryRowFactory> billHistoryRowFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider
  ) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.resourcesProvider = resourcesProvider;
    this.employeesProvider = employeesProvider;
    this.localeProvider = localeProvider;
    this.billHistoryRowFactoryProvider = billHistoryRowFactoryProvider;
    this.featuresProvider = featuresProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
  }

  @Override
  public void injectMembers(RelatedBillHistorySection instance) {
    // Each provider's get() runs once per injectMembers call, in this order, so injecting a second
    // instance asks every provider again.
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectEmployees(instance, employeesProvider.get());
    // Passes the provider, not its value, so the section reads the locale whenever it asks rather
    // than once at injection.
    injectLocaleProvider(instance, localeProvider);
    injectBillHistoryRowFactory(instance, billHistoryRowFactoryProvider.get());
    injectFeatures(instance, featuresProvider.get());
    injectCategoryFactory(instance, categoryFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<RelatedBillHistorySection> create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Res> resourcesProvider,
      Provider<Employees> employeesProvider,
      Provider<Locale> localeProvider,
      Provider<BillHistoryRowFactory> billHistoryRowFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider) {
    return new RelatedBillHistorySection_MembersInjector(
        moneyFormatterProvider,
        resourcesProvider,
        employeesProvider,
        localeProvider,
        billHistoryRowFactoryProvider,
        featuresProvider,
        categoryFactoryProvider);
  }

  public static void injectMoneyFormatter(RelatedBillHistorySection instance,
      Formatter<Money> moneyFormatter) {
    // Writes the field directly, so the section's field must be visible within this package; a
    // null value is stored as given.
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectResources(RelatedBillHistorySection instance, Res resources) {
    instance.resources = resources;
  }

  public static void injectEmployees(RelatedBillHistorySection instance, Employees employees) {
    instance.employees = employees;
  }

  public static void injectLocaleProvider(RelatedBillHistorySection instance,
      Provider<Locale> localeProvider) {
    instance.localeProvider = localeProvider;
  }

  /**
   * Takes Object rather than BillHistoryRowFactory.
   */
  public static void injectBillHistoryRowFactory(RelatedBillHistorySection instance,
      Object billHistoryRowFactory) {
    // The cast fails with ClassCastException at run time if the value passed is not a
    // BillHistoryRowFactory.
    instance.billHistoryRowFactory = (BillHistoryRowFactory) billHistoryRowFactory;
  }

  public static void injectFeatures(RelatedBillHistorySection instance, Features features) {
    instance.features = features;
  }

  public static void injectCategoryFactory(RelatedBillHistorySection instance,
      CatalogModelCategoryFactory categoryFactory) {
    instance.categoryFactory = categoryFactory;
  }
}
